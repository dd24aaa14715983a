/*
 * Fills RecyclerView rows from the item_user_visitor layout with Customer records, where a record
 * may be either a normal entry or a section header. A normal row shows the name, a formatted
 * created_at date-time, a profile image and an optional more button. A header row hides the card
 * and shows only a date. onCreateViewHolder inflates the row and builds a ViewHolder that finds
 * every view and attaches click listeners once; onBindViewHolder picks which parts of the shared
 * layout show for each position. The edit flag from the constructor and the role from
 * Tools.getRoleID together decide whether the more button appears, and taps go to the
 * OnUsersClickListener through getItem.
 */
package com.elbedor.ui.adapters.users;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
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

public class UsersLoggedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept as passed in. Header and normal entries share it, and one position maps
     * to one row.
     */
    private List<Customer> mValues;
    /**
     * Fixed at construction. When false, the more button stays hidden whatever the role.
     */
    private boolean edit;
    private final Activity mContext;
    OnUsersClickListener onUsersClickListener;


    public UsersLoggedAdapter(List<Customer> items, Activity context, boolean edit,  OnUsersClickListener UsersClickListener) {
        this.mValues = items;
        mContext = context;
        this.onUsersClickListener = UsersClickListener;
        this.edit = edit;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_user_visitor, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // The name is always written so recycled rows drop the previous entry's text.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()){
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()){
            // created_at is formatted by Tools.getGeneralDateTime into the subscribe view. The
            // empty-string prefix makes the argument to setText a String.
            holder.subscribe.setText(""+Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
            holder.subscribe.setVisibility(View.VISIBLE);
        }else {
            holder.subscribe.setVisibility(View.GONE);
        }
        // The visitor layout's expiry line is hidden on every row, whatever the record holds.
        holder.expired.setVisibility(View.GONE);


        //Load image
        if (getItem(position) != null && getItem(position).getImage() != null &&  !getItem(position).getImage().isEmpty()) {
            // The first load reads only the Picasso cache (OFFLINE), showing personalpic until it
            // finishes.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        // A cache miss triggers a second load of the same URL that may use the
                        // network, after rechecking that the bind-time position still maps to an
                        // item with an image.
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
                                                // When the network load also fails, the placeholder
                                                // is set as the final image.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                            }

                        }
                    });
        } else {
            // Cancels a pending request on this recycled ImageView so a previous row's image
            // cannot arrive after the placeholder.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        //Check user role
        if(Tools.getRoleID(mContext) == 2 && edit) {
            holder.more_btn.setVisibility(View.VISIBLE);
        }else {
            holder.more_btn.setVisibility(View.GONE);
        }

        //show header if exist
        if (mValues.get(position).isSectionHeader()) {
            holder.card_view.setVisibility(View.GONE);
            holder.section_header_lay.setVisibility(View.VISIBLE);
            holder.section_header.setText(Tools.convertDateOnly(mValues.get(position).getCreated_at()));
        } else {
            holder.card_view.setVisibility(View.VISIBLE);
            holder.section_header_lay.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 rows.
        return mValues != null ? mValues.size() : 0;
    }


    /**
     * Holds every view for both row modes, the card content and the section header, since one
     * layout serves both.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;

        private final TextView name;

        private final TextView expired;

        private final TextView subscribe;

        private final View more_btn;

        private final RoundedImageView image;

        private final TextView section_header;

        private final View section_header_lay;

        private final CardView card_view;


        public ViewHolder(View view) {
            super(view);
            mView = view;

            name = (TextView) view.findViewById(R.id.name);
            expired = (TextView) view.findViewById(R.id.expired_date);
            subscribe = (TextView) view.findViewById(R.id.subscribe_date);
            more_btn = view.findViewById(R.id.more_btn);
            image = (RoundedImageView) view.findViewById(R.id.image);
            section_header = (TextView) view.findViewById(R.id.section_header);
            section_header_lay = view.findViewById(R.id.section_header_lay);
            card_view = (CardView) view.findViewById(R.id.card_view);
            // Listeners are attached once here and look up the item at tap time.
            bindListener();
        }

        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // When getAdapterPosition is NO_POSITION (-1), getItem returns null and the
                    // tap is ignored.
                    if (getItem(getAdapterPosition()) != null) {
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
     * Returns null when the list is null or the position falls outside 0 to size-1, which guards
     * both click handlers.
     */
    private Customer getItem(int position) {
        if (mValues != null &&  mValues.size() > position && position >= 0) {
            return mValues.get(position);
        }
        return null;
    }
}
