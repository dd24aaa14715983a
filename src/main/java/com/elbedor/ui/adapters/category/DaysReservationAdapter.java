/*
 * Shows GymReservation days in a RecyclerView and highlights at most one selected row. Each row
 * has a day label and a date, both derived from the same day string through Tools. The selection
 * lives in selectedIndex: the constructor sets it to -1 (none) and setSelectedIndex changes it.
 * Taps are passed to DayReservationClickListener with the item and its position, and the caller
 * decides whether to select that row.
 */
package com.elbedor.ui.adapters.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.GymReservation;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.DayReservationClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class DaysReservationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so one value is shared by every instance of this adapter; -1 means no row is
     * highlighted.
     */
    private static int selectedIndex;
    private List<GymReservation> mValues;
    private final Activity mContext;

    DayReservationClickListener dayReservationClickListener;

    public DaysReservationAdapter(List<GymReservation> items, Activity context, DayReservationClickListener dayReservationClickListener) {
        mValues = items;
        mContext  = context;
        selectedIndex = -1;
        this.dayReservationClickListener = dayReservationClickListener;
    }
    /**
     * Only stores the index; rows show the new highlight when they are next bound, so the caller
     * has to request a refresh afterwards.
     */
    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_reservation_days, viewGroup, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , final int position) {
        final DaysReservationAdapter.ViewHolder viewHolder  = (ViewHolder) holder;

        // Both labels are computed from the same day string, with the activity passed to Tools as
        // context; a null or empty day leaves both TextViews untouched.
        if(mValues.get(position).getDay() != null && !mValues.get(position).getDay().isEmpty()){

            viewHolder.day.setText(Tools.getDay(mValues.get(position).getDay(), mContext));
        }
        if(mValues.get(position).getDay() != null && !mValues.get(position).getDay().isEmpty()){

            viewHolder.date.setText(Tools.getDate(mValues.get(position).getDay(), mContext));
        }

        // Highlight the selected day
        if (selectedIndex != -1 && position == selectedIndex) {
            viewHolder.parent_lay.setBackgroundResource( R.drawable.selection_appcolor);
        } else {
            viewHolder.parent_lay.setBackgroundColor(mContext.getResources().getColor(R.color.screen_background_color));
        }
    }


    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for out-of-range positions such as NO_POSITION (-1) from getAdapterPosition, so
     * taps on a row that is being removed are ignored.
     */
    private GymReservation getItem(int position) {
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else return null;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView day;
        private final TextView date;
        private final View mView;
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
                    if (getItem(getAdapterPosition()) != null){
                        dayReservationClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }

    }
}
