/*
 * Binds AssessmentRecord entries into item_assessment_details rows, each showing a name, a name_ar
 * line and a value, with no click handling. onCreateViewHolder inflates a row and caches its three
 * text views in a ViewHolder, and onBindViewHolder fills them for a position.
 */
package com.elbedor.ui.adapters.assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.AssessmentRecord;
import com.elbedor.tools.Settings;

import io.github.sporklibrary.Spork;

import java.util.List;

public class AssessmentsDetailsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Settings settings;
    private List<AssessmentRecord> mValues;
    private final Context mContext;

    /**
     * The list is kept by reference, so rows follow the caller's list.
     */
    public AssessmentsDetailsAdapter(List<AssessmentRecord> items, Context context) {
        mValues = items;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assessment_details, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        settings=new Settings(mContext);
        {
            {
                // The title is blanked but kept in the layout when the name is missing, while
                // name_ar and value are hidden instead. Every branch sets its view, so a recycled
                // row keeps nothing from its previous item.
                if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
                    holder.title.setText(mValues.get(position).getName());
                } else {
                    holder.title.setText("");
                }
                if (mValues.get(position).getName_ar() != null && !mValues.get(position).getName_ar().isEmpty()) {
                    holder.title_ar.setText(mValues.get(position).getName_ar());
                    holder.title_ar.setVisibility(View.VISIBLE);
                }
                else {
                    holder.title_ar.setVisibility(View.GONE);
                }
                // A null or empty value hides the line rather than showing an empty one.
                if (mValues.get(position).getValue() != null && !mValues.get(position).getValue().isEmpty()) {
                    holder.value.setText("" + mValues.get(position).getValue());
                    holder.value.setVisibility(View.VISIBLE);
                }else {
                    holder.value.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView title_ar;
        private final TextView value;
        private final View mView;


        public ViewHolder(final View view) {
            super(view);
            mView = view;
            title = view.findViewById(R.id.title);
            title_ar = view.findViewById(R.id.title_ar);
            value = view.findViewById(R.id.value);

        }
    }

    /**
     * Bounds-checked lookup that returns null for a null list or any index outside 0..size-1, for
     * example index 2 in a two-item list.
     */
    private AssessmentRecord getItem(int i) {
        if (mValues != null && mValues.size() > i && i >= 0) {
            return mValues.get(i);
        } else {
            return null;
        }
    }

}
