/*
 * Lists Comment entries as review rows with the author's name and avatar, the comment text, a
 * formatted creation date, and a star rating with its number. onBindViewHolder fills each field
 * from the item at the bound position. When data is missing it clears the field to empty text or
 * the personalpic drawable, so recycled rows keep nothing from their previous item. The avatar is
 * tried from Picasso's cache first and then from the network. A tap on a row hands its Comment and
 * position to the OnCommentClickListener given to the constructor.
 */
package com.elbedor.ui.adapters.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Comment;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnCommentClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class GymRateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Comment> mValues;
    private final Context mContext;
    OnCommentClickListener onCommentClickListener;
    Settings settings;

    public GymRateAdapter(List<Comment> items, Context context, OnCommentClickListener CommentClickListener) {
        mValues = items;
        mContext = context;
        onCommentClickListener = CommentClickListener;
    }

    @Override
    public GymRateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment, parent, false);
        Spork.bind(this);
        return new GymRateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        settings = new Settings(mContext);

        // The author name needs both a non-null user and a non-empty name; if either is missing,
        // the label is set to empty.
        if (mValues.get(position).getUser() != null && mValues.get(position).getUser().getName() != null && !mValues.get(position).getUser().getName().isEmpty()) {
            holder.user_name.setText(mValues.get(position).getUser().getName());
        } else {
            holder.user_name.setText("");
        }

        if (mValues.get(position).getComment() != null && !mValues.get(position).getComment().isEmpty()) {
            holder.desc.setText(mValues.get(position).getComment() + "");
        } else {
            holder.desc.setText("");
        }

        // The delete icon is hidden on every bind, whatever the comment or user.
        holder.delete.setVisibility(View.GONE);

        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            // created_at is passed unchanged to Tools.getGeneralDateTime, and the text it returns
            // is shown.
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }

        // The avatar URL is APP_BASE_IMAGE_URL followed by the user's image path. The first
        // request is cache-only through NetworkPolicy.OFFLINE. onError repeats it with network
        // access, and if that also fails the personalpic drawable is set directly.
        if (getItem(position) != null
                && getItem(position).getUser() != null
                && getItem(position).getUser().getImage() != null
                && !getItem(position).getUser().getImage().isEmpty()) {

            Picasso.with(mContext).
                    load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage()).
                    networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Checked again because the callback runs later, while position was fixed at
                    // bind time.
                    if (getItem(position) != null && getItem(position).getUser() != null
                            && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {
                        Picasso.with(mContext).
                                load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage()).placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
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
            // Cancelling any pending request on this view keeps an avatar for the row's previous
            // comment from loading over the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        // The same rate value drives the star bar and, turned into text by appending an empty
        // string, the number beside it.
        holder.customer_rate.setRating(mValues.get(position).getRate());
        holder.rate_value.setText(mValues.get(position).getRate() + "");


    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Returns null for a null list or for a position outside 0..size-1, such as NO_POSITION (-1),
     * so the row click below does nothing in that case.
     */
    private Comment getItem(final int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        else
            return null;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final TextView user_name;
        private final TextView rate_value;
        private final TextView desc;
        private final TextView date_tv;
        private final RoundedImageView image;
        private final AppCompatImageView delete;
        private final AppCompatRatingBar customer_rate;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            user_name = view.findViewById(R.id.user_name);
            rate_value = view.findViewById(R.id.rate_value);
            desc = view.findViewById(R.id.desc);
            date_tv = view.findViewById(R.id.date_tv);
            image = view.findViewById(R.id.image);
            delete = view.findViewById(R.id.delete);
            customer_rate = view.findViewById(R.id.rate);
            bindListener();
        }

        private void bindListener() {

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null)
                        onCommentClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });

        }
    }
}
