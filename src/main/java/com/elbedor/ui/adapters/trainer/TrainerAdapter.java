/*
 * Binds a list of Customer items into item_trainer rows showing a name, an optional position, an
 * optional price with the EGP label, and an image. The image is loaded from Picasso's cache first,
 * then from the network, then falls back to a placeholder. On each bind a new Settings instance is
 * created, and the row's more button is shown only when isAdmin() is true. A tap on the row goes
 * to OnUsersClickListener.onUser, and a tap on the more button goes to onMore together with the
 * button view. The caller's list is kept as given.
 */
package com.elbedor.ui.adapters.trainer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class TrainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Customer> mValues;
    private final Context mContext;
    /**
     * Reassigned on every onBindViewHolder call and read only there, for the admin check.
     */
    Settings settings;

    OnUsersClickListener onUsersClickListener;


    public TrainerAdapter(List<Customer> items, Context mContext, OnUsersClickListener onUsersClickListener) {
        mValues = items;
        this.mContext = mContext;
        this.onUsersClickListener = onUsersClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trainer, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;


        // The name falls back to an empty string so recycled rows are cleared.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        // A missing position is hidden with GONE so it takes no space. The VISIBLE branch undoes
        // the GONE left by an earlier bind of a recycled holder.
        if (mValues.get(position).getPosition() != null && !mValues.get(position).getPosition().isEmpty()) {
            holder.job.setText(mValues.get(position).getPosition());
            holder.job.setVisibility(View.VISIBLE);
        } else {
            holder.job.setVisibility(View.GONE);
        }
        // The price is a string that gets a space and the EGP resource appended, so "150" becomes
        // "150 " followed by that string.
        if (mValues.get(position).getPrice() != null && !mValues.get(position).getPrice().isEmpty()) {
            holder.price.setText(mValues.get(position).getPrice() + " " + mContext.getResources().getString(R.string.EGP));
            holder.price.setVisibility(View.VISIBLE);
        } else {
            holder.price.setVisibility(View.GONE);
        }


        settings = new Settings(mContext);


        // The condition checks getItem(position) but the load reads mValues.get(position); within
        // bounds both return the same element.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {

            // Try the cached image first; on failure load it from the network.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Runs after binding has finished, so the item is checked again before the
                    // network retry.
                    if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                        // The retry has no OFFLINE policy and may hit the network. The placeholder
                        // is set only if this attempt also fails.
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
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
            // Cancelling stops an earlier load for this holder from replacing the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);

        }


        // Visibility is set in both branches because a recycled holder keeps its last state.
        if (settings.isAdmin()) {
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        } else return 0;
    }

    /**
     * Returns null for a null list or for an index outside 0..size()-1, including NO_POSITION
     * (-1).
     */
    private Customer getItem(int pos) {
        if (mValues != null && mValues.size() > pos && pos >= 0) {
            return mValues.get(pos);
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final TextView job;
        private final RoundedImageView image;
        private final TextView price;
        private final View more_btn;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            job = (TextView) view.findViewById(R.id.job);
            image = (RoundedImageView) view.findViewById(R.id.image);
            more_btn = view.findViewById(R.id.more_btn);


            bindListener();

        }

        /**
         * The more button has its own click listener, so a tap on it is handled there and not by
         * the row listener below.
         */
        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A NO_POSITION index makes getItem return null, so taps during layout changes
                    // are dropped.
                    if (getItem(getAdapterPosition()) != null) {
                        // The button view is passed along with the item and its current position.
                        onUsersClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }


                }
            });


            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());
                    }


                }
            });


        }

    }
}
