/*
 * Lets the user pick a start date and an end date for freezing a membership, then hands both dates
 * to the profile screen. The allowed number of days arrives as the "freeze_num" argument. It is
 * shown in the title and caps how far the end date may lie after the start. Both date buttons open
 * the same kind of picker, whose result arrives in onDateSet; the isStart flag, set by whichever
 * button opened the picker, decides which field gets filled. Choosing a start opens the end picker
 * right away. Submit forwards the two strings only when both are set and the host is
 * ProfileActivity.
 */
package com.elbedor.ui.fragments.bottomsheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbedor.R;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.customer.ProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.Calendar;

public class FreezeBottomFragment extends BottomSheetDialogFragment implements DatePickerDialog.OnDateSetListener {
    Settings settings;
    @BindView(R.id.start_date_text)
    TextView start_date_text;
    @BindView(R.id.end_date_text)
    TextView end_date_text;
    @BindView(R.id.select_freezing_period)
    TextView select_freezing_period;
    View view;

    /**
     * Stored as year-month-day with a one-based month and no zero padding, as built in onDateSet.
     * end_date parses this same format back, so the two places must change together. An empty
     * string means no date has been chosen yet.
     */
    String start_date = "";
    String end_date = "";
    /**
     * Tells onDateSet which field the picker result belongs to; each date button sets it before
     * opening its picker.
     */
    boolean isStart = true;
    /**
     * Stays 0 when no arguments are given, which limits the end picker to a single day.
     */
    int freeze = 0;

    public FreezeBottomFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        if (!isAdded()) {
            return;
        }
        settings = new Settings(getActivity());

        LocaleHelper.setLocale(getActivity(), (settings.getLanguage()));

        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing from a bundle that is present.
            freeze = getArguments().getInt("freeze_num");

            // The title gains the day count, such as the label followed by " (30 " plus the days
            // string and ")" when freeze is 30.
            select_freezing_period.setText(getResources().getString(R.string.select_freezing_period) + " (" + freeze + " " + getResources().getString(R.string.days) + ")");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        view = inflater.inflate(R.layout.fragment_bottom_freeze, container, false);
        return view;
    }

    @BindClick(R.id.start_date)
    private void start_date() {
        isStart = true;
        Calendar now = Calendar.getInstance();

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(getResources().getColor(R.color.title_text_color));

        // The earliest day that can be picked is today.
        dpd.setMinDate(now);
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");

    }

    @BindClick(R.id.end_date)
    private void end_date() {
        isStart = false;

        Calendar now = Calendar.getInstance();
        if (!start_date.isEmpty()) {
            // Splits the stored start into year, month and day; the -1 on the next line undoes the
            // +1 month offset added in onDateSet, because Calendar months are zero-based.
            String[] parts = start_date.split("-");
            now.set(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
        }
        // Cloned so that adding freeze days to the upper bound leaves now, which serves as the
        // lower bound and the initial selection, unchanged.
        Calendar now2 = (Calendar) now.clone();
        // The upper bound counts freeze days from the chosen start, or from today when none is
        // set. With freeze 30, the latest end is 30 days after the start.
        now2.add(Calendar.DAY_OF_MONTH, freeze);

        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(getResources().getColor(R.color.title_text_color));
        // The end cannot fall before the chosen start, or before today when no start has been
        // chosen.
        dpd.setMinDate(now);

        dpd.setMaxDate(now2);
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");

    }

    @BindClick(R.id.submit)
    private void submit() {
        // Does nothing while either date is empty or the host is a different activity; the sheet
        // is not dismissed here.
        if (!start_date.isEmpty() && !end_date.isEmpty() && getActivity().getClass().getSimpleName().equals("ProfileActivity")) {
            ((ProfileActivity) getActivity()).freezeMembership(start_date, end_date);
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth) {
        if (isStart) {
            // monthOfYear is zero-based, so the picker's month index 0 is stored as 1.
            start_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            start_date_text.setText(start_date);
            // Opens the end picker right away, bounded from the start date just stored; end_date
            // sets isStart to false so the next result fills the end field.
            end_date();
        } else {
            end_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            end_date_text.setText(end_date);
        }
    }
}
