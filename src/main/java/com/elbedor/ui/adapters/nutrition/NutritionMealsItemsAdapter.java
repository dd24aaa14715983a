/*
 * Lists the PlansItems that belong to one Plans, each in a swipeable row. A row shows the name,
 * plus count, weight, calories and description sections that are hidden when the value is missing
 * or the string "0". The plan given to the constructor is passed back with the item on every
 * callback, so the listener knows which plan the item belongs to. Edit and delete icons are
 * visible only for role ID 3. Each of them closes the row's SwipeLayout before calling onEdit or
 * onDelete, while a tap on drag_item calls onClick.
 */
package com.elbedor.ui.adapters.nutrition;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Plans;
import com.elbedor.data.model.PlansItems;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnPlansItemsClickListener;
import com.elbedor.utilities.SwipeLayout;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NutritionMealsItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; the adapter never changes the list, it only reads from it.
     */
    private List<PlansItems> mValues;
    private final Activity mContext;

    OnPlansItemsClickListener onPlansItemsClickListener;

    /**
     * Not used for display; it is handed unchanged to every listener callback.
     */
    Plans plans;
    Settings  settings;



    public NutritionMealsItemsAdapter(Plans plan,
                                      List<PlansItems> items, Activity context, OnPlansItemsClickListener PlansItemsClickListener) {
        mValues=items;
        mContext = context;
        onPlansItemsClickListener=PlansItemsClickListener;
        this.plans=plan;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plans_meals_items, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
    final ViewHolder holder = (ViewHolder) viewHolder;


        // An empty name clears the text instead of hiding the view, so the row keeps its name
        // line.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }

        // A count of "0" hides the whole count_lay section together with its label, the same as
        // null or empty.
        if (mValues.get(position).getCount() != null && !mValues.get(position).getCount().isEmpty()
                && !mValues.get(position).getCount().equals("0")) {
            holder.count.setText("" + mValues.get(position).getCount());
            holder.count_lay.setVisibility(View.VISIBLE);
        } else {
            holder.count_lay.setVisibility(View.GONE);
        }

        // Weight uses the same rule: null, empty or "0" hides weight_lay.
        if (mValues.get(position).getWeight() != null && !mValues.get(position).getWeight().isEmpty()
                && !mValues.get(position).getWeight().equals("0")) {
            holder.weight.setText("" + mValues.get(position).getWeight());
            holder.weight_lay.setVisibility(View.VISIBLE);
        } else {
            holder.weight_lay.setVisibility(View.GONE);
        }

        // Calories use the same rule; for example, "250" shows as 250 with calories_lay visible.
        if (mValues.get(position).getCalories() != null && !mValues.get(position).getCalories().isEmpty()
                && !mValues.get(position).getCalories().equals("0")) {
            holder.calories.setText("" + mValues.get(position).getCalories());
            holder.calories_lay.setVisibility(View.VISIBLE);
        } else {
            holder.calories_lay.setVisibility(View.GONE);
        }

        // Even the description is treated as empty when its text is exactly "0".
        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()
                && !mValues.get(position).getDesc().equals("0")) {
            holder.desc.setText("" + mValues.get(position).getDesc());
            holder.desc_lay.setVisibility(View.VISIBLE);
        } else {
            holder.desc_lay.setVisibility(View.GONE);
        }

        settings=new Settings(mContext);
        // Only role 3 gets the edit and delete icons; every other role has them set to GONE.
        if(Tools.getRoleID(mContext)==3){
            holder.delete.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.delete.setVisibility(View.VISIBLE);
        }else{
            holder.delete.setVisibility(View.GONE);
            holder.edit.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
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
     * Returns null for a position outside the list, such as the NO_POSITION that a holder being
     * removed can report.
     */
    private PlansItems getItem(int position){
        if(position >= 0 && mValues.size() > position)
            return mValues.get(position);
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final TextView name;
        private final TextView count;
        private final TextView weight;
        private final TextView calories;
        private final TextView desc;
        private final View count_lay;
        private final View weight_lay;
        private final View calories_lay;
        private final View desc_lay;
        private final AppCompatImageView edit;
        private final AppCompatImageView delete;
        private final View drag_item;
        private final SwipeLayout swipe_layout;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            name = (TextView) view.findViewById(R.id.name);
            count = (TextView) view.findViewById(R.id.count);
            weight = (TextView) view.findViewById(R.id.weight);
            calories = (TextView) view.findViewById(R.id.calories);
            desc = (TextView) view.findViewById(R.id.desc);

            count_lay = view.findViewById(R.id.count_lay);
            weight_lay = view.findViewById(R.id.weight_lay);
            calories_lay = view.findViewById(R.id.calories_lay);
            desc_lay = view.findViewById(R.id.desc_lay);
            edit = (AppCompatImageView) view.findViewById(R.id.edit);
            delete = (AppCompatImageView) view.findViewById(R.id.delete);
            drag_item = view.findViewById(R.id.drag_item);
            swipe_layout = (SwipeLayout) view.findViewById(R.id.swipe_layout);

            bindListener();
        }

        private void bindListener(){

            // Closes the swipe before calling the listener, so the row is not left swiped open
            // after the edit starts.
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        swipe_layout.close();
                        onPlansItemsClickListener.onEdit(plans,getItem(getAdapterPosition()));
                    }
                }
            });

            // Also closes the swipe first, then passes the plan and the item to onDelete; removing
            // the item from the list is left to the listener.
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        swipe_layout.close();
                        onPlansItemsClickListener.onDelete(plans,getItem(getAdapterPosition()));
                    }
                }
            });

            // Unlike edit and delete, this does not close the SwipeLayout before calling onClick.
            drag_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        onPlansItemsClickListener.onClick(plans,getItem(getAdapterPosition()));
                    }
                }
            });

        }


    }
}
