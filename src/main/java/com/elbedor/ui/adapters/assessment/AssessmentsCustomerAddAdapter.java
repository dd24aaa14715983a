/*
 * Presents assessment fields as editable rows, each with a name, an optional second title from
 * getName_ar and an EditText holding the entered value. Each ViewHolder receives its own
 * MyCustomEditTextListener, attached once when the holder is created. onBindViewHolder points that
 * listener at the row's current adapter position and then loads the stored value into the
 * EditText. Whenever the text changes, the listener writes it into the matching item of the shared
 * list and reports the item, position and text to an AssessmentAddClickListener, so the list
 * itself holds the user's entries.
 */
package com.elbedor.ui.adapters.assessment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Assessment;
import com.elbedor.tools.Settings;
import com.elbedor.ui.interfaces.AssessmentAddClickListener;

import io.github.sporklibrary.Spork;

import java.util.List;

public class AssessmentsCustomerAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Settings settings;
    AssessmentAddClickListener assessmentClickListener;
    private final Context mContext;
    private List<Assessment> mValues;

    public AssessmentsCustomerAddAdapter(List<Assessment> items, Context context, AssessmentAddClickListener assessmentClickListener) {
        mValues = items;
        mContext = context;
        this.assessmentClickListener = assessmentClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View ListItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assessment_customer_add, parent, false);

        Spork.bind(this);
        // A separate watcher per holder means each EditText writes only to the position its own
        // holder was last bound to.
        return new ViewHolder(ListItemView, new MyCustomEditTextListener());
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {

        final ViewHolder holder = (ViewHolder) viewHolder;

        settings = new Settings(mContext);

        if (mValues.get(position).getName() != null && !mValues.get(position).getName().isEmpty()) {
            holder.title.setText(mValues.get(position).getName());
        } else {
            holder.title.setText("");
        }

        // The second title is hidden when empty, so the row shows only the main name.
        if (mValues.get(position).getName_ar() != null && !mValues.get(position).getName_ar().isEmpty()) {
            holder.title_ar.setText(mValues.get(position).getName_ar());
            holder.title_ar.setVisibility(View.VISIBLE);
        } else {
            holder.title_ar.setVisibility(View.GONE);
        }

        // This must run before the setText below. The watcher is already attached, and setting the
        // text fires onTextChanged, which writes to whatever position the watcher holds. As a
        // result, binding also stores the shown text back into the item and calls the listener
        // once; for example, a stored value "12" is written back and reported as "12".
        holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
        // A missing or empty value clears the field, so a recycled row cannot show another item's
        // entry.
        if (mValues.get(position).getValue() != null && !mValues.get(position).getValue().isEmpty()) {
            holder.value.setText("" + mValues.get(position).getValue());
        } else {
            holder.value.setText("");
        }

    }

    @Override
    public int getItemCount() {

        // A null list counts as zero rows.
        if (mValues != null) {
            return mValues.size();
        } else {
            return 0;
        }
    }

    /**
     * Returns null for a null list or any position outside 0..size-1.
     */
    private Assessment getItem(int position) {
        if (mValues != null && mValues.size() > position && position >= 0)
            return mValues.get(position);

        else return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView title_ar;
        private final TextView title;
        private final EditText value;

        private final View mView;
        MyCustomEditTextListener myCustomEditTextListener;

        public ViewHolder(View view, MyCustomEditTextListener myCustomEditTextListener) {
            super(view);
            mView = view;

            title_ar = view.findViewById(R.id.title_ar);
            title = view.findViewById(R.id.title);
            value = view.findViewById(R.id.value);

            this.myCustomEditTextListener = myCustomEditTextListener;
            value.addTextChangedListener(myCustomEditTextListener);
        }

    }


    // Writes edited text back into the item at the bound position
    private class MyCustomEditTextListener implements TextWatcher {
        /**
         * The list index this watcher writes to. It is 0 until onBindViewHolder first calls
         * updatePosition.
         */
        private int position;

        public void updatePosition(int position) {
            this.position = position;
        }

        /**
         * Each change stores the full current text, not just the edit, and then reports that same
         * string. For example, typing "7" after "1" stores and reports "17".
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mValues.get(position).setValue(s.toString());
            assessmentClickListener.onItemClick(mValues.get(position), position, s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // no op
        }

        @Override
        public void afterTextChanged(Editable s) {
            // no op
        }
    }
}
