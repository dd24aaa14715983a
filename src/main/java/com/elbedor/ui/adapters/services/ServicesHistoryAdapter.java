/*
 * Shows a history of Services entries: the service name, a subtitle saying how many points or
 * sessions were deducted or refunded, a formatted date, and the team member who created the entry.
 * It also shows a refund card when the current role id is 2. onCreateViewHolder inflates
 * item_services_history. onBindViewHolder rebuilds every field from mValues, Settings and Tools on
 * each bind and sets most views in both branches, so recycled rows keep no stale text. A click on
 * the refund view is mapped back through getItem and forwarded to
 * OnServiceClickListener.onService.
 */
package com.elbedor.ui.adapters.services;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Services;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnServiceClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ServicesHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Held by reference; a null list counts as empty in getItemCount and getItem.
     */
    private List<Services> mValues;

    private final Activity mContext;
    Settings settings;
    /**
     * Only its onService callback is used here, triggered by the refund view.
     */
    OnServiceClickListener onServiceClickListener;

    public ServicesHistoryAdapter(List<Services> items, Activity context, OnServiceClickListener ServiceClickListener) {
        mValues = items;
        mContext = context;
        this.onServiceClickListener=ServiceClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_services_history, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;


        // A fresh Settings on every bind, so isCoins and getLanguage are read at the time each row
        // is bound.
        settings = new Settings(mContext);



        if (mValues.get(position).getName()!=null&&!mValues.get(position).getName().isEmpty()){

            holder.title_tv.setText(mValues.get(position).getName());
        }else {
            holder.title_tv.setText("");
        }


        // The subtitle is only filled when the service has a name; otherwise it is cleared.
        if (mValues.get(position).getName()!=null&&!mValues.get(position).getName().isEmpty()) {

            // Four wordings are chosen by isCoins (points or sessions strings) and getIs_refunded
            // (0 means a deduction, any other value a refund). Each wording is then ordered by
            // language.
            if (settings.isCoins()) {


                if (mValues.get(position).getIs_refunded() == 0) {

                    // The "en" order puts the count first. For 5 points that is "5 " +
                    // points_deducted_due_to + " " + name. Other languages give
                    // points_deducted_due_to + " 5 " + points_for + " " + name.
                    if (settings.getLanguage().equals("en"))
                        holder.subTitle_tv.setText( mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points_deducted_due_to) +" " +  mValues.get(position).getName()  );

                    else
                        holder.subTitle_tv.setText( mContext.getResources().getString(R.string.points_deducted_due_to) + " " + mValues.get(position).getPoints()+" " + mContext.getResources().getString(R.string.points_for) + " " + mValues.get(position).getName() );

                } else {

                    // Refund wordings leave out the service name. "en" gives the count followed by
                    // points_refunded; other languages place the count between points_refunded and
                    // points_refunded2.
                    if (settings.getLanguage().equals("en"))
                        holder.subTitle_tv.setText( mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points_refunded) );

                    else
                        holder.subTitle_tv.setText(mContext.getResources().getString(R.string.points_refunded) + " "  + mValues.get(position).getPoints()+" " +mContext.getResources().getString(R.string.points_refunded2) );

                }
            } else {
                if (mValues.get(position).getIs_refunded() == 0) {

                    // Same word order as the points deduction above, built from the sessions
                    // strings instead.
                    if (settings.getLanguage().equals("en"))
                        holder.subTitle_tv.setText( mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.sessions_deducted_due_to)+" " + mValues.get(position).getName() );

                    else
                        holder.subTitle_tv.setText( mContext.getResources().getString(R.string.sessions_deducted_due_to)+" " + mValues.get(position).getPoints()+" " + mContext.getResources().getString(R.string.sessions_for)+" "+ mValues.get(position).getName() );

                } else {
                    if (settings.getLanguage().equals("en"))
                        holder.subTitle_tv.setText( mValues.get(position).getPoints()+" " + mContext.getResources().getString(R.string.sessions_refunded) );

                    else
                        holder.subTitle_tv.setText( mContext.getResources().getString(R.string.sessions_refunded)+" " + mValues.get(position).getPoints()+" " + mContext.getResources().getString(R.string.points_refunded2));



                }
            }
        }else {
            // Cleared when the service has no name, so a recycled row shows no subtitle from an
            // earlier item.
            holder.subTitle_tv.setText("");
        }
        // The date is only filled when created_at is non-empty (cleared otherwise), and it is
        // formatted by Tools.getGeneralDateTime.
        if (mValues.get(position).getCreated_at()!=null&&!mValues.get(position).getCreated_at().isEmpty())
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        else
            holder.date_tv.setText("");





        // The refund card is shown only when Tools.getRoleID returns 2 and the entry has
        // getIs_refunded 0. In every other case it is hidden, so refunded entries can't be
        // refunded again from this row.
        if (Tools.getRoleID(mContext)==2&&mValues.get(position).getIs_refunded()==0)
        {
            holder.refund_card.setVisibility(View.VISIBLE);
        }else {
            holder.refund_card.setVisibility(View.GONE);
        }

        // The creator block needs a non-null created_by with a non-empty name. Otherwise the whole
        // team_lay is hidden and its name and photo are left untouched.
        if (mValues.get(position).getCreated_by()!=null&&mValues.get(position).getCreated_by().getName()!=null&&
                !mValues.get(position).getCreated_by().getName().isEmpty()){

            holder.team_name.setText(""+ mValues.get(position).getCreated_by().getName());
            holder.team_lay.setVisibility(View.VISIBLE);

            // The icon follows the creator's role id: 1, 2 and 3 each have their own drawable, and
            // any other id, including 0, falls back to ic_home_reception.
            if (mValues.get(position).getCreated_by().getRole_id()==1)
                holder.team_photo.setImageResource(R.drawable.ic_home_active_users);
            else if (mValues.get(position).getCreated_by().getRole_id()==2)
                holder.team_photo.setImageResource(R.drawable.ic_home_admins);
            else if (mValues.get(position).getCreated_by().getRole_id()==3)
                holder.team_photo.setImageResource(R.drawable.ic_drawer_trainers);
            else
                holder.team_photo.setImageResource(R.drawable.ic_home_reception);


        }else {
            holder.team_lay.setVisibility(View.GONE);
        }




    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;

    }


    public class ViewHolder extends RecyclerView.ViewHolder  {

        private final View mView;


        private final TextView title_tv,subTitle_tv,date_tv;
        /**
         * refund is the clickable view, while refund_card is the container whose visibility
         * onBindViewHolder toggles.
         */
        private final TextView refund;
        private final androidx.cardview.widget.CardView refund_card;
        private final TextView team_name;
        private final ImageView team_photo;
        private final View team_lay;

        public ViewHolder(View view) {
            super(view);

            mView = view;


            title_tv=view.findViewById(R.id.title_tv);
            subTitle_tv=view.findViewById(R.id.subTitle_tv);
            date_tv=view.findViewById(R.id.date_tv);
            refund=view.findViewById(R.id.refund);
            refund_card=view.findViewById(R.id.refund_card);


            team_name=view.findViewById(R.id.team_name);
            team_photo=view.findViewById(R.id.team_photo);
            team_lay=view.findViewById(R.id.team_lay);


            // Attached once per holder; the listener reads getAdapterPosition at click time, so it
            // follows the item the holder is currently bound to.
            bindListener();

        }
        private void bindListener() {

            refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores clicks while the holder has no adapter position or the position is
                    // past the end of the list.
                    if (getItem(getAdapterPosition()) !=null){
                        onServiceClickListener.onService(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }

    }

    /**
     * Returns null instead of throwing for a null list, a negative position, or one at or past
     * size.
     */
    private Services getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        }
        return null;
    }



}
