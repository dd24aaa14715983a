/*
 * Shows a list of Gallery video entries as RecyclerView rows, each with a name, a duration, a
 * cover picture and a play button that starts an embedded YouTube player in place.
 * onBindViewHolder fills a recycled row from the item at its position and loads the cover from
 * Picasso's cache first, going to the network only if that fails. Each ViewHolder attaches its
 * click listeners once, when it is created. On every click it looks its item up again through
 * getItem(getAdapterPosition()), so the listeners stay correct after the row is recycled. Option
 * clicks go to the OnGalleryClickListener given to the constructor.
 */
package com.elbedor.ui.adapters.gallery;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Gallery;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnGalleryClickListener;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class VideosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backing list, kept by reference. getItemCount treats null as zero rows.
     */
    private List<Gallery> mValues;
    private final Activity mContext;
    OnGalleryClickListener onGalleryClickListener;
    Settings settings;

    public VideosAdapter(List<Gallery> items, Activity context, OnGalleryClickListener GalleryClickListener) {
        mValues = items;
        mContext = context;
        onGalleryClickListener = GalleryClickListener;
    }

    @Override
    public VideosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videos, parent, false);
        Spork.bind(this);
        return new VideosAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // A new Settings is built on every bind and is used below only for the admin check that
        // decides whether more_btn is shown.
        settings = new Settings(mContext);


        // The name is shown only when it is non-null and non-empty; otherwise the view is set to
        // GONE, so a recycled row cannot keep an old name.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName() + "");
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        // When there is no duration, the whole duration_lay container is hidden, not just the
        // text.
        if (mValues.get(position).getDuration() != null && !mValues.get(position).getDuration().isEmpty()) {
            holder.duration.setText(mValues.get(position).getDuration() + "");
            holder.duration_lay.setVisibility(View.VISIBLE);
        } else {
            holder.duration_lay.setVisibility(View.GONE);
        }

        // Two-step load: the first request uses NetworkPolicy.OFFLINE, so Picasso serves it only
        // from its cache. onError retries with the network allowed, and if that also fails the
        // image view is hidden. The cover drawable is the placeholder in the meantime.
        if (getItem(position) != null && getItem(position).getImage_url() != null && !getItem(position).getImage_url().isEmpty()) {
            holder.image.setVisibility(View.VISIBLE);
            Picasso.with(mContext).
                    load(getItem(position).getImage_url()).
                    networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.cover).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // position was fixed when the row was bound, so the item is checked again
                    // before the retry in case the list no longer holds it.
                    if (getItem(position) != null && getItem(position).getImage_url() != null && !getItem(position).getImage_url().isEmpty()) {
                        Picasso.with(mContext).
                                load(getItem(position).getImage_url()).placeholder(R.drawable.cover).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                holder.image.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        } else {
            holder.image.setVisibility(View.GONE);
        }

        // The play click hides this button, so every bind makes it visible again for a recycled
        // row.
        holder.play.setVisibility(View.VISIBLE);

        if (settings.isAdmin())
            holder.more_btn.setVisibility(View.VISIBLE);
        else
            holder.more_btn.setVisibility(View.GONE);

    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Returns null instead of throwing for out-of-range positions, including NO_POSITION (-1),
     * which getAdapterPosition returns while a row has no adapter position. The click handlers
     * rely on this to ignore such clicks.
     */
    final Gallery getItem(int position) {
        if (mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final View duration_lay;
        final AppCompatImageView play;
        private final View more_btn;
        YouTubePlayerView youTubePlayerView;

        TextView name;
        ImageView image;
        TextView duration;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            duration = view.findViewById(R.id.duration);
            duration_lay = view.findViewById(R.id.duration_lay);
            more_btn = view.findViewById(R.id.more_btn);
            play = view.findViewById(R.id.play);
            youTubePlayerView = view.findViewById(R.id.youtube_view);
            // Listeners are attached once per holder, not per bind, and each reads the current
            // position at click time.
            bindListener();

        }

        private void bindListener() {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null)
                        onGalleryClickListener.onOption(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                }
            });

            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null)
                        Tools.copy(mContext, getItem(getAdapterPosition()).getName());
                }
            });
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The button is hidden before the URL check, so a row whose item has no URL
                    // also loses its play button until it is bound again.
                    play.setVisibility(View.GONE);
                    if (getItem(getAdapterPosition()) != null && getItem(getAdapterPosition()).getUrl() != null && !getItem(getAdapterPosition()).getUrl().isEmpty()) {
                        String finalVideoLink = getItem(getAdapterPosition()).getUrl().replace("https://www.youtube.com/watch?v=", "").replace("https://youtu.be/", "");
                        youTubePlayerView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                            @Override
                            public void onReady() {
                                // The video loads only once the player reports onReady, starting
                                // at second 0, and the cover image is hidden then.
                                initializedYouTubePlayer.loadVideo(finalVideoLink, 0);
                                image.setVisibility(View.GONE);
                            }
                        }), true);
                    }
                }
            });


        }
    }
}
