/*
 * Screen for adding a meal to a customer's nutrition plan. The user fills name, description, time
 * and calories, picks weekdays from a four-column grid, and can attach a photo. The photo is
 * either a picked image file or the image of a template meal that prefills the form. On submit,
 * the form is checked and sent as one multipart request. A successful result clears the form and
 * sets a flag. Leaving the screen returns that flag to the caller, so the caller knows whether any
 * meal was added.
 */
package com.elbedor.ui.activities.nutrition;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Plans;
import com.elbedor.data.model.PlansDaySelect;
import com.elbedor.data.response.MealResponse;
import com.elbedor.data.response.PlansResp;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.elbedor.ui.adapters.nutrition.NutritionDaysSelectAdapter;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.ui.interfaces.OnDaysSelectListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_nutrition_add)
public class NutritionAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.mealName)
    EditText mealName;

    @BindView(R.id.mealDesc)
    EditText mealDesc;

    @BindView(R.id.mealTime)
    EditText mealTime;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    NutritionDaysSelectAdapter daysSelectAdapter;
    /**
     * Weekday items shown in the grid; each item carries its own selected flag, which addMeal
     * reads when the meal is submitted.
     */
    ArrayList<PlansDaySelect> daysArrayList = new ArrayList<>();
    /**
     * Rebuilt on every submit from the selected items in daysArrayList; holds each selected day's
     * value string.
     */
    ArrayList<String> daysIDList = new ArrayList<>();

    @BindView(R.id.mealCalories)
    EditText mealCalories;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    Subscription subscription;
    /**
     * Sent back to the caller as the "update" extra on back press; becomes "true" once any meal is
     * added and is never set back to "false".
     */
    String status = "false";

    /**
     * Stays "0" when the launching intent carries no customer_id extra.
     */
    String customer_id = "0";
    AttachBottomFragment attachFragment;

    /**
     * Server-side image path from a chosen template meal; sent as the "image" text part and
     * emptied whenever a local file is picked.
     */
    String photo_url = "";
    /**
     * Locally picked photo file; when set it is uploaded as the "photo" file part.
     */
    File imagePath = null;

    Plans plans;
    PlansResp plansResp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initialization, because the toolbar, title and recycler view
        // fields are null until Spork injects them.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
            // plansResp is read only when customer_id was supplied.
            plansResp = (PlansResp) getIntent().getSerializableExtra("plansResp");
        }
        title.setText(getString(R.string.addPlan));

        setUpDays();
    }

    private void setUpDays() {
        daysArrayList.addAll(Tools.getDaysList(this));
        // Four columns, so seven day items fill one full row and three cells of a second row.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        // The listener does nothing, so no selection is tracked here; addMeal reads each item's
        // isSelected state at submit time instead.
        daysSelectAdapter = new NutritionDaysSelectAdapter(daysArrayList, this, new OnDaysSelectListener() {
            @Override
            public void onSelect(PlansDaySelect plansDaySelect, int position) {

            }
        });
        recyclerview.setAdapter(daysSelectAdapter);
    }

    @BindClick(R.id.nutrition_builder)
    private void addMeal() {
        // The selected days are collected before the network check, so daysIDList is refilled on
        // every tap even if the request is never sent.
        daysIDList.clear();
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysIDList.add(daysArrayList.get(i).getValue());
            }
        }
        // Gson turns the list into a JSON array; for example, selected values "1" and "3" become
        // ["1","3"] in the "days" text part.
        String listJsonString = new Gson().toJson(daysIDList);

        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }

        // Reset errors.
        mealName.setError(null);
        mealTime.setError(null);
        mealDesc.setError(null);
        mealCalories.setError(null);


        // Store values at the time of the submit attempt.
        String name = mealName.getText().toString();
        String time = mealTime.getText().toString();
        String desc = mealDesc.getText().toString();
        String amount = mealCalories.getText().toString();

        boolean cancel = false;
        View focusView = null;

        // Meal name is required.
        if (name.isEmpty()) {
            mealName.setError(getString(R.string.error_field_required));
            focusView = mealName;
            cancel = true;
        }
        // Meal description is required.
        if (desc.isEmpty()) {
            mealDesc.setError(getString(R.string.error_field_required));
            // If both required fields are empty, this later assignment wins, so focus goes to the
            // description field while both fields show errors.
            focusView = mealDesc;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {

            // The day check runs only after the text fields pass, so a missing day is reported
            // only once name and description are filled.
            if (daysIDList.size() <= 0) {
                snack(getResources().getString(R.string.selectDay));
                return;
            }

            MultipartBody.Part body = null;
            // Without a picked file, body stays null and only the text parts are built.
            if (imagePath != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
            }

            RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
            RequestBody customer = RequestBody.create(MediaType.parse("text/plain"), "" + customer_id);
            RequestBody days = RequestBody.create(MediaType.parse("text/plain"), "" + listJsonString);
            RequestBody plansName = RequestBody.create(MediaType.parse("text/plain"), "" + name);
            RequestBody plansTime = RequestBody.create(MediaType.parse("text/plain"), "" + time);
            RequestBody calories = RequestBody.create(MediaType.parse("text/plain"), "" + amount);
            RequestBody plansDesc = RequestBody.create(MediaType.parse("text/plain"), "" + desc);
            // Holds photo_url, which is empty when a local file was picked and holds the
            // template's image path when a template image is used.
            RequestBody image = RequestBody.create(MediaType.parse("text/plain"), "" + photo_url);

            progress_loader.setVisibility(View.VISIBLE);
            // The subscription is kept so that onDestroy can cancel a request that is still
            // running.
            subscription = WebService.getInstance()
                    .getRouter()
                    .addMealList(settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()),
                            gym_id,
                            customer,
                            days,
                            plansName,
                            plansTime,
                            calories,
                            plansDesc,
                            image,
                            body)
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
                        }

                        @Override
                        public void onNext(MealResponse mealResponse) {
                            progress_loader.setVisibility(View.GONE);
                            // Success is read from the response's error object. Its status flag
                            // true means the meal was stored, and otherwise its desc text is
                            // shown.
                            if (mealResponse.getError().isStatus()) {
                                status = "true";
                                snack(getResources().getString(R.string.mealAdded));
                                resetFields();
                            } else {

                                snack(mealResponse.getError().getDesc());
                            }
                        }
                    });
        }
    }

    private void resetFields() {
        mealDesc.setError(null);
        mealTime.setError(null);
        mealName.setError(null);

        // Passing null to setText empties each field.
        mealDesc.setText(null);
        mealTime.setText(null);
        mealName.setText(null);
        mealCalories.setText(null);
        mealName.requestFocus();

        daysIDList.clear();
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysArrayList.get(i).setSelected(false);
            }
        }
        // The adapter must be told about the change, or the grid would still draw the old selected
        // days.
        daysSelectAdapter.notifyDataSetChanged();

        // Both photo sources are cleared, so the next meal starts with no file part and an empty
        // image path.
        imagePath = null;
        photo_url = "";
        mPhoto.setImageResource(R.drawable.add_image_icon);
        mPhoto.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the subscriber from touching views of an activity that has been
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @BindClick(R.id.custom_meal)
    private void selectNutrition() {
        Intent intent = new Intent(NutritionAddActivity.this, NutritionGeneralActivity.class);
        // Request code 4 and the "select" extra open the general nutrition list in picking mode;
        // the chosen Plans comes back in onActivityResult.
        intent.putExtra("select", "true");
        startActivityForResult(intent, 4);
    }

    @BindClick(R.id.take_photo)
    private void updatePhoto() {

        attachFragment = new AttachBottomFragment();
        // The bottom sheet reports the user's choice back through menuOption.
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Called from the attach sheet, so updatePhoto must have run first to create attachFragment.
     * Options 1 and 2 differ only in the "type" extra and both use request code 1. Any other value
     * only dismisses the sheet.
     */
    public void menuOption(int optionBtn) {
        attachFragment.dismiss();
        if (optionBtn == 1) {
            Intent intent = new Intent(NutritionAddActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (optionBtn == 2) {
            Intent intent = new Intent(NutritionAddActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The sheet is reopened whenever image permissions are granted, whatever the request code
        // was.
        if (PermissionUtils.areImagePermissionsGranted(this))
            updatePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A picked file takes over from any template image: photo_url is emptied, so the
            // server gets the uploaded file instead of a path.
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                Bitmap myBitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                mPhoto.setImageBitmap(myBitmap);
                photo_url = "";
            }
        } else if (4 == requestCode && resultCode == RESULT_OK && data.getSerializableExtra("plans") != null) {
            plans = (Plans) data.getSerializableExtra("plans");

            // Only non-empty template values are copied, so a field the template lacks keeps
            // whatever the user already typed.
            if (plans.getName() != null && !plans.getName().isEmpty()) {
                mealName.setText("" + plans.getName());
            }
            if (plans.getTime() != null && !plans.getTime().isEmpty()) {
                mealTime.setText("" + plans.getTime());
            }
            if (plans.getDesc() != null && !plans.getDesc().isEmpty()) {
                mealDesc.setText("" + plans.getDesc());
            }
            if (plans.getCalories() != null && !plans.getCalories().isEmpty()) {
                mealCalories.setText("" + plans.getCalories());
            }

            if (plans.getImage() != null && !plans.getImage().isEmpty()) {
                photo_url = plans.getImage();
                mPhoto.setVisibility(View.VISIBLE);
                // The first attempt reads only Picasso's offline cache. Its onError retries from
                // the network, and if that also fails the placeholder icon is shown.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                    @Override
                    public void onError() {
                        if (plans.getImage() != null && !plans.getImage().isEmpty()) {
                            Picasso.with(NutritionAddActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                                    .placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                                @Override
                                public void onSuccess() {
                                    mPhoto.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {
                                    mPhoto.setImageResource(R.drawable.add_image_icon);
                                }

                            });
                        }
                    }

                    @Override
                    public void onSuccess() {
                    }
                });

            } else {
                // A template without an image resets the preview; photo_url and imagePath keep
                // their earlier values.
                mPhoto.setImageResource(R.drawable.add_image_icon);
            }


        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow goes through onBackPressed, so the caller gets the same
            // result extra as with the system back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        // The result is always RESULT_OK. The caller must read the "update" extra, which is "true"
        // only if a meal was added during this visit.
        setResult(RESULT_OK, intent);
        finish();
    }
}
