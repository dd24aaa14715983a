/*
 * Shows membership requests as rows with the requesting user's name and photo, the plan name, the
 * creation date and a colored status label. Binding maps the numeric status to text and color. For
 * pending requests it also shows approve and cancel controls, unless the current role id is 1.
 * Approve, cancel and whole-row taps go to a MembershipsRequestsClickListener along with the item
 * and its adapter position. The host Activity supplies resources, the role lookup and the Picasso
 * context.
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
import com.elbedor.data.model.MembershipsRequests;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.MembershipsRequestsClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class MembershipsRequestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MembershipsRequests> mValues;
    /**
     * Kept as an Activity and passed to Tools.getRoleID and Picasso on every bind.
     */
    private final Activity mContext;
    MembershipsRequestsClickListener membershipsRequestsClickListener;


    public MembershipsRequestsAdapter(List<MembershipsRequests> items, Activity context, MembershipsRequestsClickListener MembershipsRequestsClickListener) {
        this.mValues = items;
        mContext = context;
        membershipsRequestsClickListener = MembershipsRequestsClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_memberships_requests, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Status codes map as 0 pending (orange), 1 accepted (green), 2 rejected (red), 3
        // cancelled (red) and 4 attended (gray). A code outside 0 to 4 matches no case, so the
        // status text, color and control_lay keep whatever the holder last showed.
        switch (mValues.get(position).getStatus())
        {
            case 0:
                // Only pending requests can show the approve and cancel controls, and only when
                // Tools.getRoleID returns something other than 1; for example, role 2 sees them
                // and role 1 does not.
                if(Tools.getRoleID(mContext)!=1)
                {
                    holder.control_lay.setVisibility(View.VISIBLE);
                }else
                {
                    holder.control_lay.setVisibility(View.GONE);
                }
                holder.status.setText(mContext.getResources().getString(R.string.pending));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
                break;

            case 1:
                holder.control_lay.setVisibility(View.GONE);
                holder.status.setText(mContext.getResources().getString(R.string.accepted));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.green));
                break;

            case 2:
                holder.control_lay.setVisibility(View.GONE);
                holder.status.setText(mContext.getResources().getString(R.string.rejected));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;

            case 3:
                holder.control_lay.setVisibility(View.GONE);
                holder.status.setText(mContext.getResources().getString(R.string.cancelled));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;

            case 4:
                holder.control_lay.setVisibility(View.GONE);
                holder.status.setText(mContext.getResources().getString(R.string.attended));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.title_text_color_gray));
                break;
        }


        // The name view is hidden rather than blanked when the request has no user or the user has
        // no name.
        if (getItem(position) != null && getItem(position).getUser() != null && mValues.get(position).getUser().getName() != null && !mValues.get(position).getUser().getName().isEmpty()) {

            holder.name.setText(mValues.get(position).getUser().getName());
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        if(getItem(position)!=null&&getItem(position).getUser()!=null&&getItem(position).getUser().getImage()!=null&&!getItem(position).getUser().getImage().isEmpty())
        {
            // The user photo is first loaded from Picasso's cache only, via NetworkPolicy.OFFLINE,
            // with the default person drawable as placeholder.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+getItem(position).getUser().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                    // On a cache miss the same position is checked again and a normal network load
                    // is tried; if that also fails, the default person drawable is set explicitly.
                    if(getItem(position)!=null&&getItem(position).getUser()!=null&&getItem(position).getUser().getImage()!=null&&!getItem(position).getUser().getImage().isEmpty()) {
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+getItem(position).getUser().getImage()).placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                holder.image.setImageResource(R.drawable.personalpic);

                            }});
                    }
                }
            });
        }else
        {
            // Cancelling any pending request for this ImageView first stops a load started for the
            // holder's previous item from finishing later and replacing the default picture.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        // The date is shown through Tools.getGeneralDate only when created_at is present and
        // non-empty; otherwise the date view is hidden.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date.setText(Tools.getGeneralDate(mValues.get(position).getCreated_at()));
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }

        // Checks the plan before its name, so a request whose getPlan returns null hides the
        // membership name instead of throwing.
        if (mValues.get(position).getPlan() != null&&mValues.get(position).getPlan().getName() != null && !mValues.get(position).getPlan().getName().isEmpty()) {
            holder.membership_name.setText("" + mValues.get(position).getPlan().getName());
            holder.membership_name.setVisibility(View.VISIBLE);
        } else {
            holder.membership_name.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for a null list, a negative position such as NO_POSITION, or a position past
     * the end, which lets click handlers skip rows that are no longer bound.
     */
    private MembershipsRequests getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }


    /**
     * Finds each row view once at creation; listeners are attached here rather than in
     * onBindViewHolder, so recycling a holder never adds extra listeners.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final TextView date;
        private final TextView status;
        private final RoundedImageView image;
        private final TextView membership_name;
        private final TextView cancel_btn;
        private final TextView approve_btn;
        private final View control_lay;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.name);
            date = view.findViewById(R.id.date);
            status = view.findViewById(R.id.status);
            image = view.findViewById(R.id.image);
            membership_name = view.findViewById(R.id.membership_name);
            cancel_btn = view.findViewById(R.id.cancel_btn);
            approve_btn = view.findViewById(R.id.approve_btn);
            control_lay = view.findViewById(R.id.control_lay);
            bindListener();
        }

        /**
         * Each of the three handlers resolves the item at tap time from getAdapterPosition and
         * calls the listener only when that lookup succeeds.
         */
        private void bindListener() {

            approve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        membershipsRequestsClickListener.onApproveClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        membershipsRequestsClickListener.onCancelClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        membershipsRequestsClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }


}
