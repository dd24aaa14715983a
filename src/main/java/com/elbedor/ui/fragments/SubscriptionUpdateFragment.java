/*
 * Bottom sheet that collects a start date, an end date and a member type for a customer's
 * subscription, then passes them to the hosting activity. Close and Update call close() or
 * update() on the host. The host is found by comparing its class's simple name with
 * UsersExpiredActivity or UsersListActivity, and any other host gets no call. Both date buttons
 * open a DatePickerDialog that reports back to onDateSet, and the isStart flag tells it which date
 * to fill. Picking a start date opens the end-date picker at once. Reset clears both dates.
 */
package com.elbedor.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elbedor.R;
import com.elbedor.data.model.Customer;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.users.UsersExpiredActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.Calendar;

/**
 * update customer bottom sheet
 */

public class SubscriptionUpdateFragment extends BottomSheetDialogFragment implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {

    Customer customer;
    public SubscriptionUpdateFragment(Customer customer) {
        this.customer = customer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spork.bind(this);
        initialization();

    }

    Settings settings;
    private void initialization()
    {
        // Does nothing while detached, because getActivity() is used below.
        if (!isAdded()) return;
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());

        // Language "en" sets the activity window left-to-right, and any other value sets it
        // right-to-left.
        if (settings.getLanguage().equals("en")){
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else{
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

    }

    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false, so the dialog container only provides layout parameters.
        view = inflater.inflate(R.layout.fragment_subscription_update, container, false);
        return view;
    }

    @BindClick(R.id.close)
    private void Close()
    {
        // The host is matched by simple class name before the cast, so each cast only runs on the
        // matching activity.
        if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity"))
        {
            ((UsersExpiredActivity)getActivity()).close();
        }
        else if (getActivity().getClass().getSimpleName().equals("UsersListActivity"))
        {
            ((UsersListActivity)getActivity()).close();
        }
    }

    @BindView(R.id.member_type)
    EditText member_type;

    @BindClick(R.id.update)
    private void update()
    {
        // The member type is passed as raw text. Either date is null if it was never picked or was
        // cleared by reset_lay.
        String type = member_type.getText().toString();

        if (getActivity().getClass().getSimpleName().equals("UsersExpiredActivity"))
        {
            ((UsersExpiredActivity)getActivity()).update(start_date,end_date,type);
        }
        else if (getActivity().getClass().getSimpleName().equals("UsersListActivity"))
        {
            ((UsersListActivity)getActivity()).update(start_date,end_date,type);
        }

    }

    //////////////////// date time ///////////
    boolean isStart = true;
    String start_date ,end_date;
    @BindView(R.id.start_date_text)
    TextView start_date_text;
    @BindView(R.id.end_date_text)
    TextView end_date_text;

    @BindClick(R.id.start_date)
    private void start_date()
    {
        isStart = true ;
        // Both pickers open on today's date.
        Calendar calendar = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                SubscriptionUpdateFragment.this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setAccentColor(getResources().getColor(R.color.back_color));
        // Shown through the activity's framework FragmentManager, which getFragmentManager()
        // returns.
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }
    @BindClick(R.id.end_date)
    private void end_date()
    {
        isStart = false ;
        Calendar calendar = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                SubscriptionUpdateFragment.this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        datePickerDialog.setAccentColor(getResources().getColor(R.color.back_color));
        datePickerDialog.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // monthOfYear is zero-based, so +1 gives the calendar month with no zero padding. Example:
        // month index 2 and day 5 give year + "-3-5".
        if (isStart)
        {
            start_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            start_date_text.setText(start_date);
            // Opens the end-date picker right away, and isStart becomes false so the next
            // onDateSet fills end_date.
            end_date();
        }else{
            end_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            end_date_text.setText(end_date);
        }
    }

    @BindClick(R.id.reset_lay)
    private void reset_lay()
    {
        // Clearing both dates means a later update passes nulls to the host activity, and the
        // labels go back to their placeholder strings.
        start_date = null;
        end_date = null;
        start_date_text.setText(getResources().getString(R.string.startdate));
        end_date_text.setText(getResources().getString(R.string.endDate));
    }

}
