/*
 * Shows a form for adding a general nutrition plan (name, description, time, calories, a
 * public/private choice and an optional photo), checks it and sends it to the server as one
 * multipart request. A photo comes back through a bottom sheet, then SelectImageActivity, then
 * onActivityResult, which stores it in imagePath. The radio handlers set is_public, and addMeal
 * reads both is_public and imagePath when it builds the request. A successful add sets status to
 * "true", and leaving the screen hands status back to the caller as the "update" extra.
 */
package com.elbedor.ui.activities.nutritiongeneral;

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

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_nutrition_general_add)
public class NutritionGeneralAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mealName)
    EditText mealName;
    @BindView(R.id.mealDesc)
    EditText mealDesc;
    @BindView(R.id.mealCalories)
    EditText mealCalories;
    @BindView(R.id.mealTime)
    EditText mealTime;
    @BindView(R.id.radio_public_lay)
    View radio_public_lay;
    @BindView(R.id.radio_private_lay)
    View radio_private_lay;
    @BindView(R.id.radio_public)
    TextView radio_public;
    @BindView(R.id.radio_private)
    TextView radio_private;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    /**
     * Holds the latest add request so onDestroy can cancel it; each submit overwrites it.
     */
    Subscription subscription;

    /**
     * Returned as the "update" extra. It turns "true" after the first successful add and stays
     * "true" through later form resets.
     */
    String status = "false";
    /**
     * 0 means private and 1 means public. It starts at 0, the same value radio_private sets, and
     * is sent as a text part.
     */
    int is_public = 0;
    /**
     * Null means no photo part is sent. It is set by the image picker result and cleared again by
     * resetFields.
     */
    File imagePath = null;
    /**
     * A new sheet is created on each updatePhoto, and menuOption dismisses it, so menuOption only
     * works after updatePhoto has run.
     */
    AttachBottomFragment attachFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding must come before initialization, which uses the bound toolbar and title views.
        Spork.bind(this);

        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.addPlan));
    }

    @BindClick(R.id.update)
    private void addMeal() {
        // The keyboard is hidden first so the snackbars and field errors that follow are not
        // covered.
        hideKeyboard(NutritionGeneralAddActivity.this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {

            // Reset errors.
            mealName.setError(null);
            mealTime.setError(null);
            mealCalories.setError(null);
            mealDesc.setError(null);

            // Read the entered values.
            String mealName_txt = mealName.getText().toString();
            String mealTime_txt = mealTime.getText().toString();
            String mealDesc_txt = mealDesc.getText().toString();
            String mealCalories_txt = mealCalories.getText().toString();

            boolean cancel = false;
            View focusView = null;

            // Only name and description are required. Time and calories may be empty and go out as
            // empty strings. Because the description check runs last, when both are empty the
            // focus lands on mealDesc.
            if (mealName_txt.isEmpty()) {
                mealName.setError(getString(R.string.error_field_required));
                focusView = mealName;
                cancel = true;
            }

            if (mealDesc_txt.isEmpty()) {
                mealDesc.setError(getString(R.string.error_field_required));
                focusView = mealDesc;
                cancel = true;
            }

            if (cancel) {
                focusView.requestFocus();
            } else {

                // The loader is shown before the request and hidden in whichever callback finishes
                // it.
                progress_loader.setVisibility(View.VISIBLE);

                MultipartBody.Part part = null;
                // The photo part is built only when an image was picked; otherwise null is passed
                // in its slot.
                if (imagePath != null) {

                    RequestBody requestFile =
                            RequestBody.create(MediaType.parse("image/*"), imagePath);

                    // MultipartBody.Part is used to send also the actual file name
                    part = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
                }

                // Each value is wrapped as a text/plain part, and + "" turns the numeric id into a
                // string.
                RequestBody gym_id = RequestBody.create(
                        MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody ispublic = RequestBody.create(
                        MediaType.parse("text/plain"), is_public + "");
                // This local title shadows the title TextView field inside this block.
                RequestBody title = RequestBody.create(
                        MediaType.parse("text/plain"), mealName_txt + "");
                RequestBody time = RequestBody.create(
                        MediaType.parse("text/plain"), mealTime_txt + "");
                RequestBody calories = RequestBody.create(
                        MediaType.parse("text/plain"), mealCalories_txt + "");
                RequestBody description = RequestBody.create(
                        MediaType.parse("text/plain"), mealDesc_txt + "");


                // The gym id goes out twice: hashed with Tools.md5 as its own argument, and in
                // plain form in the gym_id part. Work runs on a new thread, but callbacks come
                // back on the main thread because they touch views.
                subscription = WebService.getInstance().getRouter().addNutritionGeneral(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gym_id,
                        ispublic,
                        title,
                        time,
                        calories,
                        description,
                        part
                )
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure hides the loader and shows the error. The typed values
                                // stay in the form.
                                progress_loader.setVisibility(View.GONE);
                                snack("" + Tools.errorMessage(e).getMessage());
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // The server signals success through error.isStatus(). On true the
                                // form is cleared for another entry; on false the server's
                                // description is shown and the input is kept.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.mealAdded));
                                    resetFields();
                                } else {
                                    String errorMsg = response.getError().getDesc();
                                    snack(errorMsg);
                                }
                            }
                        });
            }
        }
    }

    /**
     * Clears errors, text and the picked photo, then puts the placeholder back. status and
     * is_public are left as they are, so the next entry keeps the last visibility choice.
     */
    private void resetFields() {
        mealCalories.setError(null);
        mealDesc.setError(null);
        mealTime.setError(null);
        mealName.setError(null);

        mealDesc.setText(null);
        mealCalories.setText(null);
        mealTime.setText(null);
        mealName.setText(null);
        mealName.requestFocus();

        imagePath = null;
        mPhoto.setImageResource(R.drawable.add_image_icon);
        mPhoto.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops callbacks that touch views from running after the activity is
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

    /**
     * Selects private: it sets is_public to 0 and gives the private option the highlighted
     * background, text colour and checked icon while the public option gets the grey ones.
     */
    @BindClick(R.id.radio_private)
    void radio_private() {

        is_public = 0;

        radio_private_lay.setBackgroundResource(R.drawable.selection_appcolor);
        radio_public_lay.setBackgroundResource(R.drawable.selection_gray);
        radio_private.setTextColor(getResources().getColor(R.color.title_text_color));
        radio_public.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        radio_private.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        radio_public.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);

    }

    /**
     * The mirror of radio_private: it sets is_public to 1 and swaps the highlight to the public
     * option.
     */
    @BindClick(R.id.radio_public)
    void radio_public() {

        is_public = 1;

        radio_private_lay.setBackgroundResource(R.drawable.selection_gray);
        radio_public_lay.setBackgroundResource(R.drawable.selection_appcolor);
        radio_private.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        radio_public.setTextColor(getResources().getColor(R.color.title_text_color));
        radio_private.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        radio_public.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);

    }

    /**
     * Opens the attach sheet; the user's choice comes back through menuOption.
     */
    @BindClick(R.id.update_photo_lay)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 both open SelectImageActivity with request code 1 and differ only in the
     * "type" extra. Any other value just dismisses the sheet.
     */
    public void menuOption(int options) {
        attachFragment.dismiss();
        if (options == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (options == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked. If image permissions are now granted, the attach sheet
        // is reopened.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the image picker. When it returns "update" as "true", the "file" path
        // becomes imagePath and is decoded into a bitmap for the preview.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null) {
                if (data.getStringExtra("update").equals("true")) {
                    imagePath = new File(data.getStringExtra("file"));
                    Bitmap bitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                    mPhoto.setImageBitmap(bitmap);
                }
            }
        } else if (4 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null) {
                if (data.getStringExtra("update").equals("true")) {
                    onBackPressed();
                }
            }
        }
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
        // Always sets RESULT_OK; the caller learns whether anything was added from "update" being
        // "true" or "false".
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
