/*
 * Lets the user choose the start and end dates of a membership freeze and hands them back to the
 * caller. Picking a start date through the first picker opens the end picker at once, limited to
 * the freeze-day allowance passed in as "freeze_num". submit only returns once both dates are set,
 * marking status "true". Every exit goes through onBackPressed, which always sets RESULT_OK with
 * the "update", "start_date" and "end_date" extras, so the caller must read "update" to tell a
 * confirmed choice from a cancel.
 */
package com.elbedor.ui.activities.freeze;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.Calendar;

@BindLayout(R.layout.activity_freeze)
public class FreezeActivity extends AppActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.start_date_text)
    TextView start_date_text;
    @BindView(R.id.end_date_text)
    TextView end_date_text;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.select_freezing_period)
    TextView select_freezing_period;
    @BindView(R.id.selected_freezing_period)
    TextView selected_freezing_period;
    /**
     * Each date is year, month and day joined by dashes, with a 1-based unpadded month; onDateSet
     * builds this form and end_date() splits it back.
     */
    String start_date = "", end_date = "";
    /**
     * Tells onDateSet which date the picked day fills; each picker method sets it before showing
     * its dialog.
     */
    boolean isStart = true;
    /**
     * Maximum freeze length in days; it stays 0 without the extra, and then the end picker's min
     * and max coincide, so only the start day can be chosen.
     */
    int freeze = 0;
    /**
     * Becomes "true" only in submit and is returned as the "update" extra.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (getIntent().hasExtra("freeze_num")) {
            // The extra must be a decimal integer string; otherwise parseInt throws
            // NumberFormatException.
            freeze = Integer.parseInt(getIntent().getStringExtra("freeze_num"));
            select_freezing_period.setText(getResources().getString(R.string.select_freezing_period) + " ("
                    + freeze + " " + getResources().getString(R.string.days) + ")");
        }
    }

    @BindClick(R.id.start_date)
    private void start_date() {
        isStart = true;
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(getResources().getColor(R.color.title_text_color));
        // The minimum is today, so no past start date can be picked.
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @BindClick(R.id.end_date)
    private void end_date() {
        isStart = false;
        Calendar calendar = Calendar.getInstance();
        // The stored start is split into year, 1-based month and day; 1 is subtracted because
        // Calendar months are 0-based, so "-3-" becomes month index 2.
        if (!start_date.isEmpty()) {
            String[] parts = start_date.split("-");
            calendar.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        // The clone lets days be added to the maximum without moving the minimum, which still
        // points at the start.
        Calendar max = (Calendar) calendar.clone();
        // The end date runs from the chosen start (today when none is chosen) to freeze days
        // after it; freeze 10 allows up to ten days after the start.
        max.add(Calendar.DATE, freeze);
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(getResources().getColor(R.color.title_text_color));
        datePickerDialog.setMinDate(calendar);
        datePickerDialog.setMaxDate(max);
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }

    @BindClick(R.id.go)
    private void submit() {
        // Unless both dates are set, the tap does nothing.
        if (!start_date.isEmpty() && !end_date.isEmpty()) {
            status = "true";
            onBackPressed();
        }
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        if (isStart) {
            // The picker's month is 0-based, so 1 is added to store it 1-based.
            start_date = year + "-" + (month + 1) + "-" + day;
            start_date_text.setText(start_date);
            // Opening the end picker right away sets isStart to false, so the next picked day
            // fills end_date.
            end_date();
        } else {
            end_date = year + "-" + (month + 1) + "-" + day;
            end_date_text.setText(end_date);
            selected_freezing_period.setText(getResources().getString(R.string.your_freeze_1)
                    + "\n"
                    + start_date + " " + getResources().getString(R.string.to) + " " + end_date + "\n"
                    + getResources().getString(R.string.you_can_back) + " " + Tools.unfreezeCount(end_date));
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always reports RESULT_OK, even when nothing was chosen; then "update" is "false" and the
     * date extras may be empty strings.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("start_date", start_date);
        intent.putExtra("end_date", end_date);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
