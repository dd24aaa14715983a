/*
 * Renders Plans as cards showing the name, creation date, time, calories, description, creator
 * name and photo, a cover image, and a public or private icon. Each optional text field is hidden
 * when it is missing, and time and calories are also hidden when their value is the string "0".
 * Both images are first requested from Picasso's cache only. On a failure the request is repeated
 * with network access, but only if the holder still shows the same position, and a final failure
 * leaves the default drawable. For role IDs 2 and 3 a more button is shown that leads to onEdit; a
 * tap on the card itself leads to onClick.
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
import com.elbedor.app.Constants;
import com.elbedor.data.model.Plans;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.NutritionGeneralClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class NutritionGeneralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Plans> mValues;
    private final Activity mContext;


    NutritionGeneralClickListener   nutritionGeneralClickListener;

    Settings  settings;

    public NutritionGeneralAdapter(List<Plans> items, Activity context, NutritionGeneralClickListener nutritionGeneralClickListener) {
        mValues=items;
        mContext = context;
        this.nutritionGeneralClickListener=nutritionGeneralClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        settings=new Settings(mContext);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nutrition_general, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;

        // GONE rather than empty text, so the card leaves no gap where the name would be.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        // Tools.getGeneralDateTime formats the raw created_at string; a missing date hides the
        // field completely.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
            holder.date_tv.setVisibility(View.VISIBLE);
        } else {
            holder.date_tv.setVisibility(View.GONE);
        }



        // The string "0" counts as no value, just like null or empty. For example, "45" is shown
        // as the localised time label, " : ", then 45.
        if (mValues.get(position).getTime() != null && !mValues.get(position).getTime().isEmpty()
                && !mValues.get(position).getTime().equals("0")) {
            holder.time.setText(mContext.getResources().getString(R.string.time)+" : " + mValues.get(position).getTime());
            holder.time.setVisibility(View.VISIBLE);
        } else {
            holder.time.setVisibility(View.GONE);
        }


        // The same rule as for time: calories of "0" hide the field, and any other non-empty value
        // is shown after the Calories label.
        if (mValues.get(position).getCalories() != null && !mValues.get(position).getCalories().isEmpty()
                && !mValues.get(position).getCalories().equals("0")) {
            holder.calories.setText(mContext.getResources().getString(R.string.Calories)+" : " + mValues.get(position).getCalories());
            holder.calories.setVisibility(View.VISIBLE);
        } else {
            holder.calories.setVisibility(View.GONE);
        }

        if (mValues.get(position).getDesc() != null && !mValues.get(position).getDesc().isEmpty()) {
            holder.desc.setText(mValues.get(position).getDesc());
            holder.desc.setVisibility(View.VISIBLE);
        } else {
            holder.desc.setVisibility(View.GONE);
        }

        settings=new Settings(mContext);
        // The role ID is read from Tools on every bind, and only roles 2 and 3 see the more
        // button; any other role has it set to GONE.
        if(Tools.getRoleID(mContext)==2 || Tools.getRoleID(mContext)==3){
            holder.more_btn.setVisibility(View.VISIBLE);
        }else{
            holder.more_btn.setVisibility(View.GONE);
        }


        // The creator block needs both a created_by object and a non-empty name; otherwise the
        // whole team layout is hidden, not just the name.
        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getName() != null && !mValues.get(position).getCreated_by().getName().isEmpty()) {
            holder.team_name.setText("" +  mValues.get(position).getCreated_by().getName());
            holder.team_lay.setVisibility(View.VISIBLE);
        } else {
            holder.team_lay.setVisibility(View.GONE);

        }


        // The first load reads only Picasso's cache (NetworkPolicy.OFFLINE), showing personalpic
        // while it waits; the URL is the image path appended to Constants.APP_BASE_IMAGE_URL.
        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getImage() != null && !mValues.get(position).getCreated_by().getImage().isEmpty()) {
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCreated_by().getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic).into(holder.team_photo, new Callback() {
                @Override
                public void onSuccess() {

                }

                // The check against position, which is captured at bind time, skips the retry when
                // the holder has since been rebound to another position, so one plan's photo does
                // not land in another plan's row.
                @Override
                public void onError() {
                    // If the cache misses or fails, retry with the network allowed, keeping the
                    // same placeholder, while the row still shows this plan.
                    if (holder.getAdapterPosition() == position && getItem(position) != null && getItem(position).getCreated_by() != null && getItem(position).getCreated_by().getImage() != null && !getItem(position).getCreated_by().getImage().isEmpty()) {
                        Picasso.with(mContext)
                                .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getCreated_by().getImage())
                                .placeholder(R.drawable.personalpic)
                                .into(holder.team_photo, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        // When the network attempt also fails, the default photo
                                        // is set explicitly.
                                        holder.team_photo.setImageResource(R.drawable.personalpic);
                                    }
                                });
                    }
                }
            });

        } else {
            // With no photo path, any pending request on this recycled ImageView is cancelled, so
            // a late load from an earlier bind cannot replace the default photo.
            Picasso.with(mContext).cancelRequest(holder.team_photo);
            holder.team_photo.setImageResource(R.drawable.personalpic);
        }



        if (mValues.get(position).getImage() != null && !mValues.get(position).getImage().isEmpty()) {

            // The cover image follows the same cache-first pattern as the creator photo, with
            // cover_nutrition as the placeholder.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover_nutrition)
                    .into(holder.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Retries from the network only while this holder still shows the same
                    // position and that plan still has an image path.
                    if (holder.getAdapterPosition() == position && getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                        Picasso.with(mContext)
                                .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                .placeholder(R.drawable.cover_nutrition)
                                .into(holder.image, new Callback() {
                                    @Override
                                    public void onSuccess() {

                                    }

                                    @Override
                                    public void onError() {
                                        // A second failure leaves the cover_nutrition drawable.
                                        holder.image.setImageResource(R.drawable.cover_nutrition);
                                    }
                                });
                    }
                }
            });



        } else {
            // Cancelling first stops an earlier, still-running load on this recycled view from
            // overwriting the default cover.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.cover_nutrition);
        }

        // An is_public value of 1 shows the public icon, and any other value shows the private
        // icon.
        if(getItem(position).getIs_public()==1){
            holder.is_public.setImageResource(R.drawable.ic_public);
        }else{
            holder.is_public.setImageResource(R.drawable.ic_private);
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
     * Returns null for positions outside the list.
     */
    private Plans getItem(int position){
        if(position >= 0 && mValues.size() > position)
            return mValues.get(position);
        return null;

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;

        private final RoundedImageView image;
        private final AppCompatImageView is_public;
        private final TextView date_tv;
        private final TextView name;
        private final TextView time;
        private final TextView calories;
        private final TextView desc;
        private final View more_btn;
        private final TextView team_name;
        private final AppCompatImageView team_photo;
        private final View   team_lay;

        public ViewHolder(View view) {
            super(view);
            mView = view;

            image = (RoundedImageView) view.findViewById(R.id.image);
            is_public = (AppCompatImageView) view.findViewById(R.id.is_public);
            date_tv = (TextView) view.findViewById(R.id.date_tv);
            name = (TextView) view.findViewById(R.id.name);
            time = (TextView) view.findViewById(R.id.time);
            calories = (TextView) view.findViewById(R.id.calories);
            desc = (TextView) view.findViewById(R.id.desc);

            more_btn =  view.findViewById(R.id.more_btn);

            team_name = (TextView)  view.findViewById(R.id.team_name);
            team_photo = (AppCompatImageView) view.findViewById(R.id.team_photo);
            team_lay = view.findViewById(R.id.team_lay);
            bindListener();
        }

        private void bindListener(){
            // Passes the button view along with the plan and its position.
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A NO_POSITION tap during a layout change gives null and is ignored.
                    if(getItem(getAdapterPosition())!=null){
                        nutritionGeneralClickListener.onEdit(  getItem(getAdapterPosition()),getAdapterPosition(),  more_btn);
                    }
                }
            });

            // The listener sits on the card's root view; a tap on the more button is handled by
            // that button's own listener.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getItem(getAdapterPosition())!=null){
                        nutritionGeneralClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }

    }
}
