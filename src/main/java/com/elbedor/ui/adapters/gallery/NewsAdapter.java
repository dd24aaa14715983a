/*
 * Shows Gallery entries as news posts in item_news rows, each with a heading, an expandable
 * description, a formatted creation date, an optional image and an admin-only options button.
 * Heading and description go through TextTransformer.fromHtml, and the date goes through
 * Tools.getGeneralDateTime. Images load as in the gallery list, from the cache first and then from
 * the network. A row with no image path, or whose loads both fail, hides the image view instead of
 * showing a cover. Taps on the row and on the options button reach OnGalleryClickListener with the
 * item at the holder's current adapter position.
 */
package com.elbedor.ui.adapters.gallery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Gallery;
import com.elbedor.tools.Settings;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnGalleryClickListener;
import com.skyhope.showmoretextview.ShowMoreTextView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Settings settings;
    private List<Gallery> mValues;
    private final Context mContext;
    OnGalleryClickListener onGalleryClickListener;


    public NewsAdapter(List<Gallery> items, Context context, OnGalleryClickListener GalleryClickListener) {
        mValues = items;
        mContext = context;
        onGalleryClickListener = GalleryClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.item_news, parent, false);
        Spork.bind(this);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // The heading prefers name and falls back to title. It is cleared when both are null or
        // empty so a recycled row does not keep an older heading; for example, an empty name with
        // title "Opening" shows "Opening".
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            // The "" + concatenation passes the plain toString() text of the fromHtml result to
            // setText.
            holder.name.setText("" + TextTransformer.fromHtml(mValues.get(position).getName()));
        } else if (mValues.get(position).getTitle() != null && !mValues.get(position).getTitle().isEmpty()) {
            holder.name.setText("" + TextTransformer.fromHtml(mValues.get(position).getTitle()));
        } else {
            holder.name.setText("");
        }
        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()) {
            // On each bind the ShowMoreTextView is set, before its text, to collapse to 4 lines
            // with the read-more and read-less labels drawn in back_color.
            holder.desc.setShowingLine(4);
            holder.desc.addShowMoreText(mContext.getResources().getString(R.string.readMore));
            holder.desc.addShowLessText(mContext.getResources().getString(R.string.readLess));
            holder.desc.setShowMoreColor(mContext.getResources().getColor(R.color.back_color));
            holder.desc.setShowLessTextColor(mContext.getResources().getColor(R.color.back_color));
            holder.desc.setText("" + TextTransformer.fromHtml(mValues.get(position).getDesc()));
        } else {
            // An empty description only clears the text. The 4-line and label settings made for an
            // earlier item stay on the recycled view.
            holder.desc.setText("");
        }
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()
          ) {
            // The creation date is formatted by Tools.getGeneralDateTime, and cleared when absent
            // so a recycled row never shows a stale date.
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }
        // Built before the image and admin checks; it is read only by isAdmin further down.
        settings = new Settings(mContext);
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            // A recycled holder may have had its image hidden
            holder.image.setVisibility(View.VISIBLE);
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
              .networkPolicy(NetworkPolicy.OFFLINE)
              .placeholder(R.drawable.cover_news)
              .into(holder.image, new Callback() {
                  @Override
                  public void onSuccess() {

                  }

                  @Override
                  public void onError() {
                      // Cached copy missing, load from the network
                      if (getItem(position) != null) {
                          // The getItem null check guards the direct mValues.get(position) that
                          // follows. The position is the one captured at bind time, and the retry
                          // drops the cache-only policy.
                          Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage()).placeholder(R.drawable.cover_news).into(holder.image, new Callback() {
                              @Override
                              public void onSuccess() {

                              }

                              @Override
                              public void onError() {
                                  // Both loads failed, so the image is hidden rather than replaced
                                  // by a cover; GONE takes no space and the row shrinks to its
                                  // text.
                                  holder.image.setVisibility(View.GONE);

                              }
                          });

                      }
                  }
              });
        } else {
            // No image path, so the view is hidden. The next bind with an image sets it back to
            // VISIBLE before loading.
            holder.image.setVisibility(View.GONE);


        }
        // Checked on every bind because holders are recycled; only admins see the options button.
        if (settings.isAdmin()) {
            holder.more_btn.setVisibility(View.VISIBLE);

        } else {
            holder.more_btn.setVisibility(View.GONE);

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
        private final TextView name;
        private final ShowMoreTextView desc;
        private final TextView date_tv;
        private final View more_btn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            desc = (ShowMoreTextView) view.findViewById(R.id.desc);
            date_tv = (TextView) view.findViewById(R.id.date_tv);
            image = (AppCompatImageView) view.findViewById(R.id.image);
            more_btn = view.findViewById(R.id.more_btn);
            bindListener();
        }

        /**
         * Each listener is set once per holder and looks the item up at click time. A null result
         * from getItem, for a position of -1 or one out of range, skips the callback, and the
         * options handler also passes more_btn itself to onOption.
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
