/*
 * Shows a list of PlansResp entries as rows with a day field and a date field, and highlights at
 * most one row. The constructor resets the highlighted position to -1. setSelectedIndex moves the
 * highlight, and onBindViewHolder paints the matching row with the selection drawable and every
 * other row with the screen background colour. A tap on a row sends the item and its adapter
 * position to the NutritionDaysClickListener. The adapter does not move the highlight on a tap, so
 * the caller has to call setSelectedIndex and then refresh the rows.
 */
package com.elbedor.ui.adapters.nutrition;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.response.PlansResp;
import com.elbedor.ui.interfaces.NutritionDaysClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NutritionDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied, so changes the caller makes to the list show up after the
     * adapter is notified.
     */
    private List<PlansResp> mValues;
    private final Activity mContext;

    NutritionDaysClickListener  nutritionDaysClickListener;

    /**
     * Position of the highlighted row, or -1 for none. Because it is static, every instance of
     * this adapter shares it, and constructing any instance resets it to -1.
     */
    private static int selectedIndex;

    public NutritionDaysAdapter(List<PlansResp> items, Activity context, NutritionDaysClickListener nutritionDaysClickListener) {
        mValues=items;
        mContext = context;
        selectedIndex = -1;
        this.nutritionDaysClickListener=nutritionDaysClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reservation_days, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    /**
     * Only stores the position and does not notify the adapter, so the old and new rows keep their
     * backgrounds until they are rebound.
     */
    public  void setSelectedIndex(int ind) {
        selectedIndex = ind;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;


        // A null or empty value clears the field, so a recycled holder does not keep the previous
        // row's text.
        if (mValues.get(position).getDays_i() != null && !mValues.get(position).getDays_i().isEmpty()){
            holder.day.setText("" + mValues.get(position).getDays_i());
        } else {
            holder.day.setText("");
        }

        if (mValues.get(position).getDay() != null && !mValues.get(position).getDay().isEmpty()){
            holder.date.setText("" + mValues.get(position).getDay());
        } else {
            holder.date.setText("");
        }


        // Both branches set a background, so a recycled holder never keeps a stale highlight; with
        // selectedIndex 2, only position 2 gets the selection drawable.
        if (selectedIndex != -1 && position == selectedIndex) {
            holder.parent_lay.setBackgroundResource(R.drawable.selection_appcolor);
        } else {
            holder.parent_lay.setBackgroundColor(mContext.getResources().getColor(R.color.screen_background_color));
        }

    }

    @Override
    public int getItemCount()
    {
        if(mValues != null)
            return mValues.size();

        return 0;
    }

    /**
     * Returns null for positions outside the list, including the -1 (RecyclerView.NO_POSITION)
     * that getAdapterPosition can return.
     */
    private PlansResp getItem(int position){
        if(position >= 0 && mValues.size() > position)
            return mValues.get(position);
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final TextView day;
        private final TextView date;
        private  final  View parent_lay;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            day = (TextView) view.findViewById(R.id.day);
            date = (TextView) view.findViewById(R.id.date);
            parent_lay = view.findViewById(R.id.parent_lay);


            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // While the row is being removed or the data is changing, getAdapterPosition
                    // can be NO_POSITION; getItem then returns null and the tap is ignored.
                    if(getItem(getAdapterPosition())!=null){
                        nutritionDaysClickListener.onClick(getItem(getAdapterPosition()),getAdapterPosition() );
                    }
                }
            });

        }

    }
}
