/*
 * Lists session transfers as rows showing the number of sessions moved, the time of the transfer,
 * and a sender block and a receiver block, each with a name and photo. The list is fixed when the
 * adapter is constructed, and rows have no filtering or click handling. Binding reads each
 * transfer by position and hides the sender or receiver block when that party's name is missing.
 * Each photo goes through the same sequence: Picasso's offline cache first, then the network, then
 * a placeholder drawable.
 */
package com.elbedor.ui.adapters.membership;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.SessionsTransfer;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class SessionsTransferHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Activity supplying the resources used by Picasso, Settings and the string lookups.
     */
    private final Activity mContext;
    Settings settings;
    private List<SessionsTransfer> mValues;

    /**
     * Keeps the given list by reference; a null list gives zero rows.
     */
    public SessionsTransferHistoryAdapter(List<SessionsTransfer> items, Activity context) {
        mValues = items;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sessions_transfer_history, parent, false);
        // Called once for each inflated row, with the adapter itself as the argument.
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast always holds because onCreateViewHolder only creates this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        // The empty-string prefix forces string concatenation; a count of 5 shows as 5, a space,
        // then the sessions string.
        holder.sessions_count.setText("" + mValues.get(position).getSessions() + " " + mContext.getResources().getString(R.string.sessions));


        // A missing time sets empty text so a recycled row does not keep the previous transfer's
        // date.
        if ((mValues.get(position).getCreated_at() != null) && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }

        // The name alone decides whether the sender block shows. With a name but no image the
        // placeholder appears; with no name the block is hidden and its image is not reset.
        if ((mValues.get(position).getSender() != null) && (mValues.get(position).getSender().getName() != null) && !mValues.get(position).getSender().getName().isEmpty()) {
            holder.sender_name.setText("" + mValues.get(position).getSender().getName());
            holder.sender_lay.setVisibility(View.VISIBLE);

            // getItem also returns null rather than throwing when the position falls outside the
            // list.
            if (getItem(position) != null && (getItem(position).getSender().getImage() != null) && !getItem(position).getSender().getImage().isEmpty()) {
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getSender().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(holder.sender_image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            // The retry reads the transfer again using the position captured when
                            // the row was bound.
                            @Override
                            public void onError() {
                                // Not in the offline cache: retry from the network
                                if (getItem(position) != null && (getItem(position).getSender().getImage() != null) && !getItem(position).getSender().getImage().isEmpty()) {
                                    // Network attempt with the default policy; if it fails as
                                    // well, the placeholder is set directly.
                                    Picasso
                                            .with(mContext)
                                            .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getSender().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(holder.sender_image, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    holder.sender_image.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // Cancelling first stops a late result from an earlier binding of this recycled
                // view from overwriting the placeholder.
                Picasso.with(mContext).cancelRequest(holder.sender_image);
                holder.sender_image.setImageResource(R.drawable.personalpic);
            }
        } else {
            holder.sender_lay.setVisibility(View.GONE);
        }
        // The receiver block repeats the sender steps exactly, using the receiver's fields and
        // views.
        if ((mValues.get(position).getReceiver() != null) && (mValues.get(position).getReceiver().getName() != null) && !mValues.get(position).getReceiver().getName().isEmpty()) {
            holder.receiver_name.setText("" + mValues.get(position).getReceiver().getName());
            holder.receiver_lay.setVisibility(View.VISIBLE);

            if (getItem(position) != null && (getItem(position).getReceiver().getImage() != null) && !getItem(position).getReceiver().getImage().isEmpty()) {
                // First attempt reads only Picasso's cache, showing the placeholder while loading.
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getReceiver().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(holder.receiver_image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Not in the offline cache: retry from the network
                                if (getItem(position) != null && (getItem(position).getReceiver().getImage() != null) && !getItem(position).getReceiver().getImage().isEmpty()) {
                                    // Network attempt with the default policy; a second failure
                                    // falls back to the placeholder.
                                    Picasso
                                            .with(mContext)
                                            .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getReceiver().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(holder.receiver_image, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    holder.receiver_image.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // Cancelling the pending request keeps an older load from replacing the
                // placeholder on this recycled view.
                Picasso.with(mContext).cancelRequest(holder.receiver_image);
                holder.receiver_image.setImageResource(R.drawable.personalpic);
            }
        } else {
            // Hiding the container is enough, because the receiver name and image sit inside it.
            holder.receiver_lay.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of throwing.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for a null list or a position outside it, instead of throwing.
     */
    private SessionsTransfer getItem(int position) {
        if ((mValues != null) && mValues.size() > position && (position >= 0))
            return mValues.get(position);
        else
            return null;
    }

    /**
     * Holds the row's views, which are looked up once for each inflated row; no click listener is
     * attached to rows.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView sessions_count;
        private final TextView sender_name;
        private final TextView date_tv;
        private final RoundedImageView sender_image;
        private final TextView receiver_name;
        private final RoundedImageView receiver_image;
        /**
         * Containers for the sender and receiver parts; binding hides a whole container instead of
         * hiding its name and photo one by one.
         */
        private final View sender_lay;
        private final View receiver_lay;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            sessions_count = (TextView) view.findViewById(R.id.sessions_count);
            sender_lay = view.findViewById(R.id.sender_lay);
            sender_name = (TextView) view.findViewById(R.id.sender_name);
            date_tv = (TextView) view.findViewById(R.id.date_tv);
            sender_image = view.findViewById(R.id.sender_image);
            receiver_lay = view.findViewById(R.id.receiver_lay);
            receiver_image = view.findViewById(R.id.receiver_image);
            receiver_name = (TextView) view.findViewById(R.id.receiver_name);
        }

    }

}
