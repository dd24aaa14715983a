/*
 * Shows customers as rows with a name, an avatar and, unless the adapter was built for a trainer,
 * a session-count label. After each click exactly one customer is selected. Binding sets the name
 * and label and loads the avatar with Picasso, from the cache first and from the network if that
 * fails, falling back to a default picture. A click clears the selected flag on every customer in
 * the shared list, then sets it on the clicked one, asks the RecyclerView to rebind the rows and
 * hands the customer and position to the listener. Binding draws no selection state, so the flags
 * matter to whoever reads the list or handles the callback.
 */
package com.elbedor.ui.adapters.trainer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class TrainerSelectPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnUsersClickListener onUsersClickListener;
    Settings settings;
    /**
     * Fixed at construction, and true hides the session label on every row; it is a boxed Boolean
     * unboxed in onBindViewHolder, so it must not be null.
     */
    Boolean isTrainer;
    private final Context mContext;
    /**
     * The caller's list itself; the click handler writes selection flags into these customer
     * objects.
     */
    private List<Customer> mValues;


    public TrainerSelectPackageAdapter(List<Customer> items, Context context,Boolean isTrainer, OnUsersClickListener UsersClickListener) {
        mValues = items;
        mContext = context;
        this.isTrainer = isTrainer;
        onUsersClickListener = UsersClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_trainer_select_img_big, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        // A null or empty name sets empty text, so a recycled row does not keep the previous
        // customer's name.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        // Visibility is set in both branches because a recycled holder keeps whatever state it had
        // before.
        if (isTrainer){
            holder.member.setVisibility(View.GONE);
        }else {
            holder.member.setVisibility(View.VISIBLE);
            // Joins the count, a space and the localized sessions word; a count of 3 gives 3
            // followed by a space and that word.
            holder.member.setText(""+ mValues.get(position).getSessions_count()+" "+ mContext.getResources().getString(R.string.sessions));

        }
        settings = new Settings(mContext);
        // A load starts only for an in-range customer with a non-empty image path.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            // The first attempt is cache-only through NetworkPolicy.OFFLINE, with the placeholder
            // shown meanwhile.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        // The retry sets no network policy, so Picasso may download the image.
                        @Override
                        public void onError() {
                            // Not in the offline cache: retry from the network
                            if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                        .placeholder(R.drawable.personalpic)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {

                                            }

                                            @Override
                                            public void onError() {
                                                // The cache and network attempts both failed, so the
                                                // row keeps the default picture.
                                                holder.image.setImageResource(R.drawable.personalpic);
                                            }
                                        });
                            }
                        }
                    });
        }else{
            // Cancelling stops an older load for this recycled view from later replacing the
            // default picture.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);

        }



    }

    @Override
    public int getItemCount() {
        // A null list means no rows.
        return mValues != null ? mValues.size() : 0;
    }

    private Customer getItem(int position) {
        // Returns null instead of throwing for a null list or an index outside 0..size-1, such as
        // NO_POSITION (-1).
        return mValues != null && mValues.size() > position && position >= 0 ? mValues.get(position) : null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name,member;
        private final RoundedImageView image;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            member = mView.findViewById(R.id.member);
            name = mView.findViewById(R.id.name);
            image = mView.findViewById(R.id.image);

            // Attached once per holder; the position is read afresh on each click.
            bindListener();

        }

        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The guard also ignores a click while the holder has no valid adapter
                    // position.
                    if (getItem(getAdapterPosition()) != null) {
                        // Single selection: clear every item before selecting the clicked one
                        for (int i = 0; i<getItemCount(); i++){
                            // With i from 0 to size-1, getItem returns the same element that
                            // mValues.get(i) returns.
                            getItem(i).setSelected(false);
                            mValues.get(i).setSelected(false);
                            // Every row is marked changed, so the RecyclerView rebinds each
                            // visible row.
                            notifyItemChanged(i);
                        }
                        // The clicked row is set after the loop, so it ends up as the only
                        // selected customer.
                        getItem(getAdapterPosition()).setSelected(true);
                        mValues.get(getAdapterPosition()).setSelected(true);
                        notifyItemChanged(getAdapterPosition());
                        // The listener receives the newly selected customer and its position.
                        onUsersClickListener.onUser(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

}
