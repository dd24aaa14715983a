/*
 * Shows a list of Exercises as rows of date text. A delete icon and its label appear only when the
 * adapter is built with isEdit true. The list and the click listener come in through the
 * constructor and are kept by reference; the adapter never changes the list itself. Tapping
 * anywhere on a row passes that row's item and position to the listener's onDelete.
 */
package com.elbedor.ui.adapters.program;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Exercises;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.OnExercisesClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ProgramDatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<Exercises> mValues;
    OnExercisesClickListener onExercisesClickListener;
    Settings settings;
    /**
     * Read on every bind, so a change to it reaches only the rows that are bound after the change.
     */
    boolean isEdit;


    public ProgramDatesAdapter(List<Exercises> items, Activity ctx, boolean isEdit, OnExercisesClickListener onExercisesClickListener) {
        mValues = items;
        mContext = ctx;
        this.isEdit = isEdit;
        this.onExercisesClickListener = onExercisesClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_dates, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder view = (ViewHolder) holder;

        settings = new Settings(mContext);

        // A null or empty date clears the text view.
        if (mValues.get(position).getDate() != null && !mValues.get(position).getDate().isEmpty()) {
            view.date.setText(mValues.get(position).getDate());
        } else {
            view.date.setText("");
        }
        // Both the icon and the label get the same result, VISIBLE when isEdit and GONE otherwise.
        // Visibility is set on every bind because a recycled row keeps whatever the previous item
        // left.
        view.delete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        view.delete_text.setVisibility(!isEdit ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so the RecyclerView shows an empty list and
        // onBindViewHolder is never reached.
        return mValues != null ? mValues.size() : 0;
    }


    /**
     * Returns null for a null list or for an index outside 0..size-1, e.g. -1 or size.
     */
    private Exercises getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView date;
        private final ImageView delete;
        private final TextView delete_text;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            date = view.findViewById(R.id.date);
            delete = (ImageView) view.findViewById(R.id.delete);
            delete_text = view.findViewById(R.id.delete_text);

            bindListener();
        }

        private void bindListener() {

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives NO_POSITION (-1) while the row is not bound, so
                    // getItem returns null and the tap is dropped. The position is read again for
                    // each use in the call.
                    if (getItem(getAdapterPosition()) != null) {
                        onExercisesClickListener.onDelete(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }
    }
}
