/*
 * Lists Freeze periods in a RecyclerView using item_gym_freeze rows. Binding formats the start and
 * end dates through Tools.getFreezeDate and labels the day count with the localized days string.
 * An unfreeze card is shown only when Tools.getCurrentDateTimeDiff returns true for the end date.
 * A tap on the unfreeze button is passed to the FreezeClickListener with the entry and its
 * position, looked up at click time through getItem.
 */
package com.elbedor.ui.adapters.freezes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Freeze;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.interfaces.FreezeClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class FreezesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Settings settings;
    private List<Freeze> mValues;
    private final Activity mContext;
    FreezeClickListener freezeClickListener;


    public FreezesAdapter(List<Freeze> items, Activity context, FreezeClickListener clickListener) {
        mValues = items;
        mContext = context;
        freezeClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.item_gym_freeze, parent, false);
        Spork.bind(this);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        // Each date is shown only when it is non-null and non-empty, otherwise set to GONE. Both
        // branches set visibility because holders are recycled between entries.
        if (mValues.get(position).getStart_date() != null && !mValues.get(position).getStart_date().isEmpty()) {
            holder.from.setText(Tools.getFreezeDate(mValues.get(position).getStart_date()));
            holder.from.setVisibility(View.VISIBLE);
        } else {
            holder.from.setVisibility(View.GONE);

        }
        if (mValues.get(position).getEnd_date() != null && !mValues.get(position).getEnd_date().isEmpty()) {
            holder.to.setText(Tools.getFreezeDate(mValues.get(position).getEnd_date()));
            holder.to.setVisibility(View.VISIBLE);
        } else {
            holder.to.setVisibility(View.GONE);
        }

        // Runs whatever the end date holds, including null or empty, so the outcome for those
        // cases rests on Tools. A true result shows the unfreeze card and false hides it.
        if (Tools.getCurrentDateTimeDiff(mValues.get(position).getEnd_date())) {
            holder.unfreeze_card.setVisibility(View.VISIBLE);

        } else {
            holder.unfreeze_card.setVisibility(View.GONE);

        }

        // Joins the day count, a space and the R.string.days text, so a count of 14 reads "14 "
        // followed by that string.
        holder.days.setText(mValues.get(position).getNo_days() + " " + mContext.getResources().getString(R.string.days));


    }

    @Override
    public int getItemCount() {
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns null for a null list or a position outside 0..size-1, which includes
     * RecyclerView.NO_POSITION (-1).
     */
    private Freeze getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    /**
     * Finds the row views once and attaches the unfreeze click handler a single time for each
     * holder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView unfreeze_btn;
        /**
         * Holds the unfreeze button. Bind shows or hides the card, so the button can only be
         * tapped while the card is visible.
         */
        private final CardView unfreeze_card;
        private final TextView days;
        private final TextView to;
        private final TextView from;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            from = (TextView) view.findViewById(R.id.from);
            to = (TextView) view.findViewById(R.id.to);
            days = (TextView) view.findViewById(R.id.days);
            unfreeze_btn = (TextView) view.findViewById(R.id.unfreeze_btn);
            unfreeze_card = (CardView) view.findViewById(R.id.unfreeze_card);
            // Set once per holder, so it reads getAdapterPosition at click time rather than the
            // position from bind. During layout changes that position can be -1, which makes
            // getItem return null and skips the callback.
            unfreeze_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItem(getAdapterPosition()) != null) {
                        freezeClickListener.onItemClick(getItem(getAdapterPosition()), getAdapterPosition());
                    }
                }
            });

        }

    }

}
