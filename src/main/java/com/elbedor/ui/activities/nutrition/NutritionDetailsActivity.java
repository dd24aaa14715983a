/*
 * Shows one nutrition plan fetched from the web service, with its header details and a list of its
 * meal items, and lets the user open, edit, add or delete those items. onCreate binds the views,
 * reads the customer and plan ids from the intent and starts getPlans. The response fills the
 * shared plans object and item list, which setUpPlans and setUpPlanDetails then render. Every
 * child screen is started with request code 4, and when one returns an "update" flag the plan is
 * fetched again. Deletion goes through a confirmation dialog and, on success, removes the item
 * from the list the adapter reads.
 */
package com.elbedor.ui.activities.nutrition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Plans;
import com.elbedor.data.model.PlansItems;
import com.elbedor.data.response.MealResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.nutrition.meal.PlansItemAddActivity;
import com.elbedor.ui.activities.nutrition.meal.PlansItemDetailsActivity;
import com.elbedor.ui.activities.nutrition.meal.PlansItemEditActivity;
import com.elbedor.ui.adapters.nutrition.NutritionMealsItemsAdapter;
import com.elbedor.ui.interfaces.OnPlansItemsClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_nutrition_details)
public class NutritionDetailsActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.calories)
    TextView calories;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.desc)
    TextView desc;

    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.team_name)
    TextView team_name;

    @BindView(R.id.delete_btn)
    ImageView delete_btn;

    @BindView(R.id.edit_btn)
    ImageView edit_btn;

    @BindView(R.id.image)
    ImageView image;

    @BindView(R.id.image_lay)
    View image_lay;

    @BindView(R.id.team_photo)
    RoundedImageView team_photo;

    @BindView(R.id.time_lay)
    View time_lay;

    @BindView(R.id.calories_lay)
    View calories_lay;

    @BindView(R.id.parentLay)
    View parentLay;

    @BindView(R.id.team_lay)
    View team_lay;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * Rebuilt on every successful load by setUpPlans, and notified directly after a delete.
     */
    NutritionMealsItemsAdapter plansMealsItemsAdapter;

    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; this lets notifyDataSetChanged see removals.
     */
    ArrayList<PlansItems> plansItemsArrayList = new ArrayList<>();

    /**
     * Null until the first response arrives; every method that reads it runs only after onNext has
     * set it.
     */
    Plans plans;

    /**
     * Holds only the most recent request; each getPlans or deleteMeal call overwrites it, so
     * onDestroy cancels just that latest one.
     */
    Subscription subscription;
    /**
     * Picasso keeps only a weak reference to a Target, so storing it here keeps it from being
     * collected before the bitmap arrives.
     */
    Target imageTarget;
    /**
     * Passed on to every child screen; when the intent has none, it falls back to the id from
     * Tools.getID.
     */
    String customer_id;

    /**
     * Stays "0" when the starting intent carries no plan_id extra, and is sent as the plan id to
     * getMealDetails.
     */
    String plan_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which touches the bound views immediately.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Removes the window background behind the layout.
        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else {
            customer_id = "" + Tools.getID(NutritionDetailsActivity.this);
        }
        if (getIntent().getStringExtra("plan_id") != null) {
            plan_id = getIntent().getStringExtra("plan_id");
        }
        // Only roles 2 and 3 get the edit and delete buttons; the single bar evaluates both calls,
        // and the result is the same as with a short-circuit or.
        if (Tools.getRoleID(NutritionDetailsActivity.this) == 2
                | Tools.getRoleID(NutritionDetailsActivity.this) == 3) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
        }

        getPlans();

    }

    /**
     * Requires plans to be set, so it is only called from onNext after the response is stored.
     * Each optional field hides its row when null or empty.
     */
    private void setUpPlanDetails() {
        parentLay.setVisibility(View.VISIBLE);
        name.setText("" + plans.getName());
        if (plans.getTime() != null && !plans.getTime().isEmpty()) {
            time.setText(plans.getTime());
            time_lay.setVisibility(View.VISIBLE);
        } else {
            time_lay.setVisibility(View.GONE);
        }
        if (plans.getCalories() != null && !plans.getCalories().isEmpty()) {
            calories.setText(plans.getCalories() + " " + getResources().getString(R.string.kcal));
            calories_lay.setVisibility(View.VISIBLE);
        } else {
            calories_lay.setVisibility(View.GONE);
        }
        if (plans.getDesc() != null && !plans.getDesc().isEmpty()) {
            desc.setText(plans.getDesc());
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }
        // When the date is missing, the date view keeps whatever text it already had.
        if (plans.getCreated_at() != null && !plans.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(plans.getCreated_at()));
        }

        parentLay.setVisibility(View.VISIBLE);

        if (plans.getImage() != null && !plans.getImage().isEmpty()) {
            image_lay.setVisibility(View.VISIBLE);

            // The image is loaded into a Target instead of straight into the view so its height
            // can be computed from the real bitmap size first.
            Picasso.with(NutritionDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                    .into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            // Scales the height so the image fills the screen width at its own
                            // aspect ratio; for an 800x600 bitmap on a 1080 px wide screen,
                            // 600*1080/800 gives 810. Multiplying before dividing keeps integer
                            // division from truncating early.
                            int height = (bitmap.getHeight() * displaymetrics.widthPixels / bitmap.getWidth());
                            image.setImageBitmap(bitmap);
                            image_lay.getLayoutParams().height = height;
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // A failed load hides the whole image area instead of leaving an empty
                            // box.
                            image_lay.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });

        } else {
            image.setImageResource(R.drawable.cover_nutrition);
        }

        // The creator row shows only when the creator has a non-empty name; the inner checks
        // repeat this same condition.
        if (plans.getCreated_by() != null && plans.getCreated_by().getName() != null && !plans.getCreated_by().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);
            if (plans.getCreated_by().getName() != null && !plans.getCreated_by().getName().isEmpty()) {
                team_name.setText(plans.getCreated_by().getName());
            }
            if (plans.getCreated_by() != null && plans.getCreated_by().getName() != null && !plans.getCreated_by().getName().isEmpty()) {
                // First tries the photo from Picasso's cache only (OFFLINE policy); on failure,
                // onError retries with the network allowed, and if that also fails the default
                // portrait is set.
                Picasso.with(NutritionDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getCreated_by().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        if (plans.getCreated_by() != null && plans.getCreated_by().getName() != null && !plans.getCreated_by().getName().isEmpty()) {
                            Picasso.with(NutritionDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getCreated_by().getImage()).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    team_photo.setImageResource(R.drawable.personalpic);
                                }
                            });
                        }
                    }
                });
            } else {
                team_photo.setImageResource(R.drawable.personalpic);
            }
        } else {
            team_lay.setVisibility(View.GONE);
        }

    }

    private void getPlans() {
        // The loader is hidden again in whichever of onNext, onError or onCompleted runs.
        progress_loader.setVisibility(View.VISIBLE);

        // The request runs on a new background thread and its callbacks are delivered on the main
        // thread, so they can touch views directly.
        subscription = WebService.getInstance()
                .getRouter().getMealDetails(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(NutritionDetailsActivity.this), plan_id, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MealResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);

                        // HTTP errors show the message Tools.errorMessage extracts from the
                        // response; other errors fall through to the checks below.
                        if (e instanceof HttpException) {
                            HttpException error = (HttpException) e;
                            snack("" + Tools.errorMessage(error).getMessage());
                        } else {
                            // Network I/O failures switch to the offline connection status; other
                            // errors show their message.
                            if (e instanceof IOException) {
                                showConnectionStatus(false);
                            } else {
                                String errorMessage = e.getMessage();
                                snack("" + errorMessage);
                            }
                        }
                    }

                    @Override
                    public void onNext(MealResponse response) {
                        progress_loader.setVisibility(View.GONE);

                        // Replaces the plan wholesale, so a reload after a child screen returns
                        // shows the server's current state.
                        plans = response.getResponse();

                        plansItemsArrayList.clear();
                        // plans.getEats() must be non-null here, or addAll throws before anything
                        // is rendered.
                        plansItemsArrayList.addAll(plans.getEats());

                        // The list is set up before the details, and both read the plans object
                        // just stored.
                        setUpPlans();
                        setUpPlanDetails();
                    }
                });

    }

    /**
     * Creates a fresh layout manager and adapter each time the plan loads. Item taps open the
     * details screen, edit opens the edit screen, and delete asks for confirmation first; both
     * screens use request code 4, so their returned result can trigger a reload.
     */
    private void setUpPlans() {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(NutritionDetailsActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(mLayoutManager);

        plansMealsItemsAdapter = new NutritionMealsItemsAdapter(plans, plansItemsArrayList, NutritionDetailsActivity.this,
                new OnPlansItemsClickListener() {
                    @Override
                    public void onClick(Plans plans, PlansItems plansItems) {
                        Intent intent = new Intent(NutritionDetailsActivity.this, PlansItemDetailsActivity.class);
                        intent.putExtra("customer_id", customer_id);
                        intent.putExtra("plans", plans);
                        intent.putExtra("plansItems", plansItems);
                        startActivityForResult(intent, 4);
                    }

                    @Override
                    public void onEdit(Plans plans, PlansItems plansItems) {
                        Intent intent = new Intent(NutritionDetailsActivity.this, PlansItemEditActivity.class);
                        intent.putExtra("customer_id", customer_id);
                        intent.putExtra("plans", plans);
                        intent.putExtra("plansItems", plansItems);
                        startActivityForResult(intent, 4);
                    }

                    @Override
                    public void onDelete(Plans plans, PlansItems plansItems1) {
                        // Dialog type 10 is passed to the builder as is; only the positive button
                        // leads to deleteMeal, and cancel does nothing.
                        AlertDialog.Builder builder = (new AlertDialog.Builder(NutritionDetailsActivity.this)).setType(10);

                        builder.setTitle(getResources().getString(R.string.deletePlan))
                                .setMessage(getResources().getString(R.string.deleteMealMessage))
                                .setImage(R.drawable.ic_toolbar_delete)
                                .setAnimation(Animation.POP)
                                .setNegativeButton(getResources().getString(R.string.cancel), null)
                                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        deleteMeal(plansItems1);
                                    }
                                }).build();

                    }
                });

        recyclerView.setAdapter(plansMealsItemsAdapter);

    }

    /**
     * Sends the delete request for the item's id without showing the loader. The item is removed
     * locally only when the response's status flag is true, so a refused delete leaves the list
     * unchanged.
     */
    private void deleteMeal(final PlansItems plansItems) {

        subscription = WebService.getInstance()
                .getRouter().deleteMeal(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), plansItems.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // I/O failures switch to the offline status; other errors show a snack
                        // only when they carry a message, so a null message fails silently.
                        if (e instanceof IOException) {
                            showConnectionStatus(false);
                        } else if (e.getMessage() != null) {
                            snack(e.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if (response.getError().isStatus()) {
                            // ArrayList.remove(Object) drops the first element equal to
                            // plansItems; the adapter holds this same list, so the notify call
                            // redraws it without the item.
                            plansItemsArrayList.remove(plansItems);
                            plansMealsItemsAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.mealDeleted));
                        }
                    }
                });

    }

    /**
     * Opens the add screen with the current plan under request code 4, so a returned update flag
     * reloads the plan like an edit does.
     */
    private void addItem() {
        Intent intent = new Intent(NutritionDetailsActivity.this, PlansItemAddActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("plans", plans);
        startActivityForResult(intent, 4);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reloads only when the request code is 4, the result is OK and the "update" extra is the
        // string "true". Any "text" extra is shown first as a snack. A cancelled or flagless
        // return leaves the current data on screen.
        if (4 == requestCode) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    if (data.getStringExtra("text") != null)
                        snack(data.getStringExtra("text"));
                    getPlans();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the pending request stops its callbacks from updating views after the
        // activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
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
        // The toolbar's up arrow goes through onBackPressed, so both paths close the screen the
        // same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishing directly returns to the previous screen without setting a result for it.
        finish();
    }
}
