/*
 * Lists Phone entries as editable rows that show only the phone number. In each ViewHolder, the
 * edit button, the delete button and the row itself are wired once to onEditClick, onDeleteClick
 * and onItemClick of the OnPhoneClickListener passed to the constructor. The handlers fetch the
 * current item through getItem(getAdapterPosition()) at click time. This way they follow the row
 * after it is recycled or moved.
 */
package com.elbedor.ui.adapters.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Phone;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnPhoneClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class GymPhoneUpdateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Phone> mValues;
    private final Context mContext;
    OnPhoneClickListener onPhoneClickListener;
    Settings settings;

    public GymPhoneUpdateAdapter(List<Phone> items, Context context, OnPhoneClickListener PhoneClickListener) {
        mValues = items;
        mContext = context;
        onPhoneClickListener = PhoneClickListener;
    }

    @Override
    public GymPhoneUpdateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gym_phone_update, parent, false);
        Spork.bind(this);
        return new GymPhoneUpdateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // An empty string is set for a null or empty number, so a recycled row does not show the
        // previous one.
        if (mValues.get(position).getPhone() != null && !mValues.get(position).getPhone().isEmpty()) {
            holder.phone.setText(mValues.get(position).getPhone());
        } else {
            holder.phone.setText("");
        }
    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Returns null for positions outside 0..size-1, such as NO_POSITION (-1) while a row is being
     * removed, instead of throwing.
     */
    private Phone getItem(final int position) {
        if (mValues.size() > position && position >= 0)
            return mValues.get(position);
        else
            return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final View drag_item;

        private final TextView phone;
        private final AppCompatImageView edit;
        private final AppCompatImageView delete;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            phone=view.findViewById(R.id.phone);
            edit = view.findViewById(R.id.edit);
            delete = view.findViewById(R.id.delete);
            drag_item = view.findViewById(R.id.drag_item);
            bindListener();
        }

        private void bindListener() {

            // All three handlers repeat the null guard. A click that lands while the row has no
            // valid position is ignored instead of reaching the listener with a null item.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null)
                        onPhoneClickListener.onEditClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null)
                        onPhoneClickListener.onDeleteClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null)
                        onPhoneClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });

        }
    }
}
