/*
 * Shows a list of Services as category rows in a RecyclerView, each row with a name and an options
 * button that is visible only to admins. The adapter holds the list and the OnServiceClickListener
 * given at construction. Each ViewHolder wires its clicks once, when it is created. At click time
 * it looks up the item at its current adapter position: a row tap goes to onService, and an
 * options tap goes to onMore together with the button view.
 */
package com.elbedor.ui.adapters.category;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Services;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnServiceClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemCount and getItem treat a null list as empty.
     */
    private List<Services> mValues;
      private final Context mContext;
    Settings settings;
    OnServiceClickListener onServiceClickListener;

    public CategoriesAdapter(List<Services> items, Context context, OnServiceClickListener onServiceClickListener) {
        mValues = items;
        mContext  = context;
        this.onServiceClickListener  = onServiceClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_category, viewGroup, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder , int position) {
        final CategoriesAdapter.ViewHolder viewHolder  = (ViewHolder) holder;
        // A new Settings is built on every bind, so the admin check below follows the current
        // setting whenever a row is rebound.
        settings  = new Settings(mContext);
       // A null or empty name clears the text, so the recycled view does not keep whatever text
       // it last held.
       if(mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()){

           viewHolder.name.setText(mValues.get(position).getName());
       } else {
           viewHolder.name.setText("");
       }

        // Only admins get the options button
        if(settings.isAdmin()){
            viewHolder.more_btn.setVisibility(View.VISIBLE);
        }else {
            viewHolder.more_btn.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for positions outside the list, including RecyclerView.NO_POSITION (-1), which
     * getAdapterPosition reports while a row is being removed or is not yet laid out; the click
     * handlers use the null to drop such clicks.
     */
    private Services getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else return null;
    }
    /**
     * An inner (non-static) class, so its click handlers can reach the adapter's list, getItem and
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView name;
        private final View mView;
        private final View more_btn;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = view.findViewById(R.id.name);
            more_btn = view.findViewById(R.id.more_btn);

            bindListener();

        }

        /**
         * Listeners are attached once per view and resolve the item from getAdapterPosition at
         * click time, so a recycled view reports the row it currently shows, not the one it was
         * created for.
         */
        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null){
                        onServiceClickListener.onMore(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null){
                        onServiceClickListener.onService(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }
}
