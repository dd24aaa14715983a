/*
 * Lists subscription plans, each with a nested vertical list of the customers attached to it.
 * Binding sets the plan name. When the plan reports at least one user, binding also builds a new
 * LinearLayoutManager and MembershipsUsersChildAdapter over item.getUsers() for the row's inner
 * RecyclerView. Taps on the outer row go to a MembershipClickListener's onClick, while the child
 * list gets a listener with an empty body.
 */
package com.elbedor.ui.adapters.membership;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.MembershipClickListener;
import com.elbedor.ui.interfaces.MembershipsUsersClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class MembershipUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; getItemCount and getItem both treat null as an empty list.
     */
    private List<Subscriptions> mValues;
    private final Context mContext;
    MembershipClickListener membershipClickListener;
    Settings settings;


    public MembershipUsersAdapter(List<Subscriptions> items, Context context, MembershipClickListener MembershipClickListener) {
        this.mValues = items;
        mContext = context;
        membershipClickListener = MembershipClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_membership_users_parent, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder,
                                 final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        // An out-of-range position leaves the row as it was.
        if (getItem(position) != null) {
            Subscriptions item = getItem(position);


            if (item.getName() != null && !item.getName().isEmpty()) {

                holder.name.setText(item.getName());
            } else {
                holder.name.setText("");
            }

            // Visibility is decided by getUsers_count, not by the size of getUsers. A count of
            // zero hides the inner list and builds no child adapter; a count of 3 builds a child
            // adapter over whatever getUsers returns.
            if (item.getUsers_count() > 0) {
                holder.recyclerview.setVisibility(View.VISIBLE);
                // A fresh layout manager and adapter are created on every bind, replacing whatever
                // a recycled holder kept from its previous plan.
                LinearLayoutManager llm = new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false);
                holder.recyclerview.setLayoutManager(llm);
                MembershipsUsersChildAdapter membershipsUsersAdapter = new MembershipsUsersChildAdapter(item.getUsers(), mContext, new MembershipsUsersClickListener() {
                    @Override
                    public void onItemClick(Customer item, int position) {
                        // clicks on member rows are ignored
                    }
                });
                holder.recyclerview.setAdapter(membershipsUsersAdapter);

            } else {
                holder.recyclerview.setVisibility(View.GONE);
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
     * Returns null for a null list, a negative position such as NO_POSITION, or a position past
     * the end.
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
        private final TextView name;
        private final RecyclerView recyclerview;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.name);
            recyclerview = view.findViewById(R.id.recyclerview);
            bindListener();
        }

        private void bindListener() {

            // Only the outer row is clickable here; the position is read when tapped, so it
            // follows the row after list changes.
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
