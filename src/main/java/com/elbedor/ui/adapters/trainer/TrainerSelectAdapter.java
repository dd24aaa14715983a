/*
 * Shows a list of customers as rows with a name, an avatar and a radio-button icon, and lets the
 * user toggle each row's selected flag. Binding fills in the name and loads the avatar with
 * Picasso, first from the cache and from the network only if that fails. It then sets the icon
 * from the customer's flag. A click flips the flag on the customer object in the shared list, asks
 * the RecyclerView to rebind that row so the icon changes, then passes the customer and its
 * position to the listener. Toggling one row leaves the others untouched, so several rows can be
 * selected at once.
 */
package com.elbedor.ui.adapters.trainer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class TrainerSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Called after each click with the clicked customer, whose flag has already been flipped, and
     * its adapter position.
     */
    OnUsersClickListener onUsersClickListener;
    Settings settings;
    private final Context mContext;
    /**
     * The caller's own list object rather than a copy, so selection flags set on click are visible
     * to whoever passed it in; it may be null, which getItemCount and getItem treat as empty.
     */
    private List<Customer> mValues;


    public TrainerSelectAdapter(List<Customer> items, Context context, OnUsersClickListener UsersClickListener) {
        mValues = items;
        mContext = context;
        onUsersClickListener = UsersClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view to its parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trainer_select, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        // The cast holds because onCreateViewHolder only ever creates this ViewHolder type.
        final ViewHolder holder = (ViewHolder) viewHolder;

        // A null or empty name clears the TextView's text.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        settings = new Settings(mContext);
        // Only a non-null customer with a non-empty image path starts a load; getItem also yields
        // null when the position is outside the list.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            // The URL is the base image URL with the customer's image path appended, and OFFLINE
            // limits this first attempt to Picasso's memory and disk cache.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // The retry drops the OFFLINE policy, so Picasso may download the image
                        // from the network.
                        @Override
                        public void onError() {
                            // Not in the offline cache: retry from the network
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // Both the cache and the network attempt failed, so
                                                // the row keeps the default picture.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                            }
                        }
                    });
        }else{
            // Cancelling stops an earlier load for this recycled view from finishing later and
            // replacing the default picture.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);

        }

        // The icon is set in both branches because a recycled holder still shows the icon of the
        // row it displayed before.
        if (mValues.get(position).isSelected()) {
            holder.select.setImageResource(R.drawable.ic_radio_button_checked);
        } else {
            holder.select.setImageResource(R.drawable.ic_radio_button_unchecked);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty one.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null instead of throwing for a null list or an index outside 0..size-1, such as
     * RecyclerView.NO_POSITION (-1) once a row has been removed.
     */
    private Customer getItem(int position) {
        return mValues != null && mValues.size() > position && position >= 0 ? mValues.get(position) : null;
    }

    /**
     * An inner class so the click handler can reach the adapter's list, getItem and
     * notifyItemChanged.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final AppCompatImageView select;
        private final RoundedImageView image;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = mView.findViewById(R.id.name);
            select = mView.findViewById(R.id.select);
            image = mView.findViewById(R.id.image);

            // Attached once per holder; the handler reads the adapter position at click time, so
            // it follows whichever row the holder currently shows.
            bindListener();

        }

        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getItem filters out NO_POSITION and indexes past the end, so a stale click
                    // does nothing.
                    if (getItem(getAdapterPosition()) != null) {
                        // A selected row becomes unselected and an unselected one becomes
                        // selected; other rows are not touched.
                        if (getItem(getAdapterPosition()).isSelected()) {
                            getItem(getAdapterPosition()).setSelected(false);
                            mValues.get(getAdapterPosition()).setSelected(false);
                            // Marking the row changed makes onBindViewHolder redraw its radio icon
                            // from the new flag.
                            notifyItemChanged(getAdapterPosition());

                        } else {
                            getItem(getAdapterPosition()).setSelected(true);
                            mValues.get(getAdapterPosition()).setSelected(true);
                            notifyItemChanged(getAdapterPosition());


                        }
                        // The listener runs after the flag change, so isSelected on the passed
                        // customer reports the new state.
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

}
