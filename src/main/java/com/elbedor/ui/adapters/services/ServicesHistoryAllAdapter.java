/*
 * Shows every Services history entry with the same name, deducted/refunded subtitle, date, creator
 * block and refund card as the single history list, plus the customer's name and photo.
 * onCreateViewHolder inflates item_services_history_all. onBindViewHolder rebuilds all fields from
 * mValues, Settings and Tools on each bind. The customer photo is loaded by Picasso in two steps:
 * first from the cache only, then, if that fails, again with the network allowed, and it ends on
 * the personalpic drawable if both fail. The refund view passes its item to
 * OnServiceClickListener.onService through getItem.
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
import com.elbedor.app.Constants;
import com.elbedor.data.model.Services;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnServiceClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ServicesHistoryAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


    /**
     * Held by reference; a null list counts as empty in getItemCount and getItem.
     */
    private List<Services> mValues;

    private final Activity mContext;
    Settings settings;
    /**
     * Only onService is called, from the refund view.
     */
    OnServiceClickListener onServiceClickListener;

    public ServicesHistoryAllAdapter(List<Services> items, Activity context, OnServiceClickListener ServiceClickListener) {
        mValues = items;
        mContext = context;
        this.onServiceClickListener=ServiceClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_services_history_all, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;


        // Rebuilt on every bind, so the coins and language settings are read fresh for each row.
        settings = new Settings(mContext);



        if (mValues.get(position).getName()!=null&&!mValues.get(position).getName().isEmpty()){

            holder.title_tv.setText(mValues.get(position).getName());
        } else {
            holder.title_tv.setText("");
        }


        // The subtitle needs a named service. isCoins true picks the points strings and false
        // picks the sessions strings.
        if (mValues.get(position).getName()!=null&&!mValues.get(position).getName().isEmpty()) {

            // getIs_refunded 0 selects the deduction wording and any other value selects the
            // refund wording. Within each wording, "en" puts the count first.
            if (settings.isCoins()) {


                if (mValues.get(position).getIs_refunded() == 0) {

                    // With 5 points, "en" gives "5 " + points_deducted_due_to + " " + name. Other
                    // languages give points_deducted_due_to + " 5 " + points_for + " " + name.
                    if (settings.getLanguage().equals("en"))
                        holder.subTitle_tv.setText( mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points_deducted_due_to) +" " +  mValues.get(position).getName()  );

                    else
                        holder.subTitle_tv.setText( mContext.getResources().getString(R.string.points_deducted_due_to) + " " + mValues.get(position).getPoints()+" " + mContext.getResources().getString(R.string.points_for) + " " + mValues.get(position).getName() );

                } else {

                    // Refund text omits the service name. In "en" the count leads; otherwise the
                    // count sits between points_refunded and points_refunded2.
                    if (settings.getLanguage().equals("en"))
                        holder.subTitle_tv.setText( mValues.get(position).getPoints() + " " + mContext.getResources().getString(R.string.points_refunded) );

                    else
                        holder.subTitle_tv.setText(mContext.getResources().getString(R.string.points_refunded) + " "  + mValues.get(position).getPoints()+" " +mContext.getResources().getString(R.string.points_refunded2) );

                }
            } else {
                if (mValues.get(position).getIs_refunded() == 0) {

                    // Sessions deduction uses the same word order as points, with
                    // sessions_deducted_due_to and sessions_for.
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
        } else {
            holder.subTitle_tv.setText("");
        }
        // The date is filled only for a non-empty created_at, formatted by
        // Tools.getGeneralDateTime, and cleared otherwise.
        if (mValues.get(position).getCreated_at()!=null&&!mValues.get(position).getCreated_at().isEmpty())
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        else
            holder.date_tv.setText("");





        // Shown only when Tools.getRoleID returns 2 and the entry is not yet refunded
        // (getIs_refunded 0); hidden in every other case.
        if (Tools.getRoleID(mContext)==2&&mValues.get(position).getIs_refunded()==0)
        {
            holder.refund_card.setVisibility(View.VISIBLE);
        }else {
            holder.refund_card.setVisibility(View.GONE);
        }

        // Requires a non-null created_by with a non-empty name; otherwise team_lay is hidden and
        // its contents are left as they were.
        if (mValues.get(position).getCreated_by()!=null&&mValues.get(position).getCreated_by().getName()!=null&&
                !mValues.get(position).getCreated_by().getName().isEmpty()){

            holder.team_name.setText(""+ mValues.get(position).getCreated_by().getName());
            holder.team_lay.setVisibility(View.VISIBLE);

            // Role ids 1, 2 and 3 map to their own drawables; any other id falls back to
            // ic_home_reception.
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



        // The customer name and photo are filled only when the entry has a user with a non-empty
        // name; otherwise they are reset.
        if (mValues.get(position).getUser()!=null&&mValues.get(position).getUser().getName()!=null&&!mValues.get(position).getUser().getName().isEmpty()){




            // Set before the photo branch, so the name shows even when the entry has no image.
            holder.customer_name.setText(mValues.get(position).getUser().getName());


            // getItem repeats the lookup that mValues.get already made for this position, so the
            // deciding test is a non-empty image path.
            if (getItem(position)!=null&&getItem(position).getUser().getImage()!=null&&!getItem(position).getUser().getImage().isEmpty()) {


                // The URL is Constants.APP_BASE_IMAGE_URL followed by the stored image path.
                // NetworkPolicy.OFFLINE limits this first attempt to cached data, and personalpic
                // shows while it loads.
                Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(holder.customer_image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                                //Try again online if cache failed

                                if (getItem(position)!=null&&getItem(position).getUser().getImage()!=null&&!getItem(position).getUser().getImage().isEmpty()) {


                                    // The second request has no network policy, so Picasso may
                                    // fetch over the network. Before starting it, the path is
                                    // checked again through getItem, which returns null if
                                    // position is now past the end of the list.
                                    Picasso.with(mContext)
                                            .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getUser().getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(holder.customer_image, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {

                                                    // Final fallback once both the cache and the network
                                                    // have failed.
                                                    holder.customer_image.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }
                            }
                        });
            }else {
                // Cancelling first stops an earlier request for this recycled ImageView from later
                // replacing the default picture.
                Picasso.with(mContext).cancelRequest(holder.customer_image);
                holder.customer_image.setImageResource(R.drawable.personalpic);
            }
        } else {
            holder.customer_name.setText("");
            // Same reset as the missing-image case, applied when the entry has no user or the user
            // has no name.
            Picasso.with(mContext).cancelRequest(holder.customer_image);
            holder.customer_image.setImageResource(R.drawable.personalpic);
        }




    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;

    }


    public class ViewHolder extends RecyclerView.ViewHolder  {

        private final View mView;


        private final TextView title_tv,subTitle_tv,date_tv;
        private final TextView refund;
        private final androidx.cardview.widget.CardView refund_card;
        private final TextView team_name;
        private final ImageView team_photo;
        private final View team_lay;
        /**
         * Target of the Picasso loads; it and customer_name are filled only for entries whose user
         * has a name.
         */
        private final RoundedImageView customer_image;
        private final TextView customer_name;

        public ViewHolder(View view) {
            super(view);

            mView = view;


            title_tv=view.findViewById(R.id.title_tv);
            subTitle_tv=view.findViewById(R.id.subTitle_tv);
            date_tv=view.findViewById(R.id.date_tv);
            refund=view.findViewById(R.id.refund);
            refund_card=view.findViewById(R.id.refund_card);

            customer_name=view.findViewById(R.id.customer_name);
            customer_image=view.findViewById(R.id.customer_image);
            team_name=view.findViewById(R.id.team_name);
            team_photo=view.findViewById(R.id.team_photo);
            team_lay=view.findViewById(R.id.team_lay);


            // Attached once per holder; the current item is looked up at click time through
            // getAdapterPosition.
            bindListener();

        }
        private void bindListener() {

            refund.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ignores clicks when the holder has no adapter position or the position is
                    // out of range.
                    if (getItem(getAdapterPosition()) !=null){
                        onServiceClickListener.onService(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }

    }

    /**
     * Returns null for a null list or any position outside 0..size-1 instead of throwing.
     */
    private Services getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        }
        return null;
    }



}
