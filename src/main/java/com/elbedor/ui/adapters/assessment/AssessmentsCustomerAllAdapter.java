/*
 * Binds a list of AssessmentRecord rows into item_assessment_customer_all views for a
 * RecyclerView, showing each record's name, creation time, comment, creator name and photo, and
 * user name and photo. onCreateViewHolder inflates a row and builds a ViewHolder that looks its
 * views up once, and onBindViewHolder fills them for a position. Photos load through Picasso from
 * its disk cache first, then from the network, then fall back to the personalpic drawable. Row
 * taps reach the AssessmentClickListener with the record and its current adapter position.
 */
package com.elbedor.ui.adapters.assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.AssessmentRecord;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.AssessmentClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class AssessmentsCustomerAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Settings settings;
    /**
     * Held by reference, not copied, so rows follow the caller's list; getItemCount and getItem
     * both treat a null list as empty.
     */
    private List<AssessmentRecord> mValues;
    private final Context mContext;
    /**
     * Receives the row taps wired up in each ViewHolder's constructor.
     */
    AssessmentClickListener assessmentClickListener;

    public AssessmentsCustomerAllAdapter(List<AssessmentRecord> items, Context context, AssessmentClickListener assessmentClickListener) {
        mValues = items;
        mContext = context;
        this.assessmentClickListener = assessmentClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assessment_customer_all, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this adapter's ViewHolder,
        // as there is a single view type.
        final ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        {

            {
                // Each field is set in both branches because a recycled holder still carries the
                // previous row's text and visibility. The title is hidden entirely when the name
                // is null or empty.
                if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
                    holder.title.setText(mValues.get(position).getName());
                    holder.title.setVisibility(View.VISIBLE);
                } else {
                    holder.title.setVisibility(View.GONE);
                }

                // The date is blanked rather than hidden, so it keeps its place in the layout when
                // created_at is missing.
                if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
                    holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
                } else {
                    holder.date_tv.setText("");
                }

                if (mValues.get(position).getComment() != null && !mValues.get(position).getComment().isEmpty()) {
                    holder.comment.setText("" + mValues.get(position).getComment());
                    holder.comment.setVisibility(View.VISIBLE);
                } else {
                    holder.comment.setVisibility(View.GONE);
                }

                // The creator block (team_lay) shows only when there is a creator with a non-empty
                // name; otherwise the whole block is hidden.
                if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getName() != null && !mValues.get(position).getCreated_by().getName().isEmpty()) {
                    holder.team_name.setText("" + mValues.get(position).getCreated_by().getName());
                    holder.team_lay.setVisibility(View.VISIBLE);
                    // getItem is the bounds-checked lookup, so an out-of-range position yields
                    // null and skips the image load.
                    if (getItem(position) != null && getItem(position).getCreated_by().getImage() != null && !getItem(position).getCreated_by().getImage().isEmpty()) {
                        holder.team_photo.setVisibility(View.VISIBLE);
                        // NetworkPolicy.OFFLINE makes Picasso answer only from its cache, so a
                        // cached photo appears without a network request; personalpic shows
                        // meanwhile.
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCreated_by().getImage()).networkPolicy(NetworkPolicy.OFFLINE).
                                placeholder(R.drawable.personalpic).into(holder.team_photo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // A cache miss lands here, and the same URL is requested again
                                // without the offline policy, so Picasso may fetch it over the
                                // network. The position used is the one captured at bind time.
                                if (getItem(position) != null && getItem(position).getCreated_by().getImage() != null && !getItem(position).getCreated_by().getImage().isEmpty()) {
                                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCreated_by().getImage()).placeholder(R.drawable.personalpic).into(holder.team_photo, new com.squareup.picasso.Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            holder.team_photo.setImageResource(R.drawable.personalpic);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // A load started for an earlier row on this same recycled ImageView could
                        // otherwise finish later and overwrite the placeholder.
                        Picasso.with(mContext).cancelRequest(holder.team_photo);
                        holder.team_photo.setImageResource(R.drawable.personalpic);
                    }

                } else {
                    holder.team_lay.setVisibility(View.GONE);
                }


                // Same cache-then-network scheme as the creator photo, applied to the record's
                // user; the name line is blanked rather than hidden when missing.
                if (mValues.get(position).getUser() != null && mValues.get(position).getUser().getName() != null && !mValues.get(position).getUser().getName().isEmpty()) {
                    holder.customer_name.setText("" + mValues.get(position).getUser().getName());
                    if (getItem(position) != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage()).networkPolicy(NetworkPolicy.OFFLINE).
                                placeholder(R.drawable.personalpic).into(holder.customer_image, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                if (getItem(position) != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {
                                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage()).placeholder(R.drawable.personalpic).into(holder.customer_image, new com.squareup.picasso.Callback() {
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
                        Picasso.with(mContext).cancelRequest(holder.customer_image);
                        holder.customer_image.setImageResource(R.drawable.personalpic);
                    }
                } else {
                    // With no usable user name the image is reset too, cancelling any pending load
                    // left from the row this holder showed before.
                    holder.customer_name.setText("");
                    Picasso.with(mContext).cancelRequest(holder.customer_image);
                    holder.customer_image.setImageResource(R.drawable.personalpic);
                }


            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows rather than an exception.
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }


    /**
     * Inner (non-static) class so the click listener can reach the adapter's
     * assessmentClickListener and getItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView comment;
        private final TextView date_tv;
        private final TextView team_name;
        private final RoundedImageView team_photo;
        private final RoundedImageView customer_image;
        private final TextView customer_name;
        private final View team_lay;
        private final View mView;


        public ViewHolder(final View view) {
            super(view);
            mView = view;
            title = view.findViewById(R.id.title);
            comment = view.findViewById(R.id.comment);
            date_tv = view.findViewById(R.id.date_tv);
            team_name = view.findViewById(R.id.team_name);
            team_photo = view.findViewById(R.id.team_photo);
            team_lay = view.findViewById(R.id.team_lay);
            customer_image = view.findViewById(R.id.customer_image);
            customer_name = view.findViewById(R.id.customer_name);
            // Attached once per holder. The position is read at tap time through
            // getAdapterPosition, so it matches the row even after items move.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while a holder is
                    // being removed or awaits layout; getItem turns that into null and the tap is
                    // ignored.
                    if (getItem(getAdapterPosition()) != null) {
                        assessmentClickListener.onItemClick((getItem(getAdapterPosition())), getAdapterPosition());
                    }
                }
            });


        }

    }

    /**
     * Returns null instead of throwing for a null list or any index outside 0..size-1; with three
     * records, getItem(3) and getItem(-1) both give null.
     */
    private AssessmentRecord getItem(int i) {
        if (mValues != null && mValues.size() > i && i >= 0) {
            return mValues.get(i);
        } else {
            return null;
        }
    }

}
