/*
 * Lists body Progress records as rows with a date, height, weight, BMI and description. Each
 * field's part of the row is shown only when its string is non-null and non-empty, and hidden
 * otherwise. The BMI text is also coloured by range. A row tap sends the item at the tapped
 * position to the listener's onClick. The list is held by reference as passed to the constructor.
 */
package com.elbedor.ui.adapters.progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Progress;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnProgressClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ProgressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<Progress> mValues;
    Settings settings;
    OnProgressClickListener onProgressClickListener;


    public ProgressAdapter(List<Progress> items, Context ctx, OnProgressClickListener onProgressClickListener) {
        mValues = items;
        mContext = ctx;
        this.onProgressClickListener = onProgressClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A new Settings is built each time a row holder is created, and it replaces the previous
        // field value.
        settings = new Settings(mContext);

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_body_progress, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder view = (ViewHolder) holder;

        // The "" + turns the result of Tools.getGeneralDateTime into a String for setText,
        // whatever its type.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            view.date.setText("" + Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
            view.date.setVisibility(View.VISIBLE);
        } else {
            view.date.setVisibility(View.GONE);
        }

        // Height and weight show the raw string followed by a unit string, e.g. "172" becomes "172
        // " plus the cm text. The whole layout is hidden when the value is missing, and visibility
        // is set both ways on each bind because rows are recycled.
        if (mValues.get(position).getHeight() != null && !mValues.get(position).getHeight().isEmpty()) {
            view.height.setText(mValues.get(position).getHeight() + " " + mContext.getResources().getString(R.string.cm));
            view.height_lay.setVisibility(View.VISIBLE);
        } else {
            view.height_lay.setVisibility(View.GONE);
        }
        if (mValues.get(position).getWeight() != null && !mValues.get(position).getWeight().isEmpty()) {
            view.weight.setText(mValues.get(position).getWeight() + " " + mContext.getResources().getString(R.string.kg));
            view.weight_lay.setVisibility(View.VISIBLE);
        } else {
            view.weight_lay.setVisibility(View.GONE);
        }

        if (mValues.get(position).getBmi() != null && !mValues.get(position).getBmi().isEmpty()) {
            // The BMI string is converted twice, once for the text and once for the range test
            // below.
            view.bmi.setText("" + Tools.convertStringToDouble(mValues.get(position).getBmi()));
            view.bmi_lay.setVisibility(View.VISIBLE);
            // Color the BMI value by range
            double bmi = Tools.convertStringToDouble(mValues.get(position).getBmi());
            // Each bound is inclusive. For example, 19 stays yellow, 22 is price, 25 is still
            // price, 25.1 and 30 are back_color, and 30.5 is red. The colour is set in every
            // branch, so a recycled row cannot keep an old colour.
            if (bmi <= 19) {
                view.bmi.setTextColor(mContext.getResources().getColor(R.color.yellow));
            } else if (bmi <= 25) {
                view.bmi.setTextColor(mContext.getResources().getColor(R.color.price));
            } else if (bmi <= 30) {
                view.bmi.setTextColor(mContext.getResources().getColor(R.color.back_color));
            } else {
                view.bmi.setTextColor(mContext.getResources().getColor(R.color.red));
            }
        } else {
            view.bmi_lay.setVisibility(View.GONE);
        }

        // A missing description hides its whole layout, not only the text.
        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()) {
            view.desc.setText(mValues.get(position).getDesc());
            view.desc_lay.setVisibility(View.VISIBLE);
        } else {
            view.desc_lay.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mValues != null ? mValues.size() : 0;
    }


    /**
     * Returns null for an index outside 0..size-1, e.g. the -1 that getAdapterPosition gives for a
     * row that is not bound.
     */
    private Progress getItem(int position) {
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView date;
        private final View height_lay;
        private final TextView height;
        private final View weight_lay;
        private final TextView weight;
        private final View desc_lay;
        private final TextView desc;
        private final View bmi_lay;
        private final TextView bmi;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            date = view.findViewById(R.id.date);
            height_lay = view.findViewById(R.id.height_lay);
            height = view.findViewById(R.id.height);
            weight_lay = view.findViewById(R.id.weight_lay);
            weight = view.findViewById(R.id.weight);
            desc_lay = view.findViewById(R.id.desc_lay);
            desc = view.findViewById(R.id.desc);
            bmi_lay = view.findViewById(R.id.bmi_lay);
            bmi = view.findViewById(R.id.bmi);

            bindListener();
        }

        private void bindListener() {
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the Progress item reaches the listener, not its position, and a null
                    // item skips the call.
                    if (getItem(getAdapterPosition()) != null) {
                        onProgressClickListener.onClick(getItem(getAdapterPosition()));
                    }
                }
            });

        }
    }
}
