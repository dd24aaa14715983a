/*
 * Lists a customer's assessment records as RecyclerView rows and passes row taps to an
 * AssessmentClickListener. Each row shows the record name, its creation date and, when known, the
 * creator's name and photo. onCreateViewHolder inflates the row, and the ViewHolder caches the
 * views and attaches the tap handler. onBindViewHolder fills those views from the record at the
 * bound position. Creator photos load through Picasso in two stages, first cache-only and then
 * with the network allowed; the personalpic drawable shows while loading and after both attempts
 * fail.
 */
package com.elbedor.ui.adapters.assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.AssessmentRecord;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.AssessmentClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class AssessmentsCustomerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Settings settings;
    AssessmentClickListener assessmentClickListener;
    private final Context mContext;
    private List<AssessmentRecord> mValues;

    public AssessmentsCustomerAdapter(List<AssessmentRecord> items, Context context, AssessmentClickListener assessmentClickListener) {
        mValues = items;
        mContext = context;
        this.assessmentClickListener = assessmentClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View ListItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assessment_customer, parent, false);

        Spork.bind(this);
        return new ViewHolder(ListItemView);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        // Rebuilt on every bind from the stored context.
        settings = new Settings(mContext);

        // An empty or missing name clears the title, so a recycled row does not show another
        // record's name.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.title.setText(mValues.get(position).getName());
        } else {
            holder.title.setText("");
        }

        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }

        // The whole creator block appears only when the record has a creator with a non-empty
        // name; otherwise team_lay is hidden and no photo load starts.
        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getName() != null && !mValues.get(position).getCreated_by().getName().isEmpty()) {
            holder.team_name.setText("" + mValues.get(position).getCreated_by().getName());
            holder.team_lay.setVisibility(View.VISIBLE);

            // getCreated_by() is non-null here because the enclosing condition checked it. The
            // photo request is built from APP_BASE_IMAGE_URL followed by the stored image path.
            if (getItem(position) != null && getItem(position).getCreated_by().getImage() != null && !getItem(position).getCreated_by().getImage().isEmpty()) {
                holder.team_photo.setVisibility(View.VISIBLE);

                // Try the offline cache first, then fall back to the network
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCreated_by().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(holder.team_photo, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // Runs when the cache-only load fails. It re-reads the item at the
                                // bind-time position, because the list may have changed meanwhile,
                                // and repeats the request without the offline policy so Picasso
                                // may fetch the image from the network.
                                if (getItem(position) != null && getItem(position).getCreated_by().getImage() != null && !getItem(position).getCreated_by().getImage().isEmpty()) {
                                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCreated_by().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(holder.team_photo, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    // Reached only after the network attempt also fails;
                                                    // the placeholder is then set explicitly as the
                                                    // final image.
                                                    holder.team_photo.setImageResource(R.drawable.personalpic);

                                                }
                                            });
                                }
                            }
                        });

            } else {
                // With no image path, any pending Picasso request for this view is cancelled
                // first, so a load started when the holder showed another record cannot replace
                // the placeholder set next.
                Picasso.with(mContext).cancelRequest(holder.team_photo);
                holder.team_photo.setImageResource(R.drawable.personalpic);
            }
        } else {
            // Hiding the block also hides the photo view inside it.
            holder.team_lay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for a null list or any position outside 0..size-1, such as -1. Both the tap
     * handler and the image callbacks use this to skip missing items.
     */
    private AssessmentRecord getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);

        else return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title;
        private final TextView comment;
        private final TextView date_tv;
        private final TextView team_name;
        private final ImageView team_photo;
        private final View team_lay;

        private final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            title = view.findViewById(R.id.title);
            comment = view.findViewById(R.id.comment);
            date_tv = view.findViewById(R.id.date_tv);
            team_name = view.findViewById(R.id.team_name);
            team_photo = view.findViewById(R.id.team_photo);
            team_lay = view.findViewById(R.id.team_lay);


            // The position is read at tap time, so the callback gets the record currently in that
            // row, or nothing if the row has left the list.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        assessmentClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }

    }
}
