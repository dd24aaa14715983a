/*
 * Binds a list of Customer records to rows of the item_class_user layout, showing each customer's
 * name, created date and time, and photo. Approve and cancel controls appear only when Tools
 * reports role ID 2 and the customer's status is 0. Photos load through Picasso from the cache
 * first, then from the network, and finally fall back to a placeholder. Taps on approve, cancel
 * and the row go to the OnClassUsersClickListener with the item and its adapter position.
 */
package com.elbedor.ui.adapters.trainer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnClassUsersClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class TrainerUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the Picasso context and the role lookup in Tools.getRoleID.
     */
    private final Activity mContext;
    /**
     * Kept by reference; getItemCount reports 0 when it is null.
     */
    private List<Customer> mValues;
    OnClassUsersClickListener onUsersClickListener;
    Settings settings;

    public TrainerUsersAdapter(List<Customer> items, Activity context, OnClassUsersClickListener UsersClickListener) {
        mValues = items;
        mContext = context;
        // The listener is called without a null test from every tap handler, so it must be
        // non-null.
        onUsersClickListener = UsersClickListener;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_class_user, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder creates only this adapter's ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;


        // mValues.get is used here directly, unlike getItem. A null list cannot reach this point,
        // because getItemCount returns 0 for it and no row is bound.
        if (mValues.get(position).getName()!=null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            // The name is blanked rather than skipped, so a recycled row does not show the
            // previous customer's name.
            holder.name.setText("");
        }


        // Shows date and time together through getGeneralDateTime; a missing created_at hides the
        // line.
        if (mValues.get(position).getCreated_at()!=null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
            holder.date.setVisibility(View.VISIBLE);
        }else {
            holder.date.setVisibility(View.GONE);
        }

        if (getItem(position)!=null && getItem(position).getImage() !=null && !getItem(position).getImage().isEmpty()){
            // The first load uses NetworkPolicy.OFFLINE, so only Picasso's cache can satisfy it. A
            // miss triggers onError, which retries with the network allowed.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL+mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // The item is checked again because the callback runs after binding, when
                    // position may no longer fall inside the list.
                    if (getItem(position)!=null && getItem(position).getImage() !=null && !getItem(position).getImage().isEmpty()) {

                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // After the cache and network loads have both failed, the
                                // placeholder is set explicitly.
                                holder.image.setImageResource(R.drawable.personalpic);

                            }
                        });
                    }
                }
            });
        }else {
            // Cancelling stops an earlier load for this recycled view from replacing the
            // placeholder with another customer's photo.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }


            // Both conditions must hold: role ID 2 and status 0. Any other role or status hides
            // control_lay, and every branch sets visibility so a recycled row never keeps old
            // controls.
            if (Tools.getRoleID(mContext) == 2) {
                if (mValues.get(position).getStatus() == 0) {
                    holder.control_lay.setVisibility(View.VISIBLE);
                } else {
                    holder.control_lay.setVisibility(View.GONE);
                }
            } else {
                holder.control_lay.setVisibility(View.GONE);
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
     * Returns null for any position outside 0 to size minus 1, such as -1 for an unbound row,
     * which the click handlers use to ignore taps.
     */
    private Customer getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    /**
     * A non-static inner class so its handlers can call the adapter's getItem and listener. View
     * lookups run once here, not on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView name;
        private final TextView date;
        private final RoundedImageView image;
        private final TextView approve_btn;
        private final TextView cancel_btn;
        private final View control_lay;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            date = (TextView) view.findViewById(R.id.date);
            image = (RoundedImageView) view.findViewById(R.id.image);
            cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
            approve_btn = (TextView) view.findViewById(R.id.approve_btn);
            control_lay = view.findViewById(R.id.control_lay);

            bindListener();
        }

        private void bindListener() {
            approve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, so the handler reports the item
                    // currently shown even after the holder was rebound.
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onApproveClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onCancelClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
            // Receives taps on the row outside the approve and cancel buttons, which consume their
            // own clicks.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
        }

    }


}
