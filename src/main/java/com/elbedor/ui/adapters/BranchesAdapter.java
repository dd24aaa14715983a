/*
 * Shows Branch items in a RecyclerView, one item_branch row each, and passes row taps to an
 * OnBranchClickListener. onCreateViewHolder inflates a row and builds a ViewHolder, which looks up
 * its views and attaches four click handlers once. onBindViewHolder then fills the name, loads the
 * image with Picasso and shows or hides the more button on every bind. Binding and click handling
 * both read the same mValues list by position, and getItem returns null for positions outside that
 * list, so a tap on a row that no longer matches an item does nothing.
 */
package com.elbedor.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Branch;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnBranchClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class BranchesAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    /**
     * Replaced with a new Settings on every bind, and read only right after, to choose the more
     * button's visibility.
     */
    Settings settings;
    OnBranchClickListener onBranchClickListener;

    /**
     * The list given to the constructor, held by reference rather than copied, so later changes to
     * it show once the adapter is notified.
     */
    private List<Branch> mValues;


    /**
     * The list, context and listener are stored as given; a null list makes getItemCount return 0,
     * so no row is ever bound from it.
     */
    public BranchesAdapter(List<Branch> items, Context context, OnBranchClickListener BranchClickListener) {
        mValues = items;
        mContext = context;
        onBranchClickListener = BranchClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_branch, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // Text is set to the name when it is non-empty. Otherwise the text is cleared.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        settings = new Settings(mContext);
        // The URL is APP_BASE_IMAGE_URL followed by the item's image path; the cover drawable
        // shows while loading and stays when both attempts fail.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            // Try the offline cache first, then fall back to the network
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // The retry checks the position again with getItem, so a list that
                            // shrank while the cache lookup ran makes no second request. It drops
                            // the OFFLINE policy, letting Picasso fetch from the network.
                            if (getItem(position) != null) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .placeholder(R.drawable.cover)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                holder.image.setImageResource(R.drawable.cover);
                                            }
                                        });

                            }
                        }
                    });
        } else {
            // Cancelling matters for recycled rows: without it, an earlier load started for
            // another item could finish later and paint over the cover.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.cover);

        }
        // Both cases set visibility because rows are recycled, and a row bound while the button
        // was VISIBLE would otherwise keep it.
        if (settings.isAdmin()) {
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }




    }

    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        }
        return 0;
    }

    /**
     * Returns null for -1, the NO_POSITION value getAdapterPosition gives for a row being removed
     * or not yet laid out, and for any index at or past the list size.
     */
    private Branch getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    /**
     * Looks up the row's views once, so each bind only sets their contents.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView, more_btn, call_lay, map_lay;
        private final TextView name;
        private final RoundedImageView image;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            more_btn = view.findViewById(R.id.more_btn);
            image = (RoundedImageView) view.findViewById(R.id.image);
            call_lay=view.findViewById(R.id.call_lay);
            map_lay=view.findViewById(R.id.map_lay);
            // Listeners are attached once here, not on every bind, and each reads
            // getAdapterPosition at click time instead of a position stored at bind time.
            bindListener();
        }

        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        // onMore is the only callback that also receives the tapped view.
                        onBranchClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            call_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onBranchClickListener.onCall(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            map_lay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onBranchClickListener.onMap(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
            // Taps on more_btn, call_lay and map_lay are consumed by their own listeners, so only
            // taps elsewhere on the row reach onBranch.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onBranchClickListener.onBranch(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }

    }
}
