/*
 * Bottom sheet with a single-selection calendar that lets the user pick one day from today onward
 * and sends it back as a year-month-day string. initialization limits the range, highlights today
 * and records each selection in the dates field. The submit button passes that field to
 * ProgramUsersRangeActivity through menuDate. Spork binding must run before initialization because
 * the calendar is a bound field.
 */
package com.elbedor.ui.fragments.bottomsheet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbedor.R;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.program.user.ProgramUsersRangeActivity;
import com.elbedor.utilities.HighlightDecorator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.HashSet;

public class SelectDateFragment extends BottomSheetDialogFragment {


    @BindView(R.id.calendar_view_multi)
    MaterialCalendarView materialCalendarView;
    View view;
    Settings settings;
    /**
     * Starts empty and is overwritten on every selection. Submit therefore sends the last picked
     * day, or this initial value if no day was picked.
     */
    String dates = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spork.bind(this);
        initialization();

    }

    private void initialization() {

        if (!isAdded())
            return;
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());

        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Days before today cannot be chosen. The next line sets a fixed upper bound on the range.
        materialCalendarView.state().edit().setMinimumDate(CalendarDay.today()).commit();
        materialCalendarView.state().edit().setMaximumDate(CalendarDay.from(2099, 12, 31)).commit();
        // Holds only today, so the decorator always marks the current day, whatever the user
        // selects.
        HashSet<CalendarDay> dayHashSet = new HashSet<>();
        dayHashSet.add(CalendarDay.today());

        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_SINGLE);
        materialCalendarView.addDecorator(new HighlightDecorator(Color.parseColor("#FFA500"), dayHashSet));
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                // One is added to the month and nothing is zero-padded. For example, getMonth() of
                // 2 and getDay() of 5 give a string ending in -3-5. The selected flag is ignored,
                // so any callback overwrites dates.
                dates = date.getYear() + "-" + (date.getMonth() + 1) + "-" + date.getDay();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_date_single, container, false);

        return view;
    }

    /**
     * Only ProgramUsersRangeActivity receives the date. The sheet is not dismissed here, and any
     * other host gets nothing.
     */
    @BindClick(R.id.submit)
    private void submit() {
        if (getActivity().getClass().getSimpleName().equals("ProgramUsersRangeActivity")) {
            ((ProgramUsersRangeActivity) getActivity()).menuDate(dates);
        }
    }
}
