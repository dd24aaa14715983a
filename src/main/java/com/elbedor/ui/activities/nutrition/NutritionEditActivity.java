/*
 * Lets the user edit an existing meal plan entry. The screen is filled from a serialized Plans
 * passed in the launching Intent. The user can change the text fields, pick a saved meal to copy
 * values from, or choose a new photo, and an update is then sent to the server. A chosen photo is
 * uploaded on its own straight away, while the text fields go out only when the update button is
 * pressed. The shared field status turns "true" after either request succeeds, and onBackPressed
 * always returns it to the caller, so that screen can tell whether anything changed. Both requests
 * run off the main thread through RxJava and report back on the main thread, where the loader and
 * snack messages are handled.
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

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Plans;
import com.elbedor.data.response.PlansResp;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.nutritiongeneral.NutritionGeneralActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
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

@BindLayout(R.layout.activity_nutrition_add)
public class NutritionEditActivity extends AppActivity {
    /**
     * Relative image path sent with the meal update. It is set from the loaded or copied plan and
     * emptied once a new photo file is chosen; it is joined with Constants.APP_BASE_IMAGE_URL only
     * for display.
     */
    String photo_url = "";
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    /**
     * Holds only the most recent request, so onDestroy can cancel that one; starting a second
     * request replaces the reference to the first.
     */
    Subscription subscription;

    /**
     * The photo file last picked through SelectImageActivity; null until one is chosen.
     */
    File imagePath = null;

    /**
     * Created anew by updatePhoto each time the picker sheet opens; menuOption dismisses it, so
     * menuOption must only run after updatePhoto.
     */
    AttachBottomFragment attachFragment;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.mealName)
    EditText mealName;
    @BindView(R.id.mealTime)
    EditText mealTime;
    @BindView(R.id.mealDesc)
    EditText mealDesc;
    @BindView(R.id.selectDay)
    TextView selectDay;
    @BindView(R.id.mealCalories)
    EditText mealCalories;
    /**
     * Kept as the text "true" or "false" because it is put straight into the "update" extra of the
     * result Intent.
     */
    String status="false";
    Plans plans;
    PlansResp plansResp;

    /**
     * Stays "0" when the caller sends no "customer_id" extra, and is passed as is to editMeal.
     */
    String customer_id="0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork must bind the views and click handlers before initialization touches any of these
        // fields.
        Spork.bind(NutritionEditActivity.this);

        initialization();

    }

    /**
     * Sets up the toolbar and the update-only labels, then reads the plan to edit from the Intent.
     * The day selector is hidden; the editMeal request below sends no day value.
     */
    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        selectDay.setVisibility(View.GONE);
        add.setText(getResources().getString(R.string.update));

        // Only when a customer id is passed are the title changed and plansResp read. plans is
        // read again below, so a plan passed without a customer id still fills the form.
        if(getIntent().getStringExtra("customer_id")!=null){
            customer_id=getIntent().getStringExtra("customer_id");
            plans= (Plans) getIntent().getSerializableExtra("plans");
            plansResp= (PlansResp) getIntent().getSerializableExtra("plansResp");
            title.setText(getResources().getString(R.string.update_nutrition));
        }
        if(getIntent().getSerializableExtra("plans")!=null){
            plans= (Plans) getIntent().getSerializableExtra("plans");
            updateViews();
        }
    }


    /**
     * Copies the plan's values into the fields. Because of the "" + concatenation, a null time,
     * description or calories shows as the text "null".
     */
    private void updateViews() {

        mealName.setText(plans.getName());
        mealTime.setText(""+plans.getTime());
        mealDesc.setText(""+plans.getDesc());
        mealCalories.setText(""+plans.getCalories());

        if(plans.getImage() != null && !plans.getImage().isEmpty()) {
            photo_url = plans.getImage();
            mPhoto.setVisibility(View.VISIBLE);
            // First tries Picasso with NetworkPolicy.OFFLINE, which serves the image only from the
            // disk cache. onError then retries with the normal network policy, and if that also
            // fails the add-image icon is shown. The placeholder appears while either load runs.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                @Override
                public void onSuccess() {
                    mPhoto.setVisibility(View.VISIBLE);
                }
                @Override
                public void onError() {

                    if(plans.getImage() != null && !plans.getImage().isEmpty()) {
                        Picasso.with(NutritionEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage()).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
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
            });
        }else{
            mPhoto.setImageResource(R.drawable.add_image_icon);
        }
    }

    /**
     * Validates and sends the text fields of the edited plan. Only the name and description are
     * required; time and calories may be empty and are then sent as empty strings. With no network
     * a snack is shown and nothing is checked.
     */
    @BindClick(R.id.add)
    private void addMeal() {

        hideKeyboard(NutritionEditActivity.this, findViewById(R.id.login_form));


        if(!Tools.isNetworkAvailable(getApplicationContext())){
            snackInternet();
        }else{

            // Reset errors.
            mealName.setError(null);
            mealTime.setError(null);
            mealDesc.setError(null);
            mealCalories.setError(null);

            // Store the entered meal values.
            String mealName = this.mealName.getText().toString();
            String mealTime = this.mealTime.getText().toString();
            String mealDesc = this.mealDesc.getText().toString();
            String mealCalories = this.mealCalories.getText().toString();


            boolean cancel = false;
            View focusView = null;


            // Checks run in order, so when both name and description are empty, both fields get an
            // error but focusView ends up as the description field.
            if (mealName.isEmpty()) {
                this.mealName.setError(getString(R.string.error_field_required));
                focusView = this.mealName;
                cancel = true;
            }
            if (mealDesc.isEmpty()) {
                this.mealDesc.setError(getString(R.string.error_field_required));
                focusView = this.mealDesc;
                cancel = true;
            }

            if (cancel) {
                // A required field is empty; don't send the update and focus
                // the last field with an error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                // Sends the bearer token, the gym id both through Tools.md5 and plain, the
                // customer id, the plan id, the four field values and photo_url. photo_url is
                // still the plan's existing path unless a new photo was picked; in that case it is
                // empty because the file went up separately through editNutritionImage.
                subscription = WebService.getInstance().getRouter().editMeal(settings.getCustomerTokenBearer(),          Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),customer_id,plans.getId(),  mealName, mealTime, mealCalories, mealDesc, photo_url)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }
                            @Override
                            public void onError(Throwable e) {

                                // A failed request hides the loader and shows the error. status is
                                // left unchanged and the screen stays open.
                                progress_loader.setVisibility(View.GONE);
                                snack(Tools.errorMessage(e).getMessage() + "");
                            }
                            @Override
                            public void onNext(TokenResponse tokenResponse) {

                                progress_loader.setVisibility(View.GONE);


                                // On success status becomes "true" and onBackPressed closes the
                                // screen with that result. On a server-side failure the screen
                                // stays open and shows the server's description.
                                if (tokenResponse.getError().isStatus()) {

                                    status="true";
                                    onBackPressed();
                                } else {
                                    snack(tokenResponse.getError().getDesc());
                                }

                            }
                        });

            }
        }
    }

    /**
     * Clears errors and text, forgets the picked file and shows the add-image icon; photo_url is
     * left as it was.
     */
    private void resetFields() {
        mealName.setError(null);
        mealTime.setError(null);
        mealDesc.setError(null);
        mealCalories.setError(null);

        mealName.setText(null);
        mealTime.setText(null);
        mealDesc.setText(null);
        mealCalories.setText(null);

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
        super.onDestroy();
        // Only the request held in subscription is cancelled, so its callbacks no longer touch
        // views of a destroyed screen.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home button goes through onBackPressed, so the same result Intent is
        // returned as for the back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Both the photo button and the photo view open the same picker sheet.
     */
    @BindClick(R.id.photo)
    private void updatePhoto2() {
        updatePhoto();
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }
    /**
     * Acts on the picker choice. Values 1 and 2 both open SelectImageActivity under request code 1
     * and pass the choice as the text extra "type"; any other value only dismisses the sheet.
     */
    public void menuOption(int type) {
        attachFragment.dismiss();
        if (type == 1) {
            Intent photoIntent = new Intent(NutritionEditActivity.this, SelectImageActivity.class);
            photoIntent.putExtra("type", "1");
            startActivityForResult(photoIntent, 1);


        } else if (type == 2) {
            Intent photoIntent = new Intent(NutritionEditActivity.this, SelectImageActivity.class);
            photoIntent.putExtra("type", "2");
            startActivityForResult(photoIntent, 1);
        }
    }


    /**
     * Opens the saved nutrition list in selection mode under request code 4; the chosen plan comes
     * back in onActivityResult.
     */
    @BindClick(R.id.card3)
    private void selectNutrition() {

        Intent nutritionIntent= new Intent(this,NutritionGeneralActivity.class);
        nutritionIntent.putExtra("select", "true");
        startActivityForResult(nutritionIntent, 4);
    }



    /**
     * Reopens the picker sheet whenever image permissions are granted, whatever request code the
     * result carries.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.areImagePermissionsGranted(NutritionEditActivity.this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 1 is the photo picker. A result counts only when it is RESULT_OK and the
        // "update" extra equals "true", with the picked file path in "file".
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (intent.getStringExtra("update") != null) {
                    if (intent.getStringExtra("update").equals("true")) {
                        imagePath = new File(intent.getStringExtra("file"));
                        // The file is decoded through BitmapDrawable only for the preview; the
                        // upload reads the file itself.
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                        Bitmap bitmap = drawable.getBitmap();
                        mPhoto.setImageBitmap(bitmap);
                        // photo_url is emptied before the upload, so the upload's "photo" text
                        // part and any later editMeal call carry "" instead of the old path.
                        photo_url="";
                        editNutritionImage(imagePath);
                    }
                }
            }
        }
        // Request 4 copies a chosen saved plan into the form. Each field is overwritten only when
        // the chosen value is non-null and non-empty. For example, a plan with no time keeps the
        // time the user had already typed.
        if (4 == requestCode) {
            if (resultCode == RESULT_OK && intent.getSerializableExtra("plans") != null) {
                Plans plans1 = (Plans) intent.getSerializableExtra("plans");

                if (plans1.getName() != null && !plans1.getName().isEmpty())
                    mealName.setText("" + plans1.getName());

                if (plans1.getTime() != null && !plans1.getTime().isEmpty())
                    mealTime.setText("" + plans1.getTime());

                if (plans1.getDesc() != null && !plans1.getDesc().isEmpty())
                    mealDesc.setText("" + plans1.getDesc());

                if (plans1.getCalories() != null && !plans1.getCalories().isEmpty())
                    mealCalories.setText("" + plans1.getCalories());

                // Unlike updateViews, the chosen plan's image replaces photo_url. The first load
                // uses NO_CACHE for both network and memory, skipping cached copies, and the retry
                // in onError uses default policies. A chosen plan without an image shows the
                // add-image icon but leaves photo_url unchanged.
                if(plans1.getImage() != null && !plans1.getImage().isEmpty()) {
                    photo_url = plans1.getImage();
                    mPhoto.setVisibility(View.VISIBLE);
                    Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + plans1.getImage())
                            .networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            mPhoto.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onError() {

                            Picasso.with(NutritionEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans1.getImage()).into(mPhoto, new Callback() {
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
                    });
                }else{
                    mPhoto.setImageResource(R.drawable.add_image_icon);
                }
            }
        }
    }



    /**
     * Uploads the picked photo as a multipart request right away, separately from the text update.
     */
    private void editNutritionImage(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);

        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), imagePath);

        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);


        // The text parts carry the gym id, the plan id and photo_url. Because onActivityResult has
        // just emptied photo_url, the "photo" part is sent as an empty string.
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), "" + plans.getId());
        RequestBody photo = RequestBody.create(MediaType.parse("text/plain"), "" + photo_url);

        // Reuses the subscription field, so a text update started while this upload runs replaces
        // the reference that onDestroy would cancel.
        subscription = WebService.getInstance().getRouter().editNutritionImage(settings.getCustomerTokenBearer(),          Tools.md5(settings.getGymSetting().getId()), gym_id, id, photo, body)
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
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }
                    @Override
                    public void onNext(TokenResponse tokenResponse) {

                        progress_loader.setVisibility(View.GONE);

                        // Success only sets status to "true" and shows a message; unlike a
                        // successful editMeal, the screen stays open.
                        if (tokenResponse.getError().isStatus()) {
                            status = "true";
                            snack(getResources().getString(R.string.planUpdated));

                        } else {
                            snack(tokenResponse.getError().getDesc());
                        }

                    }
                });

    }

    /**
     * Always finishes with RESULT_OK, even when nothing was saved. The caller must read the
     * "update" extra, which is "true" only after a successful request, to know whether the plan
     * changed. The "text" extra carries the edited message either way.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("text",getResources().getString(R.string.mealEdited) );
        setResult(RESULT_OK, intent);
        finish();
    }
}
