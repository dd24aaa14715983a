/*
 * Renders a list of Workout entries as rows with two text fields, and highlights the single row
 * whose position equals a selection index. A click on a row passes the item and its adapter
 * position to the WorkoutDaysClickListener. The adapter never changes the selection itself, so a
 * caller must call setSelectedIndex and then notify the adapter before the highlight moves,
 * because RecyclerView only redraws rows it is told to rebind.
 */
package com.elbedor.ui.adapters.workout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Workout;
import com.elbedor.ui.interfaces.WorkoutDaysClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class WorkoutDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Workout> mValues;
    private final Activity mContext;
    /**
     * Static, so every instance of this adapter shares one value, and -1 means no row is
     * highlighted. The constructor sets it back to -1, so building a new adapter clears any
     * selection an earlier one held.
     */
    private static int selectedIndex = -1;

    WorkoutDaysClickListener workoutDaysClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView day;
        private final TextView date;
        private final View parent_lay;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            day = view.findViewById(R.id.day);
            date = view.findViewById(R.id.date);
            parent_lay = view.findViewById(R.id.parent_lay);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is read at click time and can be
                    // RecyclerView.NO_POSITION (-1) while the holder is being removed. getItem
                    // returns null for that, so the listener is only called with a real item.
                    if (getItem(getAdapterPosition()) != null) {
                        workoutDaysClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * The list reference is stored as given rather than copied, so later changes the caller makes
     * to it appear here after a notify call.
     */
    public WorkoutDaysAdapter(List<Workout> items, Activity context, WorkoutDaysClickListener workoutDaysClickListener) {
        mValues = items;
        mContext = context;
        selectedIndex = -1;
        this.workoutDaysClickListener = workoutDaysClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_reservation_days, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    public void setSelectedIndex(int ind) {
        selectedIndex = ind;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        // The cast always succeeds because onCreateViewHolder only ever creates this ViewHolder
        // type.
        final ViewHolder holder = (ViewHolder) viewHolder;

        // If the value is null or empty, the text is cleared so a recycled holder does not show
        // another row's value.
        if (mValues.get(position).getDays_i() != null && !mValues.get(position).getDays_i().isEmpty()) {
            holder.day.setText(""+mValues.get(position).getDays_i());
        } else {
            holder.day.setText("");
        }
        if (mValues.get(position).getDay() != null && !mValues.get(position).getDay().isEmpty()) {
            holder.date.setText(""+mValues.get(position).getDay());

        } else {
            holder.date.setText("");
        }
        // Both branches set a background, so a recycled holder that was highlighted is reset when
        // it is reused for another row. For example, with selectedIndex 2 only position 2 gets the
        // selection drawable, and every other row gets the plain screen colour.
        if (selectedIndex != -1 && position == selectedIndex) {
            holder.parent_lay.setBackgroundResource(R.drawable.selection_appcolor);
        } else {
            holder.parent_lay.setBackgroundColor(mContext.getResources().getColor(R.color.screen_background_color));
        }
    }

    @Override
    public int getItemCount() {
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Bounds-checked lookup for the click handler. It returns null for a negative position or for
     * one at or past the end, such as position 5 in a 5-item list.
     */
    private Workout getItem(int position) {
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        else
            return null;
    }


}
