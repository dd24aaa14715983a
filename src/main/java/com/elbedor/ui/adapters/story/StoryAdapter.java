/*
 * Binds a list of Story items into RecyclerView rows inflated from item_story. An item whose id is
 * 0 is drawn as an add-story tile with a fixed icon and label. Every other item shows its name, a
 * seen or not-seen ring, and an image that Picasso loads from its offline cache first, then from
 * the network, then falls back to a placeholder. Tapping a row marks its Story as seen, rebinds
 * that row through notifyItemChanged and forwards the Story and its position to the
 * StoryClickListener. The adapter keeps the caller's list object itself, not a copy.
 */
package com.elbedor.ui.adapters.story;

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
import com.elbedor.data.model.Story;
import com.elbedor.ui.interfaces.StoryClickListener;
import com.elbedor.utilities.CircleImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemCount and getItem treat a null list as empty, while onBindViewHolder indexes it
     * directly.
     */
    private List<Story> mValues;
    private Context mContext;
    /**
     * Receives row taps only after the tapped Story has been flagged as seen.
     */
    StoryClickListener storyClickListener;

    public StoryAdapter(List<Story> items, Context mContext, StoryClickListener listener) {
        mValues = items;
        this.mContext = mContext;
        this.storyClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false);


        Spork.bind(this);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        // An id of 0 marks the add-story entry. The pending Picasso request is cancelled because a
        // recycled holder may still be loading an earlier image that would overwrite the icon.
        // INVISIBLE hides the ring but keeps its layout space.
        if (mValues.get(position).getId() == 0) {
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.ic_add_instagram);
            holder.name.setText(mContext.getResources().getString(R.string.add_story));
            holder.name.setTextColor(mContext.getResources().getColor(R.color.title_text_color));
            holder.select.setVisibility(View.INVISIBLE);

        } else {


            // The name is cleared when it is missing, so a recycled row never shows the previous
            // item's name.
            if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
                holder.name.setText(mValues.get(position).getName());

            } else {
                holder.name.setText(null);
            }
            // Only an is_seen value of 1 counts as seen; any other value, such as 0, gets the
            // not-seen ring. The text colour is set in both branches because recycled holders keep
            // the colour from their last bind.
            if (mValues.get(position).getIs_seen() == 1) {
                holder.select.setImageResource(R.drawable.ic_story_seen);
                holder.name.setTextColor(mContext.getResources().getColor(R.color.title_text_color_gray));
            } else {
                holder.select.setImageResource(R.drawable.ic_story_not_seen);
                holder.name.setTextColor(mContext.getResources().getColor(R.color.title_text_color));
            }

            // Restores the ring that the add-story branch hides when this holder is reused for a
            // normal story.
            holder.select.setVisibility(View.VISIBLE);

            // The stored image path is appended to APP_BASE_IMAGE_URL, so a path "a.jpg" loads
            // base URL + "a.jpg". OFFLINE makes this first attempt read only Picasso's cache.
            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {

                // Try the cached image first; on failure load it from the network.
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // This callback runs after binding has finished. The item is looked up
                        // again through getItem, which returns null instead of throwing when the
                        // position is out of range.
                        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                            // The retry sets no network policy, so Picasso is free to fetch the
                            // image from the network.
                            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage()).placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    // Both the cache and the network attempts failed, so the
                                    // placeholder is shown explicitly.
                                    holder.image.setImageResource(R.drawable.personalpic);
                                }
                            });
                        }
                    }
                });


            } else {
                // Cancelling stops a load started for this holder's previous item from replacing
                // the placeholder later.
                Picasso.with(mContext).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.personalpic);

            }
        }


    }

    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        } else return 0;
    }

    /**
     * Returns null for a null list or an out-of-range index, for example -1
     * (RecyclerView.NO_POSITION) or pos equal to size().
     */
    private Story getItem(int pos) {
        if (mValues != null && mValues.size() > pos && pos >= 0) {
            return mValues.get(pos);
        }
        return null;
    }

    /**
     * The holder is an inner class so it can reach mValues, getItem, notifyItemChanged and the
     * listener of its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView name;
        private final ImageView image;
        private final CircleImageView select;


        public ViewHolder(View view) {
            super(view);
            mView = view;

            name = (TextView) view.findViewById(R.id.name);
            image = (ImageView) view.findViewById(R.id.image);
            select = (CircleImageView) view.findViewById(R.id.select);


            // The listener is attached once per holder. It reads getAdapterPosition at click time,
            // so it still matches the item after the holder is rebound.
            bindListener();

        }

        private void bindListener() {


            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION (-1) while the holder has no settled
                    // position. getItem then yields null and the tap is ignored.
                    if (getItem(getAdapterPosition()) != null) {
                        // The seen flag is set before notifyItemChanged so the rebind draws the
                        // seen ring and grey name. The add-story item is flagged too, but its id-0
                        // branch ignores is_seen.
                        getItem(getAdapterPosition()).setIs_seen(1);
                        mValues.get(getAdapterPosition()).setIs_seen(1);
                        notifyItemChanged(getAdapterPosition());
                        storyClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }


                }
            });


        }

    }
}
