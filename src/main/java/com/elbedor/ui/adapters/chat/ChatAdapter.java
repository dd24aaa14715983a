/*
 * Lists chat conversations in a RecyclerView, one row per Chat, showing the other participant's
 * name and avatar, the last message text, a formatted time and a seen or unread state. Each bind
 * compares the chat's sender id with the id of the customer stored in Settings to decide which
 * participant to show and how to mark the row. Avatars are fetched through Picasso from its cache
 * first, then from the network, and end on the personalpic drawable if both fail. Taps on imgLay
 * and on the whole row go back through the OnChatClickListener passed to the constructor, resolved
 * against the holder's current position.
 */
package com.elbedor.ui.adapters.chat;

import android.content.Context;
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
import com.elbedor.ui.interfaces.OnChatClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

/**
 * Keeps a reference to the caller's list rather than a copy, so each bind and count reads whatever
 * that list holds at the time.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private List<Chat> mValues;
    private OnChatClickListener onChatClickListener;
    /**
     * Rebuilt on every bind and used only to read the current customer's id.
     */
    Settings settings;
    public ChatAdapter(List<Chat> items, Context context, OnChatClickListener ChatClickListener) {
        mValues = items;
        mContext = context;
        onChatClickListener = ChatClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only returns this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        // Show the other party of the conversation: the sender if it isn't the current customer, else the receiver
        if (mValues.get(position).getSender_id() != settings.getCustomerInfo(mContext).getId()) {
            // If the sender's name is null or empty, the title is set to it as is and the avatar
            // falls back to personalpic.
            if (!(mValues.get(position).getSender().getName() == null || mValues.get(position).getSender().getName().isEmpty())) {
                holder.title_tv.setText(mValues.get(position).getSender().getName());
                // getItem also returns null for an out-of-range position; with no usable image
                // path, the else branch shows personalpic directly.
                if (getItem(position) != null && getItem(position).getSender() != null && getItem(position).getSender().getImage() != null
                        && !getItem(position).getSender().getImage().isEmpty()) {
                    // The first attempt uses NetworkPolicy.OFFLINE, so Picasso serves the avatar
                    // only from its cache; personalpic shows while it loads.
                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getSender().getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The captured bind-time position is looked up again through getItem
                            // because the list may have shrunk before this callback runs; a stale
                            // index then gives null and the retry is skipped.
                            if (getItem(position) != null && getItem(position).getSender() != null && getItem(position).getSender().getImage() != null
                                    && !getItem(position).getSender().getImage().isEmpty()) {
                                // The second attempt drops the offline policy, so Picasso may
                                // fetch the avatar over the network.
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getSender().getImage())
                                        .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        // Both attempts failed, so the avatar falls back to the
                                        // default drawable.
                                        holder.image.setImageResource(R.drawable.personalpic);
                                    }
                                });
                            }
                        }
                    });
                } else {
                    // In a recycled row, a load still pending from an earlier binding would
                    // otherwise replace the default avatar when it finishes, so it is cancelled
                    // first.
                    Picasso.with(mContext).cancelRequest(holder.image);
                    holder.image.setImageResource(R.drawable.personalpic);
                }
            } else {
                holder.title_tv.setText(mValues.get(position).getSender().getName());
                Picasso.with(mContext).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.personalpic);
            }
        } else {
            // Here the current customer is the sender, so the receiver is shown. As in the sender
            // branch, the name is set even when it is null or empty.
            holder.title_tv.setText(mValues.get(position).getReceiver().getName());
            // Uses the same cache-then-network avatar loading as the sender branch, applied to the
            // receiver.
            if (getItem(position) != null && getItem(position).getReceiver() != null && getItem(position).getReceiver().getImage() != null && !getItem(position).getReceiver().getImage().isEmpty()) {
                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getReceiver().getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        if (getItem(position) != null && getItem(position).getReceiver() != null && getItem(position).getReceiver().getImage() != null
                                && !getItem(position).getReceiver().getImage().isEmpty()) {
                            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getReceiver().getImage())
                                    .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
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
                Picasso.with(mContext).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.personalpic);
            }
        }
        // Tools.timeStamp formats the chat's created_at value.
        holder.date_tv.setText(Tools.timeStamp(mValues.get(position).getCreated_at()));
        // A chat with null or empty message text gets the imageSent string as its subtitle.
        if (mValues.get(position).getMessage() != null && !mValues.get(position).getMessage().isEmpty()) {
            holder.subTitle_tv.setText(mValues.get(position).getMessage());
        } else {
            holder.subTitle_tv.setText(mContext.getResources().getString(R.string.imageSent));
        }
        // Each of the three branches sets the same four properties (new badge, seen-icon
        // visibility, date colour, background), so a recycled row cannot keep the highlight of a
        // chat bound before it.
        if (mValues.get(position).getIs_seen() == 0) {
            // Only unseen chats from the other party are highlighted as new; an unseen chat the
            // customer sent shows the seen icon instead.
            if (mValues.get(position).getSender_id() != settings.getCustomerInfo(mContext).getId()) {
                holder.is_new.setVisibility(View.VISIBLE);
                holder.is_seen_img.setVisibility(View.GONE);
                holder.date_tv.setTextColor(mContext.getResources().getColor(R.color.green));
                holder.parentLay.setBackgroundColor(mContext.getResources().getColor(R.color.notification_color));
            } else {
                holder.parentLay.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.is_new.setVisibility(View.GONE);
                holder.is_seen_img.setVisibility(View.VISIBLE);
                holder.date_tv.setTextColor(mContext.getResources().getColor(R.color.colorSecondaryText));
            }
        } else {
            holder.parentLay.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.is_seen_img.setVisibility(View.VISIBLE);
            holder.date_tv.setTextColor(mContext.getResources().getColor(R.color.colorSecondaryText));
            holder.is_new.setVisibility(View.GONE);
        }

        // For the customer's own chats, is_seen 1 gives ic_seen_icon and any other value gives
        // ic_seen_icon_not; chats from the other party always get ic_seen_icon_not.
        if (mValues.get(position).getSender_id() == settings.getCustomerInfo(mContext).getId()) {
            if (mValues.get(position).getIs_seen() == 1)
                holder.is_seen_img.setImageResource(R.drawable.ic_seen_icon);
            else
                holder.is_seen_img.setImageResource(R.drawable.ic_seen_icon_not);
        } else {
            holder.is_seen_img.setImageResource(R.drawable.ic_seen_icon_not);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Bounds-checked lookup that returns null instead of throwing; with 3 chats, positions 3 and
     * -1 (RecyclerView.NO_POSITION) both give null.
     */
    private Chat getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }

    /**
     * Looks up the row's views once per holder and wires the click listeners at construction, so
     * binding only changes content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title_tv;
        private final TextView subTitle_tv;
        private final TextView is_new;
        private final View parentLay;
        private final RoundedImageView image;
        private final TextView date_tv;
        private final ImageView is_seen_img;
        private final View mView;
        private final View imgLay;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            parentLay = view.findViewById(R.id.parentLay);
            imgLay = view.findViewById(R.id.imgLay);
            title_tv = view.findViewById(R.id.title_tv);
            subTitle_tv = view.findViewById(R.id.subTitle_tv);
            date_tv = view.findViewById(R.id.date_tv);
            image = view.findViewById(R.id.image);
            is_new = view.findViewById(R.id.is_new);
            is_seen_img = view.findViewById(R.id.is_seen_img);
            bindListener();
        }

        /**
         * Listeners read getAdapterPosition at click time, not the bind position, so a tap after
         * inserts or removals reaches the right Chat; a detached holder yields NO_POSITION, and
         * the null check ignores the tap.
         */
        private void bindListener() {
            imgLay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on imgLay go to onPersonClick with the Chat and its current position.
                    if (getItem(getAdapterPosition()) != null)
                        onChatClickListener.onPersonClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the row itself go to onItemClick with the same arguments.
                    if (getItem(getAdapterPosition()) != null)
                        onChatClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });
        }
    }
}
