/*
 * Lists Assessment fields in item_assessment_fields rows, each with a name, a name_ar line, a
 * value and a more_btn options button. The button is visible only when Settings.isAdmin() is true
 * at bind time. A tap on it passes the field and the button view to the
 * AssessmentFieldsClickListener. onCreateViewHolder inflates a row and caches its views, and
 * onBindViewHolder fills them and resets their visibility for the reused holder.
 */
package com.elbedor.ui.adapters.assessment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Assessment;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.AssessmentFieldsClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class AssessmentsFieldsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Settings settings;
    private List<Assessment> mValues;
    private final Context mContext;
    AssessmentFieldsClickListener assessmentFieldsClickListener;

    /**
     * The list is kept by reference, and a null list shows as zero rows.
     */
    public AssessmentsFieldsAdapter(List<Assessment> items, Context context, AssessmentFieldsClickListener assessmentFieldsClickListener) {
        mValues = items;
        mContext = context;
        this.assessmentFieldsClickListener = assessmentFieldsClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assessment_fields, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        {
            {
                // The title is blanked but keeps its space when the name is missing, while name_ar
                // and value are hidden instead. Every branch sets its view because holders are
                // reused across rows.
                if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
                    holder.title.setText(mValues.get(position).getName());
                } else {
                    holder.title.setText("");
                }
                if (mValues.get(position).getName_ar() != null && !mValues.get(position).getName_ar().isEmpty()) {
                    holder.title_ar.setText(mValues.get(position).getName_ar());
                    holder.title_ar.setVisibility(View.VISIBLE);
                } else {
                    holder.title_ar.setVisibility(View.GONE);
                }
                if (mValues.get(position).getValue() != null && !mValues.get(position).getValue().isEmpty()) {
                    holder.value.setText("" + mValues.get(position).getValue());
                    holder.value.setVisibility(View.VISIBLE);
                } else {
                    holder.value.setVisibility(View.GONE);
                }

                // Settings is read again on each bind, so the admin check reflects the value when
                // the row is bound. The button is set in both branches so a recycled row never
                // keeps another row's state.
                settings = new Settings(mContext);
                if (settings.isAdmin()) {
                    holder.more_btn.setVisibility(View.VISIBLE);
                } else {
                    holder.more_btn.setVisibility(View.GONE);
                }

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
     * Inner (non-static) class so the button's listener can reach assessmentFieldsClickListener
     * and getItem.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final TextView title_ar;
        private final View more_btn;
        private final TextView value;
        private final View mView;


        public ViewHolder(final View view) {
            super(view);
            mView = view;
            title = view.findViewById(R.id.title);
            title_ar = view.findViewById(R.id.title_ar);
            value = view.findViewById(R.id.value);
            more_btn = view.findViewById(R.id.more_btn);
            // Only the button is clickable, not the whole row. The listener is set once per holder
            // and reads the adapter position at tap time.
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition can be NO_POSITION (-1) while a holder is being removed
                    // or awaits layout; getItem returns null then and the tap is dropped.
                    if (getItem(getAdapterPosition()) != null) {
                        assessmentFieldsClickListener.onOptionsClick((getItem(getAdapterPosition())), more_btn);
                    }
                }
            });

        }

    }

    /**
     * Returns null instead of throwing for a null list or any index outside 0..size-1.
     */
    private Assessment getItem(int i) {
        if (mValues != null && mValues.size() > i && i >= 0) {
            return mValues.get(i);
        } else {
            return null;
        }
    }

}
