/*
 * Lists service history entries. Each row shows the service name, a points-and-price line, a
 * formatted creation date, the creating team member with an icon picked by role id, and the
 * customer's name and portrait. onBindViewHolder reads everything from the entry at the bound
 * position and sets or clears each field, because holders are reused across entries. Each
 * ViewHolder attaches one click listener to its refund text, which passes the entry under its
 * current adapter position to OnServiceClickListener.
 */
package com.elbedor.ui.adapters.wallet;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Services;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnServiceClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class WalletHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity mContext;
    private List<Services> mValues;
    OnServiceClickListener onServiceClickListener;
    Settings settings;

    public WalletHistoryAdapter(List<Services> items, Activity context, OnServiceClickListener ServiceClickListener) {
        this.mValues = items;
        this.mContext = context;
        this.onServiceClickListener = ServiceClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_services_history_all, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.title_tv.setText(mValues.get(position).getName());
        } else {
            holder.title_tv.setText("");
        }
        // Joins both values with their string resources. For example, points 10 and price 50 give
        // "10 " + points string + " - 50 " + EGP string.
        holder.subTitle_tv.setText(mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points) + " - "
                + mValues.get(position).getPrice() + " " + mContext.getResources().getString(R.string.EGP));
        // The date goes through Tools.getGeneralDateTime only when present. Otherwise the view
        // is cleared.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }

        // The refund card is hidden at every bind, whatever the entry holds.
        holder.refund_card.setVisibility(View.GONE);
        // The team row appears only when the entry has a creator with a non-empty name. Otherwise
        // team_lay is hidden, so a recycled holder never shows a previous creator.
        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getName() != null && !mValues.get(position).getCreated_by().getName().isEmpty()) {
            holder.team_name.setText("" + mValues.get(position).getCreated_by().getName());
            holder.team_lay.setVisibility(View.VISIBLE);

            // Role ids 1, 2 and 3 each select their own drawable; any other id, for example 0 or
            // 4, falls through to the reception icon.
            if (mValues.get(position).getCreated_by().getRole_id() == 1) {
                holder.team_photo.setImageResource(R.drawable.ic_home_active_users);
            } else if (mValues.get(position).getCreated_by().getRole_id() == 2) {
                holder.team_photo.setImageResource(R.drawable.ic_home_admins);

            } else if (mValues.get(position).getCreated_by().getRole_id() == 3) {
                holder.team_photo.setImageResource(R.drawable.ic_drawer_trainers);

            } else {
                holder.team_photo.setImageResource(R.drawable.ic_home_reception);
            }
        } else {
            holder.team_lay.setVisibility(View.GONE);
        }

        // The customer name and image are loaded only when the entry has a user with a non-empty
        // name. Otherwise the name is cleared and the default portrait is shown.
        if (mValues.get(position).getUser() != null && mValues.get(position).getUser().getName() != null && !mValues.get(position).getUser().getName().isEmpty()) {
            holder.customer_name.setText(mValues.get(position).getUser().getName());

            // getItem(position) returns the same entry the outer check already read, so its user
            // is known to be non-null here. The image load tries the cache only first, then
            // retries over the network in onError, and sets the default portrait if both fail.
            if (getItem(position) != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(holder.customer_image, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // The retry reuses the position captured at bind time and is
                                // skipped if that entry no longer has an image, leaving the
                                // placeholder.
                                if (getItem(position) != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {
                                    Picasso.with(mContext)
                                            .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(holder.customer_image, new Callback() {
                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onError() {
                                                    holder.customer_image.setImageResource(R.drawable.personalpic);

                                                }
                                            });
                                }
                            }
                        });
            } else {
                // Cancelling stops a load started for an earlier entry on this recycled holder
                // from replacing the default portrait set next.
                Picasso.with(mContext).cancelRequest(holder.customer_image);
                holder.customer_image.setImageResource(R.drawable.personalpic);
            }
        } else {
            // With no named user, both the name and the portrait are reset, and any pending load
            // is cancelled for the same reason.
            holder.customer_name.setText("");
            Picasso.with(mContext).cancelRequest(holder.customer_image);
            holder.customer_image.setImageResource(R.drawable.personalpic);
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
     * Returns null for positions outside 0..size-1, such as NO_POSITION (-1) from
     * getAdapterPosition, which makes refund taps on such holders do nothing.
     */
    private Services getItem(int position) {
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else
            return null;
    }

    /**
     * Looks up its views once. refund holds the click listener, while refund_card is the view the
     * adapter hides on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView title_tv;
        private final TextView subTitle_tv;
        private final TextView date_tv;
        private final TextView refund;
        private final CardView refund_card;
        private final TextView team_name;
        private final ImageView team_photo;
        private final View team_lay;
        private final RoundedImageView customer_image;
        private final TextView customer_name;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            title_tv = (TextView) view.findViewById(R.id.title_tv);
            subTitle_tv = (TextView) view.findViewById(R.id.subTitle_tv);
            date_tv = (TextView) view.findViewById(R.id.date_tv);
            refund = (TextView) view.findViewById(R.id.refund);
            refund_card = (CardView) view.findViewById(R.id.refund_card);
            team_name = (TextView) view.findViewById(R.id.team_name);
            team_photo = (ImageView) view.findViewById(R.id.team_photo);
            team_lay = view.findViewById(R.id.team_lay);
            customer_image = (RoundedImageView) view.findViewById(R.id.customer_image);
            customer_name = (TextView) view.findViewById(R.id.customer_name);

            bindListener();
        }

        private void bindListener() {
            // The position is read when clicked, not at bind time, so the listener reports the
            // entry the holder shows at that moment.
            refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getItem(ViewHolder.this.getAdapterPosition()) != null) {
                        onServiceClickListener.onService(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition());
                    }
                }
            });

        }
    }
}
