/*
 * Shows Country rows, each with a name, a phone code prefixed with "+" and a flag image, and
 * filters them by search text. mValuesOriginal holds the constructor's list and is only read.
 * mValues is what is counted, bound and clicked, and publishResults replaces it with each filter
 * result. The flag is loaded with Picasso in up to two attempts, and the default flag is shown
 * when there is no image path or both attempts fail. A row tap passes only the Country, without a
 * position, to OnCountryClickListener.
 */
package com.elbedor.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Country;
import com.elbedor.ui.interfaces.OnCountryClickListener;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private Context mContext;
    private OnCountryClickListener onCountryClickListener;
    private List<Country> mValues;
    private List<Country> mValuesOriginal;

    public CountryAdapter(List<Country> items, Context context, OnCountryClickListener CountryClickListener) {
        mValues = items;
        // Both fields start as the same list object, so the shown list is the full list until a
        // filter runs.
        mValuesOriginal = items;
        mContext = context;
        onCountryClickListener = CountryClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_country, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.country_name.setText(mValues.get(position).getName());
        } else {
            holder.country_name.setText("");
        }
        if (mValues.get(position).getPhone_code() != null && !mValues.get(position).getPhone_code().isEmpty()) {
            // A phone code of "20" is shown as "+20"; a null or empty code shows nothing, so
            // recycled rows don't keep an old code.
            holder.country_code.setText("+" + mValues.get(position).getPhone_code());
        } else {
            holder.country_code.setText("");
        }
        // The flag URL is APP_BASE_IMAGE_URL plus the image path. With no image path no request is
        // made, and the default flag is shown.
        if (getItem(position) != null && getItem(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {
            // Try the offline cache first, then fall back to the network
            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.logo).into(holder.country_flag, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Before retrying, it checks the item at the bound position in mValues again,
                    // because a filter can replace mValues while the cache lookup runs. The retry
                    // drops the OFFLINE policy, with the logo as placeholder.
                    if (getItem(position) != null && getItem(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                                .placeholder(R.drawable.logo).into(holder.country_flag, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                // Reached only when both the cache and the network attempts fail.
                                holder.country_flag.setImageResource(R.drawable.ic_flag_default);
                            }
                        });
                    }

                }
            });

        } else {
            // Cancelling keeps an earlier load for a recycled row from finishing later over the
            // default flag.
            Picasso.with(mContext).cancelRequest(holder.country_flag);
            holder.country_flag.setImageResource(R.drawable.ic_flag_default);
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
     * Returns null for -1 (NO_POSITION) or for an index past the end of the current, possibly
     * filtered, list.
     */
    private Country getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    @Override
    public Filter getFilter() {
        return new Filter() {

            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                List<Country> results;


                if (charString.isEmpty()) {

                    results = mValuesOriginal;
                } else {

                    List<Country> filteredList = new ArrayList<>();
                    for (Country country : mValuesOriginal) {

                        if ((country.getName() != null && country.getName().toLowerCase().contains(charString.toLowerCase())) || (country.getPhone_code() != null && country.getPhone_code().toLowerCase().contains(charString.toLowerCase())))


                        {


                            filteredList.add(country);
                        }
                    }

                    results = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = results;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the shown list, then redraws every row, since item positions may all
                // have changed.
                mValues = (ArrayList<Country>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView country_name, country_code;
        private final ImageView country_flag;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            country_code = (TextView) view.findViewById(R.id.country_code);
            country_name = (TextView) view.findViewById(R.id.country_name);
            country_flag = (ImageView) view.findViewById(R.id.country_flag);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {

                        // Only the Country is passed, so the listener cannot tell which row or
                        // filtered position was tapped.
                        onCountryClickListener.onCountry(getItem(getAdapterPosition()));

                    }
                }
            });

        }

    }

}
