/*
 * Shows a bottom sheet with a multi-select calendar where the user toggles any number of days from
 * today onward, each kept as a year-month-day string. Views are bound and set up in onViewCreated,
 * after onCreateView has inflated the layout. The date listener then keeps a lookup set and an
 * ordered list in step. The submit button hands that list to whichever of two host activities
 * opened the sheet.
 */
package com.elbedor.ui.fragments.bottomsheet;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.elbedor.R;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.program.user.ProgramUsersRangeActivity;
import com.elbedor.ui.activities.program.user.ProgramsUserEditActivity;
import com.elbedor.utilities.HighlightDecorator;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class SelectProgramDatesFragment extends BottomSheetDialogFragment {
    /**
     * Filled when Spork.bind runs in onViewCreated, so it is null before then.
     */
    @BindView(R.id.calendar_view_multi)
    MaterialCalendarView materialCalendarView;
    Settings settings;
    View view;
    /**
     * Lookup index for the toggle check; always holds the same strings as dateArrayList.
     */
    private Set<String> selectedDates = new HashSet<>();
    /**
     * Picked days in the order they were first selected; this list, not the set, is what submit
     * hands over.
     */
    private ArrayList<String> dateArrayList = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the view inflated by onCreateView, and it must come before initialization,
        // which uses materialCalendarView.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Skips all setup when the fragment is not attached, since every step below needs
        // getActivity().
        if (!isAdded()) {
            return;
        }
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());
        // Only the language code "en" gets left-to-right layout; any other language sets the whole
        // activity window to right-to-left.
        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // Days before today cannot be picked.
        materialCalendarView.state().edit().setMinimumDate(CalendarDay.today()).commit();
        materialCalendarView.state().edit().setMaximumDate(CalendarDay.from(2099, 12, 31)).commit();
        HashSet<CalendarDay> highlightDates = new HashSet<>();
        highlightDates.add(CalendarDay.today());
        materialCalendarView.setSelectionMode(MaterialCalendarView.SELECTION_MODE_MULTIPLE);
        // Today is tinted orange by the decorator, so it stands out whether or not it is selected.
        materialCalendarView.addDecorator(new HighlightDecorator(Color.parseColor("#FFA500"), highlightDates));
        materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
                // The month gets one added and no part is zero padded, so a day with month value 4
                // and day 7 yields a string ending in "-5-7"; submit passes these strings on
                // unchanged.
                String dateString =  date.getYear() + "-" + (date.getMonth() + 1) + "-" +  date.getDay();
                // Toggles on the fragment's own set rather than on the selected flag. A second tap
                // on the same day removes its string from both collections, so the set and the
                // list stay identical.
                if (selectedDates.contains(dateString)) {
                    selectedDates.remove(dateString);
                    dateArrayList.remove(dateString);
                } else {
                    selectedDates.add(dateString);
                    dateArrayList.add(dateString);
                }
                Tools.log("dates ", dateArrayList.toString());
            }
        });
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_select_dates, container, false);
        return view;
    }

    @BindClick(R.id.submit)
    private void submit(){
        // The host is matched by simple class name, and under any other activity the press does
        // nothing. The sheet does not dismiss itself here.
        if (getActivity().getClass().getSimpleName().equals("ProgramUsersRangeActivity")){
            ((ProgramUsersRangeActivity) getActivity()).menuDates(dateArrayList);
        }
        else if (getActivity().getClass().getSimpleName().equals("ProgramsUserEditActivity")){
            ((ProgramsUserEditActivity) getActivity()).menuDates(dateArrayList);
        }
    }

}
