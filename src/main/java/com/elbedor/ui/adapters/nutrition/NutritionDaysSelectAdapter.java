/*
 * Shows PlansDaySelect entries as tappable day cards, any number of which can be selected at the
 * same time. The selection flag is stored on each item, and onBindViewHolder reads isSelected to
 * pick the colours: back_color background with white text when selected, white background with
 * black text otherwise. Tapping the day text flips that item's flag and rebinds that one row. It
 * then reports the item and its position to the OnDaysSelectListener, so the listener always sees
 * the new state.
 */
package com.elbedor.ui.adapters.nutrition;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.PlansDaySelect;
import com.elbedor.ui.interfaces.OnDaysSelectListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NutritionDaysSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so a flag flipped on tap is written into the caller's own PlansDaySelect
     * objects.
     */
    private List<PlansDaySelect> mValues;
    private final Activity mContext;

    OnDaysSelectListener onDaysSelectListener;


    public NutritionDaysSelectAdapter(List<PlansDaySelect> items, Activity context, OnDaysSelectListener DaysSelectListener) {
        mValues=items;
        mContext = context;
        onDaysSelectListener=DaysSelectListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plans_days_select, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // The name is set without a null check, and a null name shows as empty text.
        holder.day.setText(mValues.get(position).getName());

        // Each branch sets both the card colour and the text colour, so a recycled holder never
        // mixes the two states.
        if(mValues.get(position).isSelected()){
                holder.parentLay.setCardBackgroundColor(mContext.getResources().getColor(R.color.back_color));
                holder.day.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
                holder.parentLay.setCardBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.day.setTextColor(mContext.getResources().getColor(R.color.black));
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
     * Returns null for a position outside the list, such as NO_POSITION during a layout change.
     */
    private PlansDaySelect getItem(int position){
        if(position >= 0 && mValues.size() > position)
            return mValues.get(position);
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final TextView day;
        private final CardView parentLay;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            day = (TextView) view.findViewById(R.id.day);
            parentLay = (CardView) view.findViewById(R.id.parentLay);

            bindListener();
        }

        private void bindListener(){
            // Only the day TextView takes the tap; the rest of the card is not clickable.
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        // Flips the flag: a selected item becomes unselected, and an unselected
                        // item becomes selected.
                        if(getItem(getAdapterPosition()).isSelected()){
                            getItem(getAdapterPosition()).setSelected(false);
                            mValues.get(getAdapterPosition()).setSelected(false);
                        }else{
                            getItem(getAdapterPosition()).setSelected(true);
                            mValues.get(getAdapterPosition()).setSelected(true);
                        }
                        // Rebinds only this row so its colours match the new flag before the
                        // listener is called.
                        notifyItemChanged(getAdapterPosition());

                        onDaysSelectListener.onSelect(getItem(getAdapterPosition()),getAdapterPosition());
                    }
                }
            });
        }
    }
}
