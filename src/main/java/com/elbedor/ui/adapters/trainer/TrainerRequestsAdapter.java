/*
 * Binds a list of Customer join requests into item_team_requests rows. Each row shows the nested
 * user's name and image, a formatted created_at date, an optional team block with its name and
 * photo, and approve and cancel controls. Both images are loaded from Picasso's cache first, then
 * from the network, then fall back to a placeholder. The controls are shown only when
 * Tools.getRoleID returns 2 and the request status is 0. Taps on approve, cancel and the row are
 * forwarded to OnClassUsersClickListener with the item and its current adapter position.
 */
package com.elbedor.ui.adapters.trainer;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnClassUsersClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class TrainerRequestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Customer> mValues;
    /**
     * Typed as Activity and used as the context for Picasso, resources and Tools.getRoleID.
     */
    private final Activity mContext;
    Settings settings;

    OnClassUsersClickListener onUsersClickListener;


    public TrainerRequestsAdapter(List<Customer> items, Activity context, OnClassUsersClickListener onUsersClickListener) {
        mValues = items;
        this.mContext = context;
        this.onUsersClickListener = onUsersClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_requests, parent, false);

        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        // The name is cleared first and overwritten only when the nested user has a non-empty
        // name, so recycled rows never keep a stale name.
        holder.name.setText("");
        if (getItem(position) != null && getItem(position).getUser() != null) {
            if (mValues.get(position).getUser().getName() != null && !mValues.get(position).getUser().getName().isEmpty()) {
                holder.name.setText(mValues.get(position).getUser().getName());
            }
        }

        // The avatar comes from the nested user object, not from the Customer itself.
        if (getItem(position) != null && getItem(position).getUser() != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {

            // Try the cached image first; on failure load it from the network.
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // Runs after binding has finished, so the nested user image is checked again
                    // before the network retry.
                    if (getItem(position) != null && getItem(position).getUser() != null && getItem(position).getUser().getImage() != null && !getItem(position).getUser().getImage().isEmpty()) {
                        Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getUser().getImage()).placeholder(R.drawable.personalpic).into(holder.image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                holder.image.setImageResource(R.drawable.personalpic);
                            }
                        });
                    }
                }
            });


        } else {
            // Cancelling stops a pending load for this holder's previous item from replacing the
            // placeholder.
            Picasso.with(mContext).cancelRequest(holder.image);
            holder.image.setImageResource(R.drawable.personalpic);

        }


        // created_at is formatted by Tools.getGeneralDateTime. When it is missing, the date view
        // is hidden with GONE.
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            holder.date.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at())
            );
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }


        // The team block is shown only when the team exists and has a non-empty name. Otherwise
        // the whole block is hidden.
        if (getItem(position).getTeam() != null && getItem(position).getTeam().getName() != null && !getItem(position).getTeam().getName().isEmpty()) {
            holder.team_lay.setVisibility(View.VISIBLE);

            if (getItem(position).getTeam().getName() != null && !getItem(position).getTeam().getName().isEmpty()) {
                holder.team_name.setText(getItem(position).getTeam().getName());

            }
            // The Picasso chain below is the single statement governed by this brace-less if. The
            // else further down handles a team that has no image.
            if (getItem(position) != null && getItem(position).getTeam() != null && getItem(position).getTeam().getImage() != null && !getItem(position).getTeam().getImage().isEmpty())
                Picasso.with(mContext)
                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic).into(holder.team_photo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // The team image is checked again inside the callback before the retry
                        // without the OFFLINE policy.
                        if (getItem(position) != null && getItem(position).getTeam() != null && getItem(position).getTeam().getImage() != null && !getItem(position).getTeam().getImage().isEmpty()) {
                            Picasso.with(mContext).load(Constants.APP_BASE_IMAGE_URL + getItem(position).getTeam().getImage()).placeholder(R.drawable.personalpic).into(holder.team_photo, new Callback() {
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
            else {
                // Cancelling stops an earlier team-photo load for this holder from overwriting the
                // placeholder.
                Picasso.with(mContext).cancelRequest(holder.team_photo);
                holder.team_photo.setImageResource(R.drawable.personalpic);
            }
        } else {
            holder.team_lay.setVisibility(View.GONE);

        }
        // The controls are shown only when the role is 2 and the status is 0. For example, role 2
        // with status 1, or any other role, hides them.
        if (Tools.getRoleID(mContext) == 2) {
            if (mValues.get(position).getStatus() == 0) {
                holder.control_lay.setVisibility(View.VISIBLE);
            } else {
                holder.control_lay.setVisibility(View.GONE);
            }

        } else {
            holder.control_lay.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        if (mValues != null) {
            return mValues.size();
        } else return 0;
    }

    private Customer getItem(int pos) {
        if (mValues != null && mValues.size() > pos && pos >= 0) {
            return mValues.get(pos);
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final TextView date;
        private final RoundedImageView image;
        private final TextView cancel_btn;
        private final TextView approve_btn;
        private final View control_lay;
        private final View team_lay;
        private final TextView team_name;
        private final AppCompatImageView team_photo;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            date = (TextView) view.findViewById(R.id.date);
            image = (RoundedImageView) view.findViewById(R.id.image);
            cancel_btn = (TextView) view.findViewById(R.id.cancel_btn);
            approve_btn = (TextView) view.findViewById(R.id.approve_btn);
            control_lay = view.findViewById(R.id.control_lay);

            team_lay = view.findViewById(R.id.team_lay);
            team_name = (TextView) view.findViewById(R.id.team_name);
            team_photo = (AppCompatImageView) view.findViewById(R.id.team_photo);


            bindListener();

        }

        /**
         * Attaches three listeners. The approve and cancel buttons handle their own taps, and a
         * tap elsewhere on the row reaches the row listener.
         */
        private void bindListener() {
            approve_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getItem returns null for NO_POSITION, so a tap on an unsettled holder does
                    // nothing.
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onApproveClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }


                }
            });

            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onCancelClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }


                }
            });

            // A tap on the row outside the two buttons is reported through onItemClick.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        onUsersClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }


                }
            });
        }

    }
}
