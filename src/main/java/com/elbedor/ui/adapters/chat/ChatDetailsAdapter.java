/*
 * Shows the messages of one conversation as chat bubbles, one row per Chat. Each bind compares the
 * message's sender id with the current customer's id from Settings to pick the side, and checks
 * whether the message has an image path to choose between a text bubble and an image bubble, so
 * exactly one of four bubble layouts is visible per row. Images load through Picasso from its
 * cache first, then the network, and end on the cover drawable. Tapping imageLeft or imageRight
 * opens ImageActivity with the full image URL while the holder still has a position.
 */
package com.elbedor.ui.adapters.chat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Chat;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.info.ImageActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

/**
 * The stored Context serves resources, Picasso and the startActivity call made when an image is
 * tapped.
 */
public class ChatDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Chat> mValues;
    /**
     * Rebuilt on every bind and used only to read the current customer's id.
     */
    Settings settings;
    public ChatDetailsAdapter(List<Chat> items, Context context) {
        mValues = items;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_bubble, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        // Messages the customer sent go on the right: both left layouts are hidden and exactly one
        // right layout is shown.
        if (mValues.get(position).getSender_id() == settings.getCustomerInfo(mContext).getId()) {
            holder.layLeft.setVisibility(View.GONE);
            holder.layLeft2.setVisibility(View.GONE);
            // Any non-empty image path selects layRight2, even when the message also has text;
            // only a null or empty path gives the text-only layRight.
            if (mValues.get(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {
                holder.layRight.setVisibility(View.GONE);
                holder.layRight2.setVisibility(View.VISIBLE);
                if (getItem(position) != null && getItem(position).getImage() != null
                        && !getItem(position).getImage().isEmpty()) {
                    // The first attempt is cache-only, with cover as the placeholder; if it fails,
                    // onError retries over the network.
                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.cover).into(holder.imageRight, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The captured position is looked up again because the list can change
                            // before the callback runs; an out-of-range position gives null and
                            // skips the retry.
                            if (getItem(position) != null && getItem(position).getImage() != null
                                    && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .placeholder(R.drawable.cover).into(holder.imageRight, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        // Both loads failed, so imageRight shows the default
                                        // cover.
                                        holder.imageRight.setImageResource(R.drawable.cover);
                                    }
                                });
                            }
                        }
                    });
                }
            } else {
                // Text-only message from the customer.
                holder.layRight.setVisibility(View.VISIBLE);
                holder.layRight2.setVisibility(View.GONE);
            }
        } else {
            // Messages from the other party mirror the right-side logic: layLeft2 for an image
            // path, layLeft otherwise.
            holder.layRight.setVisibility(View.GONE);
            holder.layRight2.setVisibility(View.GONE);
            if (mValues.get(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {
                holder.layLeft2.setVisibility(View.VISIBLE);
                holder.layLeft.setVisibility(View.GONE);
                if (getItem(position) != null && getItem(position).getImage() != null
                        && !getItem(position).getImage().isEmpty()) {
                    // Same two-step load as the right side, into imageLeft.
                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.cover).into(holder.imageLeft, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            if (getItem(position) != null && getItem(position).getImage() != null
                                    && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .placeholder(R.drawable.cover).into(holder.imageLeft, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        // Both loads failed, so imageLeft shows the default cover.
                                        holder.imageLeft.setImageResource(R.drawable.cover);
                                    }
                                });
                            }
                        }
                    });
                }
            } else {
                // Text-only message from the other party.
                holder.layLeft.setVisibility(View.VISIBLE);
                holder.layLeft2.setVisibility(View.GONE);
            }
        }

        // All four date views get the same text, so whichever bubble is visible shows the date.
        // With a null or empty created_at, all four are cleared.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.dateRight.setText(Tools.timeStamp(mValues.get(position).getCreated_at()));
            holder.dateLeft.setText(Tools.timeStamp(mValues.get(position).getCreated_at()));
            holder.dateRight2.setText(Tools.timeStamp(mValues.get(position).getCreated_at()));
            holder.dateLeft2.setText(Tools.timeStamp(mValues.get(position).getCreated_at()));
        } else {
            holder.dateRight.setText("");
            holder.dateLeft.setText("");
            holder.dateRight2.setText("");
            holder.dateLeft2.setText("");
        }
        // Both title views get the text whichever side is visible; null or empty text hides both,
        // so a recycled row cannot keep an earlier message's text.
        if (mValues.get(position).getMessage() != null && !mValues.get(position).getMessage().isEmpty()) {
            holder.titleRight.setText(mValues.get(position).getMessage());
            holder.titleLeft.setText(mValues.get(position).getMessage());
            holder.titleRight.setVisibility(View.VISIBLE);
            holder.titleLeft.setVisibility(View.VISIBLE);
        } else {
            holder.titleRight.setVisibility(View.GONE);
            holder.titleLeft.setVisibility(View.GONE);
        }

        // Only the two right-side seen icons are set, from is_seen: 1 means seen, and any other
        // value means not seen. No left-side icon is touched here.
        if (mValues.get(position).getIs_seen() == 1) {
            holder.is_seen_img_right.setImageResource(R.drawable.ic_seen_icon);
            holder.is_seen_img_right2.setImageResource(R.drawable.ic_seen_icon);
        } else {
            holder.is_seen_img_right.setImageResource(R.drawable.ic_seen_icon_not);
            holder.is_seen_img_right2.setImageResource(R.drawable.ic_seen_icon_not);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        if (mValues != null) {
            return mValues.size();
        }
        return 0;
    }

    /**
     * Bounds-checked lookup returning null instead of throwing; with 5 messages, position 5 or
     * NO_POSITION (-1) both give null.
     */
    private Chat getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }

    /**
     * Holds the views for all four bubble layouts, because onBindViewHolder switches between them
     * on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView titleLeft;
        private final TextView titleRight;
        private final ImageView imageLeft;
        private final ImageView imageRight;
        private final View layRight;
        private final View layRight2;
        private final View layLeft;
        private final View layLeft2;
        private final TextView dateLeft;
        private final TextView dateRight2;
        private final TextView dateLeft2;
        private final TextView dateRight;
        private final ImageView is_seen_img_right;
        private final ImageView is_seen_img_right2;

        /**
         * View lookups happen once per holder; bindListener then wires the two image views so
         * binding never adds listeners.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            layRight = view.findViewById(R.id.layRight);
            layRight2 = view.findViewById(R.id.layRight2);
            titleRight = view.findViewById(R.id.titleRight);
            imageLeft = view.findViewById(R.id.imageLeft);
            imageRight = view.findViewById(R.id.imageRight);
            dateRight = view.findViewById(R.id.dateRight);

            layLeft = view.findViewById(R.id.layLeft);
            layLeft2 = view.findViewById(R.id.layLeft2);
            titleLeft = view.findViewById(R.id.titleLeft);
            dateLeft = view.findViewById(R.id.dateLeft);
            dateRight2 = view.findViewById(R.id.dateRight2);
            dateLeft2 = view.findViewById(R.id.dateLeft2);
            is_seen_img_right = view.findViewById(R.id.is_seen_img_right);
            is_seen_img_right2 = view.findViewById(R.id.is_seen_img_right2);
            bindListener();
        }

        /**
         * The Chat is resolved from getAdapterPosition at click time, so a detached holder yields
         * NO_POSITION, getItem returns null and the tap is ignored.
         */
        private void bindListener() {
            imageLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        // The "image" extra carries the base URL joined with the stored path, the
                        // same URL the bubble was loaded from.
                        intent.putExtra("image", Constants.APP_BASE_IMAGE_URL + getItem(getAdapterPosition()).getImage());
                        mContext.startActivity(intent);
                    }
                }
            });

            // Same behaviour for the right-side image.
            imageRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        intent.putExtra("image", Constants.APP_BASE_IMAGE_URL + getItem(getAdapterPosition()).getImage());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
