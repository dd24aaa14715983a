/*
 * Shows a list of Services rows, each with a name, a count labelled as points or sessions, and a
 * more button. onCreateViewHolder inflates item_service and builds a ViewHolder that attaches its
 * click listeners once. onBindViewHolder then refills each recycled row from mValues and the
 * current Settings flags. Clicks are mapped back to an item through getItem and passed to the
 * OnServiceClickListener given to the constructor.
 */
package com.elbedor.ui.adapters.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Services;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnServiceClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ServicesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Held by reference, not copied; a null list gives zero rows through getItemCount.
     */
    private List<Services> mValues;

    private final Context mContext;
    Settings settings;
    /**
     * Receives onMore from the more button and onService from a tap anywhere on the row.
     */
    OnServiceClickListener onServiceClickListener;

    public ServicesAdapter(List<Services> items, Context context, OnServiceClickListener ServiceClickListener) {
        mValues = items;
        mContext = context;
        this.onServiceClickListener=ServiceClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_service, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;


        // A new Settings is built on every bind, so the label and the admin button follow the
        // settings in force when the row is bound.
        settings = new Settings(mContext);



        // The title is set in both branches so a recycled row never keeps the previous item's
        // name; a null or empty name gives an empty title.
        if (mValues.get(position).getName()!=null&&!mValues.get(position).getName().isEmpty())
            holder.name.setText(mValues.get(position).getName());
        else
            holder.name.setText("");



        // For 12 points, isCoins true gives "12 " plus the points string, otherwise "12 " plus the
        // sessions string.
        if (settings.isCoins())
            holder.points.setText(mValues.get(position).getPoints()+" "+mContext.getResources().getString(R.string.points));
        else
            holder.points.setText(mValues.get(position).getPoints()+" "+mContext.getResources().getString(R.string.sessions));

        // GONE rather than INVISIBLE, so rows for non-admins leave no space for the button.
        if (settings.isAdmin())
        {
            holder.more_btn.setVisibility(View.VISIBLE);
        }else {
            holder.more_btn.setVisibility(View.GONE);
        }






    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;

    }


    public class ViewHolder extends RecyclerView.ViewHolder  {

        private final View mView;


        private final TextView name;
        private final TextView points;
        private final View more_btn;
        public ViewHolder(View view) {
            super(view);

            mView = view;


            name=view.findViewById(R.id.name);
            points=view.findViewById(R.id.points);
            more_btn=view.findViewById(R.id.more_btn);
            // Listeners are attached once per holder, not per bind; they look up the item at click
            // time, so they stay correct after the holder is rebound to another position.
            bindListener();

        }
        private void bindListener() {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getItem returns null for NO_POSITION (-1) or a position past the end, so a
                    // click during a removal or layout change is dropped.
                    if (getItem(getAdapterPosition()) !=null){
                        onServiceClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) !=null){
                        onServiceClickListener.onService(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }

    }

    /**
     * Bounds-checked lookup: returns null for a null list or a position outside 0..size-1, e.g.
     * position 3 on a 3-item list.
     */
    private Services getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        }
        return null;
    }



}
