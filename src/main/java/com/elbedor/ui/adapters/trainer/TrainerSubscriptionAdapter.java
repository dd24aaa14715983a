/*
 * Binds a list of Subscriptions to rows of the item_trainer_subscription layout. It fills name,
 * price, duration, session count and description, with a fallback for each missing value. Two
 * switches add controls: the more button follows Settings.isAdmin() on every bind, and the
 * subscribe card follows the is_subscribe flag fixed at construction, so the card looks the same
 * on every row. Taps on the more button, the subscribe text and the row go to the
 * MembershipClickListener with the item and its adapter position.
 */
package com.elbedor.ui.adapters.trainer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.MembershipClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class TrainerSubscriptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    /**
     * The caller's list is kept by reference; a null list gives zero rows.
     */
    private List<Subscriptions> mValues;
    MembershipClickListener membershipClickListener;
    /**
     * Created anew from mContext on each bind, just before isAdmin() is read.
     */
    Settings settings;

    /**
     * Set only in the constructor, so showing or hiding the subscribe card for the rows means
     * building a new adapter.
     */
    boolean is_subscribe;

    public TrainerSubscriptionAdapter(List<Subscriptions> items, Context context, boolean is_subscribe, MembershipClickListener membershipClickListener) {
        mValues = items;
        mContext = context;
        this.is_subscribe = is_subscribe;
        this.membershipClickListener = membershipClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trainer_subscription, parent, false);
        // Row inflation and holder creation run here, with attachToRoot false so RecyclerView
        // attaches the row.
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // getItem is null only for a position outside the list, and then the row is left
        // untouched.
        if (getItem(position)!=null) {
            Subscriptions subscriptions = getItem(position);
            // Empty text is set rather than skipping, so a recycled row does not keep the previous
            // plan's name.
            if (subscriptions.getName()!=null && !subscriptions.getName().isEmpty()) {
                holder.name.setText(subscriptions.getName());
            }else {
                holder.name.setText("");
            }

            // A null, empty or exactly "0" price shows the free label. Otherwise the currency
            // string is appended, so "150" becomes "150 " plus R.string.EGP. A price such as
            // "0.00" does not equal "0" and is shown as paid.
            if (subscriptions.getPrice()!=null && !subscriptions.getPrice().isEmpty() &&
                    !subscriptions.getPrice().equals("0")) {
                holder.price.setText(subscriptions.getPrice()+" "+mContext.getResources().getString(R.string.EGP));
            }else {
                holder.price.setText(mContext.getResources().getString(R.string.free));
            }

            // Duration follows the same test, but a missing or "0" value gives blank text; "30"
            // becomes "30 " plus R.string.days.
            if (subscriptions.getDuration()!=null && !subscriptions.getDuration().isEmpty() &&
                    !subscriptions.getDuration().equals("0")) {
                holder.duration.setText(subscriptions.getDuration()+" "+mContext.getResources().getString(R.string.days));
            }else {
                holder.duration.setText("");
            }


            // Concatenating with an empty string hands setText text. A bare number would pick the
            // setText(int) overload, which expects a string resource ID.
            holder.sessions_count.setText(""+subscriptions.getSessions());

            // An empty description is hidden, so the row takes no space for it.
            if (subscriptions.getDesc()!=null && !subscriptions.getDesc().isEmpty()) {
                holder.desc.setText(subscriptions.getDesc());
                holder.desc.setVisibility(View.VISIBLE);
            }else {
                holder.desc.setText("");
                holder.desc.setVisibility(View.GONE);
            }


            settings = new Settings(mContext);
            // The more button shows only when Settings reports an admin, checked again on each
            // bind.
            if (settings.isAdmin()) {
                holder.more_btn.setVisibility(View.VISIBLE);
            }else {
                holder.more_btn.setVisibility(View.GONE);
            }

            if (is_subscribe) {
                holder.subscribe_lay.setVisibility(View.VISIBLE);
            }else {
                holder.subscribe_lay.setVisibility(View.GONE);
            }



        }

    }



    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        else
            return 0;
    }

    /**
     * Returns null for positions outside the list, including -1 from getAdapterPosition, so bind
     * and the click handlers skip such rows.
     */
    private Subscriptions getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        /**
         * subscribe receives the tap, while subscribe_lay is the card that bind shows or hides.
         */
        private final TextView subscribe;
        private final CardView subscribe_lay;
        private final TextView name;
        private final TextView price;
        private final TextView duration;
        private final TextView desc;
        private final TextView sessions_count;
        private final View more_btn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            subscribe = (TextView) view.findViewById(R.id.subscribe);
            subscribe_lay = (CardView) view.findViewById(R.id.subscribe_lay);
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            duration = (TextView) view.findViewById(R.id.duration);
            desc = (TextView) view.findViewById(R.id.desc);
            more_btn = view.findViewById(R.id.more_btn);
            sessions_count = (TextView) view.findViewById(R.id.sessions_count);

            bindListener();
        }

        private void bindListener() {
            // Each handler reads the adapter position at tap time and ignores the tap when getItem
            // returns null.
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        // The tapped button view is passed along with the item and position.
                        membershipClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(),more_btn);

                    }
                }
            });
            subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        membershipClickListener.onSubscribe(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });

            // Only taps outside the clickable children reach this row-level handler.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        membershipClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
        }
    }
}
