/*
 * Form screen that collects an exercise's fields, an optional photo and chosen weekdays, validates
 * them and posts them as one multipart request. Intent extras set the mode: with an "exercises"
 * extra it posts a child of that exercise under the passed workout's day and hides the day picker;
 * otherwise it posts to the list for the ticked days. Fields can be pre-filled by picking an
 * existing exercise (request code 17). The photo comes either from a local file (request code 1)
 * or from that exercise's server image, tracked in imagePath and photo_url. After a successful
 * post the form is cleared and status becomes "true", which onBackPressed returns to the caller.
 */
package com.elbedor.ui.activities.workout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.model.PlansDaySelect;
import com.elbedor.data.model.Workout;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.elbedor.ui.adapters.nutrition.NutritionDaysSelectAdapter;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.ui.interfaces.OnDaysSelectListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.google.gson.Gson;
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
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_workout_add)
public class WorkoutAddActivity extends AppActivity {

    /**
     * Holds the pending upload so onDestroy can cancel it; each submit replaces it.
     */
    Subscription subscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.restTime)
    EditText restTime;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.numberOfReps)
    EditText numberOfReps;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.header_container)
    View header_container;
    @BindView(R.id.numberOfSets)
    EditText numberOfSets;
    @BindView(R.id.YoutubeLink)
    EditText YoutubeLink;
    @BindView(R.id.weightTime)
    EditText weightTime;
    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;
    @BindView(R.id.selectDay)
    TextView selectDay;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in updatePhoto and dismissed in menuOption, so menuOption relies on updatePhoto
     * having opened the sheet first.
     */
    AttachBottomFragment attachFragment;
    NutritionDaysSelectAdapter daysSelectAdapter;
    /**
     * Stays "false" until any post succeeds, then is sent back as the "update" extra when the
     * screen closes.
     */
    String status="false";

    /**
     * Weekday rows shown by the adapter; their selected flags are read back on submit.
     */
    ArrayList<PlansDaySelect> daysArrayList = new ArrayList<>();
    /**
     * Rebuilt on every submit from the selected rows' values and sent as a JSON array.
     */
    ArrayList<String> daysIDList = new ArrayList<>();
    Workout workout;
    /**
     * A non-null value switches submit to the child endpoint and skips the day-selection
     * requirement.
     */
    Exercises exercises;
    /**
     * Set from a picked local file; when non-null it is uploaded as the "photo" part.
     */
    File imagePath = null;
    /**
     * Kept at "0" when the launching intent carries no "customer_id" extra.
     */
    String customer_id="0";
    String photo_url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initialization, which uses the injected views.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // These two checks are independent, not else-if: with both extras present the second title
        // wins, and without "customer_id" the default id and a null workout remain.
        if (getIntent().getStringExtra("customer_id")!=null){
            customer_id= getIntent().getStringExtra("customer_id");
            workout =(Workout) getIntent().getSerializableExtra("workout");
            title.setText(getString(R.string.addWorkout));
        }if (getIntent().hasExtra("exercises")){
            exercises =(Exercises) getIntent().getSerializableExtra("exercises");
            title.setText(getString(R.string.add_exercises));
            selectDay.setVisibility(View.GONE);
            recyclerview.setVisibility(View.GONE);
        }
        header_container.setVisibility(View.GONE);
        // Runs in both modes; in child mode the grid is hidden but its list is still filled.
        setUpDays();
    }


    /**
     * Opens the attach bottom sheet; the user's choice returns through menuOption.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 differ only in the "type" extra and share request code 1, so
     * onActivityResult treats both results alike; any other option just closes the sheet.
     */
    public void menuOption(int option) {
        attachFragment.dismiss();
        if (option == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (option == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Opens the exercise list in selection mode; the chosen exercise comes back under request code
     * 17.
     */
    @BindClick(R.id.select)
    private void selectWorkout() {
        Intent intent = new Intent(this, WorkoutGeneralActivity.class);
        intent.putExtra("select", "true");
        startActivityForResult(intent, 17);
    }

    /**
     * Reopens the photo sheet whenever image permissions are granted, whatever the request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[], @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: only an "update" extra equal to "true" makes the returned "file" path the
        // new photo.
        if ((requestCode == 1) && (resultCode == Activity.RESULT_OK)) {

            if (data.getStringExtra("update") != null) {
                if (data.getStringExtra("update").equals("true")) {
                    imagePath = new File(data.getStringExtra("file"));
                    // Decodes the file at its absolute path so the preview shows the picked image.
                    Bitmap bitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                    mPhoto.setImageBitmap(bitmap);
                    // A newly picked local file replaces any server image, so the "photo_url" part goes
                    // out empty and the file is uploaded instead.
                    photo_url="";
                }
            }
        }else if ((17 == requestCode) && (resultCode == Activity.RESULT_OK)){

            // Each field is copied only when the picked exercise has a non-empty value; e.g. name
            // "Squat" with empty sets fills the title and leaves the sets box as typed.
            if (data.getSerializableExtra("exercises") != null) {
                final Exercises exercises =(Exercises) data.getSerializableExtra("exercises");

                if (exercises.getName()!=null && !exercises.getName().isEmpty()){
                    exerciseTitle.setText(""+exercises.getName());
                }
                if (exercises.getSets()!=null && !exercises.getSets().isEmpty()){
                    numberOfSets.setText(""+exercises.getSets());
                }
                if (exercises.getRepeat()!=null && !exercises.getRepeat().isEmpty()){
                    numberOfReps.setText(""+exercises.getRepeat());
                }
                if (exercises.getRest()!=null && !exercises.getRest().isEmpty()){
                    restTime.setText(""+exercises.getRest());
                }
                if (exercises.getWeight()!=null && !exercises.getWeight().isEmpty()){
                    weightTime.setText(""+exercises.getWeight());
                }
                if (exercises.getDesc()!=null && !exercises.getDesc().isEmpty()){
                    // Description and link go through fromHtml because submit stores line breaks
                    // as <br>, so they show as real line breaks again.
                    details.setText(TextTransformer.fromHtml(""+exercises.getDesc()));
                }
                if (exercises.getUrl()!=null && !exercises.getUrl().isEmpty()){
                    YoutubeLink.setText(TextTransformer.fromHtml(""+exercises.getUrl()));
                }

                // This load bypasses both Picasso caches, so the preview shows the current server
                // file.
                if (exercises.getImage()!=null && !exercises.getImage().isEmpty()) {
                    // Remembers the server-side image name so it can be sent back as the "photo_url"
                    // part when no new file is chosen.
                    photo_url=  exercises.getImage();
                    // Clearing the file makes the server image name, not an earlier picked file,
                    // the one that gets submitted.
                    imagePath = null;
                    Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL +exercises.getImage())
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(mPhoto, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                    mPhoto.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {

                                }
                            });

                }

                // A second load runs for the same image: offline-only first with a placeholder,
                // then from the network if the cache misses, ending on the add-image icon if both
                // fail.
                if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
                    photo_url=  exercises.getImage();
                    mPhoto.setVisibility(View.VISIBLE);
                    // Try the cached image first, then fall back to the network
                    Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
                            .networkPolicy(NetworkPolicy.OFFLINE)
                            .placeholder(R.drawable.add_image_icon)
                            .into(mPhoto, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    if (exercises.getImage() != null && !exercises.getImage().isEmpty())
                                        Picasso.with(WorkoutAddActivity.this)
                                                .load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
                                                .placeholder(R.drawable.add_image_icon)
                                                .into(mPhoto, new com.squareup.picasso.Callback() {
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
                } else {
                    // With no image on the picked exercise only the preview is reset; imagePath
                    // and photo_url keep their current values.
                    mPhoto.setImageResource(R.drawable.add_image_icon);
                }
            }
        }
    }

    /**
     * Fills a four-column grid of weekdays; the listener is empty because addExercise reads each
     * row's isSelected flag directly.
     */
    private void setUpDays() {
        daysArrayList.addAll(Tools.getDaysList(this));
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        daysSelectAdapter = new NutritionDaysSelectAdapter(daysArrayList, this,
                new OnDaysSelectListener() {
                    @Override
                    public void onSelect(PlansDaySelect daySelect, int position) {

                    }
                });
        recyclerview.setAdapter(daysSelectAdapter);
    }

    /**
     * Collects the ticked days, checks connectivity and required fields, then sends to one of two
     * endpoints depending on the mode.
     */
    @BindClick({R.id.addMeal})
    private void addExercise() {
        // Cleared first so repeated taps do not pile up day ids from earlier attempts.
        daysIDList.clear();
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysIDList.add(daysArrayList.get(i).getValue());
            }
        }
        hideKeyboard(WorkoutAddActivity.this, findViewById(R.id.login_form));

        // Without a network, nothing is validated or sent; only the connectivity snackbar appears.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Errors from an earlier attempt are removed so only this pass's failures are marked.
            exerciseTitle.setError(null);
            details.setError(null);
            numberOfSets.setError(null);
            numberOfReps.setError(null);
            restTime.setError(null);
            weightTime.setError(null);
            YoutubeLink.setError(null);

            String titleExercise = exerciseTitle.getText().toString();
            String descriptionExercise = details.getText().toString();
            String sets = numberOfSets.getText().toString();
            String reps = numberOfReps.getText().toString();
            String rest = restTime.getText().toString();
            String weight = weightTime.getText().toString();
            String url = YoutubeLink.getText().toString();

            // Newlines become <br> before checking and sending; e.g. "3 sets\nslow" is sent as "3
            // sets<br>slow".
            String description = descriptionExercise.replaceAll("\\n", "<br>");
            // Each failing check overwrites focusView, so focus lands on the last failing field in
            // order title, details, sets, reps, rest; weight and link are optional.
            boolean cancel = false;
            View focusView = null;

            // Check the required fields.
            if (titleExercise.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = exerciseTitle;
                cancel = true;
            }



            if (description.isEmpty()) {
                details.setError(getString(R.string.error_field_required));
                focusView = details;
                cancel = true;
            }

            if (sets.isEmpty()) {
                numberOfSets.setError(getString(R.string.error_field_required));
                focusView = numberOfSets;
                cancel = true;
            }
            if (reps.isEmpty()) {
                numberOfReps.setError(getString(R.string.error_field_required));
                focusView = numberOfReps;
                cancel = true;
            }
            if (rest.isEmpty()) {
                restTime.setError(getString(R.string.error_field_required));
                focusView = restTime;
                cancel = true;
            }



            if (cancel) {
                focusView.requestFocus();
            } else {
                // At least one ticked day is needed, unless in child mode, where the workout's own
                // day is added to the list.
                if (daysIDList.size() > 0 || exercises!=null) {

                    if (exercises != null) {
                        daysIDList.add(workout.getDays_i());
                    }
                    // Gson turns the string list into a JSON array; two ticked values a and b
                    // become ["a","b"].
                    String days = new Gson().toJson(daysIDList);
                    progress_loader.setVisibility(View.VISIBLE);

                    // Left null when no file was picked, so the request goes out without a "photo"
                    // part.
                    MultipartBody.Part body = null;
                    if (imagePath != null) {
                        RequestBody requestFile =
                                RequestBody.create(MediaType.parse("image/*"), imagePath);

                        body =
                                MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
                    }
                    // Every text field is sent as its own text/plain part; the "" + prefix turns
                    // each value into a string.
                    RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                    RequestBody customerId = RequestBody.create(MediaType.parse("text/plain"), "" + customer_id);
                    RequestBody daysI = RequestBody.create(MediaType.parse("text/plain"), "" + days);
                    RequestBody titleE = RequestBody.create(MediaType.parse("text/plain"), "" + titleExercise);
                    RequestBody descriptionE = RequestBody.create(MediaType.parse("text/plain"), "" + description);
                    RequestBody setsE = RequestBody.create(MediaType.parse("text/plain"), "" + sets);
                    RequestBody repsE = RequestBody.create(MediaType.parse("text/plain"), "" + reps);
                    RequestBody restE = RequestBody.create(MediaType.parse("text/plain"), "" + rest);
                    RequestBody weightE = RequestBody.create(MediaType.parse("text/plain"), "" + weight);
                    RequestBody urlE = RequestBody.create(MediaType.parse("text/plain"), "" + url);
                    RequestBody photoUrlE = RequestBody.create(MediaType.parse("text/plain"), "" + photo_url);

                    // Logs the hashed gym id and the outgoing field values for debugging.
                    Tools.log("add workout gym ",
                            Tools.md5(settings.getGymSetting().getId())+"\n"+
                            settings.getGymSetting().getId()+ " - customer_id " + customer_id+ " - exercises_Id " + (exercises != null ? exercises.getId() : null) + " - days " + days+
                            " - titleExercise " + titleExercise+
                            " - descriptionExercise " + description+
                            " - sets " + sets+
                            " - reps " + reps+
                            " - rest " + rest+
                            " - url " + url
                            + " - photo_url " + photo_url);

                    Observable<TokenResponse> observable;
                    Router router = WebService.getInstance().getRouter();
                    // The child endpoint takes the extra exercise id part; both calls also send
                    // the bearer token and an MD5 of the gym id.
                    if (exercises != null) {
                        RequestBody exerciseId = RequestBody.create(MediaType.parse("text/plain"), "" + exercises.getId());
                        observable = router.addExerciseChild(settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()), gymId, exerciseId, customerId, daysI,
                                titleE, setsE, repsE, restE, weightE,descriptionE, urlE, photoUrlE, body);
                    } else {
                        observable = router.addExerciseList(settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()), gymId, customerId, daysI,
                                titleE, setsE, repsE, restE, weightE,descriptionE, urlE, photoUrlE, body);
                    }

                    // The request runs on a new thread and results come back on the main thread,
                    // so the callbacks can touch views.
                    subscription = observable
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<TokenResponse>() {
                                // Hides the loader once the stream finishes after onNext.
                                @Override
                                public void onCompleted() {
                                    progress_loader.setVisibility(View.GONE);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    // A failed request hides the loader and shows the error.
                                    progress_loader.setVisibility(View.GONE);
                                    // The error message is appended to "" so a null message still
                                    // shows as text.
                                    snack(Tools.errorMessage(e).getMessage() + "");
                                }

                                @Override
                                public void onNext(TokenResponse response) {
                                    progress_loader.setVisibility(View.GONE);
                                    // A true isStatus() on the response's error object counts as
                                    // success; otherwise its description is shown and the form
                                    // keeps its values.
                                    if (response.getError().isStatus()) {
                                        status = "true";
                                        snack(getResources().getString(R.string.exercisesAdded));
                                        resetFields();
                                    } else {
                                        snack(response.getError().getDesc());
                                    }
                                }
                            });
                } else {
                    snack(getResources().getString(R.string.selectDay));
                }
            }
        }
    }

    /**
     * Clears inputs, photo state and ticked days so another exercise can be entered; the mode
     * fields (exercises, workout, customer_id) stay untouched.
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
        YoutubeLink.setText(null);
        weightTime.setText(null);
        exerciseTitle.setText(null);
        exerciseTitle.requestFocus();

        imagePath = null;
        // Both photo sources are cleared so the next post sends neither the old file nor the old
        // image name.
        photo_url = "";
        daysIDList.clear();
        // The preview falls back to the default picture, not the add-image icon used elsewhere.
        mPhoto.setImageResource(R.drawable.personalpic);

        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysArrayList.get(i).setSelected(false);
            }
        }
        // Redraws the grid so the unticked days appear cleared.
        daysSelectAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the callbacks from touching views after the activity is gone.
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
        // The toolbar's up arrow goes through onBackPressed so the status result is still
        // delivered.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always returns RESULT_OK; the caller tells from "update" being "true" or "false" whether
        // anything was added.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
