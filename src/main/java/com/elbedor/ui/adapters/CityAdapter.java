/*
 * Shows City names in a RecyclerView and narrows them by search text through the Filterable
 * interface. mValuesOriginal is the constructor's list and is only read. mValues is the list that
 * getItemCount, onBindViewHolder and click handling use. Filtering builds a result from
 * mValuesOriginal and publishResults stores it in mValues, so each query starts from the full
 * list, not from the previous result. A row tap sends the city and its position in the current,
 * possibly filtered, list to OnCityClickListener.
 */
package com.elbedor.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.City;
import com.elbedor.ui.interfaces.OnCityClickListener;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private final Context mContext;
    private OnCityClickListener onCityClickListener;
    private List<City> mValues;
    private List<City> mValuesOriginal;

    public CityAdapter(List<City> items, Context context, OnCityClickListener CityClickListener) {
        mValues = items;
        mContext = context;
        // Both fields start as the same list object, so until a filter runs, the shown list and
        // the full list are one.
        mValuesOriginal = items;
        onCityClickListener = CityClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_select, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;

        // The empty text keeps a recycled row from still showing a previous city's name.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {

            holder.city_name.setText(mValues.get(position).getName());
        } else {
            holder.city_name.setText("");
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
     * Returns null for -1 (NO_POSITION) or for an index at or past the end of the current list.
     */
    private City getItem(int position) {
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
                List<City> shown;


                if (charString.isEmpty()) {

                    shown = mValuesOriginal;
                } else {

                    List<City> filteredList = new ArrayList<>();
                    for (City city : mValuesOriginal) {

                        if (city.getName() != null && city.getName().toLowerCase().contains(charString.toLowerCase()))


                        {


                            filteredList.add(city);
                        }
                    }

                    shown = filteredList;
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = shown;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The whole list is replaced, so notifyDataSetChanged redraws every visible row.
                mValues = (ArrayList<City>) filterResults.values;
                notifyDataSetChanged();
            }
        };

    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView city_name;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            city_name = (TextView) view.findViewById(R.id.city_name);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {

                        // The position is in the list shown now, which after filtering differs
                        // from the position in the full list.
                        onCityClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });

        }

    }

}
