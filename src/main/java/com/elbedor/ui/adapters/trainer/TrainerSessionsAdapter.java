/*
 * Binds a list of Customer records to rows of the item_team_session layout in a RecyclerView. Each
 * row shows the session's status, the user's name and photo, the date and time, and the trainer's
 * name and photo. onBindViewHolder picks a status label and colour, and uses the role ID that
 * Tools reports for the Activity to decide which of the two control layouts is visible. Photos
 * load through Picasso from the local cache first, then from the network, and finally fall back to
 * a placeholder. Taps on the four action buttons and on the row go to the
 * OnTrainerSessionsClickListener with the item and its adapter position.
 */
package com.elbedor.ui.adapters.trainer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnTrainerSessionsClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class TrainerSessionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used for string and colour resources, as the Picasso context, and for the role lookup in
     * Tools.getRoleID.
     */
    private final Activity mContext;
    /**
     * The caller's list is kept by reference, so the caller's later changes appear only after
     * RecyclerView is notified. A null list gives zero rows through getItemCount.
     */
    private List<Customer> mValues;
    /**
     * Receives every tap from every row; the click handlers call it without a null test, so it
     * must be non-null before any row is tapped.
     */
    OnTrainerSessionsClickListener onTrainerSessionsClickListener;

    public TrainerSessionsAdapter(List<Customer> items, Activity context, OnTrainerSessionsClickListener onTrainerSessionsClickListener) {
        mValues = items;
        mContext = context;
        this.onTrainerSessionsClickListener = onTrainerSessionsClickListener;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false keeps the parent's layout params on the row while
        // leaving it to RecyclerView to attach the view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_session, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only creates this adapter's own ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;

        // Status selects the label, its colour and the control layouts. Because rows are recycled,
        // every case sets both control layouts so nothing carries over from the row's previous
        // item.
        int status = mValues.get(position).getStatus();
        // A status outside 0 to 4 matches no case, so the recycled row keeps the label, colour and
        // control visibility it last had.
        switch (status) {
            // Status 0 shows the pending label in orange. control_lay appears for every role ID
            // except 1, and control_user_lay stays hidden.
            case 0:
                holder.control_user_lay.setVisibility(View.GONE);

                if (Tools.getRoleID(mContext) != 1){
                    holder.control_lay.setVisibility(View.VISIBLE);
                }else {
                    holder.control_lay.setVisibility(View.GONE);
                }

                holder.status.setText(mContext.getResources().getString(R.string.pending));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.colorOrange));
                break;
            // Status 1 mirrors case 0: control_user_lay appears only for role ID 1, and
            // control_lay is hidden.
            case 1:
                holder.control_lay.setVisibility(View.GONE);

                if (Tools.getRoleID(mContext) == 1){
                    holder.control_user_lay.setVisibility(View.VISIBLE);
                }else {
                    holder.control_user_lay.setVisibility(View.GONE);
                }
                holder.status.setText(mContext.getResources().getString(R.string.accepted));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.green));
                break;
            // Statuses 2 and 3 hide both control layouts and differ only in the label text, both
            // red. Status 4 does the same with a gray label.
            case 2:
                holder.control_lay.setVisibility(View.GONE);
                holder.control_user_lay.setVisibility(View.GONE);

                holder.status.setText(mContext.getResources().getString(R.string.rejected));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 3:
                holder.control_lay.setVisibility(View.GONE);
                holder.control_user_lay.setVisibility(View.GONE);

                holder.status.setText(mContext.getResources().getString(R.string.cancelled));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.red));
                break;
            case 4:
                holder.control_lay.setVisibility(View.GONE);
                holder.control_user_lay.setVisibility(View.GONE);

                holder.status.setText(mContext.getResources().getString(R.string.attended));
                holder.status.setTextColor(mContext.getResources().getColor(R.color.title_text_color_gray));
                break;

        }



        // The user name shows only when the item, its user and a non-empty name all exist and the
        // role ID is not 1. For role ID 1 the name is hidden even when it is present.
        if (getItem(position) != null &&
                getItem(position).getUser() != null &&
                mValues.get(position).getUser().getName() != null
                && !mValues.get(position).getUser().getName().isEmpty() &&
                Tools.getRoleID(mContext) != 1) {
            holder.name.setText(mValues.get(position).getUser().getName());
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }

        if (getItem(position) != null && getItem(position).getUser() != null &&
                getItem(position).getUser().getImage() != null &&
                !getItem(position).getUser().getImage().isEmpty()) {
            // The first load uses NetworkPolicy.OFFLINE, so Picasso may answer only from its
            // cache. A cache miss lands in onError, which repeats the load with the network
            // allowed.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // The item is checked again because this callback runs later, and getItem
                    // returns null if position has fallen outside the list by then.
                    if (getItem(position) != null &&
                            getItem(position).getUser() != null &&
                            getItem(position).getUser().getImage() != null &&
                            !getItem(position).getUser().getImage().isEmpty()) {

                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage())
                                .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // Once both the cache and network loads have failed, the
                                // placeholder is set explicitly on the view.
                                holder.image.setImageResource(R.drawable.personalpic);

                            }
                        });
                    }
                }
            });
        } else {
            // Cancelling first stops a load still pending for this recycled view from later
            // covering the placeholder with another item's photo.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);
        }

        // The date line appears only for a non-empty created_at. When a time is also present, it
        // follows after six tab characters: for example, the formatted date, six tabs, then the
        // raw time string.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date.setText(Tools.getGeneralDate(mValues.get(position).getCreated_at()));
            holder.date.setVisibility(View.VISIBLE);
            if (mValues.get(position).getTime() !=null && !mValues.get(position).getTime().isEmpty()) {
                holder.date.setText(Tools.getGeneralDate(mValues.get(position).getCreated_at())+"\t\t\t\t\t\t"+mValues.get(position).getTime());
            }


        } else {
            holder.date.setVisibility(View.GONE);
        }


        // The trainer block appears only when the trainer has a non-empty name; otherwise the
        // whole team_lay is hidden.
        if (getItem(position).getTrainer() != null && getItem(position).getTrainer().getName() != null && !getItem(position).getTrainer().getName().isEmpty()) {
            holder.team_lay.setVisibility(View.VISIBLE);

            if (getItem(position).getTrainer().getName() != null && !getItem(position).getTrainer().getName().isEmpty()) {
                holder.team_name.setText(getItem(position).getTrainer().getName());
            }


            // Uses the same cache-first, then network, then placeholder sequence as the user
            // photo, aimed at team_photo.
            if (getItem(position) != null && getItem(position).getTrainer() != null &&
                    getItem(position).getTrainer().getImage() != null &&
                    !getItem(position).getTrainer().getImage().isEmpty()) {
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTrainer().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic).into(holder.team_photo, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        if (getItem(position) != null &&
                                getItem(position).getTrainer() != null &&
                                getItem(position).getTrainer().getImage() != null &&
                                !getItem(position).getTrainer().getImage().isEmpty()) {

                            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTrainer().getImage())
                                    .placeholder(R.drawable.personalpic).into(holder.team_photo, new Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    holder.team_photo.setImageResource(R.drawable.personalpic);

                                }
                            });
                        }
                    }
                });
            } else {
                // Cancels any pending load on this recycled view before the placeholder is set,
                // for the same reason as the user photo.
                Picasso.with(mContext).cancelRequest(holder.team_photo);
                holder.team_photo.setImageResource(R.drawable.personalpic);
            }

        } else {
            holder.team_lay.setVisibility(View.GONE);
        }
    }




    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        if (mValues != null)
            return mValues.size();
        else
            return 0;
    }

    /**
     * Returns null for any position outside 0 to size minus 1, including RecyclerView's -1 for an
     * unbound row. Callers use this null to skip work.
     */
    private Customer getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    /**
     * A non-static inner class, so its click handlers can reach the adapter's getItem and
     * listener. View lookups run once per holder rather than on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView name;
        private final TextView date;
        private final TextView status;
        private final RoundedImageView image;
        private final TextView approve_btn;
        private final TextView attended_btn;
        private final TextView reject_btn;
        private final TextView cancel_btn;
        private final View control_lay;
        private final View control_user_lay;
        private final View team_lay;
        private final TextView team_name;
        private final AppCompatImageView team_photo;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            date = (TextView) view.findViewById(R.id.date);
            status = (TextView) view.findViewById(R.id.status);
            image = (RoundedImageView) view.findViewById(R.id.image);
            cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
            approve_btn = (TextView) view.findViewById(R.id.approve_btn);
            attended_btn = (TextView) view.findViewById(R.id.attended_btn);
            reject_btn = (TextView) view.findViewById(R.id.reject_btn);
            control_lay = view.findViewById(R.id.control_lay);
            control_user_lay = view.findViewById(R.id.control_user_lay);
            team_lay = view.findViewById(R.id.team_lay);
            team_name = (TextView) view.findViewById(R.id.team_name);
            team_photo = (AppCompatImageView) view.findViewById(R.id.team_photo);

            // Listeners are attached once per holder and read the position only when tapped, so
            // they stay correct as the holder is reused for other items.
            bindListener();
        }

        private void bindListener() {
            approve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at tap time. For a row being removed it is -1,
                    // which getItem turns into null, so the tap is dropped.
                    if (getItem(getAdapterPosition()) != null) {
                        onTrainerSessionsClickListener.onApproveClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
            // The attended, reject and cancel buttons follow the same pattern, each calling its
            // own listener method.
            attended_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onTrainerSessionsClickListener.onAttendClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
            reject_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onTrainerSessionsClickListener.onRejectClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onTrainerSessionsClickListener.onCancelClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
            // Taps on the buttons are consumed by the buttons, so only taps elsewhere on the row
            // reach onItemClick.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onTrainerSessionsClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());

                    }
                }
            });
        }

    }
}
