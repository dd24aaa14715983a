/*
 * Shows a list of customers as rows with a name, a portrait and a selection marker, and lets a tap
 * toggle each customer's selected flag. The adapter keeps the caller's list reference, so
 * selection flags are written into the same Customer objects the caller passed in and stay there
 * across rebinds. Each ViewHolder attaches one click listener when it is built. On a tap the
 * listener reads its current adapter position, flips the flag, asks for that row to be redrawn and
 * then reports the customer and position to OnUsersClickListener.
 */
package com.elbedor.ui.adapters.users;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class UsersPushAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * The constructor stores the caller's list reference, and a null list counts as empty.
     */
    private List<Customer> mValues;
    OnUsersClickListener onUsersClickListener;

    public UsersPushAdapter(List<Customer> items, Context context, OnUsersClickListener UsersClickListener) {
        this.mValues = items;
        this.mContext = context;
        this.onUsersClickListener = UsersClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_push, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        // A null or empty name clears the text view.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }

        // The portrait is first tried from Picasso's cache only (NetworkPolicy.OFFLINE). If that
        // fails, onError loads the same URL again with the network allowed, and if that fails too
        // the default portrait is set. The placeholder shows while either load runs.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(holder.image, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The item is looked up again by the position captured at bind time
                            // before the network retry. If it has no image by then, no retry is
                            // made and the placeholder stays.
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
                                                holder.image.setImageResource(R.drawable.personalpic);

                                            }
                                        });
                            }
                        }
                    });
        } else {
            // Holders are recycled, so a load started for an earlier customer could still finish
            // and overwrite the default portrait set next; cancelling it prevents that.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        // Both branches are needed because a recycled holder keeps the marker state of the row it
        // showed before.
        if(mValues.get(position).isSelected()){
            holder.customer_photo_selected.setVisibility(View.VISIBLE);
        }else{
            holder.customer_photo_selected.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        } else
            return 0;
    }

    /**
     * Returns null instead of throwing for any position outside 0..size-1. For example,
     * getAdapterPosition returns RecyclerView.NO_POSITION (-1) for a holder whose position is not
     * yet known, and the click handler relies on this null to ignore such taps.
     */
    private Customer getItem(int position) {
        if (mValues != null && mValues.size() > position&& position>=0) {
            return mValues.get(position);
        } else
            return null;
    }

    /**
     * Looks up its views once. The click listener set here lasts for the holder's whole life and
     * serves every customer the holder is rebound to, which is why it reads the position at click
     * time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final View customer_photo_selected;
        private final RoundedImageView image;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            customer_photo_selected = view.findViewById(R.id.customer_photo_selected);
            image = (RoundedImageView) view.findViewById(R.id.customer_photo);

            bindListener();
        }


        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(getItem(ViewHolder.this.getAdapterPosition()) !=null) {

                        // Flipping the flag and then calling notifyItemChanged makes
                        // onBindViewHolder run again for this row, which sets
                        // customer_photo_selected to match. For example, a selected customer
                        // becomes unselected and its marker goes to GONE.
                        if(getItem(ViewHolder.this.getAdapterPosition()).isSelected()){
                            getItem(ViewHolder.this.getAdapterPosition()).setSelected(false);
                            mValues.get(ViewHolder.this.getAdapterPosition()).setSelected(false);
                            UsersPushAdapter.this.notifyItemChanged(ViewHolder.this.getAdapterPosition());
                        }
                        else {
                            getItem(ViewHolder.this.getAdapterPosition()).setSelected(true);
                            mValues.get(ViewHolder.this.getAdapterPosition()).setSelected(true);
                            UsersPushAdapter.this.notifyItemChanged(ViewHolder.this.getAdapterPosition());
                        }
                        // Called after the toggle, so the listener receives the customer with its
                        // new selected value.
                        onUsersClickListener.onUser(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }
    }
}
