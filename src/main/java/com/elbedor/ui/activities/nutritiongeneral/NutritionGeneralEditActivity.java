/*
 * Edits an existing nutrition plan received in the "plans" intent extra. The form and the
 * public/private choice are filled from that plan. The update button checks that name and
 * description are filled, then sends every field to the web service. Tapping the photo opens a
 * bottom sheet, and its choice starts SelectImageActivity; the picked file is shown and uploaded
 * at once, separately from the text edit. Both requests store their handle in the one subscription
 * field, and both set the status field that onBackPressed returns to the caller. plans must be
 * non-null before updateViews, addMeal or the image upload run, because each of them dereferences
 * it.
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
import com.elbedor.app.Constants;
import com.elbedor.data.model.Plans;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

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
public class NutritionGeneralEditActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.radio_private_lay)
    View radio_private_lay;
    @BindView(R.id.radio_public_lay)
    View radio_public_lay;
    @BindView(R.id.radio_public)
    TextView radio_public;
    @BindView(R.id.radio_private)
    TextView radio_private;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.mealName)
    EditText mealName;
    @BindView(R.id.mealTime)
    EditText mealTime;
    @BindView(R.id.mealCalories)
    EditText mealCalories;
    @BindView(R.id.mealDesc)
    EditText mealDesc;
    /**
     * Holds the handle of the most recent request; each new edit or upload overwrites it, so
     * onDestroy unsubscribes only the latest one.
     */
    Subscription subscription;
    /**
     * Sent back to the caller as the "update" extra; it stays "false" until a request reports
     * success, then becomes "true".
     */
    String status = "false";
    /**
     * Plan being edited, taken from the "plans" extra; it stays null if that extra is absent.
     */
    Plans plans;
    /**
     * Bottom sheet created in updatePhoto; menuOption dismisses it, so the sheet must have been
     * shown before menuOption is called.
     */
    AttachBottomFragment attachFragment;
    /**
     * 1 means public and 0 means private; the radio handlers set it, and addMeal sends it with the
     * edit.
     */
    int is_public = 0;
    File imagePath = null;
    @BindView(R.id.title)
    TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork binds the annotated views and click handlers, so it must run before initialization
        // touches toolbar, add or any other bound field.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // The layout is the one used for adding a meal, so the button text is changed to the
        // update label.
        add.setText(getResources().getString(R.string.update));

        // Without this extra, updateViews is skipped and plans stays null.
        if (getIntent().getSerializableExtra("plans") != null) {
            plans = (Plans) getIntent().getSerializableExtra("plans");
            updateViews();
        }
    }

    private void updateViews() {
        // Any value other than 1 selects private, so is_public starts out matching the stored
        // plan.
        if (plans.getIs_public() == 1)
            radio_public();
        else
            radio_private();
        // Null or empty values leave the field as the layout defines it; the name also fills the
        // screen title.
        if (plans.getName() != null && !plans.getName().isEmpty()) {
            title.setText(plans.getName());
            mealName.setText(plans.getName());
        }
        if (plans.getTime() != null && !plans.getTime().isEmpty()) {
            // Concatenating with "" turns the value into a string for setText.
            mealTime.setText("" + plans.getTime());
        }
        if (plans.getCalories() != null && !plans.getCalories().isEmpty()) {
            mealCalories.setText("" + plans.getCalories());
        }
        if (plans.getDesc() != null && !plans.getDesc().isEmpty()) {
            mealDesc.setText("" + plans.getDesc());
        }
        if (plans.getImage() != null && !plans.getImage().isEmpty()) {
            // there is a meal image. fetch it from the offline cache first, then from the server
            mPhoto.setVisibility(View.VISIBLE);
            // Picasso tries only its local cache first; if that fails, onError repeats the load
            // with the network allowed.
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover_nutrition)
                    .into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            mPhoto.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            // The image is checked again before the network retry.
                            if (plans.getImage() != null && !plans.getImage().isEmpty()) {
                                Picasso.with(NutritionGeneralEditActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                                        .placeholder(R.drawable.cover_nutrition)
                                        .into(mPhoto, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                mPhoto.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onError() {
                                                // The cached load and the network load both failed,
                                                // so the add-image icon is shown instead.
                                                mPhoto.setImageResource(R.drawable.add_image_icon);
                                            }
                                        });
                            }
                        }
                    });
        } else
            mPhoto.setImageResource(R.drawable.add_image_icon);
    }

    @BindClick(R.id.add)
    private void addMeal() {
        hideKeyboard(this, findViewById(R.id.login_form));

        // With no connection, only the internet snackbar is shown and nothing is sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            mealName.setError(null);
            mealTime.setError(null);
            mealCalories.setError(null);
            mealDesc.setError(null);
            // Store values at the time of the edit attempt.
            String pName = mealName.getText().toString();
            String pTime = mealTime.getText().toString();
            String desc = mealDesc.getText().toString();
            String pCalories = mealCalories.getText().toString();
            boolean cancel = false;
            View focusView = null;
            // Check for a valid nutrition meal.
            if (pName.isEmpty()) {
                mealName.setError(getString(R.string.error_field_required));
                focusView = mealName;
                cancel = true;
            }
            if (desc.isEmpty()) {
                mealDesc.setError(getString(R.string.error_field_required));
                focusView = mealDesc;
                cancel = true;
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                // load
                progress_loader.setVisibility(View.VISIBLE);
                // The request carries the bearer token, an MD5 of the gym id, the raw gym id,
                // is_public, the plan id and the four text values.
                subscription = WebService.getInstance()
                        .getRouter()
                        .editNutritionGeneral(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()) , settings.getGymSetting().getId() , is_public, plans.getId(), pName, pTime, pCalories, desc)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }
                            @Override
                            public void onError(Throwable e) {
                                progress_loader.setVisibility(View.GONE);
                                // Every failure is shown as an internet problem, whatever its
                                // cause.
                                snackInternet();
                            }
                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // Success is read from the error object's status flag. On success,
                                // status becomes "true" and onBackPressed returns the result and
                                // closes the screen; otherwise the server's description is shown.
                                if(response.getError().isStatus()) {
                                    status = "true";
                                    onBackPressed();
                                }else {
                                    snack(response.getError().getDesc());
                                }
                            }
                        });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing stops a late response from touching views after the activity is destroyed.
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
        switch (item.getItemId()) {
            // The toolbar up arrow goes through onBackPressed, so the caller gets the same result
            // as from the back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @BindClick(R.id.radio_private)
    void radio_private() {
        // Marks private as selected: highlights its layout and text and shows the checked radio
        // icon, while public gets the gray, unchecked look.
        is_public = 0;
        radio_private_lay.setBackgroundResource(R.drawable.selection_appcolor);
        radio_public_lay.setBackgroundResource(R.drawable.selection_gray);
        radio_private.setTextColor(getResources().getColor(R.color.title_text_color));
        radio_public.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        radio_private.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        radio_public.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
    }

    @BindClick(R.id.radio_public)
    void radio_public() {
        // Mirror of radio_private: public gets the highlighted, checked look and private gets the
        // gray one.
        is_public = 1;
        radio_private_lay.setBackgroundResource(R.drawable.selection_gray);
        radio_public_lay.setBackgroundResource(R.drawable.selection_appcolor);

        radio_private.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        radio_public.setTextColor(getResources().getColor(R.color.title_text_color));

        radio_private.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        radio_public.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        // A new sheet is created on every tap, replacing the reference held in attachFragment.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());

    }

    /**
     * Choice 1 and choice 2 both start SelectImageActivity with "type" "1" or "2" and request code
     * 1; any other value only closes the sheet.
     */
    public void menuOption(int i) {
        attachFragment.dismiss();
        if (i == 1) {


            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (i == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Whenever the image permissions are granted, the photo sheet is reopened, whatever
        // requestCode was.
        if (PermissionUtils.areImagePermissionsGranted(NutritionGeneralEditActivity.this))
            updatePhoto();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        super.onActivityResult(requestCode, resultCode, imageData);

        // For request 1, an "update" extra of "true" means an image was picked. Its "file" path is
        // decoded into a bitmap, shown at once, and then uploaded.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            if (imageData.getStringExtra("update") != null && imageData.getStringExtra("update").equals("true")) {
                imagePath = new File(imageData.getStringExtra("file"));
                Bitmap myBitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                mPhoto.setImageBitmap(myBitmap);
                editNutritionGeneralImage(imagePath);
            }

        } else if (4 == requestCode && resultCode == RESULT_OK) {
            // For request 4, an "update" extra of "true" closes this screen and returns the
            // current status.
            if (imageData.getStringExtra("update") != null && imageData.getStringExtra("update").equals("true")) {
                onBackPressed();
            }

        }
    }

    private void editNutritionGeneralImage(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), imagePath);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
        // Gym id and plan id are sent as plain-text parts next to the file.
        RequestBody gymID =
                RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody planID =
                RequestBody.create(MediaType.parse("text/plain"), "" + plans.getId());
        // This replaces any earlier handle in subscription.
        subscription = WebService.getInstance()
                .getRouter()
                .editNutritionGeneralImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymID ,planID, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }
                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                        snackInternet();
                    }
                    @Override
                    public void onNext(TokenResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        // After a successful upload the screen stays open, unlike a text edit;
                        // status still becomes "true" so the caller knows something changed.
                        if(response.getError().isStatus()) {
                            status = "true";
                            snack(getResources().getString(R.string.classUpdated));
                        }else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }
    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK; the caller tells whether anything was saved from the
        // "update" extra, with "text" holding the meal-edited message.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        returnIntent.putExtra("text", getResources().getString(R.string.mealEdited));
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
