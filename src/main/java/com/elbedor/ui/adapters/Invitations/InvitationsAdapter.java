/*
 * Shows gym invitations as RecyclerView rows and reports row taps to a caller-supplied
 * InvitationsClickListener. onCreateViewHolder inflates each row, and its ViewHolder caches the
 * child views and attaches the tap handler once. onBindViewHolder then fills those views from the
 * list item at the bound position. Taps resolve the item through getItem, so a position outside
 * the list produces no callback.
 */
package com.elbedor.ui.adapters.Invitations;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Invitations;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.InvitationsClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;

import java.util.List;

public class InvitationsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Settings settings;
    InvitationsClickListener invitationsClickListener;
    /**
     * Used on each bind to read the visited_at and pending strings and to build a Settings
     * instance.
     */
    private final Activity mContext;
    private List<Invitations> mValues;

    public InvitationsAdapter(List<Invitations> items, Activity context, InvitationsClickListener invitationsClickListener) {
        mValues = items;
        mContext = context;
        this.invitationsClickListener = invitationsClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View ListItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_gym_invitations, parent, false);

        Spork.bind(this);
        return new ViewHolder(ListItemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        settings = new Settings(mContext);


        // The created date shows only when present; otherwise the view is hidden, so a recycled
        // row cannot keep another invitation's date.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.from.setText(Tools.getFreezeDate(mValues.get(position).getCreated_at()));
            holder.from.setVisibility(View.VISIBLE);
        } else {
            holder.from.setVisibility(View.GONE);
        }

        // With a visit date the row reads the visited_at string, a space and the formatted date.
        // Without one it reads the pending string. The view is never hidden here.
        if (mValues.get(position).getVisit_date() != null && !mValues.get(position).getVisit_date().isEmpty()) {
            holder.to.setText(mContext.getResources().getString(R.string.visited_at) + " " + Tools.getFreezeDate(mValues.get(position).getVisit_date()));
            holder.to.setVisibility(View.VISIBLE);
        } else {
            holder.to.setText(mContext.getResources().getString(R.string.pending));
        }

        // The guest block is hidden unless there is a non-empty guest name, so invitations without
        // a guest take no space in the row.
        if (mValues.get(position).getGuest_name() != null && !mValues.get(position).getGuest_name().isEmpty()) {
            holder.guest_lay.setVisibility(View.VISIBLE);
            holder.guest_name.setText(mValues.get(position).getGuest_name());
        } else {
            holder.guest_lay.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows, so the adapter can be created before data is loaded.
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }


    /**
     * Returns null for a null list or a position outside 0..size-1. For example, -1 is what
     * getAdapterPosition reports while a row has no adapter position. Callers treat null as
     * "ignore".
     */
    private Invitations getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);

        else return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView from;
        private final TextView to;
        private final TextView guest_name;
        private final RoundedImageView image;
        private final View guest_lay;

        private final View mView;

        public ViewHolder(View view) {

            super(view);
            mView = view;

            from = view.findViewById(R.id.from);
            to = view.findViewById(R.id.to);
            guest_name = view.findViewById(R.id.guest_name);
            image = view.findViewById(R.id.image);
            guest_lay = view.findViewById(R.id.guest_lay);

            // The position is read when the tap happens rather than captured at bind time, so it
            // follows the row after inserts or moves. The null check drops taps on rows that have
            // left the list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        invitationsClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }


    }
}
