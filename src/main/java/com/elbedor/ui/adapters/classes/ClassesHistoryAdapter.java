/*
 * Lists Services entries as class-history rows with a class name, a formatted creation date, a
 * customer name and avatar, and an optional trainer block. onBindViewHolder reads each row from
 * mValues by position and loads images in two steps: cached copy first, a network retry in
 * onError, then a default portrait if both fail. The holder wires one click handler on the
 * customer area, which opens UsersProfileActivity for that row's user. The stored Activity serves
 * as the Picasso context and to start that screen. There is no filtering, so mValues stays the
 * list given to the constructor.
 */
package com.elbedor.ui.adapters.classes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Services;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.interfaces.OnServiceClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ClassesHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held as given, without a copy; changes to it appear only after the caller notifies the
     * adapter.
     */
    private List<Services> mValues;
    /**
     * An Activity rather than a plain Context, so the holder's click handler can call
     * startActivity without adding a new-task flag.
     */
    private final Activity mContext;
    Settings settings;
    OnServiceClickListener onServiceClickListener;

    public ClassesHistoryAdapter(List<Services> items, Activity context, OnServiceClickListener ServiceClickListener) {
        mValues = items;
        mContext = context;
        this.onServiceClickListener = ServiceClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classes_history, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);

        // Name and date are set only when present; otherwise the view's text is cleared.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            // For example, the name "Yoga" is shown as the class_name2 string followed by ":
            // Yoga".
            holder.title_tv.setText(mContext.getResources().getString(R.string.class_name2) + ": " + mValues.get(position).getName());
        } else {
            holder.title_tv.setText("");
        }

        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            // The raw created_at text goes through Tools.getGeneralDateTime, and its result is
            // shown as is.
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }
        //----------------------------------------------------------------------------------------
        if (mValues.get(position).getUser() != null && mValues.get(position).getUser().getName() != null && !mValues.get(position).getUser().getName().isEmpty()) {
            // The customer avatar is requested only inside this branch, so for a user without a
            // name the name is cleared and the default image is shown.
            holder.customer_name.setText(mValues.get(position).getUser().getName());

            // The outer condition already guarantees a user, so only the image string is checked
            // here; getItem guards the index.
            if (getItem(position) != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {
                // try the offline cache first, then fall back to the network
                Picasso picassoImageLoader = Picasso.with(mContext);
                picassoImageLoader.load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                        .into(holder.customer_image, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // Re-checked with the position captured at bind time before
                                // retrying over the network.
                                if (getItem(position) != null && getItem(position).getUser().getImage() != null
                                        && !getItem(position).getUser().getImage().isEmpty()) {
                                    // This second load has no offline policy, so it may fetch from
                                    // the network.
                                    picassoImageLoader.load(Constants.APP_BASE_IMAGE_URL
                                            + mValues.get(position).getUser().getImage())
                                            .placeholder(R.drawable.personalpic).into(holder.customer_image,
                                            new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    // Both loads failed, so the default portrait is set.
                                                    holder.customer_image.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // Cancelling the pending load keeps an earlier row's avatar from landing on this
                // recycled view.
                Picasso.with(mContext).cancelRequest(holder.customer_image);
                holder.customer_image.setImageResource(R.drawable.personalpic);
            }
        } else {
            holder.customer_name.setText("");
            // Same reset as a missing image, so a recycled row never keeps the previous customer's
            // avatar.
            Picasso.with(mContext).cancelRequest(holder.customer_image);
            holder.customer_image.setImageResource(R.drawable.personalpic);
        }

        //----------------------------------------------------------------------------------------
        if (mValues.get(position).getTrainer() == null || mValues.get(position).getTrainer().getName() == null || mValues.get(position).getTrainer().getName().isEmpty()) {
            //if dont have , dont show layout
            holder.team_lay.setVisibility(View.GONE);
        } else {
            // The name is known to be non-empty here; prefixing "" turns it into a String for
            // setText.
            holder.team_name.setText("" + mValues.get(position).getTrainer().getName());
            holder.team_lay.setVisibility(View.VISIBLE);

            // The trainer is non-null here because of the outer check, so only its image string is
            // tested.
            if (getItem(position) != null && getItem(position).getTrainer().getImage() != null && !getItem(position).getTrainer().getImage().isEmpty()) {
                Picasso picassoImageLoader = Picasso.with(mContext);
                // Cache-only load first; the onError handler below retries without the offline
                // policy.
                picassoImageLoader.load(Constants.APP_BASE_IMAGE_URL
                        + mValues.get(position).getTrainer().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic).into(holder.team_photo,
                        new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // Same bind-time position check as for the customer image.
                                if (getItem(position) != null && getItem(position).getTrainer().getImage() != null
                                        && !getItem(position).getTrainer().getImage().isEmpty()) {
                                    picassoImageLoader.load(Constants.APP_BASE_IMAGE_URL
                                            + mValues.get(position).getTrainer().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(holder.team_photo, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    // Both loads failed, so the default portrait is set.
                                                    holder.team_photo.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // Cancels any pending load before showing the default, so a late image from
                // another row cannot overwrite it.
                Picasso.with(mContext).cancelRequest(holder.team_photo);
                holder.team_photo.setImageResource(R.drawable.personalpic);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Bounds-checked lookup that returns null for NO_POSITION (-1), past-the-end positions or a
     * null list.
     */
    private Services getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }


    /**
     * Inner class so its handler can use the adapter's mContext and getItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title_tv;
        private final TextView date_tv;

        private final TextView customer_name, team_name;
        private final RoundedImageView customer_image, team_photo;
        /**
         * user_lay is kept only to receive clicks on the customer area.
         */
        private final View team_lay, user_lay;
        private final View mView;

        public ViewHolder(View v) {
            super(v);
            mView = v;
            title_tv = (TextView) v.findViewById(R.id.title_tv);
            date_tv = (TextView) v.findViewById(R.id.date_tv);
            team_name = (TextView) v.findViewById(R.id.team_name);
            team_photo = (RoundedImageView) v.findViewById(R.id.team_photo);
            team_lay = v.findViewById(R.id.team_lay);
            user_lay = v.findViewById(R.id.user_lay);
            customer_image = (RoundedImageView) v.findViewById(R.id.customer_image);
            customer_name = (TextView) v.findViewById(R.id.customer_name);

            user_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Resolved at click time; no position or no user means the tap does nothing.
                    if (getItem(getAdapterPosition()) != null && getItem(getAdapterPosition()).getUser() != null) {
                        Intent intent = new Intent(mContext, UsersProfileActivity.class);
                        // The user id is sent as text under "customer_id"; an id of 42 becomes
                        // "42".
                        intent.putExtra("customer_id", "" + getItem(getAdapterPosition()).getUser().getId());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }

}
