/*
 * Fills RecyclerView rows from the item_user_birthday layout with Customer records, showing each
 * one's name, a formatted birth date, a profile image and a more button that depends on the user's
 * role. onCreateViewHolder inflates the row and builds a ViewHolder that finds its views and
 * attaches click listeners once. onBindViewHolder then refills those views for each position as
 * rows are recycled. Taps are resolved through getItem and sent to the OnUsersClickListener given
 * to the constructor. Images try the Picasso cache first and then the network.
 */
package com.elbedor.ui.adapters.users;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class UsersBirthdayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept as passed in. getItemCount accepts null, but onBindViewHolder indexes it
     * directly.
     */
    private List<Customer> mValues;
    private final Activity mContext;
    /**
     * Shared by all holders: onUser for row taps, onMore for more-button taps.
     */
    OnUsersClickListener onUsersClickListener;

    public UsersBirthdayAdapter(List<Customer> items, Activity context, OnUsersClickListener UsersClickListener) {
        this.mValues = items;
        mContext = context;
        this.onUsersClickListener = UsersClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_birthday, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Text is set on both paths so a recycled row never keeps the previous customer's name.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()){
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        // The stored birth date is formatted by Tools.convertToDate, and the empty-string prefix
        // turns the result into a String for setText. A missing date hides the view rather than
        // leaving a blank line.
        if (mValues.get(position).getBirth_date() != null && !mValues.get(position).getBirth_date().isEmpty()){
            holder.birth_date.setText(""+Tools.convertToDate(mValues.get(position).getBirth_date()));
            // Visibility is restored explicitly because a recycled holder may have been hidden by
            // the branch below.
            holder.birth_date.setVisibility(View.VISIBLE);
        }else {
            holder.birth_date.setVisibility(View.GONE);
        }

        //load image
        if (getItem(position) != null && getItem(position).getImage() != null &&  !getItem(position).getImage().isEmpty()) {
            // The guard uses getItem while the URL reads mValues directly; inside the guard both
            // refer to the same in-range item. The first load is cache-only.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        // On a cache miss, the load is retried without the offline policy so the
                        // network may be used, after rechecking that the bind-time position still
                        // maps to an item with an image.
                        @Override
                        public void onError() {
                            //Try again online if cache failed
                            if (getItem(position) != null && getItem(position).getImage() != null &&  !getItem(position).getImage().isEmpty()){
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // Both attempts failed, so the placeholder stays as
                                                // the final image.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                            }

                        }
                    });
        } else {
            // Cancels a pending load left on this recycled ImageView before the placeholder is
            // set, so a late result cannot overwrite it.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        //Check user role
        if(Tools.getRoleID(mContext) == 2) {
            holder.more_btn.setVisibility(View.VISIBLE);
        }else {
            holder.more_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Finds the birthday row's views once and attaches listeners that resolve the item when a tap
     * happens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView name;

        private final TextView birth_date;

        private final View more_btn;

        private final RoundedImageView image;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            name = (TextView) view.findViewById(R.id.name);
            birth_date = (TextView) view.findViewById(R.id.birth_date);
            more_btn = view.findViewById(R.id.more_btn);
            image = (RoundedImageView) view.findViewById(R.id.image);
            bindListener();
        }

        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A NO_POSITION (-1) adapter position, seen while the holder is detached or a
                    // change is pending, gives null from getItem, so the tap is ignored.
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition() ,more_btn);
                    }
                }
            });


            mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition() );
                    }
                }
            });
        }

    }
    /**
     * Returns null for a null list or any position outside 0 to size-1, which keeps the click
     * handlers from throwing.
     */
    private Customer getItem(int position) {
        if (mValues != null &&  mValues.size() > position && position >= 0) {
            return mValues.get(position);
        }
        return null;
    }
}
