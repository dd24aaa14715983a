/*
 * Shows an Exercises list as program rows with a name, an exercise count and a status line
 * coloured by progress. Each bind reads one item, and the count and the status each take the first
 * of several sources that holds data. A tap on the row goes to the listener's onClick. The more
 * button is shown only for some roles, and a tap on it goes to onEdit with the item, its position
 * and the button view.
 */
package com.elbedor.ui.adapters.program;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Exercises;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnExercisesClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ProgramUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Activity mContext;
    private List<Exercises> mValues;
    OnExercisesClickListener onExercisesClickListener;
    Settings settings;


    public ProgramUserAdapter(List<Exercises> items, Activity ctx, OnExercisesClickListener onExercisesClickListener) {
        mValues = items;
        mContext = ctx;
        this.onExercisesClickListener = onExercisesClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_program_user, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder view = (ViewHolder) holder;

        // A null or empty name clears the view.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            view.name.setText(mValues.get(position).getName());
        } else {
            view.name.setText("");
        }
        // A non-empty workouts list wins, and workouts_counts is only a fallback. For example, an
        // empty list with workouts_counts 4 shows "4 " plus the exercises string. A null list with
        // a count of 0 shows the exercises_no text.
        if (mValues.get(position).getWorkouts() != null && mValues.get(position).getWorkouts().size() > 0) {
            view.counts.setText(mValues.get(position).getWorkouts().size() + " " + mContext.getResources().getString(R.string.exercises));
        } else if (mValues.get(position).getWorkouts_counts() > 0) {
            view.counts.setText(mValues.get(position).getWorkouts_counts() + " " + mContext.getResources().getString(R.string.exercises));
        } else {
            view.counts.setText(mContext.getResources().getString(R.string.exercises_no));
        }


        // End time takes precedence. An item with both times shows completed_at in the price
        // colour, one with only a start time shows started_at in optional_color, and one with
        // neither shows not_started_yet. Every branch sets the colour, so a recycled row never
        // keeps the colour of an earlier item.
        if (mValues.get(position).getEnd_time() != null && !mValues.get(position).getEnd_time().isEmpty()) {
            view.status.setText(mContext.getResources().getString(R.string.completed_at) + ": " + mValues.get(position).getEnd_time());
            view.status.setTextColor(mContext.getResources().getColor(R.color.price));
        } else if (mValues.get(position).getStart_time() != null && !mValues.get(position).getStart_time().isEmpty()) {
            view.status.setText(mContext.getResources().getString(R.string.started_at) + ": " + mValues.get(position).getStart_time());
            view.status.setTextColor(mContext.getResources().getColor(R.color.optional_color));
        } else {
            view.status.setText(mContext.getResources().getString(R.string.not_started_yet));
            view.status.setTextColor(mContext.getResources().getColor(R.color.prescription_pending));
        }

        settings = new Settings(mContext);

        // Only roles 2 and 3 get the edit menu
        if (Tools.getRoleID(mContext) == 2 || Tools.getRoleID(mContext) == 3) {
            // Visibility is set in both branches because a recycled row may still carry the other
            // state.
            view.more_btn.setVisibility(View.VISIBLE);
        } else {
            view.more_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so nothing is bound.
        return mValues != null ? mValues.size() : 0;
    }


    /**
     * Returns null for an index outside 0..size-1, such as the -1 that getAdapterPosition gives
     * for a row that is not bound. A click handler that gets null ignores the tap.
     */
    private Exercises getItem(int position) {
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final View more_btn;
        private final TextView counts;
        private final TextView name;
        private final TextView status;
        private final RoundedImageView image;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            more_btn = view.findViewById(R.id.more_btn);
            counts = view.findViewById(R.id.counts);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            status = view.findViewById(R.id.status);
            bindListener();
        }

        private void bindListener() {

            // The button view itself goes to onEdit as the third argument, so the listener knows
            // which view was tapped. A stale position yields null and skips the call.
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onExercisesClickListener.onEdit(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });
            // A tap on the whole row opens the item through onClick. The more button's own
            // listener handles taps on the button.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onExercisesClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }
    }
}
