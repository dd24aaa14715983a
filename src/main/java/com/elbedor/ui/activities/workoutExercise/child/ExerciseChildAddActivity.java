/*
 * Collects one exercise (title, details, sets, reps, rest, weight, video link, photo and weekdays)
 * for a customer and uploads it as a multipart request. onCreate binds the views and runs
 * initialization, which reads the customer from the launching intent and fills the weekday grid. A
 * photo comes either from SelectImageActivity (request code 1) through the bottom sheet and
 * menuOption, or from an existing exercise picked in WorkoutGeneralActivity (request code 17),
 * which also prefills the form. addExercise gathers the ticked days, validates the fields and
 * posts them; on success it clears the form and sets status, which onBackPressed hands back to the
 * caller as the "update" extra.
 */
package com.elbedor.ui.activities.workoutExercise.child;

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

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_workout_add)
public class ExerciseChildAddActivity extends AppActivity {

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
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.header_container)
    View header_container;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    Subscription subscription;
    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;
    /**
     * Stays "false" until a save succeeds, then becomes "true"; onBackPressed returns it so the
     * caller can tell whether anything was added.
     */
    String status = "false";
    AttachBottomFragment attachFragment;
    NutritionDaysSelectAdapter daysSelectAdapter;
    ArrayList<PlansDaySelect> daysArrayList = new ArrayList<>();
    ArrayList<String> daysIDList = new ArrayList<String>();
    /**
     * Local picture chosen through SelectImageActivity; when non-null it is uploaded as the
     * "photo" file part. Picking an exercise with an image sets this back to null, and picking a
     * local file empties photo_url.
     */
    File imagePath = null;
    /**
     * Sent as the customer form field; keeps "0" when the intent carries no "customer_id" extra.
     */
    String customer_id = "0";
    String photo_url = "";
    Workout workout;
    /**
     * Last exercise picked from WorkoutGeneralActivity; kept as a field because the image-loading
     * callbacks read its image name after onActivityResult returns.
     */
    Exercises exercises;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork fills the @BindView fields and wires the @BindClick methods, so it must run before
        // initialization touches toolbar, title or recyclerview.
        Spork.bind(this);

        initialization();
    }

    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Only when a customer id is passed are the workout extra read and the title replaced;
        // otherwise customer_id stays "0" and the layout's own title is shown.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
            workout = (Workout) getIntent().getSerializableExtra("workout");
            title.setText(getString(R.string.addWorkout));
        }

        // The header block of the shared layout is not used on this screen.
        header_container.setVisibility(View.GONE);

        setUpDays();
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        // A new sheet is created on every tap and kept in attachFragment so menuOption can dismiss
        // it later.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Dismisses the sheet, then opens the picker with type "1" or "2"; both use request code 1, so
     * onActivityResult handles them the same way, and any other option only dismisses. It relies
     * on updatePhoto having set attachFragment first.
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

    @BindClick(R.id.selectWorkout)
    private void selectWorkout() {
        // The "select" extra opens the workout list in picking mode; its result arrives under
        // request code 17 with an "exercises" extra.
        Intent intent = new Intent(this, WorkoutGeneralActivity.class);
        intent.putExtra("select","true");
        startActivityForResult(intent,17);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, the photo sheet is reopened as soon as the image permissions
        // are all granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {

            // The picker reports a new image only when "update" is "true"; the "file" extra is a
            // path that is decoded to a bitmap for the preview.
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                BitmapDrawable d = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                Bitmap b = d.getBitmap();

                mPhoto.setImageBitmap(b);
                // Emptying photo_url makes the upload send the new file part instead of the image
                // name of a previously picked exercise.
                photo_url = "";
            }
        } else if (17 == requestCode && RESULT_OK == resultCode) {
            // Each field is overwritten only when the picked exercise has a non-empty value, so
            // for example a blank weight leaves whatever the user already typed.
            if(data.getSerializableExtra("exercises")!=null){
                exercises = (Exercises)data.getSerializableExtra("exercises");
                if (exercises.getName() != null && !exercises.getName().isEmpty())
                    exerciseTitle.setText(""+exercises.getName());

                if (exercises.getSets() != null && !exercises.getSets().isEmpty())
                    numberOfSets.setText(""+exercises.getSets());

                if (exercises.getRepeat() != null && !exercises.getRepeat().isEmpty())
                    numberOfReps.setText(""+exercises.getRepeat());

                if (exercises.getRest() != null && !exercises.getRest().isEmpty())
                    restTime.setText(""+exercises.getRest());

                if (exercises.getWeight() != null && !exercises.getWeight().isEmpty())
                    weightTime.setText(""+exercises.getWeight());

                // Descriptions are stored with <br> tags (addExercise turns newlines into <br>),
                // so they are rendered back through fromHtml before editing.
                if (exercises.getDesc() != null && !exercises.getDesc().isEmpty())
                    details.setText(TextTransformer.fromHtml(exercises.getDesc()));

                if (exercises.getUrl() != null && !exercises.getUrl().isEmpty())
                    YoutubeLink.setText(TextTransformer.fromHtml(exercises.getUrl()));

                // First load goes straight to the server with both caches bypassed and shows the
                // photo view when it succeeds.
                if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
                    photo_url = exercises.getImage();
                    imagePath = null;
                    Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).networkPolicy(NetworkPolicy.NO_CACHE).memoryPolicy(MemoryPolicy.NO_CACHE).into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            mPhoto.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {

                        }
                    });
                }

                // Second load tries Picasso's offline cache first; on a miss it fetches from the
                // network, and if that also fails the add-image icon is shown.
                if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
                    photo_url = exercises.getImage();
                    mPhoto.setVisibility(View.VISIBLE);

                    // Try the cached image first, then fall back to the network
                    Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                            if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
                                Picasso.with(ExerciseChildAddActivity.this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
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
                } else {
                    // With no image on the picked exercise the preview shows the add-image icon,
                    // but imagePath and photo_url keep their earlier values.
                    mPhoto.setImageResource(R.drawable.add_image_icon);
                }


            }
        }

    }

    private void setUpDays() {

        // The grid is filled from Tools.getDaysList and laid out four per row; the empty listener
        // means selection is read only from each item's isSelected() when saving.
        daysArrayList.addAll(Tools.getDaysList(this));

        GridLayoutManager horizontalLayoutManager
                = new GridLayoutManager(this, 4);

        recyclerview.setLayoutManager(horizontalLayoutManager);

        daysSelectAdapter = new NutritionDaysSelectAdapter(daysArrayList, this, new OnDaysSelectListener() {
            @Override
            public void onSelect(PlansDaySelect plansDaySelect, int position) {
            }
        });

        recyclerview.setAdapter(daysSelectAdapter);

    }

    @BindClick(R.id.button_save)
    private void addExercise() {

        // The id list is rebuilt on every save from the ticked items' values; for example, ticked
        // values "1" and "3" become the JSON text ["1","3"] sent as the day field.
        daysIDList.clear();
        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysIDList.add(daysArrayList.get(i).getValue());
            }
        }

        Gson gson = new Gson();
        String array = gson.toJson(daysIDList);

        hideKeyboard(this, findViewById(R.id.login_form));


        // Without a network only a notice is shown; no field is checked and nothing is sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();

        } else {

            // Reset errors.
            exerciseTitle.setError(null);
            details.setError(null);
            numberOfSets.setError(null);
            numberOfReps.setError(null);
            restTime.setError(null);
            weightTime.setError(null);
            YoutubeLink.setError(null);

            // Read the entered values.
            String title = exerciseTitle.getText().toString();
            String detail = details.getText().toString();
            String number_of_sets = numberOfSets.getText().toString();
            String number_of_reps = numberOfReps.getText().toString();
            String time_of_rest = restTime.getText().toString();
            String time_of_weight = weightTime.getText().toString();
            String youtube_link = YoutubeLink.getText().toString();

            // The regex \n matches line breaks, so "a\nb" becomes "a<br>b"; this runs before the
            // empty check, so details made only of blank lines still pass.
            detail = detail.replaceAll("\\n", "<br>");

            boolean cancel = false;
            View focusView = null;


            // Weight and video link are optional. Every failing field gets its own error, and
            // focusView is overwritten by each failure, so focus lands on the last failing field
            // in the order title, details, sets, reps, rest.
            if (title.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = exerciseTitle;
                cancel = true;
            }

            // Check the details
            if (detail.isEmpty()) {
                details.setError(getString(R.string.error_field_required));
                focusView = details;
                cancel = true;
            }

            // Check the number of sets
            if (number_of_sets.isEmpty()) {
                numberOfSets.setError(getString(R.string.error_field_required));
                focusView = numberOfSets;
                cancel = true;
            }


            // Check the number of reps
            if (number_of_reps.isEmpty()) {
                numberOfReps.setError(getString(R.string.error_field_required));
                focusView = numberOfReps;
                cancel = true;
            }

            // Check the rest time
            if (time_of_rest.isEmpty()) {
                restTime.setError(getString(R.string.error_field_required));
                focusView = restTime;
                cancel = true;
            }

            if (cancel) {
                focusView.requestFocus();
            } else {

                // At least one weekday must be ticked; this is checked only after all the required
                // fields pass.
                if (daysIDList.size() > 0) {

                    progress_loader.setVisibility(View.VISIBLE);

                    MultipartBody.Part filePart = null;
                    RequestBody mFile;
                    //send request

                    if (imagePath != null) {
                        mFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                        filePart = MultipartBody.Part.createFormData("photo", imagePath.getName(), mFile);
                    }

                    // Every form value is wrapped as a text/plain part; the "" + prefix turns a
                    // null value into the text "null" instead of throwing.
                    RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                    RequestBody customer = RequestBody.create(MediaType.parse("text/plain"), "" + customer_id);
                    RequestBody day = RequestBody.create(MediaType.parse("text/plain"), "" + array);
                    RequestBody server_title = RequestBody.create(MediaType.parse("text/plain"), "" + title);
                    RequestBody server_desc = RequestBody.create(MediaType.parse("text/plain"), "" + detail);
                    RequestBody server_numberOfSets = RequestBody.create(MediaType.parse("text/plain"), "" + number_of_sets);
                    RequestBody server_numberOfReps = RequestBody.create(MediaType.parse("text/plain"), "" + number_of_reps);
                    RequestBody server_restTime = RequestBody.create(MediaType.parse("text/plain"), "" + time_of_rest);
                    RequestBody server_weightTime = RequestBody.create(MediaType.parse("text/plain"), "" + time_of_weight);
                    RequestBody server_YoutubeLink = RequestBody.create(MediaType.parse("text/plain"), "" + youtube_link);
                    RequestBody server_photo = RequestBody.create(MediaType.parse("text/plain"), "" + photo_url);

                    // The call takes the customer bearer token and an MD5 of the gym id besides
                    // the form parts; subscribing on a new thread and observing on the main thread
                    // lets the callbacks touch views directly.
                    subscription = WebService.getInstance().getRouter()
                            .addExerciseList(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, customer, day, server_title, server_numberOfSets, server_numberOfReps,
                                    server_restTime, server_weightTime, server_desc, server_YoutubeLink, server_photo, filePart)
                            .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
                                @Override
                                public void onCompleted() {
                                    // The loader is hidden in onCompleted, onError and onNext, so
                                    // it disappears however the request ends.
                                    progress_loader.setVisibility(View.GONE);

                                }

                                @Override
                                public void onError(Throwable e) {
                                    progress_loader.setVisibility(View.GONE);
                                    snack(Tools.errorMessage(e).getMessage() + "");
                                }

                                @Override
                                public void onNext(TokenResponse response) {

                                    progress_loader.setVisibility(View.GONE);
                                    // isStatus() true means the server accepted the exercise; the
                                    // form is then cleared for another entry while status records
                                    // that a save happened.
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
     * Returns the form to its empty state after a successful save: errors and text cleared, image
     * state dropped, every day unticked and the grid redrawn. The preview is reset to personalpic,
     * not the add-image icon used elsewhere.
     */
    private void resetFields() {

        details.setError(null);
        numberOfSets.setError(null);
        numberOfReps.setError(null);
        restTime.setError(null);
        weightTime.setError(null);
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
        photo_url = "";
        daysIDList.clear();
        mPhoto.setImageResource(R.drawable.personalpic);

        for (int i = 0; i < daysArrayList.size(); i++) {
            if (daysArrayList.get(i).isSelected()) {
                daysArrayList.get(i).setSelected(false);
            }
        }
        daysSelectAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the pending callbacks from touching views after the activity is
        // destroyed.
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

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // Always finishes with RESULT_OK; the "update" extra is "true" only if at least one
        // exercise was saved during this visit.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }

}
