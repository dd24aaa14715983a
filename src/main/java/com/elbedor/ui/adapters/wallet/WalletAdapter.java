/*
 * Lists recharge offers with a name, a price, a points value and an optional image, and shows two
 * admin controls on each row when Settings reports an admin. onBindViewHolder fills a row only
 * when getItem finds a non-null entry at the position; otherwise none of the row's views are set.
 * Each ViewHolder wires its more button and recharge layout once. Both report the entry under the
 * holder's current adapter position to WalletClickListener.
 */
package com.elbedor.ui.adapters.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Recharge;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.WalletClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class WalletAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<Recharge> mValues;
    WalletClickListener walletClickListener;
 private String customer_id;
    Settings settings;

    public WalletAdapter(List<Recharge> items, Context context,String customer_id, WalletClickListener clickListener) {
        this.mValues = items;
        this.mContext = context;
        this.customer_id = customer_id;
        this.walletClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        if (getItem(position) != null) {
            Recharge recharge = getItem(position);
            if (recharge.getName() != null && !recharge.getName().isEmpty()) {
                holder.name.setText(recharge.getName());
            } else {
                holder.name.setText("");
            }
            // A price of null, "" or "0" shows the free string. Any other value is shown as is
            // with the currency string appended, so "50" becomes "50 " followed by R.string.EGP.
            // The text is not parsed, so "0.0" or "00" are shown as prices, not as free.
            if (recharge.getPrice() != null && !recharge.getPrice().isEmpty() && !recharge.getPrice().equals("0")) {
                holder.price.setText(recharge.getPrice() + " " + mContext.getResources().getString(R.string.EGP));
            } else {
                holder.price.setText(mContext.getResources().getString(R.string.free));
            }

            // Points follow the same rule with R.string.points2 as the suffix, and null, "" or "0"
            // also show the free string.
            if (recharge.getPoints() != null && !recharge.getPoints().isEmpty() && !recharge.getPoints().equals("0")) {
                holder.points.setText(recharge.getPoints() + " " + mContext.getResources().getString(R.string.points2));
            } else {
                holder.points.setText(mContext.getResources().getString(R.string.free));

            }
        // The photo is made visible before loading, so a holder hidden for an earlier row shows
        // again. The load is tried from the cache only first, then from the network inside
        // onError. The photo is hidden when there is no image name or when both loads fail.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            holder.photo.setVisibility(View.VISIBLE);
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(holder.photo, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .into(holder.photo, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                holder.photo.setVisibility(View.GONE);

                                            }
                                        });
                            }
                        }
                    });

        } else {
            holder.photo.setVisibility(View.GONE);
        }
        // The admin state is read again on every bind. The more button and the recharge layout are
        // always shown or hidden together.
        settings = new Settings(mContext);
        if (settings.isAdmin()) {
            holder.more_btn.setVisibility(View.VISIBLE);
            holder.recharge_lay.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
            holder.recharge_lay.setVisibility(View.GONE);
        }
          }

    }


    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        } else
            return 0;
    }

    /**
     * Returns null for positions outside 0..size-1, such as NO_POSITION (-1) from
     * getAdapterPosition, and for a null list. The click handlers use this null to drop taps.
     */
    private Recharge getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else
            return null;
    }

    /**
     * Looks up the row's views once and attaches both click listeners for the holder's life. Each
     * listener therefore reads the adapter position when clicked, not the position the row was
     * bound with.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final TextView price;
        private final TextView points;
        private final RoundedImageView photo;
        private final View more_btn;
        private final View recharge_lay;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            price = (TextView) view.findViewById(R.id.price);
            points = (TextView) view.findViewById(R.id.points);
            photo = (RoundedImageView) view.findViewById(R.id.image);
            more_btn = view.findViewById(R.id.more_btn);
            recharge_lay = view.findViewById(R.id.recharge_lay);
            bindListener();
        }

        private void bindListener() {

            // Along with the entry and its position, the listener receives the button view itself
            // as the third argument. Taps on a position with no entry are dropped.
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getItem(ViewHolder.this.getAdapterPosition()) != null) {
                        walletClickListener.onMore(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition(), more_btn);
                    }
                }
            });

            // Uses the same guard as the more button and reports only the entry and its position.
            recharge_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getItem(ViewHolder.this.getAdapterPosition()) != null) {
                        walletClickListener.onClick(getItem(ViewHolder.this.getAdapterPosition()), ViewHolder.this.getAdapterPosition());

                    }
                }
            });
        }
    }
}
