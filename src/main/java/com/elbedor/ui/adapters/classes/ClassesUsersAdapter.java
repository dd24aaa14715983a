package com.elbedor.ui.adapters.classes;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Customer;
import com.elbedor.ui.adapters.trainer.TrainerUsersAdapter;
import com.elbedor.ui.interfaces.OnClassUsersClickListener;

import java.util.List;

/**
 * The members of a class or reservation in TrainerUsersAdapter's item_class_user rows (name, created_at, photo). With
 * controls on, pending rows (status 0) show approve/cancel, whatever the role; taps go to OnClassUsersClickListener.
 */
public class ClassesUsersAdapter extends TrainerUsersAdapter {
    private final List<Customer> mValues;
    private final boolean controls;

    public ClassesUsersAdapter(List<Customer> items, Activity context, boolean controls, OnClassUsersClickListener UsersClickListener) {
        super(items, context, UsersClickListener);
        mValues = items;
        this.controls = controls;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        viewHolder.itemView.findViewById(R.id.control_lay)
                .setVisibility(controls && mValues.get(position).getStatus() == 0 ? View.VISIBLE : View.GONE);
    }
}
