/*
 * Shows a gym's expenses in a paged list that can be filtered by a start and end date, along with
 * a total amount and a count from the server. getExpenses sends the current page and date range,
 * and its subscriber either replaces or extends expenseArrayList depending on the more flag. On
 * the first response after a reset, setUp builds the adapter and a scroll listener, and that
 * listener asks for the next page when the scroll view reaches its bottom. The date pickers, the
 * swipe refresh and the reset action all restart from page 1 through the same fields.
 */
package com.elbedor.ui.activities.expense;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Expense;
import com.elbedor.data.response.ExpenseResp;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.assessment.add.AssessmentAddActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.expense.ExpenseAdapter;
import com.elbedor.ui.interfaces.ExpenseClickListener;
import com.elbedor.utilities.AppActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_expense_list)
public class ExpenseListActivity extends AppActivity implements com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.start_date_text)
    TextView start_date_text;

    @BindView(R.id.end_date_text)
    TextView end_date_text;
    @BindView(R.id.date)
    View date;
    @BindView(R.id.sold_memberships)
    TextView sold_memberships;
    @BindView(R.id.total_revenues)
    TextView total_revenues;

    /**
     * Single list backing the adapter; onNext clears or appends to it in place, so the adapter
     * built in setUp keeps seeing the current contents.
     */
    ArrayList<Expense> expenseArrayList = new ArrayList<>();
    ExpenseAdapter expenseAdapter;
    /**
     * Page number sent with the next request; reset to 1 by refresh, filter and reset, and
     * incremented only after a full page of 10 or more arrives.
     */
    int page = 1;
    /**
     * Tells onDateSet which bound the chosen date fills; set just before each picker is shown.
     */
    boolean isStart = true;
    /**
     * Null until a date is picked, and set back to null by reset_lay; passed to the request as
     * they stand.
     */
    String start_date, end_date;
    /**
     * Does two jobs: when false, the next response replaces the list instead of appending, and
     * after a response it records whether a further page may exist.
     */
    boolean more = true;
    /**
     * When true, the next successful response rebuilds the adapter and scroll listener through
     * setUp instead of only notifying the adapter.
     */
    boolean reload = true;
    /**
     * Holds only the most recently started request; each call to getExpenses overwrites it.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, because it fills the fields annotated with BindView that
        // the rest of the setup uses.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.expenses));

        if (Tools.getRoleID(this) == 2)
            add.setVisibility(View.VISIBLE);
        else
            add.setVisibility(View.GONE);
        add.setVisibility(View.GONE);

        // The first load runs with page 1, more true and reload true, so nothing is cleared and
        // setUp creates the adapter.
        getExpenses();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting more to false makes onNext clear the old rows, and reload makes it
                // rebuild the adapter for the fresh first page.
                page = 1;
                more = false;
                reload = true;
                recyclerview.setVisibility(View.GONE);
                getExpenses();
            }
        });
    }

    private void getExpenses() {
        // The list stays hidden while a request is in flight; onNext shows it again only when rows
        // exist.
        recyclerview.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().getExpenses(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, start_date, end_date, page)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ExpenseResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage message = Tools.errorMessage(e);
                        // A 503 clears the login and gym-selection flags, then replaces this
                        // screen with the gym list; finish keeps this activity from remaining
                        // behind it.
                        if (message.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ExpenseListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (message.getCode() == 401) {
                            Tools.logout(ExpenseListActivity.this);
                        } else {
                            Tools.snack(message.getMessage() + "", ExpenseListActivity.this);
                        }
                        // Runs after every failure; since getExpenses already hid the list, only
                        // the empty view remains visible.
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ExpenseResp response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On a continued scroll (more still true), the new page is appended; after
                        // a reset, it replaces the old rows.
                        if (!more)
                            expenseArrayList.clear();
                        expenseArrayList.addAll(response.getResponse().getData());
                        // A page of 10 or more is taken to mean another may follow. For example,
                        // 10 rows from page 1 set more to true and page to 2, while 4 rows from
                        // page 2 set more to false, so scrolling stops fetching with 14 rows
                        // shown.
                        if (response.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }
                        // reload is cleared right after use, so later pages only notify the
                        // existing adapter.
                        if (reload)
                            setUp();
                        else
                            expenseAdapter.notifyDataSetChanged();
                        reload = false;
                        if (expenseArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                        // The amount is first labelled with the EGP string, then relabelled with
                        // the gym country's currency when every link from gym setting to currency
                        // is non-null and the currency is non-empty; with no amount, the previous
                        // text stays.
                        if (response.getResponse().getTotal_amount() != null && !response.getResponse().getTotal_amount().isEmpty()) {
                            total_revenues.setText(response.getResponse().getTotal_amount() + " " + getResources().getString(R.string.EGP));
                            if (settings.getGymSetting() != null && settings.getGymSetting().getCity() != null && settings.getGymSetting().getCity().getCountry() != null && settings.getGymSetting().getCity().getCountry().getCurrency() != null && !settings.getGymSetting().getCity().getCountry().getCurrency().isEmpty())
                                total_revenues.setText(response.getResponse().getTotal_amount() + " " + settings.getGymSetting().getCity().getCountry().getCurrency());

                        }
                        // Appending the empty string turns the total into text whatever its type.
                        sold_memberships.setText(response.getResponse().getTotal() + "");
                    }
                });
    }

    private void setUp() {
        if (expenseArrayList.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
        // A one-column grid lays the rows out as a plain vertical list.
        int columns = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);
        recyclerview.setLayoutManager(gridLayoutManager);
        expenseAdapter = new ExpenseAdapter(expenseArrayList, this, new ExpenseClickListener() {
            @Override
            public void onItemClick(Expense expense, int position) {

            }
        });
        recyclerview.setAdapter(expenseAdapter);

        // Set again on each rebuild, replacing the previous listener on the same scroll view.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The bottom is reached when the scroll offset equals the content height minus the
                // viewport height. Loading only follows a full first page (10 or more rows) while
                // more is true.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (expenseArrayList != null && expenseArrayList.size() >= 10 && more)
                        getExpenses();
                }
            }
        });
    }

    @BindClick(R.id.add)
    private void add() {
        startActivityForResult(new Intent(this, AssessmentAddActivity.class), 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 matches the one used in add; a reload happens only when the returned
        // extra "update" is the string "true", and it uses the current page and flags.
        if (12 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                getExpenses();
            }

        }
    }

    @BindClick(R.id.start_date)
    private void start_date() {
        // Marks this as the start pick before the dialog opens, so onDateSet stores into
        // start_date.
        isStart = true;
        Calendar now = Calendar.getInstance();
        // The dialog opens on today's date and reports the picked date back through onDateSet on
        // this activity.
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setAccentColor(getResources().getColor(R.color.title_text_color));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @BindClick(R.id.end_date)
    private void end_date() {
        // Marks the end pick; onDateSet then stores end_date and reloads.
        isStart = false;
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH));
        dpd.setAccentColor(getResources().getColor(R.color.title_text_color));
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (isStart) {
            // Calendar months count from 0, so one is added; month and day are not zero-padded, so
            // month index 0 and day 5 give "-1-5".
            start_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            start_date_text.setText(start_date);
            // Choosing a start date opens the end picker at once, so the filter is applied only
            // after both bounds are set.
            end_date();
        } else {
            end_date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            end_date_text.setText(end_date);
            FilterLay();
        }
    }

    private void FilterLay() {
        // Same reset as swipe refresh: page 1, replace instead of append, rebuild adapter.
        page = 1;
        more = false;
        reload = true;
        recyclerview.setVisibility(View.GONE);
        getExpenses();
    }

    @BindClick(R.id.reset_lay)
    private void reset_lay() {
        // Both bounds go back to null and the labels to their placeholder strings before the
        // unfiltered list is reloaded.
        start_date = null;
        end_date = null;
        start_date_text.setText(getResources().getString(R.string.startdate2));
        end_date_text.setText(getResources().getString(R.string.endDate2));
        FilterLay();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Only the latest request is cancelled, so its callbacks do not touch views after the
        // activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow follows the same path as the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity and sets no result.
        finish();
    }

}
