/*
 * Shows a searchable list of customers as rows with each customer's name, membership start date,
 * expiry date and photo, and passes row taps to a listener. The constructor stores one list as
 * both the shown list and the full list. The filter always searches the full list, replaces the
 * shown list, then has the RecyclerView rebind every row. Binding reads each row's user record and
 * hides any text field whose value is null or empty. Photos are read from Picasso's offline cache
 * first and fetched over the network only if that fails, with a placeholder drawable as the last
 * fallback.
 */
package com.elbedor.ui.adapters.membership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.MembershipsUsersClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class MembershipsUsersChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final Context mContext;
    /**
     * Rows currently shown, indexed by adapter position; each filter result replaces this list.
     */
    private List<Customer> mValues;
    /**
     * Full list that every search runs against; it is the same object passed to the constructor,
     * not a copy.
     */
    private List<Customer> mValuesOriginal;

    /**
     * Receives row taps; it is called with no null check, so the constructor must be given a
     * non-null listener.
     */
    MembershipsUsersClickListener onUsersClickListener;


    /**
     * Both lists start as the same reference, so until a filter runs the rows shown are exactly
     * the given items; a null list gives zero rows.
     */
    public MembershipsUsersChildAdapter(List<Customer> items, Context context, MembershipsUsersClickListener UsersClickListener) {
        mValues = items;
        mValuesOriginal = items;
        mContext = context;
        onUsersClickListener = UsersClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the row layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_membership_users_child, parent, false);
        // Called once for each inflated row, with the adapter itself as the argument rather than
        // the row view.
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast always holds because onCreateViewHolder only creates this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        // A customer with no user record gets hidden text and the placeholder photo, as handled in
        // the final else branch.
        if (mValues.get(position).getUser() != null) {
            // Every field is set or hidden on each bind, because a recycled row still carries the
            // text and visibility of the customer it showed before.
            if ((mValues.get(position).getUser().getName() != null) && !mValues.get(position).getUser().getName().isEmpty()) {
                holder.name.setText(mValues.get(position).getUser().getName());

                holder.name.setVisibility(View.VISIBLE);
            } else {
                holder.name.setVisibility(View.GONE);
            }
            // Displayed as the memberSince string, a space, then the date produced by
            // Tools.convertToDate.
            if ((mValues.get(position).getUser().getSubscribe_date() != null) && !mValues.get(position).getUser().getSubscribe_date().isEmpty()) {
                holder.subscribe_date.setText(
                        mContext.getResources().getString(R.string.memberSince) + " "
                                + Tools.convertToDate(mValues.get(position).getUser().getSubscribe_date()));
                holder.subscribe_date.setVisibility(View.VISIBLE);
            } else {
                holder.subscribe_date.setVisibility(View.GONE);
            }
            if ((mValues.get(position).getUser().getExpire_date() != null) && !mValues.get(position).getUser().getExpire_date().isEmpty()) {
                holder.expired_date.setText(
                        mContext.getResources().getString(R.string.expireIn2) + " "
                                + Tools.convertToDate(mValues.get(position).getUser().getExpire_date()));
                holder.expired_date.setVisibility(View.VISIBLE);
            } else {
                holder.expired_date.setVisibility(View.GONE);
            }

            // getItem returns null instead of throwing when the position lies outside the shown
            // list.
            final Customer customer = getItem(position);
            if (getItem(position) != null && (getItem(position).getUser().getImage() != null) &&
                    !getItem(position).getUser().getImage().isEmpty()) {
                // The first attempt reads only Picasso's cache (NetworkPolicy.OFFLINE), so photos
                // loaded before appear with no network request; the placeholder shows while
                // loading.
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            // The customer was captured at bind time, so a later filter does not
                            // change which picture is loaded.
                            @Override
                            public void onError() {
                                // Not in the offline cache: retry from the network
                                if (customer != null && (customer.getUser().getImage() != null) &&
                                        !customer.getUser().getImage().isEmpty()) {
                                    // The second attempt uses the default network policy; if it
                                    // also fails, the placeholder is set directly.
                                    Picasso
                                            .with(mContext)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getUser().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(holder.image, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    holder.image.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });
            } else {
                // Cancelling first stops a pending load from an earlier binding of this recycled
                // view from replacing the placeholder later.
                Picasso.with(mContext).cancelRequest(holder.image);
                holder.image.setImageResource(R.drawable.personalpic);
            }
        } else {
            // Clears every visible trace of the previous customer a recycled row may have shown.
            holder.name.setVisibility(View.GONE);
            holder.subscribe_date.setVisibility(View.GONE);
            holder.expired_date.setVisibility(View.GONE);
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows instead of throwing.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for a position outside the shown list, such as the -1 that getAdapterPosition
     * reports for a row being removed.
     */
    private Customer getItem(int position) {
        if (mValues.size() > position && position >= 0)
            return mValues.get(position);
        else
            return null;
    }

    @Override
    public Filter getFilter() {
        // Each call builds a new Filter; performFiltering runs on a worker thread and
        // publishResults runs on the main thread.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                final String search = charSequence.toString();
                List<Customer> result;
                // An empty query restores the full list; any other query keeps rows whose text
                // contains it, ignoring case.
                if (search.isEmpty()) {
                    result = mValuesOriginal;
                } else {
                    List<Customer> filteredList = new ArrayList<>();
                    for (Customer row : mValuesOriginal) {

                        // match on name or member id
                        if (("" + row.getName()).toLowerCase().contains(search.toLowerCase()) ||
                                ("" + row.getMember_id()).toLowerCase().contains(search.toLowerCase())) {
                            filteredList.add(row);
                        }
                    }

                    result = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = result;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list and rebinds every row; positions passed to the click
                // listener from then on index this filtered list.
                mValues = (ArrayList<Customer>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row's views once at creation; as an inner class it can reach the adapter's
     * getItem and listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView name;
        private final TextView subscribe_date;
        private final TextView expired_date;
        private final RoundedImageView image;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            expired_date = (TextView) view.findViewById(R.id.expired_date);
            subscribe_date = (TextView) view.findViewById(R.id.subscribe_date);
            image = view.findViewById(R.id.image);

            // The listener is set once per holder but reads the position on every tap, so it
            // always follows the customer the row is currently bound to.
            bindListener();
        }

        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps when the position no longer maps to a shown customer, as
                    // happens while a row is animating out after a filter.
                    if (getItem(getAdapterPosition()) != null)
                        onUsersClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                }
            });
        }

    }

}
