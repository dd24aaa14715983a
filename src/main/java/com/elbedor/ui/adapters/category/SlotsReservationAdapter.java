/*
 * Shows the time slots of one GymReservation as rows with a time range, a booked-count text, a
 * circular progress bar and a reserve button whose label depends on fullness and request state.
 * The adapter keeps two list references: mValuesOriginal, the full list from construction, and
 * mValues, the list on screen. getFilter swaps mValues for the subset whose time matches a query
 * and then redraws. Clicks on a row, its more button or its reserve button go to
 * OnGymReservationClickListener along with the parent gymReservation, after the slot is looked up
 * by its current adapter position.
 */
package com.elbedor.ui.adapters.category;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.GymReservation;
import com.elbedor.data.model.GymSlots;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnGymReservationClickListener;

import io.github.sporklibrary.Spork;

import java.util.ArrayList;
import java.util.List;

public class SlotsReservationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Both start as the same list object; filtering only ever replaces mValues, so every query is
     * matched against mValuesOriginal.
     */
    private List<GymSlots> mValues, mValuesOriginal;
    /**
     * The reservation these slots belong to; it is passed alongside the slot in every listener
     * call.
     */
    GymReservation gymReservation;

    OnGymReservationClickListener onGymClickListener;

    private Activity mContext;

    public SlotsReservationAdapter(GymReservation gymReservation, List<GymSlots> items, Activity context, OnGymReservationClickListener onGymClickListener) {
        mValues = items;
        mValuesOriginal = items;
        mContext  = context;
        this.onGymClickListener= onGymClickListener;
        this.gymReservation= gymReservation;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_reservation_slot, viewGroup, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder , final int position) {
        final SlotsReservationAdapter.ViewHolder viewHolder  = (ViewHolder) holder;
        // Shows only the start time, or "from : to" when an end time is present too; for example,
        // 08:00 and 09:00 give "08:00 : 09:00". With no start time, the text is left as it was.
        if(mValues.get(position).getFrom() != null && !mValues.get(position).getFrom().isEmpty()){
            viewHolder.time.setText(mValues.get(position).getFrom());
            if(mValues.get(position).getTo() != null && !mValues.get(position).getTo().isEmpty()){
                viewHolder.time.setText(mValues.get(position).getFrom() + " : " + mValues.get(position).getTo());
            }
        }

        // Example: capacity 4 and total 10 show "4 / 10" and fill the progress bar to 4 of 10.
        viewHolder.count.setText( mValues.get(position).getCapacity() + " / " + mValues.get(position).getTotal());
        viewHolder.circular.setMax(mValues.get(position).getTotal());
        viewHolder.circular.setProgress(mValues.get(position).getCapacity());

        // Label choice: not requested (is_requested 0) with places free gives book2; not requested
        // with capacity equal to total gives full; any nonzero is_requested gives booked, whatever
        // the capacity.
        if(mValues.get(position).getIs_requested() == 0 && mValues.get(position).getCapacity() != mValues.get(position).getTotal()) {
            viewHolder.reserve.setText(mContext.getResources().getText(R.string.book2));
        }else  if(mValues.get(position).getIs_requested() == 0 && mValues.get(position).getCapacity() == mValues.get(position).getTotal()) {
            viewHolder.reserve.setText(mContext.getResources().getText(R.string.full));
        }else {
            viewHolder.reserve.setText(mContext.getResources().getText(R.string.booked));
        }
    }


    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * A bounds-checked lookup in the displayed, possibly filtered, list; returns null for
     * NO_POSITION (-1) and any other out-of-range position.
     */
    private GymSlots getItem(int position) {
        if (mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else return null;
    }
    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView time;
        private final TextView count;
        private final TextView reserve;
        private final View more_btn;
        private final ProgressBar circular;

        private final View mView;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            circular = view.findViewById(R.id.circular);
            time = view.findViewById(R.id.time);
            count = view.findViewById(R.id.count);
            reserve = view.findViewById(R.id.reserve);
            more_btn = view.findViewById(R.id.more_btn);

            bindListener();

        }

        private void bindListener() {

            reserve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                     // The reservation is forwarded only while capacity is below total (for
                     // example, 9 of 10); a full slot, or a position that no longer maps to a
                     // slot, shows the timeFull message instead. is_requested is not checked here.
                     if (getItem(getAdapterPosition()) != null && getItem(getAdapterPosition()).getCapacity() < getItem(getAdapterPosition()).getTotal()){
                        onGymClickListener.onReserve(gymReservation, getItem(getAdapterPosition()));
                   }else {
                         Tools.snack(mContext.getResources().getString(R.string.timeFull), mContext);
                     }
                }
            });
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null){
                        onGymClickListener.onMore(gymReservation, getItem(getAdapterPosition()), more_btn);
                    }
                }
            });
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null){
                        onGymClickListener.onClick(gymReservation, getItem(getAdapterPosition()));
                    }
                }
            });
        }

    }
    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * only publishResults touches mValues and notifies the view.
     */
    @Override
    public Filter getFilter() {
        return  new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {

                // Match slots whose time contains the query, case-insensitively
                String Key = charSequence.toString();
                List<GymSlots> filtered;
                // An empty query restores the full original list object.
                if (Key.isEmpty()) {
                    filtered = mValuesOriginal;
                } else {
                    List<GymSlots> list = new ArrayList<>();
                    for ( GymSlots row : mValuesOriginal) {
                        // The string concatenation turns a null time into the text "null", so a
                        // slot without a time does not throw here.
                        if ((row.getTime()+"").toLowerCase().contains(Key.toLowerCase())
                        ) {
                            list.add(row);
                        }
                    }

                    filtered = list;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values =  filtered;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Replaces the displayed list and redraws all rows; from then on, positions used
                // by the click handlers refer to the filtered list.
                mValues = (ArrayList<GymSlots>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }
}
