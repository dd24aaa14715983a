/*
 * Shows a list of Expense records in a RecyclerView, one item_expense row per entry.
 * onCreateViewHolder inflates a row and wraps it in a ViewHolder that looks up its child views
 * once. onBindViewHolder then fills those views from the entry at the given position and hides any
 * field whose value is null or empty. The list is kept by reference rather than copied, so changes
 * the caller makes to it appear once the adapter is notified.
 */
package com.elbedor.ui.adapters.expense;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Expense;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.ExpenseClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class ExpenseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced with a new Settings built from mContext on every bind, so currency is read afresh
     * for each row.
     */
    Settings settings;
    private List<Expense> mValues;
    private final Activity mContext;
    ExpenseClickListener expenseClickListener;


    /**
     * Keeps the given list as is. A null list gives a count of zero, but onBindViewHolder indexes
     * mValues without a null check, so rows can only be bound from a non-null list.
     */
    public ExpenseAdapter(List<Expense> items, Activity context, ExpenseClickListener clickListener) {
        mValues = items;
        mContext = context;
        expenseClickListener = clickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View view = inflater.inflate(R.layout.item_expense, parent, false);
        // Binds Spork against the adapter itself, not the inflated row view, and does so once for
        // each row created.
        Spork.bind(this);
        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        // Each text field follows one rule: show it with its value when the value is non-null and
        // non-empty, otherwise set it to GONE. Both branches set visibility because a recycled
        // holder keeps whatever visibility its previous item left behind.
        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()
          ) {
           holder.name.setText(mValues.get(position).getName());
            holder.name.setVisibility(View.VISIBLE);
        } else {
            holder.name.setVisibility(View.GONE);
        }
        if (mValues.get(position).getDate() != null && !mValues.get(position).getDate().isEmpty()
          ) {
            holder.date.setText(mValues.get(position).getDate());
            holder.date.setVisibility(View.VISIBLE);
        } else {
            holder.date.setVisibility(View.GONE);
        }
        if (mValues.get(position).getNote() != null && !mValues.get(position).getNote().isEmpty()
          ) {
            holder.note.setText(mValues.get(position).getNote());
            holder.note.setVisibility(View.VISIBLE);
        } else {
            holder.note.setVisibility(View.GONE);
        }
        if (mValues.get(position).getAmount() != null && !mValues.get(position).getAmount().isEmpty()
          ) {
            // The amount is first written with an EGP suffix. When the chain gym setting, city,
            // country and currency is complete and the currency is non-empty, the text is
            // overwritten with that currency. For example, "250" with currency "USD" ends as "250
            // USD", while a missing city leaves "250 EGP".
            holder.amount.setText(mValues.get(position).getAmount()+" EGP");
            if (settings.getGymSetting() != null && settings.getGymSetting().getCity() != null && settings.getGymSetting().getCity().getCountry() != null && settings.getGymSetting().getCity().getCountry().getCurrency() != null && !settings.getGymSetting().getCity().getCountry().getCurrency().isEmpty()) {
                holder.amount.setText(mValues.get(position).getAmount()+" "+settings.getGymSetting().getCity().getCountry().getCurrency());
            }
            holder.amount.setVisibility(View.VISIBLE);
        } else {
            holder.amount.setVisibility(View.GONE);
        }
        if (mValues.get(position).getTo_Whom() != null && !mValues.get(position).getTo_Whom().isEmpty()
        ) {
            // Only to_whom gets the text, but visibility is switched on the enclosing team_lay, so
            // the whole group shows or hides together.
            holder.to_whom.setText(""+mValues.get(position).getTo_Whom());
            holder.team_lay.setVisibility(View.VISIBLE);
        } else {
            holder.team_lay.setVisibility(View.GONE);
        }



    }

    @Override
    public int getItemCount() {
        // Zero when the list is null, so no rows are requested and onBindViewHolder is not called.
        return mValues != null ? mValues.size() : 0;
    }

    /**
     * Returns the entry at position, or null when the list is null or the position lies outside
     * 0..size-1, for example -1 (RecyclerView.NO_POSITION).
     */
    private Expense getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0) {
            return mValues.get(position);
        } else {
            return null;
        }
    }

    /**
     * Resolves each child view once when the holder is created, so rebinding a recycled row does
     * not search the view tree again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView name;
        private final TextView date;
        private final TextView note;
        private final TextView amount;
        private final TextView to_whom;
        private final View team_lay;


        public ViewHolder(View view) {
            super(view);
            mView = view;
            name = (TextView) view.findViewById(R.id.name);
            date = (TextView) view.findViewById(R.id.date);
            note = (TextView) view.findViewById(R.id.note);
            amount = (TextView) view.findViewById(R.id.amount);
            to_whom = view.findViewById(R.id.to_whom);
            team_lay = view.findViewById(R.id.team_lay);
        }

    }

}
