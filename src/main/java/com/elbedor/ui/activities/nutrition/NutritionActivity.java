/*
 * Shows one customer's nutrition plan as a row of days and, below it, the meals of the selected
 * day. After views are bound, initialization picks the customer id and, for a logged-in customer,
 * starts the load in getNutritionUser. Its result refills daysArrayList, labels a seven-day plan
 * with this week's dates, and hands off to setUpDays, which highlights a day and copies that day's
 * meals into nutritionArrayList for setUpPlans to show. The add button and the edit/delete menu
 * open other screens under request code 4, and a successful return reloads everything. The fields
 * plansResp (selected day), plans (meal chosen for the menu) and subscription (latest request) are
 * shared across these callbacks.
 */
package com.elbedor.ui.activities.nutrition;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Plans;
import com.elbedor.data.response.PlansResp;
import com.elbedor.data.response.PlansResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.nutrition.NutritionDaysAdapter;
import com.elbedor.ui.adapters.nutrition.NutritionGeneralAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.NutritionDaysClickListener;
import com.elbedor.ui.interfaces.NutritionGeneralClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_workout)
public class NutritionActivity extends AppActivity {
    @BindView(R.id.title)
    TextView title;

    /**
     * Whose plans are loaded; it is passed on to every screen this activity opens.
     */
    String customer_id;
    @BindView(R.id.add)
    FloatingActionButton add;
    /**
     * The meal last picked through onEdit; menuOption edits or deletes this one.
     */
    Plans plans;
    /**
     * The currently selected day, set by setUpDays and by day clicks; it stays null until days
     * have loaded, and the add and edit screens receive it.
     */
    PlansResp plansResp;
    /**
     * Created only in onEdit, so menuOption must not run before a meal's edit menu has been
     * opened.
     */
    MenuFragment menuFragment;

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    NutritionGeneralAdapter nutritionGeneralAdapter;
    NutritionDaysAdapter daysReservationAdapter;
    @BindView(R.id.recyclerview_days)
    RecyclerView recyclerview_days;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Days returned by the server, cleared and refilled in place on every load rather than
     * replaced.
     */
    ArrayList<PlansResp> daysArrayList = new ArrayList<>();
    /**
     * A copy of the selected day's meals, which is the list nutritionGeneralAdapter displays.
     */
    ArrayList<Plans> nutritionArrayList = new ArrayList<>();
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.month)
    TextView month;
    /**
     * Holds only the latest request; starting a new one overwrites it, so onDestroy can cancel
     * just that one.
     */
    Subscription subscription;
    @BindView(R.id.empty_tv)
    View empty_tv;
    /**
     * Index of the day to highlight; it survives reloads and is reset to 0 when it falls outside
     * the list.
     */
    int selection = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede initialization, which reads the bound views.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.nutrition));
        month.setText(Tools.getCurrentDayMonth());

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Plans));
        }

        // With no extra, the logged-in user's own id is used, turned into a string by
        // concatenation.
        if (getIntent().hasExtra("customer_id"))
            customer_id = getIntent().getStringExtra("customer_id");
        else customer_id = Tools.getID(this) + "";


        // Only role ids 2 and 3 see the add button.
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }


        // Without a customer login no request is made, the lists stay empty and pull-to-refresh
        // has no listener.
        if (settings.isCustomerLogin()) {
            getNutritionUser();
            // Attaches the meal adapter to the still-empty list so the recycler has one before the
            // response arrives.
            setUpPlans();

            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The meal list is hidden before reloading; setUpDays shows it again if the
                    // selected day has meals.
                    daysArrayList.clear();
                    recyclerview.setVisibility(View.GONE);
                    getNutritionUser();
                }
            });
        }

    }

 
    private void getNutritionUser() {
        Tools.log("nutrition ", Tools.md5(settings.getGymSetting().getId()) + "\n" + customer_id);
        swipeRefreshLayout.setRefreshing(true);
        // Sends the bearer token, the MD5 of the gym id, the raw gym id, the customer id and the
        // language; the work runs on a new thread and results come back on the main thread, so the
        // callbacks may touch views.
        subscription = WebService.getInstance().getRouter().getNutritionUser(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer_id, settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PlansResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login and the gym choice and returns to the gym list; a
                        // 401 goes through Tools.logout; anything else is shown as a message.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(NutritionActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(NutritionActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }

                    }

                    @Override
                    public void onNext(PlansResponse plansResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        daysArrayList.clear();
                        daysArrayList.addAll(plansResponse.getResponse());

                        // Dates are written only for exactly seven days; any other count keeps the
                        // server's labels.
                        if (daysArrayList.size() == 7) {
                            // Label the seven plan days with the dates of the current week, starting on Saturday
                            DateFormat dayFormat = new SimpleDateFormat("dd");
                            DateFormat dayMonthFormat = new SimpleDateFormat("dd MMM");
                            Calendar calendar = Calendar.getInstance();
                            // With Saturday as the first day, setting DAY_OF_WEEK to Saturday
                            // moves back to the start of the current week: on Monday the 10th the
                            // calendar lands on Saturday the 8th, the loop labels 08 to 14, and
                            // selection becomes 2.
                            calendar.setFirstDayOfWeek(Calendar.SATURDAY);
                            calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);


                            for (int i = 0; i < 7; i++) {

                                // Matching uses only the two-digit day of month; if no day
                                // matches, selection keeps its earlier value.
                                if (Tools.getCurrentDay().equals(dayFormat.format(calendar.getTime()))) {
                                    selection = i;
                                }
                                daysArrayList.get(i).setDay(dayFormat.format(calendar.getTime()));
                                daysArrayList.get(i).setDay_month(dayMonthFormat.format(calendar.getTime()));

                                // Adding by day rolls across month ends, so the day after 31 is
                                // labelled 01.
                                calendar.add(Calendar.DAY_OF_MONTH, 1);
                            }

                        }

                        if (daysArrayList.size() > 0) {
                            // Guards against a shorter reload, e.g. selection 5 with only 3 days
                            // becomes 0.
                            if (selection >= daysArrayList.size()) selection = 0;
                            setUpDays();
                            recyclerview_days.setVisibility(View.VISIBLE);

                        } else {
                            // Only the day row is hidden; the meal list keeps whatever it last
                            // showed.
                            recyclerview_days.setVisibility(View.GONE);
                        }

                    }
                });
    }


    private void setUpDays() {

        // Seven columns lay a week out in a single row.
        recyclerview_days.setLayoutManager(new GridLayoutManager(this, 7));
        daysReservationAdapter = new NutritionDaysAdapter(daysArrayList, this, new NutritionDaysClickListener() {
            @Override
            public void onClick(PlansResp model, int position) {
                // A click updates the label, the selected day and the highlight, then shows that
                // day's meals or the empty view.
                month.setText(model.getDay_month());
                plansResp = model;
                daysReservationAdapter.setSelectedIndex(position);
                daysReservationAdapter.notifyDataSetChanged();


                if (model.getMeals() != null && model.getMeals().size() > 0) {
                    nutritionArrayList.clear();
                    nutritionArrayList.addAll(model.getMeals());
                    recyclerview.setVisibility(View.VISIBLE);
                    empty_tv.setVisibility(View.GONE);
                    setUpPlans();
                } else {
                    recyclerview.setVisibility(View.GONE);
                    empty_tv.setVisibility(View.VISIBLE);
                }


            }
        });
        recyclerview_days.setAdapter(daysReservationAdapter);
        // Applies the initial selection the same way a click does, once after each load.
        plansResp = daysArrayList.get(selection);
        daysReservationAdapter.setSelectedIndex(selection);
        month.setText(plansResp.getDay_month());
        daysReservationAdapter.notifyDataSetChanged();

        if (plansResp.getMeals() != null && plansResp.getMeals().size() > 0) {
            nutritionArrayList.clear();
            nutritionArrayList.addAll(plansResp.getMeals());
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
            setUpPlans();
        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }


    }

    private void setUpPlans() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(mLinearLayoutManager);
        // A new adapter is built on each call, always over the same nutritionArrayList.
        nutritionGeneralAdapter = new NutritionGeneralAdapter(nutritionArrayList, this, new NutritionGeneralClickListener() {
            @Override
            public void onClick(Plans model, int position) {
                Intent intent = new Intent(NutritionActivity.this, NutritionDetailsActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("plan_id", model.getId() + "");
                // onActivityResult ignores request code 3, so returning from the details screen
                // does not reload.
                startActivityForResult(intent, 3);
            }
 
            @Override
            public void onEdit(Plans model, int position, View v) {
                plans = model;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }

        });

        recyclerview.setAdapter(nutritionGeneralAdapter);


    }

    public void menuOption(int type) {
        menuFragment.dismiss();
        // Type 1 opens the editor with the meal and its day; any other value asks for confirmation
        // and then deletes.
        if (type == 1) {

            Intent intent = new Intent(this, NutritionEditActivity.class);
            intent.putExtra("customer_id", customer_id);
            intent.putExtra("plans", plans);
            intent.putExtra("plansResp", plansResp);
            startActivityForResult(intent, 4);
        } else {
            new AlertDialog.Builder(this).setType(10).setTitle(getResources().getString(R.string.deletePlan))
                    .setMessage(getResources().getString(R.string.deleteMealMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)

                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Passes the plans field as it stands when delete is pressed.
                            deleteNutrition(plans);
                        }
                    }).build();
        }
    }

    private void deleteNutrition(Plans plans) {
        swipeRefreshLayout.setRefreshing(true);
        // The delete request carries only the plan id, with no customer id.
        subscription = WebService.getInstance().getRouter().deletePlan(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), plans.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Unlike the load, a 503 gets no special handling here and is shown as a
                        // message.
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(NutritionActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        // The plan is removed locally only when the response status is true. A
                        // false status shows nothing; a request error is shown as a message, and
                        // a 401 logs out.
                        if (tokenResponse.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            // The plan is removed from both the copied meal list and the day's
                            // own meal list in daysArrayList.
                            nutritionArrayList.remove(plans);
                            // addAll copies references, so the same Plans object sits in both
                            // lists; remove(Object) drops the first element equal to it.
                            if (plansResp != null && plansResp.getMeals() != null)
                                plansResp.getMeals().remove(plans);

                            // The day list keeps the shortened meal list, so picking the day again
                            // stays consistent without a reload.
                            nutritionGeneralAdapter.notifyDataSetChanged();
                            if (nutritionArrayList.size() > 0) {
                                recyclerview.setVisibility(View.VISIBLE);
                                empty_tv.setVisibility(View.GONE);
                            } else {
                                recyclerview.setVisibility(View.GONE);
                                empty_tv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });

    }

    /**
     * plansResp may still be null here if no days have loaded yet.
     */
    @BindClick({R.id.add})
    private void add() {
        Intent intent = new Intent(this, NutritionAddActivity.class);
        intent.putExtra("plansResp", plansResp);
        intent.putExtra("customer_id", customer_id);
        startActivityForResult(intent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only for request code 4 with RESULT_OK and an "update" extra of "true"; the
        // "text" extra is optional.
        if (4 == requestCode && resultCode == Activity.RESULT_OK)
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                if (data.getStringExtra("text") != null)
                    Tools.snack(data.getStringExtra("text"), this);

                // selection is kept, so the same day stays highlighted after the reload.
                getNutritionUser();
            }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the latest request so its callbacks cannot touch views after the activity is
        // destroyed.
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
        int id = item.getItemId();
        // The toolbar up arrow behaves like back.
        if (id == android.R.id.home) {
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
