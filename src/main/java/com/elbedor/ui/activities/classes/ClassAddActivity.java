/*
 * Collects a new class's name, details, price, capacity, duration, trainer and photo, checks them,
 * and uploads them as one multipart request. The trainer comes back from a
 * TrainerSelectionFragment sheet through trainerSelection or close. The photo comes back from
 * SelectImageActivity through onActivityResult. Each stores state (team_id, imagePath) that add
 * reads later. add validates the form, builds text/plain parts plus an image part, and on a
 * successful response sets status to true and leaves through onBackPressed, which hands status
 * back to the caller under update.
 */
package com.elbedor.ui.activities.classes;

import android.content.Intent;
import android.net.Uri;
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
import com.elbedor.data.model.Customer;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.ui.fragments.bottomsheet.TrainerSelectionFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.google.android.material.textfield.TextInputLayout;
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

@BindLayout(R.layout.activity_classes_add)
public class ClassAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.class_name)
    EditText class_name;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.capacity)
    EditText capacity;
    @BindView(R.id.capacity_lay)
    TextInputLayout capacity_lay;
    @BindView(R.id.duration)
    EditText duration;

    @BindView(R.id.team_photo)
    RoundedImageView team_photo;
    @BindView(R.id.team_name)
    TextView team_name;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    /**
     * Only the upload request, cancelled in onDestroy so its callbacks do not reach destroyed
     * views.
     */
    Subscription subscription;
    /**
     * Set by selectTeam; trainerSelection and close dismiss it, so they need the sheet to have
     * been opened first.
     */
    TrainerSelectionFragment trainerSelectionFragment;
    /**
     * Becomes true only after the server accepts the class, and is returned under update.
     */
    String status = "false";
    /**
     * Sent as the class date and time parts; no code in this class assigns them.
     */
    String classDate = "";
    String classTime = "";
    /**
     * 0 means no trainer was chosen or the choice was cleared; it is sent as the team id part.
     */
    int team_id = 0;
    /**
     * Photo file picked in SelectImageActivity; add refuses to submit while it is null.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);

        toolbar.setTitle(getTitle());

        ActionBar toolBar = getSupportActionBar();
        if (toolBar != null) {
            toolBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.addClass));

        // The capacity field is only made visible here, when the gym allows a capacity above 0;
        // add sends its text either way.
        if (settings.getGymSetting().getCapacity() > 0) {
            capacity_lay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a new sheet on each tap; the field keeps the latest one so later callbacks can
     * dismiss it.
     */
    @BindClick(R.id.team_lay)
    private void selectTeam() {
        trainerSelectionFragment = new TrainerSelectionFragment();
        trainerSelectionFragment.show(getSupportFragmentManager(), trainerSelectionFragment.getTag());
    }

    /**
     * Kept so menuOption can dismiss the sheet the choice came from; menuOption therefore needs
     * updatePhoto to have run first.
     */
    AttachBottomFragment attachFragment;

    @BindClick(R.id.add_photo_lay)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 both open SelectImageActivity with request code 1 and differ only in the
     * type extra; any other value only dismisses the sheet.
     */
    public void menuOption(int option) {
        attachFragment.dismiss();
        if (option == 1) {
            Intent photoI = new Intent(ClassAddActivity.this, SelectImageActivity.class);
            photoI.putExtra("type", "1");
            startActivityForResult(photoI, 1);
        } else if (option == 2) {
            Intent photoI = new Intent(ClassAddActivity.this, SelectImageActivity.class);
            photoI.putExtra("type", "2");
            startActivityForResult(photoI, 1);
        }
    }

    /**
     * This is called from TrainerSelectionFragment. If the selection was cleared, team_id goes
     * back to 0 while the shown name and photo stay as they were. A pick that came back with no
     * customer keeps team_id.
     */
    public void trainerSelection(boolean isChanged, Customer customer, String member_ids) {
        trainerSelectionFragment.dismiss();
        if (isChanged && customer != null) {
            team_id = customer.getId();
            team_name.setText(customer.getName());
            team_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_change_user, 0);

            // The image is tried from Picasso's cache first (OFFLINE), then from the network if
            // that fails. It falls back to the placeholder if both fail or the customer has no
            // image name.
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                Picasso.with(ClassAddActivity.this)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(team_photo, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                //Try again online if cache failed
                                if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                    Picasso.with(ClassAddActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(team_photo, new Callback() {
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
        } else if (!isChanged) {
            team_id = 0;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any permission result reopens the photo sheet once PermissionUtils reports image
        // permissions granted, whatever the request code.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    /**
     * Dismisses the trainer sheet and leaves team_id and the shown trainer as they were.
     */
    public void close() {
        trainerSelectionFragment.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // Only an update of true with a file path changes the photo; the path is both
                    // kept for upload and shown in mPhoto.
                    if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                        imagePath = new File(data.getStringExtra("file"));
                        mPhoto.setImageURI(Uri.fromFile(new File(data.getStringExtra("file"))));
                    }
                }
                break;
        }
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(ClassAddActivity.this, findViewById(R.id.login_form));

        // Without a network, nothing is validated or sent; only the no-internet message appears.
        if (Tools.isNetworkAvailable(getApplicationContext())) {

            // Errors from a previous attempt are cleared so that only current problems show.
            class_name.setError(null);
            details.setError(null);

            // Store values at the time of the add attempt.
            String classNameVal = class_name.getText().toString();
            String detailsVal = details.getText().toString();
            String priceVal = price.getText().toString();
            String capacityVal = capacity.getText().toString();
            String durationVal = duration.getText().toString();

            //replace newlines with HTML <br> tags
            detailsVal = detailsVal.replaceAll("\\n", "<br>");


            boolean cancel = false;
            View focusView = null;

            // Check for a valid class name.
            if (classNameVal.isEmpty()) {
                class_name.setError(getString(R.string.error_field_required));
                focusView = class_name;
                cancel = true;
            }

            // An empty price is sent as 0; duration and capacity go as typed, even when empty.
            priceVal = priceVal.isEmpty() ? "0" : priceVal;

            // The photo check runs after the name check, so when both fail, focus ends on mPhoto
            // while the name error stays set on its field.
            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }

            if (cancel) {
                // focusView is set on every path that sets cancel, so it is not null here.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                MultipartBody.Part body_image = null;
                if (imagePath != null) {
                    // The image goes as form field photo under its own file name, with a generic
                    // image media type.
                    RequestBody requestImageFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                    body_image = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestImageFile);
                }

                // Numbers and text become text/plain parts by string concatenation; active is
                // always 1, and team_id is 0 when no trainer was chosen.
                RequestBody body_gym = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody body_name = RequestBody.create(MediaType.parse("text/plain"), "" + classNameVal);
                RequestBody body_desc = RequestBody.create(MediaType.parse("text/plain"), "" + detailsVal);
                RequestBody body_price = RequestBody.create(MediaType.parse("text/plain"), "" + priceVal);
                RequestBody body_duration = RequestBody.create(MediaType.parse("text/plain"), "" + durationVal);
                RequestBody body_capacity = RequestBody.create(MediaType.parse("text/plain"), "" + capacityVal);
                RequestBody body_class_date = RequestBody.create(MediaType.parse("text/plain"), "" + classDate);
                RequestBody body_class_time = RequestBody.create(MediaType.parse("text/plain"), "" + classTime);
                RequestBody body_active = RequestBody.create(MediaType.parse("text/plain"), "" + 1);
                RequestBody body_team_id = RequestBody.create(MediaType.parse("text/plain"), "" + team_id);

                // The bearer token and an MD5 of the gym id go alongside the parts; the request
                // runs on a new thread and its callbacks run on the main thread.
                subscription = WebService.getInstance()
                        .getRouter()
                        .addClass(
                                settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                body_gym,
                                body_active,
                                body_team_id,
                                body_name,
                                body_desc,
                                body_price,
                                body_duration,
                                body_capacity,
                                body_class_date,
                                body_class_time,
                                body_image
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
                                // Failure only hides the loader and shows a message; the form
                                // stays filled so the user can submit again.
                                progress_loader.setVisibility(View.GONE);
                                snack(Tools.errorMessage(e).getMessage());
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);

                                // isStatus true is success: status becomes true and the screen
                                // closes with it as the result. Otherwise the server's description
                                // shows and the form stays open.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.classAdded));
                                    onBackPressed();
                                } else {
                                    snack(response.getError().getDesc());
                                }
                            }
                        });
            }
        } else {
            snackInternet();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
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
        if (item.getItemId() == android.R.id.home) {
            ClassAddActivity.this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Always RESULT_OK; callers tell a real addition from a plain exit by update being true.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
