/*
 * Shows a paged list of revenue entries for the selected gym, with totals, fetched from the web
 * service and optionally filtered by a start and end date. getRevenues is the single fetch path.
 * onCreate, pull-to-refresh, the date filter, reset, a returned activity result and scrolling to
 * the bottom all call it after setting page, more and reload. Those three fields decide whether
 * the reply replaces or extends expenseArrayList and whether the adapter is rebuilt. The
 * subscription field also marks whether a request is still running, which gates paging, and
 * onDestroy cancels it.
 */
package com.elbedor.ui.activities.revenues;

import android.app.Activity;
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
import com.elbedor.ui.adapters.revenues.RevenuesAdapter;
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

/**
 * Implements OnDateSetListener so that both date pickers report to onDateSet, which uses isStart
 * to tell them apart.
 */
@BindLayout(R.layout.activity_revenue_list)
public class RevenuesListActivity extends AppActivity implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.total_revenues)
    TextView total_revenues;
    @BindView(R.id.sold_memberships)
    TextView sold_memberships;
    @BindView(R.id.date)
    View date;
    @BindView(R.id.start_date_text)
    TextView start_date_text;
    @BindView(R.id.end_date_text)
    TextView end_date_text;
    /**
     * The adapter holds this same list, so clearing it or appending to it followed by a notify
     * changes what is shown.
     */
    ArrayList<Expense> expenseArrayList = new ArrayList<>();
    RevenuesAdapter revenuesAdapter;
    /**
     * Next page to request; it starts at 1, onNext increments it after each full page, and a
     * refresh or filter resets it to 1.
     */
    int page = 1;
    /**
     * Tells onDateSet whether the open picker sets the start date or the end date.
     */
    boolean isStart = true;
    /**
     * When true, the next reply is appended to the list and scrolling may load another page. A
     * refresh sets it false so the next reply replaces the list.
     */
    boolean more = true;
    /**
     * When true, the next reply rebuilds the adapter through setUp instead of notifying it; onNext
     * clears it after every reply.
     */
    boolean reload = true;
    /**
     * Null until picked and again after reset_lay, otherwise year-month-day text; both are passed
     * to the request as they stand.
     */
    String start_date,end_date;
    Subscription subscription;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork.bind must run before initialization because it fills the @BindView fields and
        // wires the @BindClick methods; without it every view field is null.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.daily_revenues));

        if (Tools.getRoleID(this) == 2) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        add.setVisibility(View.GONE);

        // The first fetch runs with page 1, more true and reload true, so the empty list is filled
        // and setUp builds the adapter.
        getRevenues();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A refresh restarts at page 1 with more false, so the reply clears the
                        // list instead of appending, and reload true so the adapter is rebuilt.
                        page = 1;
                        more = false;
                        reload = true;
                        recyclerview.setVisibility(View.GONE);
                        getRevenues();
                    }
                }
        );
    }

    private void getRevenues() {
        recyclerview.setVisibility(View.GONE);
        // The spinner stays on while the request runs; onNext, onCompleted and onError each turn
        // it off.
        swipeRefreshLayout.setRefreshing(true);
        // The request runs on a new thread and its callbacks run on the main thread so they can
        // touch views. It sends the bearer token, the MD5 of the gym id, the gym id, the language,
        // both dates and the page.
        subscription = WebService.getInstance()
                .getRouter()
                .getRevenues(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, start_date,end_date, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExpenseResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);

                        // A 503 clears the login and gym selection, opens the gym list and
                        // finishes this screen; a 401 goes through Tools.logout; any other error
                        // is shown in a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent gymIntent = new Intent(RevenuesListActivity.this, GymListActivity.class);
                            startActivity(gymIntent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(RevenuesListActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), RevenuesListActivity.this);
                        }
                        // After any error the empty view is shown; the list stays hidden because
                        // getRevenues hid it before the request.
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ExpenseResp revenuesResp) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Replaces the list contents when more is false; otherwise the page is
                        // appended. For example, with more true, 10 rows plus a 4-row page gives
                        // 14 rows.
                        if (!more) {
                            expenseArrayList.clear();
                        }
                        expenseArrayList.addAll(revenuesResp.getResponse().getData());
                        // A full page of 10 items means another page may follow
                        if (revenuesResp.getResponse().getData().size() >= 10) {
                            more = true;
                            page++;
                        } else {
                            more = false;
                        }

                        // setUp creates a new adapter over the list, while later pages only need
                        // notifyDataSetChanged on the existing adapter.
                        if (reload) {
                            setUp();
                        } else {
                            revenuesAdapter.notifyDataSetChanged();
                        }
                        reload = false;
                        // Visibility follows the list size after the merge, so an empty first page
                        // shows the empty view.
                        if (expenseArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);

                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);

                        }
                        // The amount is shown only when present and non-empty. It first gets the
                        // EGP string, and that text is replaced by the gym's country currency when
                        // the whole settings chain down to a non-empty currency exists. For
                        // example, an amount of 1500 becomes "1500 " followed by that currency.
                        if (revenuesResp.getResponse().getTotal_amount() !=null && !revenuesResp.getResponse().getTotal_amount().isEmpty()) {
                            total_revenues.setText(revenuesResp.getResponse().getTotal_amount()+" "+getResources().getString(R.string.EGP));
                            if (settings.getGymSetting() != null
                                    && settings.getGymSetting().getCity() != null
                                    && settings.getGymSetting().getCity().getCountry() != null
                                    && settings.getGymSetting().getCity().getCountry().getCurrency() != null
                                    && !settings.getGymSetting().getCity().getCountry().getCurrency().isEmpty()) {
                                total_revenues.setText(revenuesResp.getResponse().getTotal_amount()+" "+settings.getGymSetting().getCity().getCountry().getCurrency());

                            }
                        }
                        sold_memberships.setText(""+revenuesResp.getResponse().getTotal());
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
        // A one-column grid lays rows out as a vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        // Item clicks are passed a listener that does nothing.
        revenuesAdapter = new RevenuesAdapter(expenseArrayList, this, new ExpenseClickListener() {
            @Override
            public void onItemClick(Expense exp, int possit) {
            }
        });
        recyclerview.setAdapter(revenuesAdapter);

        // Installed on each rebuild and replaces the previous listener, so only one load-more
        // listener is active.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Detects the bottom of the scroll. For example, with content 2000 px high in an
                // 800 px viewport, it fires when scrollY reaches 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    if (expenseArrayList != null) {
                        if (expenseArrayList.size() >= 10) {
                            // RxJava 1 subscribe unsubscribes its subscriber after onCompleted or
                            // onError. This check therefore loads the next page only when no
                            // request is running, the last page was full, and the list holds at
                            // least 10 rows.
                            if (more && (subscription == null || subscription.isUnsubscribed())) {
                                getRevenues();
                            }
                        }
                    }
                }
            }
        });

    }


    @BindClick(R.id.add)
    private void add() {
        Intent i = new Intent(RevenuesListActivity.this, AssessmentAddActivity.class);
        // Request code 12 is the one checked in onActivityResult.
        startActivityForResult(i, 12);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches only when the result is OK and the "update" extra is "true". page and more are
        // left as they are, so the reply is merged the same way as the previous one.
        if (12 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getStringExtra("update") != null) {
                    String yes = data.getStringExtra("update");
                    if (yes.equals("true")) {
                        getRevenues();
                    }
                }
            }
        }
    }

    @BindClick(R.id.start_date)
    private void start_date() {
        // Marks the coming onDateSet call as the start date; the picker opens on today's date.
        isStart = true;
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                RevenuesListActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(getResources().getColor(R.color.title_text_color));
        datePickerDialog.show(this.getFragmentManager(), "Datepickerdialog");
    }

    @BindClick(R.id.end_date)
    private void end_date() {
        // Marks the coming onDateSet call as the end date.
        isStart = false;
        Calendar now = Calendar.getInstance();
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                RevenuesListActivity.this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(getResources().getColor(R.color.title_text_color));
        datePickerDialog.show(this.getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        if (isStart) {
            // The picker's month is zero-based, hence the +1. Parts are not zero-padded, so a
            // single-digit month or day stays one digit.
            start_date = year + "-" + (month + 1) + "-" + day;
            start_date_text.setText(start_date);
            // Choosing a start date opens the end picker right away; the filter is applied only
            // once the end date is set.
            end_date();
        } else {
            end_date = year + "-" + (month + 1) + "-" + day;
            end_date_text.setText(end_date);
            FilterLay();
        }
    }
    /**
     * Applies the same reset as pull-to-refresh: page 1, list replaced, adapter rebuilt, then a
     * new fetch with the current dates.
     */
    private void FilterLay() {
        page=1;
        more=false;
        reload=true;
        recyclerview.setVisibility(View.GONE);
        getRevenues();
    }

    @BindClick(R.id.reset_lay)
    private void reset_lay() {
        // Reset clears both dates, restores the placeholder labels and fetches again with null
        // dates.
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
        // Cancelling the request stops its callbacks from touching views after the screen is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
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

    @Override
    public void onBackPressed() {
        // Finishes without setting a result.
        finish();
    }
}
