/*
 * Binds a list of Offers to RecyclerView rows built from item_offer. onCreateViewHolder inflates a
 * row and wraps it in the inner ViewHolder, which looks up its views and wires its click listeners
 * once. onBindViewHolder hands each position to initComponent, which fills in the name, created
 * date, expiry label, image and admin button. Images load through Picasso from cache first, then
 * from the network, and fall back to a bundled cover drawable. Clicks on the row or on its options
 * button look up the current position through getItem and pass the matching Offers to the
 * OnOffersClickListener given to the constructor.
 */
package com.elbedor.ui.adapters.offer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Offers;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnOffersClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link Offers}
 */
public class OffersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount then reports 0 rows and getItem returns null.
     */
    private List<Offers> mValues;  //List Data
    private final Activity mContext; // Context Activity
    /**
     * Replaced by a new Settings instance on every bind, and read there to decide whether the
     * admin button shows.
     */
    Settings settings; //Shared Data
    /**
     * Receives row clicks and options clicks; the click handlers do not check it for null.
     */
    OnOffersClickListener onOffersClickListener;// Offers Interface
//custom constructor
    public OffersAdapter(List<Offers> items, Activity context , OnOffersClickListener OffersClickListener) {
        // Keeps the caller's list reference rather than building a new list.
        mValues = items;
        mContext = context;
        onOffersClickListener = OffersClickListener;

    }
    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //define view item layout
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_offer, parent, false);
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
     * Bounds-checked lookup used by the image and click paths; for example, position -1 (what
     * getAdapterPosition gives for a row being removed) returns null instead of throwing.
     */
    private Offers getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        return null;
    }
    /////////////////////////////Init Component///
    private void initComponent(final int position, final ViewHolder holder) {
        // Fresh Settings per bind, so the admin check reflects the current stored state.
        settings = new Settings(mContext);
        //name
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            //full date
            if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
                // A missing or empty created_at clears the text, so a recycled row never shows the
                // previous offer's date.
                holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
            } else
                holder.date_tv.setText("");
            //name
            holder.name.setText(""+mValues.get(position).getName());
            //admin
            if (settings.isAdmin()) {
                // Only admins get the options button that triggers onOption.
                holder.more_btn.setVisibility(View.VISIBLE);
            } else {
                holder.more_btn.setVisibility(View.GONE);
            }
            //expiry date
            if (mValues.get(position).getExpire_date() != null && !mValues.get(position).getExpire_date().isEmpty()) {
                // The label is the available_until string, a space, then the converted expiry
                // date, and the view is shown only in this case.
                holder.available_until.setText(mContext.getResources().getString(R.string.available_until) + " " + Tools.convertDateValid(mValues.get(position).getExpire_date()));
                holder.available_until.setVisibility(View.VISIBLE);
            } else
                holder.available_until.setVisibility(View.GONE);

            //load image
            if (getItem(position) != null  && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                // The first attempt uses NetworkPolicy.OFFLINE, so Picasso serves the image only
                // from its cache; onError covers a cache miss.
                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.cover_offer)
                        .into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Re-checks the item because the callback runs later, after the
                                // list or position may have changed; this retry lets Picasso use
                                // the network.
                                if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                    Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                            .placeholder(R.drawable.cover_offer)
                                            .into(holder.image, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    // Both the cache attempt and the network attempt
                                                    // failed, so the bundled cover stays.
                                                    holder.image.setImageResource(R.drawable.cover_offer);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // Cancelling stops an earlier load for a recycled row from landing on this view
                // after the cover is set.
                Picasso.with(mContext).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.cover_offer);
            }
        } else {
            // With no name, the whole row is blanked and the image is reset to the cover.
            holder.name.setText("");
            holder.date_tv.setText("");
            holder.available_until.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.cover_offer);
        }
    }

    /////////////////////////////////////////////////////////////////////
    ///View Holder//////////////////////////////////////////////////////
    public class ViewHolder extends RecyclerView.ViewHolder {
        //define layout item view  id's
private final View mView;
        private final TextView name;         //Offer Name
       private final TextView date_tv;         //Created Date
        private final TextView available_until;         //Expiry Date
        private final RoundedImageView image;       //Offer Image
        private final View more_btn;    //Admin Options

        /**
         * Listeners are attached once per holder here rather than in onBindViewHolder; they read
         * getAdapterPosition at click time, so they follow whatever item the row currently shows.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            mView = view;
            name =  view.findViewById(R.id.name);
            date_tv =  view.findViewById(R.id.date_tv);
            image = view.findViewById(R.id.image);
            more_btn =  view.findViewById(R.id.more_btn);
            available_until =  view.findViewById(R.id.available_until);
            bindListener();
        }

        private void bindListener() {

            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getItem returns null for a position that is out of range, which skips the
                    // callback.
                    if (getItem(getAdapterPosition()) != null)
                        onOffersClickListener.onOption(getItem(getAdapterPosition()), getAdapterPosition(),more_btn);
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click on the whole row passes the item and its position to onClick.
                    if (getItem(getAdapterPosition()) != null)
                        onOffersClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });

        }
    }
}
