/*
 * Shows a list of Phone entries as one-line rows in a RecyclerView and reports row taps to an
 * OnPhoneClickListener. Each ViewHolder wires its tap handler once, when it is created.
 * onBindViewHolder only refreshes the number text, so a recycled row keeps its listener and looks
 * up its current item at the moment of the click.
 */
package com.elbedor.ui.adapters.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Phone;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnPhoneClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class PhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so rows show whatever the list holds at bind time; a null list gives a
     * count of zero.
     */
    private List<Phone> mValues;
    private final Context mContext;
    OnPhoneClickListener onPhoneClickListener;
    Settings settings;


    public PhoneAdapter(List<Phone> items, Context context, OnPhoneClickListener PhoneClickListener) {
        this.mValues = items;
        mContext = context;
        onPhoneClickListener = PhoneClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gym_phone, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Only a non-null, non-empty number is written. Otherwise the TextView is cleared.
        if(mValues.get(position).getPhone()!=null&&!mValues.get(position).getPhone().isEmpty())
        {
            holder.phone.setText(mValues.get(position).getPhone());
        }
        else
        {
            holder.phone.setText("");
        }

    }


    @Override
    public int getItemCount() {
        if(mValues!=null)
        {
            return mValues.size();
        }else
        {
            return 0;
        }
    }
    /**
     * Returns null for any out-of-range position, including -1, which getAdapterPosition gives
     * when the row has no valid position, so taps during removal are dropped.
     */
    private Phone getItem(int position) {
        if(mValues.size()>position && position >= 0) {
            return mValues.get(position);
        }else
        {
            return null;
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder
    {

        private final View mView;
        private final TextView phone;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            phone = view.findViewById(R.id.phone);
            bindListener();
        }

        private void bindListener() {

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than captured at bind, so it matches
                    // the row's current place after inserts or moves.
                    if(getItem(getAdapterPosition())!=null) {
                        onPhoneClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }


}
