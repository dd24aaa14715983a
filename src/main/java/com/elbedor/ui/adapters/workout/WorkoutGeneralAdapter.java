/*
 * Renders Exercises entries as cards with a name, a formatted creation date, a
 * sets/reps/rest/weight summary, a cover image, the creator's name and photo, a public or private
 * icon, and a role-gated edit button. Row clicks go to the listener's onClick and clicks on the
 * more button go to onEdit, both resolved by the position at click time. Both images are first
 * requested from Picasso with NetworkPolicy.OFFLINE, so only its caches are used. If that fails,
 * and the holder still shows the same position, a second request without that policy is made, and
 * a second failure puts the placeholder drawable in place.
 */
package com.elbedor.ui.adapters.workout;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Exercises;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.OnExercisesClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;

import java.util.List;

public class WorkoutGeneralAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Exercises> mValues;
    Settings settings;
    private final Activity mContext;

    OnExercisesClickListener onExercisesClickListener;

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final View mView;
        private final TextView name;
        private final TextView desc;
        private final View more_btn;
        private final View image_lay;
        private final RoundedImageView image;
        private final AppCompatImageView is_public;
        private final TextView date_tv;
        private final TextView team_name;
        private final View team_lay;
        private final AppCompatImageView team_photo;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            image_lay = view.findViewById(R.id.image_lay);
            is_public = view.findViewById(R.id.is_public);
            more_btn = view.findViewById(R.id.more_btn);
            desc = view.findViewById(R.id.desc);
            name = view.findViewById(R.id.name);
            image = view.findViewById(R.id.image);
            date_tv = view.findViewById(R.id.date_tv);
            team_name = view.findViewById(R.id.team_name);
            team_photo = view.findViewById(R.id.team_photo);
            team_lay = view.findViewById(R.id.team_lay);
            bindListener();
        }

        /**
         * Attached once per holder; each handler reads the position when the click happens, so it
         * stays correct after recycling.
         */
        private void bindListener() {
            more_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check drops clicks made while the position is NO_POSITION or lies
                    // past the end of the list.
                    if (getItem(getAdapterPosition()) != null) {
                        onExercisesClickListener.onEdit(getItem(getAdapterPosition()), getAdapterPosition(), more_btn);
                    }
                }
            });

            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getItem(getAdapterPosition()) != null) {
                        onExercisesClickListener.onClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * The list is stored by reference, so changes the caller makes to it are shown after a notify
     * call.
     */
    public WorkoutGeneralAdapter(List<Exercises> items, Activity context, OnExercisesClickListener onExercisesClickListener) {
        mValues = items;
        mContext = context;
        this.onExercisesClickListener = onExercisesClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_workout_general, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // The cast is valid because onCreateViewHolder only creates this ViewHolder.
        final ViewHolder holder = (ViewHolder) viewHolder;
        // If the name is empty, the view is cleared so a recycled holder shows no text from
        // another row.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.name.setText(mValues.get(position).getName());
        } else {
            holder.name.setText("");
        }
        if (mValues.get(position).getCreated_at() != null && !mValues.get(position).getCreated_at().isEmpty()) {
            // The raw created_at string is formatted by Tools.getGeneralDateTime before it is
            // shown; a null or empty value clears the field.
            holder.date_tv.setText(Tools.getGeneralDateTime(mValues.get(position).getCreated_at()));
        } else {
            holder.date_tv.setText("");
        }
        // Each nested check overwrites desc with a longer line, so the text shown covers the
        // longest leading run of sets, reps, rest and weight that are all present. Example: sets
        // "3", reps "10" and an empty rest give the sets label, 3, a bar, the reps label and 10. A
        // weight is never shown without a rest, and rest is never shown without reps.
        if (mValues.get(position).getSets() != null && !mValues.get(position).getSets().isEmpty()) {
            // With sets alone the order is value then label, such as 3 followed by the sets
            // string. Every longer form puts the label before the value.
            holder.desc.setText(mValues.get(position).getSets() + " " + mContext.getResources().getString(R.string.sets));

            if (mValues.get(position).getRepeat() != null && !mValues.get(position).getRepeat().isEmpty()) {
                holder.desc.setText(mContext.getResources().getString(R.string.sets) + " " +
                        mValues.get(position).getSets() + "\t\t\t|\t\t\t" +
                        mContext.getResources().getString(R.string.reps) + " " + mValues.get(position).getRepeat());
                if (mValues.get(position).getRest() != null && !mValues.get(position).getRest().isEmpty()) {
                    holder.desc.setText(mContext.getResources().getString(R.string.sets) + " " +
                            mValues.get(position).getSets() + "\t\t\t|\t\t\t" +
                            mContext.getResources().getString(R.string.reps) + " " + mValues.get(position).getRepeat() + "\t\t\t|\t\t\t" +
                            mContext.getResources().getString(R.string.Rest) + " " + mValues.get(position).getRest());
                    if (mValues.get(position).getWeight() != null && !mValues.get(position).getWeight().isEmpty()) {
                        // The four-part line uses two tabs on each side of every bar instead of
                        // three, so the longest summary takes less width.
                        holder.desc.setText(mContext.getResources().getString(R.string.sets) + " " +
                                mValues.get(position).getSets() + "\t\t|\t\t" +
                                mContext.getResources().getString(R.string.reps) + " " + mValues.get(position).getRepeat() + "\t\t|\t\t" +
                                mContext.getResources().getString(R.string.Rest) + " " + mValues.get(position).getRest() + "\t\t|\t\t" +
                                mContext.getResources().getString(R.string.weight) + " " + mValues.get(position).getWeight()
                        );
                    }
                }
            }
        } else {
            holder.desc.setText("");
        }
        settings = new Settings(mContext);
        // The item is read through the bounds-checked getItem here, matching the lookup the error
        // callback repeats later.
        if (getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover_workout)
                    .into(holder.image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // The callback runs later, using the position captured at bind time.
                            // It re-reads the item through getItem(), so a list that has shrunk
                            // gives null and the retry is skipped, as it is for a holder since
                            // bound to another row.
                            if (holder.getAdapterPosition() == position && getItem(position) != null && getItem(position).getImage() != null && !getItem(position).getImage().isEmpty()) {
                                // The retry drops the OFFLINE policy, so Picasso may fetch the
                                // image from the network.
                                Picasso.with(mContext)
                                        .load(Constants.APP_BASE_IMAGE_URL + getItem(position).getImage())
                                        .placeholder(R.drawable.cover_workout)
                                        .into(holder.image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                // If the network retry also fails, the placeholder
                                                // is set explicitly so the card does not stay empty.
                                                holder.image.setImageResource(R.drawable.cover_workout);
                                            }
                                        });

                            }
                        }
                    });
        } else {
            // With no image the placeholder is set directly, so a recycled holder does not keep
            // the cover of the row it showed before.
            holder.image.setImageResource(R.drawable.cover_workout);

        }
        // The team layout is shown only when a creator with a non-empty name exists and is hidden
        // otherwise. The creator photo below is set on its own, whatever the visibility.
        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getName() != null && !mValues.get(position).getCreated_by().getName().isEmpty()) {
            holder.team_name.setText("" + mValues.get(position).getCreated_by().getName());
            holder.team_lay.setVisibility(View.VISIBLE);
        } else {
            holder.team_lay.setVisibility(View.GONE);
        }

        // The creator photo follows the same cache-first, then network, then placeholder sequence
        // as the cover image, using personalpic as its placeholder.
        if (mValues.get(position).getCreated_by() != null && mValues.get(position).getCreated_by().getImage() != null && !mValues.get(position).getCreated_by().getImage().isEmpty()) {
            Picasso.with(mContext)
                    .load(Constants.APP_BASE_IMAGE_URL + mValues.get(position).getCreated_by().getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.personalpic)
                    .into(holder.team_photo, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // Beyond the position check, this repeats every null check on the
                            // creator and its image, because the item may have changed or been
                            // removed since bind time.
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
                                                holder.team_photo.setImageResource(R.drawable.personalpic);
                                            }
                                        });

                            }
                        }
                    });
        } else {
            holder.team_photo.setImageResource(R.drawable.personalpic);
        }
        // The edit button is shown only for role ids 2 and 3
        if (Tools.getRoleID(mContext) == 2 || Tools.getRoleID(mContext) == 3) {
            holder.more_btn.setVisibility(View.VISIBLE);
        } else {
            holder.more_btn.setVisibility(View.GONE);
        }
        // Only the value 1 counts as public; 0 or any other number shows the private icon.
        if (getItem(position).getIs_public() == 1) {
            holder.is_public.setImageResource(R.drawable.ic_public);
        } else {
            holder.is_public.setImageResource(R.drawable.ic_private);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so binding and clicks never happen on it.
        if (mValues != null)
            return mValues.size();
        return 0;
    }

    /**
     * Returns null for any index outside 0 to size-1; the click handlers and both image retries
     * rely on this to skip stale positions.
     */
    private Exercises getItem(int position) {
        if (position >= 0 && mValues.size() > position)
            return mValues.get(position);
        else
            return null;
    }


}
