/*
 * Records a new body measurement: the user can attach a photo through a bottom sheet and an image
 * picker, enters weight and height, and on the add click the activity computes BMI, shows its
 * category heading and description, and uploads all of it as one multipart request. The photo
 * chosen in onActivityResult is kept in imagePath and read later by add(). A successful upload
 * sets status to "true", and onBackPressed returns that in the "update" extra so the launching
 * screen can reload. The pending upload is unsubscribed in onDestroy.
 */
package com.elbedor.ui.activities.body;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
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
import com.elbedor.data.model.ErrorMessage;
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

@BindLayout(R.layout.activity_body_progress_add)
public class ProgressAddActivity extends AppActivity {

    /**
     * Created and shown by updatePhoto and dismissed by menuOption, so menuOption relies on
     * updatePhoto having run first; before that this field is null.
     */
    AttachBottomFragment attachFragment;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.weight_et)
    EditText weight_et;
    @BindView(R.id.height_et)
    EditText height_et;
    /**
     * Holds the upload started by add() so onDestroy can cancel it; each add click replaces the
     * reference.
     */
    Subscription subscription;
    /**
     * Stays "false" until the server reports success and is the value onBackPressed sends back
     * under "update".
     */
    String status = "false";
    @BindView(R.id.bmi)
    TextView bmi;
    @BindView(R.id.header)
    TextView header;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.result_lay)
    View result_lay;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * Null means no photo was picked, and add() then sends no photo part.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        // Runs after Spork.bind because initialization uses the bound toolbar and title views.
        initialization();
    }

    private void initialization() {

        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar's own title is hidden; the screen title is written into the bound title
            // view instead.
            actionBar.setDisplayShowTitleEnabled(false);
        }


        title.setText(getString(R.string.addNewProgress));
    }

    /**
     * Opens the attach bottom sheet; menuOption later dismisses it and starts the picker.
     */
    @BindClick({R.id.photo_lay})
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 both open SelectImageActivity with request code 1 and differ only in the
     * "type" extra; any other value just closes the sheet.
     */
    public void menuOption(int option) {
        attachFragment.dismiss();
        if (option == 1) {
            Intent i = new Intent(this, SelectImageActivity.class);
            i.putExtra("type", "1");
            startActivityForResult(i, 1);
        } else if (option == 2) {
            Intent i = new Intent(this, SelectImageActivity.class);
            i.putExtra("type", "2");
            startActivityForResult(i, 1);
        }

    }

    /**
     * Reopens the photo sheet whenever image permissions are granted after a permission result,
     * whatever the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one menuOption uses for SelectImageActivity.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The picker's result counts only when its "update" extra is "true"; its "file"
                // extra is then taken as a path, kept in imagePath for the upload and decoded into
                // a bitmap for the preview.
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true") && resultCode == RESULT_OK) {
                    imagePath = new File(data.getStringExtra("file"));
                    Resources r = getResources();
                    BitmapDrawable drawable = new BitmapDrawable(r, imagePath.getAbsolutePath());
                    Bitmap bitmap = drawable.getBitmap();
                    mPhoto.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Hides the keyboard, checks the network, validates both fields, shows the BMI result locally
     * and then uploads the entry.
     */
    @BindClick({R.id.add})
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));

        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            weight_et.setError(null);
            height_et.setError(null);
            String weight = weight_et.getText().toString();
            String height = height_et.getText().toString();

            boolean cancel = false;
            View focusView = null;

            if (weight.isEmpty()) {
                weight_et.setError(getString(R.string.error_field_required));
                focusView = weight_et;
                cancel = true;
            }
            // Both fields are checked so each empty one gets an error; when both are empty, focus
            // ends on height because this check runs last.
            if (height.isEmpty()) {
                height_et.setError(getString(R.string.error_field_required));
                focusView = height_et;
                cancel = true;
            }
            if (cancel) {
                focusView.requestFocus();
            } else {
                //setting BMI

                double bmi_res;
                // Height is squared and divided by 10000, which turns centimetres into square
                // metres: 70 and 175 give 30625 / 10000 = 3.0625 and a BMI of 70 / 3.0625 ≈ 22.86.
                // If height converts to 0, the double division yields infinity or NaN and no
                // exception is thrown.
                double heightSquared = (Tools.convertStringToDouble(height) * Tools.convertStringToDouble(height)) / 10000;
                bmi_res = Tools.convertStringToDouble(weight) / heightSquared;
                String msg = "";
                String title = "";
                String descText = "";

                // Bands are inclusive at the top: up to 19, up to 25, up to 30, then above; 22.86
                // takes the second band and exactly 25.0 does too. Infinity and NaN fail every
                // test and fall to the last band.
                if (bmi_res <= 19) {
                    // msg joins heading and description with a newline and is the text uploaded as
                    // the BMI message; title and descText fill the on-screen result.
                    msg = getResources().getString(R.string.BMII1) + "\n" + getResources().getString(R.string.BMI1);
                    title = getResources().getString(R.string.BMII1);
                    descText = getResources().getString(R.string.BMI1);
                } else if (bmi_res <= 25) {
                    msg = getResources().getString(R.string.BMII2) + "\n" + getResources().getString(R.string.BMI2);
                    title = getResources().getString(R.string.BMII2);
                    descText = getResources().getString(R.string.BMI2);
                } else if (bmi_res <= 30) {
                    msg = getResources().getString(R.string.BMII3) + "\n" + getResources().getString(R.string.BMI3);
                    title = getResources().getString(R.string.BMII3);
                    descText = getResources().getString(R.string.BMI3);
                } else {
                    msg = getResources().getString(R.string.BMII4) + "\n" + getResources().getString(R.string.BMI4);
                    title = getResources().getString(R.string.BMII4);
                    descText = getResources().getString(R.string.BMI4);
                }

                // One decimal place, the same string later sent in bmi_rb, so 22.857 shows and
                // uploads as 22.9.
                bmi.setText(String.format("%.1f", bmi_res) + "");

                header.setText(title + "");
                desc.setText(descText + "");
                result_lay.setVisibility(View.VISIBLE);

                // The loader stays visible until one of the subscriber callbacks hides it.
                progress_loader.setVisibility(View.VISIBLE);

                // Stays null when no photo was picked, so the request is sent without a "photo"
                // part.
                MultipartBody.Part body = null;
                if (imagePath != null) {
                    RequestBody photoRequestBody = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    body = MultipartBody.Part.createFormData("photo", imagePath.getName(), photoRequestBody);
                }


                // Each text field goes as its own plain-text part; the gym id comes from settings
                // and the customer id from Tools.getID.
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody customer_id = RequestBody.create(MediaType.parse("text/plain"), Tools.getID(this) + "");
                RequestBody weight_rb = RequestBody.create(MediaType.parse("text/plain"), weight + "");
                RequestBody height_rb = RequestBody.create(MediaType.parse("text/plain"), height + "");
                RequestBody bmi_rb = RequestBody.create(MediaType.parse("text/plain"), String.format("%.1f", bmi_res) + "");
                RequestBody bmi_msg_rb = RequestBody.create(MediaType.parse("text/plain"), msg + "");


                // Sends the bearer token and the md5 of the gym id with the parts; the request
                // runs on a new thread and its callbacks on the main thread, so they can touch
                // views.
                subscription = WebService.getInstance().getRouter().addProgress(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, customer_id
                        , height_rb, weight_rb, bmi_rb, bmi_msg_rb, body).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progress_loader.setVisibility(View.GONE);
                                ErrorMessage errorMessage = Tools.errorMessage(e);
                                // A 401 signs the user out; any other error is shown as a snackbar
                                // with its message.
                                if (errorMessage.getCode() == 401) {
                                    Tools.logout(ProgressAddActivity.this);
                                } else {
                                    snack("" + errorMessage.getMessage());
                                }
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);

                                // The response body's error object carries the success flag;
                                // success only flips status, and the screen stays open until the
                                // user goes back.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                } else {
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
        // Cancels an upload still in flight so its callbacks don't run against a destroyed
        // activity.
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
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The home arrow goes through onBackPressed so the "update" result is set on that
                // path too.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK; the "update" extra, "true" or "false", tells the caller
        // whether an entry was saved.
        Intent result = new Intent();
        result.putExtra("update", status);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

}
