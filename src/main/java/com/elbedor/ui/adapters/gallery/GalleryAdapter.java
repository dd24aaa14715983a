/*
 * Shows gallery images in a RecyclerView of item_gallery rows. Each bind loads the image found at
 * Constants.APP_BASE_IMAGE_URL plus the item's image path with Picasso. It tries the cache only
 * first, then the network if that fails, with the cover drawable as both placeholder and final
 * fallback. An options button appears only for admin users as reported by Settings. That button
 * and taps on the whole row pass the current item to OnGalleryClickListener through onOption and
 * onClick.
 */
package com.elbedor.ui.adapters.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Gallery;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnGalleryClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Settings settings;
    private List<Gallery> mValues;
    /**
     * Any Context will do; it is used only to build Settings and to obtain Picasso.
     */
    private final Context mContext;
    OnGalleryClickListener onGalleryClickListener;


    public GalleryAdapter(List<Gallery> items, Context context, OnGalleryClickListener GalleryClickListener) {
        mValues = items;
        mContext = context;
        onGalleryClickListener = GalleryClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.item_gallery, parent, false);
        Spork.bind(this);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // Rebuilt on each bind so isAdmin is read afresh; both visibility branches are set because
        // holders are recycled.
        settings = new Settings(mContext);
        if (settings.isAdmin()) {
            holder.more_btn.setVisibility(View.VISIBLE);

        } else {
            holder.more_btn.setVisibility(View.GONE);

        }
        // Only a non-empty image path is loaded. NetworkPolicy.OFFLINE limits the first request to
        // cached copies, so an uncached image fails and its onError starts the network attempt.
        if (getItem(position) != null && getItem(position).getImage()!=null&& !getItem(position).getImage().isEmpty()) {
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
              .networkPolicy(NetworkPolicy.OFFLINE)
              .placeholder(R.drawable.cover)
              .into(holder.image, new Callback() {
                  @Override
                  public void onSuccess() {

                  }

                  @Override
                  public void onError() {
                      // Cached copy missing, load from the network
                      if (getItem(position) != null) {
                          // The retry has no OFFLINE policy, so Picasso may fetch over the
                          // network. The item is fetched again through getItem using the position
                          // captured at bind time, and the load is skipped when that position is
                          // no longer in range.
                          Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage()).placeholder(R.drawable.cover).into(holder.image, new Callback() {
                              @Override
                              public void onSuccess() {

                              }

                              @Override
                              public void onError() {
                                  // When the network load also fails, the cover drawable is set so
                                  // the row still shows an image.
                                  holder.image.setImageResource(R.drawable.cover);
                              }
                          });

                      }
                  }
              });
        } else {
            // Cancelling any pending request for this ImageView stops an earlier load, started for
            // a recycled holder, from landing on an item that has no image.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.cover);


        }



    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    private Gallery getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final AppCompatImageView image;
        private final View more_btn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            image = (AppCompatImageView) view.findViewById(R.id.image);
            more_btn = view.findViewById(R.id.more_btn);
            bindListener();
        }

        /**
         * The listeners are registered once per holder and resolve the item at click time via
         * getAdapterPosition. A position of -1, or one that is past the end of the list, makes
         * getItem return null and the callback is skipped. The options handler also passes
         * more_btn itself to onOption.
         */
        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onGalleryClickListener.onOption(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onGalleryClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

}
