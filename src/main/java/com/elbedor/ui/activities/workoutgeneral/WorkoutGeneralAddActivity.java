/*
 * Collects a new exercise's title, details, sets, reps, rest time, weight, video link, visibility
 * and an optional photo, checks the required fields and uploads them all as one multipart request.
 * Tapping the photo opens a bottom sheet, whose choice comes back through menuOption and starts
 * the image picker; the picker's result sets imagePath and the preview. The upload runs on a
 * background thread and its callbacks run on the main thread. On success the screen either returns
 * to its caller, when a "program" extra was passed in, or clears the form for another entry. The
 * fields status and exercise_id are written by the success handler and read by onBackPressed,
 * which always reports them to the caller with RESULT_OK.
 */
package com.elbedor.ui.activities.workoutgeneral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.response.WorkoutAddResponse;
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

/**
 * The layout and the view and click annotations below take effect only once Spork.bind runs in
 * onCreate.
 */
@BindLayout(R.layout.activity_workout_add)
public class WorkoutGeneralAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.selectDay)
    TextView selectDay;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.numberOfSets)
    EditText numberOfSets;
    @BindView(R.id.numberOfReps)
    EditText numberOfReps;
    @BindView(R.id.restTime)
    EditText restTime;
    @BindView(R.id.weightTime)
    EditText weightTime;
    @BindView(R.id.YoutubeLink)
    EditText YoutubeLink;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.selectWorkout)
    View selectWorkout;
    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;
    @BindView(R.id.radio_public_lay)
    View radio_public_lay;
    @BindView(R.id.radio_private)
    TextView radio_private;
    @BindView(R.id.radio_public)
    TextView radio_public;
    @BindView(R.id.radio_private_lay)
    View radio_private_lay;
    @BindView(R.id.header_container)
    View header_container;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    /**
     * Kept so onDestroy can cancel an upload that is still in flight.
     */
    Subscription subscription;
    /**
     * Set only in updatePhoto and dismissed in menuOption, so menuOption must not be reached
     * before the sheet has been shown at least once.
     */
    AttachBottomFragment attachFragment;

    /**
     * Returned to the caller under "update"; it becomes "true" only after a successful add.
     */
    String status = "false";
    /**
     * Stays null until the picker returns a file, and a null value means the request carries no
     * photo part.
     */
    File imagePath = null;
    /**
     * Sent as text: 0 (the default) for private and 1 for public, switched by the two radio
     * handlers.
     */
    int is_public = 0;
    /**
     * Stays empty unless a program was passed in and the add succeeded.
     */
    String exercise_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, which uses the bound views.
        Spork.bind(this);
        initialization();
    }

    /**
     * Only checked for null, to decide what happens after a successful add.
     */
    Exercises program;

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Left null when the starting intent has no "program" extra.
        program = (Exercises) getIntent().getSerializableExtra("program");

        title.setText(getString(R.string.addWorkout));
        // The layout also has day, list and workout selectors, which this screen hides; it shows
        // only the photo header.
        selectDay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        selectWorkout.setVisibility(View.GONE);
        header_container.setVisibility(View.VISIBLE);
    }


    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        // A new sheet is created on each tap, replacing the reference that menuOption dismisses.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 differ only in the "type" extra passed to the picker, and both use request
     * code 1, which onActivityResult checks; any other value just closes the sheet.
     */
    public void menuOption(int options) {
        attachFragment.dismiss();
        if (options == 1) {

            Intent cropIntent = new Intent(this, SelectImageActivity.class);
            cropIntent.putExtra("type", "1");
            startActivityForResult(cropIntent, 1);
        } else if (options == 2) {

            Intent cropIntent = new Intent(this, SelectImageActivity.class);
            cropIntent.putExtra("type", "2");
            startActivityForResult(cropIntent, 1);
        }
    }

    public void onRequestPermissionsResult(
            int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once the permission prompt is answered, the sheet is reopened only if the image
        // permissions are now granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches both picker launches in menuOption.
        if (requestCode == 1 && resultCode == RESULT_OK) {

            // The null check has to come first, because equals is called on the same extra.
            if (data.getStringExtra("update") != null) {
                if (data.getStringExtra("update").equals("true")) {
                    imagePath = new File(data.getStringExtra("file"));
                    // Decodes the returned file path straight into a bitmap for the preview; the
                    // file itself is uploaded later.
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                    Bitmap b = drawable.getBitmap();
                    mPhoto.setImageBitmap(b);
                }
            }
        }
    }

    @BindClick(R.id.add_meal)
    private void addExercise() {

        // The keyboard is hidden even when the network check below stops the submit.
        hideKeyboard(this, findViewById(R.id.login_form));

        // Returns before any field errors are cleared or checked.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }

        // Reset errors.
        exerciseTitle.setError(null);
        details.setError(null);
        numberOfSets.setError(null);
        numberOfReps.setError(null);
        restTime.setError(null);
        weightTime.setError(null);
        YoutubeLink.setError(null);

        // Store values at the time of the submit attempt.
        String exerciseTitle = this.exerciseTitle.getText().toString();
        String details = this.details.getText().toString();
        String numberOfSets = this.numberOfSets.getText().toString();
        String numberOfReps = this.numberOfReps.getText().toString();
        String restTime = this.restTime.getText().toString();
        String weightTime = this.weightTime.getText().toString();
        String YoutubeLink = this.YoutubeLink.getText().toString();

        // Newlines become HTML breaks before the empty check, so "a\nb" is sent as "a<br>b", and
        // details holding only a newline become "<br>" and pass as non-empty.
        details = details.replaceAll("\\n", "<br>");

        boolean cancel = false;
        View focusView = null;

        // The checks run in form order and each failure overwrites focusView, so if both the title
        // and the rest time are empty, focus goes to the rest time; weight and link are optional.
        if (TextUtils.isEmpty(exerciseTitle)) {
            this.exerciseTitle.setError(getString(R.string.error_field_required));
            focusView = this.exerciseTitle;
            cancel = true;
        }

        if (TextUtils.isEmpty(details)) {
            this.details.setError(getString(R.string.error_field_required));
            focusView = this.details;
            cancel = true;
        }


        if (TextUtils.isEmpty(numberOfSets)) {
            this.numberOfSets.setError(getString(R.string.error_field_required));
            focusView = this.numberOfSets;
            cancel = true;
        }

        if (TextUtils.isEmpty(numberOfReps)) {
            this.numberOfReps.setError(getString(R.string.error_field_required));
            focusView = this.numberOfReps;
            cancel = true;
        }

        if (TextUtils.isEmpty(restTime)) {
            this.restTime.setError(getString(R.string.error_field_required));
            focusView = this.restTime;
            cancel = true;
        }

        // cancel is true only when some check has also set focusView, so focusView is non-null
        // here.
        if (cancel) {
            // There was an error; don't submit and focus the last
            // form field with an error.
            focusView.requestFocus();
        } else {

            progress_loader.setVisibility(View.VISIBLE);

            // Stays null without a photo and is passed to the router as a null part.
            MultipartBody.Part body = null;
            if (imagePath != null) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                body = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
            }

            // Every value is sent as a text/plain part, with numbers turned into strings by
            // concatenation.
            RequestBody reqGymId =
                    RequestBody.create(
                            MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");

            RequestBody is_publicV =
                    RequestBody.create(
                            MediaType.parse("text/plain"), is_public + "");

            RequestBody reqTitle =
                    RequestBody.create(
                            MediaType.parse("text/plain"), exerciseTitle + "");

            RequestBody reqDetails =
                    RequestBody.create(
                            MediaType.parse("text/plain"), details + "");

            RequestBody reqSets =
                    RequestBody.create(
                            MediaType.parse("text/plain"), numberOfSets + "");

            RequestBody reqReps =
                    RequestBody.create(
                            MediaType.parse("text/plain"), numberOfReps + "");

            RequestBody reqRestTime =
                    RequestBody.create(
                            MediaType.parse("text/plain"), restTime + "");

            RequestBody reqWeightTime =
                    RequestBody.create(
                            MediaType.parse("text/plain"), weightTime + "");

            RequestBody reqLink =
                    RequestBody.create(
                            MediaType.parse("text/plain"), YoutubeLink + "");

            // Sends the bearer token and an MD5 hash of the gym id ahead of the parts; the parts
            // must match the router method's parameter order, in which details come after weight
            // rather than after the title.
            subscription =
                    WebService.getInstance()
                            .getRouter()
                            .addWorkoutGeneral(
                                    settings.getCustomerTokenBearer(),
                                    Tools.md5(settings.getGymSetting().getId()),
                                    reqGymId,
                                    is_publicV,
                                    reqTitle,
                                    reqSets,
                                    reqReps,
                                    reqRestTime,
                                    reqWeightTime,
                                    reqDetails,
                                    reqLink,
                                    body
                            )
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<WorkoutAddResponse>() {
                                // Each callback hides the loader, since the request ends in either
                                // onCompleted or onError.
                                @Override
                                public void onCompleted() {
                                    // hide progress
                                    progress_loader.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {

                                    // hide progress
                                    progress_loader.setVisibility(View.GONE);
                                    // The message is concatenated with an empty string so that
                                    // snack receives "null" text rather than a null.
                                    snack(Tools.errorMessage(e).getMessage() + "");
                                }

                                @Override
                                public void onNext(WorkoutAddResponse response) {

                                    // hide progress
                                    progress_loader.setVisibility(View.GONE);

                                    // The response's error object carries the success flag; when
                                    // it is false, its description is shown instead.
                                    if (response.getError().isStatus()) {
                                        status = "true";
                                        snack(getResources().getString(R.string.exercisesAdded));

                                        // With a program, the new id is stored and the screen
                                        // finishes through onBackPressed, which returns both
                                        // status and id; otherwise the form is cleared for another
                                        // entry.
                                        if (program!=null){
                                            exercise_id = "" + response.getResponse().getId();
                                            onBackPressed();
                                        }else {
                                            resetFields();
                                        }
                                    } else {
                                        snack(response.getError().getDesc());
                                    }

                                }
                            });
        }
    }

    /**
     * Clears the texts and errors, and resets the photo to the placeholder with imagePath null so
     * the next submit has no photo part; the chosen visibility is kept.
     */
    private void resetFields() {

        details.setError(null);
        numberOfSets.setError(null);
        numberOfReps.setError(null);
        restTime.setError(null);
        YoutubeLink.setError(null);
        exerciseTitle.setError(null);

        details.setText(null);
        numberOfSets.setText(null);
        numberOfReps.setText(null);
        restTime.setText(null);
        weightTime.setText(null);
        YoutubeLink.setText(null);
        exerciseTitle.setText(null);

        exerciseTitle.requestFocus();

        imagePath = null;
        mPhoto.setImageResource(R.drawable.personalpic);
    }


    /**
     * Restyles both options so only the private one looks selected, keeping the UI in step with
     * is_public.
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
     * The mirror of radio_private: it sets 1 and swaps the backgrounds, colours and radio icons.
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


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unsubscribing stops callbacks from touching views after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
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

        // The toolbar up arrow goes through onBackPressed so that the result is still set.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Always sends RESULT_OK, so the caller has to read "update" to learn whether anything was
        // added.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("exercise_id", exercise_id + "");
        setResult(RESULT_OK, intent);
        finish();
    }
}
