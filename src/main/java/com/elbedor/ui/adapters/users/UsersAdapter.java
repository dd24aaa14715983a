/*
 * Fills RecyclerView rows from the item_user layout with a list of Customer records, showing each
 * one's name, a second text line, a profile image and a more button that depends on the user's
 * role. onCreateViewHolder inflates a row and builds a ViewHolder, which finds its views and
 * attaches its click listeners once. onBindViewHolder then refills those same views for whatever
 * position a recycled row now shows. The list, activity and OnUsersClickListener come from the
 * constructor and are shared by every row. Taps resolve the current item through getItem and go to
 * that listener, and images are read from the Picasso cache first, with a network load as the
 * fallback.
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

public class UsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept as the reference passed in. getItemCount treats null as empty, but
     * onBindViewHolder reads it directly, so binding expects a non-null list.
     */
    private List<Customer> mValues;
    /**
     * Activity used as the Picasso context, for Tools.getRoleID and, in this adapter, nothing
     * else.
     */
    private final Activity mContext;
    /**
     * Receives onUser for row taps and onMore for more-button taps from every ViewHolder this
     * adapter creates.
     */
    OnUsersClickListener onUsersClickListener;

    public UsersAdapter(List<Customer> items, Activity context, OnUsersClickListener UsersClickListener) {
        this.mValues = items;
        mContext = context;
        this.onUsersClickListener = UsersClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params from item_user take effect.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // Each text view is written on every path because a recycled holder still carries the
        // previous row's text. A null or empty name clears it to an empty string.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()){
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }

        // role 3: trainer, shows position instead of contact info
        if (mValues.get(position).getRole_id() == 3){
            // A trainer with no position hides the line entirely rather than leaving an empty gap.
            if (mValues.get(position).getPosition() != null && !mValues.get(position).getPosition().isEmpty()){
                holder.member.setText(""+mValues.get(position).getPosition());
                holder.member.setVisibility(View.VISIBLE);
            }else{
                holder.member.setVisibility(View.GONE);
            }
        }else {
            // Visibility is reset here because a recycled holder may have been hidden by the
            // trainer branch above.
            holder.member.setVisibility(View.VISIBLE);
            // The mobile number takes priority over the member id. If neither is set, the member
            // text is cleared.
            if (mValues.get(position).getMobile() != null && !mValues.get(position).getMobile().isEmpty()){
                holder.member.setText(""+mValues.get(position).getMobile());
            }else {
                if (mValues.get(position).getMember_id() != null && !mValues.get(position).getMember_id().isEmpty()){
                    // With no mobile number but member id "45", the line reads "#45".
                    holder.member.setText("#" + mValues.get(position).getMember_id());
                } else {
                    holder.member.setText("");
                }
            }
        }

        //load image
        if (getItem(position) != null && getItem(position).getImage() != null &&  !getItem(position).getImage().isEmpty()) {
            // The first attempt is cache-only (NetworkPolicy.OFFLINE), so a cached picture appears
            // without a network round trip. For example, image "a.jpg" loads from
            // APP_BASE_IMAGE_URL + "a.jpg", with the personalpic placeholder shown meanwhile.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        // On a cache miss, the same URL is requested again without the offline
                        // policy, so Picasso may fetch it over the network. The position captured
                        // at bind time is rechecked through getItem in case the list has shrunk
                        // since.
                        @Override
                        public void onError() {
                            //Try again online if cache failed
                            if (getItem(position) != null && getItem(position).getImage() != null &&  !getItem(position).getImage().isEmpty()){
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // When the network attempt also fails, the
                                                // placeholder is set as the final image.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                            }

                        }
                    });
        } else {
            // Cancels any load still pending on this recycled ImageView, so an earlier row's image
            // cannot arrive after the placeholder is set.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        //check user role
        if(Tools.getRoleID(mContext) == 2) {
            holder.more_btn.setVisibility(View.VISIBLE);
        }else {
            holder.more_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list yields 0 rows instead of throwing.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Holds the row's views, looked up once at creation, and click listeners that read the adapter
     * position at click time rather than at bind time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView name;

        private final TextView member;

        private final View more_btn;

        private final RoundedImageView image;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            name = (TextView) view.findViewById(R.id.name);
            member = (TextView) view.findViewById(R.id.member);
            more_btn = view.findViewById(R.id.more_btn);
            image = (RoundedImageView) view.findViewById(R.id.image);
            // Listeners are attached in the constructor, so each holder gets them exactly once and
            // keeps them across rebinds.
            bindListener();
        }

        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the holder is
                    // detached or a data change is pending. getItem maps that to null, so the tap
                    // is dropped.
                    if (getItem(getAdapterPosition()) != null) {
                        // Besides the item and its position, the more_btn view itself is handed to
                        // the listener.
                        onUsersClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });


            mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }

    }
    /**
     * Bounds-checked lookup that returns null when the list is null or the position lies outside 0
     * to size-1. For example, -1 or size both give null.
     */
    private Customer getItem(int position) {
        if (mValues != null &&  mValues.size() > position && position >= 0) {
            return mValues.get(position);
        }
        return null;
    }
}
