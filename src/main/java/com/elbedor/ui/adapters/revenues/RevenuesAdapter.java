/*
 * Shows a list of Expense records as revenue rows, each with a member, a membership type, a
 * payment date, a start and an end date, the paid amount, and trainer and sales names. Every field
 * is shown only when its value is non-null and non-empty, and is hidden otherwise. Some fields get
 * a label from the string resources. The amount's currency suffix comes from the gym settings
 * reached through Settings, with a fixed "EGP" suffix used when that chain is incomplete.
 */
package com.elbedor.ui.adapters.revenues;

import android.app.Activity;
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

public class RevenuesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ExpenseClickListener expenseClickListener;
    private final Activity mContext;
    /**
     * Rebuilt from mContext on every onBindViewHolder call and not set in the constructor, so it
     * stays null until the first row is bound.
     */
    Settings settings;
    private List<Expense> mValues;


    public RevenuesAdapter(List<Expense> items, Activity context, ExpenseClickListener expenseClickListener) {
        mValues = items;
        mContext = context;
        this.expenseClickListener = expenseClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_revenues, parent, false);
        Spork.bind(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        settings = new Settings(mContext);
        // Each block hides its view in the else branch because holders are recycled; without it, a
        // row with a missing value would still show the previous record's text.
        if (mValues.get(position).getMember_name() != null && !mValues.get(position).getMember_name().isEmpty()) {
            holder.member_name.setText(mValues.get(position).getMember_name());
            holder.member_name.setVisibility(View.VISIBLE);
        } else holder.member_name.setVisibility(View.GONE);
        if (mValues.get(position).getMembership_type() != null && !mValues.get(position).getMembership_type().isEmpty()) {
            // The label is joined as "<subscriptions_type label>: <value>"; payment_date below
            // follows the same pattern.
            holder.membership_type.setText(mContext.getResources().getString(R.string.subscriptions_type)+": "+mValues.get(position).getMembership_type());
            holder.membership_type.setVisibility(View.VISIBLE);
        } else holder.membership_type.setVisibility(View.GONE);

        if (mValues.get(position).getPayment_date() != null && !mValues.get(position).getPayment_date().isEmpty()) {
            holder.payment_date.setText(mContext.getResources().getString(R.string.payment_date)+": "+mValues.get(position).getPayment_date());
            holder.payment_date.setVisibility(View.VISIBLE);
        } else holder.payment_date.setVisibility(View.GONE);

        // The start and end dates are shown as raw strings, with no label and no reformatting.
        if (mValues.get(position).getStart_date() != null && !mValues.get(position).getStart_date().isEmpty()) {
            holder.start_date.setText(mValues.get(position).getStart_date());
            holder.start_date.setVisibility(View.VISIBLE);
        } else holder.start_date.setVisibility(View.GONE);

        if (mValues.get(position).getEnd_date() != null && !mValues.get(position).getEnd_date().isEmpty()) {
            holder.end_date.setText(mValues.get(position).getEnd_date());
            holder.end_date.setVisibility(View.VISIBLE);
        } else holder.end_date.setVisibility(View.GONE);

        // The text is first set with the "EGP" suffix and then overwritten only if every link from
        // settings to currency is non-null and the currency is non-empty; for example, paid amount
        // "250" with currency "USD" gives "250 USD", and a missing country gives "250 EGP".
        if (mValues.get(position).getPaid_amount() != null && !mValues.get(position).getPaid_amount().isEmpty()) {
            holder.paid_amount.setText(mValues.get(position).getPaid_amount() + " EGP");
            if (settings.getGymSetting() != null && settings.getGymSetting().getCity() != null && settings.getGymSetting().getCity().getCountry() != null && settings.getGymSetting().getCity().getCountry().getCurrency() != null && !settings.getGymSetting().getCity().getCountry().getCurrency().isEmpty())
                holder.paid_amount.setText(mValues.get(position).getPaid_amount() + " " + settings.getGymSetting().getCity().getCountry().getCurrency());
            holder.paid_amount.setVisibility(View.VISIBLE);
        } else holder.paid_amount.setVisibility(View.GONE);

        // The text goes into the inner TextView, but visibility is toggled on the enclosing layout
        // view, so the whole trainer row hides when there is no name; the sales row works the same
        // way.
        if (mValues.get(position).getTrainer_name() != null && !mValues.get(position).getTrainer_name().isEmpty()) {
            holder.trainer_name.setText(mContext.getResources().getString(R.string.trainer) + ": " + mValues.get(position).getTrainer_name());
            holder.trainer_name_lay.setVisibility(View.VISIBLE);
        } else
            holder.trainer_name_lay.setVisibility(View.GONE);
        if (mValues.get(position).getSales_name() != null && !mValues.get(position).getSales_name().isEmpty()) {
            holder.sales_name.setText(mContext.getResources().getString(R.string.sales_name) + ": " + mValues.get(position).getSales_name());
            holder.sales_name_lay.setVisibility(View.VISIBLE);
        } else
            holder.sales_name_lay.setVisibility(View.GONE);

    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mValues != null)
            return mValues.size();
        else return 0;
    }

    /**
     * Bounds-checked and null-safe, so a stale or -1 position gives null instead of an exception.
     */
    private Expense getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);
        else return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final View mView;
        private final TextView member_name;
        private final TextView membership_type;
        private final TextView payment_date;
        private final TextView start_date;
        private final TextView end_date;
        private final TextView paid_amount;
        private final TextView sales_name;
        private final TextView trainer_name;
        private final View trainer_name_lay;
        private final View sales_name_lay;



        /**
         * Views are looked up once per holder; the two layout containers are kept as plain View
         * because only their visibility is ever changed.
         */
        public ViewHolder(View view) {
            super(view);
            mView = view;
            member_name = (TextView) view
                    .findViewById(R.id.member_name);
            membership_type = (TextView) view
                    .findViewById(R.id.membership_type);
            paid_amount = (TextView) view
                    .findViewById(R.id.paid_amount);
            payment_date = (TextView) view
                    .findViewById(R.id.payment_date);
            start_date = (TextView) view
                    .findViewById(R.id.start_date);
            end_date = (TextView) view
                    .findViewById(R.id.end_date);
            sales_name = (TextView) view
                    .findViewById(R.id.sales_name);
            trainer_name = (TextView) view
                    .findViewById(R.id.trainer_name);
            trainer_name_lay = view
                    .findViewById(R.id.trainer_name_lay);
            sales_name_lay = view
                    .findViewById(R.id.sales_name_lay);
        }
    }
}
