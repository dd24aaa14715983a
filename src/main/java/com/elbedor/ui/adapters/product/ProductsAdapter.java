/*
 * Binds a list of Product items to RecyclerView rows, using a vertical or list item layout chosen
 * by the type passed to the constructor. onCreateViewHolder inflates that layout into the inner
 * ViewHolder, which looks up its views and wires the row and options clicks once. On each bind,
 * initComponent fills in the name, the price pair, the created date, the image and the admin
 * options button. Prices carry an EGP suffix by default, replaced by the currency in the stored
 * gym setting's city and country when one is present. Images load through Picasso from cache, then
 * from the network, then fall back to a bundled cover. Clicks resolve the current position through
 * getItem and pass the Product to the OnStoreClickListener.
 */
package com.elbedor.ui.adapters.product;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Product;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnStoreClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Product}
 */
public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0 rows and getItem returns null.
     */
    private List<Product> mValues;  //List Data
    private final Context mContext; // Context
    /**
     * Reassigned on every bind and read for the currency and admin checks.
     */
    Settings settings; //Shared Data
    OnStoreClickListener onStoreClickListener;// Products Interface
    /**
     * Picks the row layout once for all rows: 1 gives item_product_vertical, and any other value
     * gives item_product_list.
     */
    private int type;
//custom constructor
    public ProductsAdapter(List<Product> items, Context context , int Type, OnStoreClickListener StoreClickListener) {
        // Keeps the caller's list reference rather than building a new list.
        mValues = items;
        mContext = context;
        onStoreClickListener = StoreClickListener;
        type =Type;

    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //define view item layout
        final View view;
        // Only the constructor sets type, so every row in one adapter shares the same layout, and
        // both layouts must contain the view ids the ViewHolder looks up.
        if(type ==1){
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_vertical, parent, false);
        }else {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_product_list, parent, false);

        }
        Spork.bind(this);  //Spork library
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates this inner ViewHolder type.
        final ViewHolder holder = ((ViewHolder) viewHolder);
initComponent(position,holder);

    }



    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        return 0;
    }


    /**
     * Bounds-checked lookup; a position such as -1 from getAdapterPosition returns null, so a
     * click on a row being removed does nothing.
     */
    private Product getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }
    /////////////////////////////Init Component///
    private void initComponent(final int position, final ViewHolder holder) {
        // Fresh Settings per bind, so currency and admin status reflect the current stored state.
        settings = new Settings(mContext);
        //name
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            // The empty-string prefix turns the name into a String before it is set on the view.
            holder.name.setText(""+mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        //price
        if (mValues.get(position).getDiscount() != null && !mValues.get(position).getDiscount().isEmpty()&&mValues.get(position).getDiscount().equals("1")) {
            //price after discount
            if (mValues.get(position).getPrice_after() != null && !mValues.get(position).getPrice_after().isEmpty()) {
                // A discounted product shows price_after as the main price and the original price
                // struck through. For example, price "100" and price_after "80" with no stored
                // currency give "80 EGP" and "100 EGP".
                holder.price_after.setText(mValues.get(position).getPrice_after()+" EGP");
                holder.price.setText(mValues.get(position).getPrice()+" EGP");
                //country currency
                if (settings.getGymSetting() != null && settings.getGymSetting().getCity() != null
                        && settings.getGymSetting().getCity().getCountry() != null
                        && settings.getGymSetting().getCity().getCountry().getCurrency() != null && !settings.getGymSetting().getCity().getCountry().getCurrency().isEmpty()) {
                    // A non-empty currency in the gym setting overrides the EGP suffix; with
                    // currency "USD" the example above becomes "80 USD" and "100 USD".
                    holder.price_after.setText(mValues.get(position).getPrice_after() + " " + settings.getGymSetting().getCity().getCountry().getCurrency());
                    holder.price.setText(mValues.get(position).getPrice() + " " + settings.getGymSetting().getCity().getCountry().getCurrency());

                }
                // The strike-through flag is ORed into the existing paint flags so other flags on
                // the view are kept.
                holder.price.setPaintFlags(holder.price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.price.setVisibility(View.VISIBLE);

            } else {
                // With discount set but no price_after, both prices are left out of view.
                holder.price_after.setText("");
                holder.price.setVisibility(View.GONE);
            }
        }else {
            if (mValues.get(position).getPrice() != null && !mValues.get(position).getPrice().isEmpty()) {
                // Without a discount, the single price is shown in price_after and the price view
                // is hidden; for example, price "50" shows "50 EGP", or "50" plus the stored
                // currency if one is set.
                holder.price_after.setText(mValues.get(position).getPrice()+" EGP");
                //country currency
                if (settings.getGymSetting() != null && settings.getGymSetting().getCity() != null
                        && settings.getGymSetting().getCity().getCountry() != null
                        && settings.getGymSetting().getCity().getCountry().getCurrency() != null && !settings.getGymSetting().getCity().getCountry().getCurrency().isEmpty()) {
                    holder.price_after.setText(mValues.get(position).getPrice() + " " + settings.getGymSetting().getCity().getCountry().getCurrency());
                }
                holder.price.setVisibility(View.GONE);

            } else {
                // A missing price leaves the row with no visible price.
                holder.price_after.setText("");
                holder.price.setVisibility(View.GONE);
            }
        }
//date
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            // A missing created_at clears the text so a recycled row doesn't keep the previous
            // date.
            holder.date.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date.setText("");
        }
        //load image
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            // NetworkPolicy.OFFLINE limits this first attempt to Picasso's cache; onError retries
            // over the network.
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Re-checks the item because the callback runs later, after the list
                            // may have changed.
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.cover)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // Both attempts failed, so the bundled cover stays.
                                                holder.image.setImageResource(R.drawable.cover);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            // Cancelling stops an earlier load for a recycled row from overwriting the cover.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.cover);
        }
        //admin
        if (settings.isAdmin()) {
            // Only admins see the button that triggers onOption.
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }

    }

    /////////////////////////////////////////////////////////////////////
    ///View Holder//////////////////////////////////////////////////////
    public class ViewHolder extends RecyclerView.ViewHolder {
        //define layout item view  id's
private final View mView;
        private final TextView name;         //Product Name
        private final TextView price;         //Original Price
        private final TextView price_after;         //Price After Discount
        private final TextView date;         //Created Date
        private final AppCompatImageView image;       //Product Image
        private final View more_btn;    //Admin Options

        /**
         * Listeners are bound once per holder and read getAdapterPosition at click time, so they
         * follow rebinding.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            mView = view;
            name =  view.findViewById(R.id.name);
            price =  view.findViewById(R.id.price);
            price_after =  view.findViewById(R.id.price_after);
            date =  view.findViewById(R.id.date);
            image = view.findViewById(R.id.image);
            more_btn =  view.findViewById(R.id.more_btn);
            bindListener();
        }

        private void bindListener() {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The options click passes the item, its position and the button, which the
                    // listener can use as an anchor view.
                    if (getItem(getAdapterPosition()) != null)
                        onStoreClickListener.onOption(getItem(getAdapterPosition()), getAdapterPosition(),more_btn);
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A whole-row click passes the item and its position to onClick.
                    if (getItem(getAdapterPosition()) != null)
                        onStoreClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });

        }
    }
}
