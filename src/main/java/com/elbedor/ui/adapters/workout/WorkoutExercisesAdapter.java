/*
 * Renders Exercises entries as rows with a name and a count line, and gives each row two click
 * paths. A click on the whole row goes to the listener's onClick, and a click on the more button
 * goes to onEdit along with that button view. The count line prefers the size of the entry's
 * workouts list, then the stored workouts_counts number, and otherwise shows a fixed no-exercises
 * string. The more button's visibility is recomputed on every bind from the role id that Tools
 * returns.
 */
package com.elbedor.ui.adapters.workout;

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

public class WorkoutExercisesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Exercises> mValues;
    Settings settings;
    private final Activity mContext;

    OnExercisesClickListener onExercisesClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final TextView counts;
        private final View more_btn;
        private final RoundedImageView image;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            more_btn = view.findViewById(R.id.more_btn);
            counts = view.findViewById(R.id.counts);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            // Listeners are attached once, when the holder is created, and they look up the
            // position at click time. That keeps them pointing at the right item after the holder
            // is recycled or items move.
            bindListener();
        }

        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check skips clicks that arrive while the position is NO_POSITION or
                    // past the end of a list that has shrunk.
                    if (getItem(getAdapterPosition()) != null) {
                        // The clicked button view is passed to onEdit together with the item and
                        // its current position.
                        onExercisesClickListener.onEdit(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });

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

    /**
     * The list is kept by reference, so the caller's later edits show up once the adapter is
     * notified.
     */
    public WorkoutExercisesAdapter(List<Exercises> items, Activity context, OnExercisesClickListener onExercisesClickListener) {
        mValues = items;
        mContext = context;
        this.onExercisesClickListener = onExercisesClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workout_with_exercises, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns this ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        // Example: an entry with 3 loaded workouts shows 3 even if workouts_counts is 10. With a
        // null or empty list and workouts_counts 10 it shows 10. When the list is empty and the
        // count is zero or negative, the exercises_no string is shown.
        if(mValues.get(position).getWorkouts() != null && mValues.get(position).getWorkouts().size() > 0){
            holder.counts.setText(mValues.get(position).getWorkouts().size() + " " + mContext.getResources().getString(R.string.exercises));
        }else if(mValues.get(position).getWorkouts_counts() > 0){
            holder.counts.setText(mValues.get(position).getWorkouts_counts() + " " + mContext.getResources().getString(R.string.exercises));
        }else {
            holder.counts.setText(mContext.getResources().getString(R.string.exercises_no));
        }
        settings = new Settings(mContext);
        // The edit button is shown only for role ids 2 and 3
        if (Tools.getRoleID(mContext) == 2 || Tools.getRoleID(mContext) == 3) {
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder and the click handlers never run
        // against it.
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Returns null for a negative index or an index at or past the list size, which is how the
     * click handlers and image callbacks detect stale positions.
     */
    private Exercises getItem(int position) {
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        else
            return null;
    }


}
