/*
 * Renders subscription plans as cards and forwards three kinds of tap to a
 * MembershipClickListener: the card itself, a subscribe button and a more button. Each bind fills
 * name, price, duration, freeze days, sessions and invitations from the Subscriptions item and
 * picks which of those blocks to show from the plan type. It also loads a cover image in two
 * stages and reads Settings to decide which role-specific controls appear. Holders attach their
 * listeners once, and each listener resolves the item from the adapter position when tapped.
 */
package com.elbedor.ui.adapters.membership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.MembershipClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount and getItem both treat null as an empty list.
     */
    private List<Subscriptions> mValues;
    private final Context mContext;
    MembershipClickListener membershipClickListener;
    /**
     * Not set in the constructor; onBindViewHolder creates a fresh Settings on every bind before
     * reading the role flags.
     */
    Settings settings;


    public MembershipAdapter(List<Subscriptions> items, Context context, MembershipClickListener MembershipClickListener) {
        this.mValues = items;
        mContext = context;
        membershipClickListener = MembershipClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_membership, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // An out-of-range position leaves the card untouched. Otherwise every view below gets its
        // text or visibility set on both branches, so a recycled card shows nothing left over from
        // its previous plan.
        if(getItem(position)!=null) {
            Subscriptions item = getItem(position);

            if (item.getName() != null && !item.getName().isEmpty()) {

                holder.name.setText(item.getName());
            } else {
                holder.name.setText("");
            }

            // A missing, empty or "0" price shows the free label; otherwise the amount gets the
            // currency suffix, so "150" becomes "150 " followed by the EGP string.
            if (item.getPrice() != null && !item.getPrice().isEmpty()&&!item.getPrice().equals("0")) {

                holder.price.setText(item.getPrice() + " " + mContext.getResources().getString(R.string.EGP));
            } else {
                holder.price.setText(mContext.getResources().getString(R.string.free));
            }

            // Duration follows the same rule, except that a zero or missing value leaves the field
            // blank instead of showing a label.
            if (item.getDuration() != null && !item.getDuration().isEmpty()&&!item.getDuration().equals("0")) {
                holder.duration.setText(item.getDuration() + " " + mContext.getResources().getString(R.string.days));
            } else {
                holder.duration.setText("");
            }

            // Freeze, sessions and invitations are always written with their unit suffix; only the
            // type check below decides which of their rows the user sees.
            holder.freeze.setText(item.getFreeze() + " " + mContext.getResources().getString(R.string.days));

            holder.sessions.setText(item.getSessions() + " " + mContext.getResources().getString(R.string.sessions));

            holder.invitation.setText(item.getInvitations() + " " + mContext.getResources().getString(R.string.invitations));

            // GONE rather than INVISIBLE, so an empty description takes no space in the card.
            if (item.getDesc() != null && !item.getDesc().isEmpty()) {
                holder.desc.setText(item.getDesc());
                holder.desc.setVisibility(View.VISIBLE);
            } else {
                holder.desc.setText("");
                holder.desc.setVisibility(View.GONE);
            }

            // Type 1 shows only the sessions row; every other type value, for example 0 or 2,
            // takes the else branch, which shows freeze and invitations and hides sessions.
            if(item.getType()==1)
            {
                holder.sessions_lay.setVisibility(View.VISIBLE);
                holder.freeze_lay.setVisibility(View.GONE);
                holder.invitation_lay.setVisibility(View.GONE);
            }
            else {
                holder.sessions_lay.setVisibility(View.GONE);
                holder.freeze_lay.setVisibility(View.VISIBLE);
                holder.invitation_lay.setVisibility(View.VISIBLE);
            }

            if(getItem(position)!=null&&getItem(position).getImage()!=null&&!getItem(position).getImage().isEmpty())
            {
                holder.photo.setVisibility(View.VISIBLE);
                // The first request uses NetworkPolicy.OFFLINE, so Picasso serves the image only
                // from its cache without going to the network; the cover drawable shows while it
                // loads.
                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+getItem(position).getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.cover).into(holder.photo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                        // When the cached load fails, the item at the same position is checked
                        // again and the image is fetched with the default network policy; if that
                        // also fails, the photo view is hidden.
                        if(getItem(position)!=null&&getItem(position).getImage()!=null&&!getItem(position).getImage().isEmpty()) {
                            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+getItem(position).getImage()).placeholder(R.drawable.cover).into(holder.photo, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    holder.photo.setVisibility(View.GONE);

                                }});
                        }
                    }
                });
            }else
            {
                holder.photo.setVisibility(View.GONE);
            }

            // Admins see the more button and logged-in customers see the subscribe card; the two
            // flags are read independently, so a card can show both controls or neither.
            settings=new Settings(mContext);
            if(settings.isAdmin())
            {
                holder.more_btn.setVisibility(View.VISIBLE);
            }else
            {
                holder.more_btn.setVisibility(View.GONE);
            }

            if(settings.isCustomerLogin())
            {
                holder.subscribe_card.setVisibility(View.VISIBLE);
            }else
            {
                holder.subscribe_card.setVisibility(View.GONE);
            }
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
     * Bounds-checked lookup used by bind and by every click handler; returns null for a null list,
     * a negative position such as NO_POSITION, or one past the end.
     */
    private Subscriptions getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }


    /**
     * Looks up all row views once when the holder is built, so binds only set values on cached
     * references.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final View sessions_lay;
        private final View freeze_lay;
        private final View invitation_lay;
        private final TextView sessions;
        private final TextView name;
        private final TextView price;
        private final TextView duration;
        private final RoundedImageView photo;
        private final TextView desc;
        private final TextView freeze;
        private final TextView invitation;
        private final View more_btn;
        private final TextView subscribe;
        private final CardView subscribe_card;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            sessions_lay = view.findViewById(R.id.sessions_lay);
            freeze_lay = view.findViewById(R.id.freeze_lay);
            invitation_lay = view.findViewById(R.id.invitation_lay);
            sessions = view.findViewById(R.id.sessions);
            name = view.findViewById(R.id.name);
            price = view.findViewById(R.id.price);
            duration = view.findViewById(R.id.duration);
            photo = view.findViewById(R.id.image);
            desc = view.findViewById(R.id.desc);
            freeze = view.findViewById(R.id.freeze);
            invitation = view.findViewById(R.id.invitation);
            more_btn=view.findViewById(R.id.more_btn);
            subscribe=view.findViewById(R.id.subscribe);
            subscribe_card=view.findViewById(R.id.subscribe_card);
            bindListener();
        }

        /**
         * Each listener reads getAdapterPosition at tap time and skips the call when getItem
         * returns null, so taps on a row being removed are ignored.
         */
        private void bindListener() {

            subscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getItem(getAdapterPosition())!=null) {
                        membershipClickListener.onSubscribe(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(getItem(getAdapterPosition())!=null) {
                        // The tapped more_btn view is passed as a third argument, alongside the
                        // item and its position.
                        membershipClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(),more_btn);
                    }
                }
            });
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
