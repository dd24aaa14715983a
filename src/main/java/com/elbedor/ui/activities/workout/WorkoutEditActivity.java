/*
 * Lets the user edit one existing exercise on the add-exercise layout, with the controls for
 * picking a day, a workout and a list hidden. The form is filled from intent extras, or from an
 * exercise picked in WorkoutGeneralActivity (request 17). A new photo is chosen through a bottom
 * sheet and SelectImageActivity (request 1) and is uploaded at once, apart from the form. The text
 * fields go up in a second call when the form is saved. Either call, on success, sets the shared
 * status flag, and every exit through onBackPressed returns RESULT_OK with that flag as the
 * "update" extra.
 */
package com.elbedor.ui.activities.workout;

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
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.model.Workout;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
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

@BindLayout(R.layout.activity_workout_add)
public class WorkoutEditActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;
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
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.selectDay)
    TextView selectDay;
    @BindView(R.id.header_container)
    View header_container;
    @BindView(R.id.selectWorkout)
    View selectWorkout;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Holds "true" or "false" as text because it is returned as a string extra. A successful image
     * upload or form save sets it to "true", and nothing here sets it back to "false".
     */
    String status = "false";
    /**
     * The server-relative path of the current image. It is sent with both the image upload and the
     * form save, and is cleared to empty once a local file has been picked.
     */
    String photo_url = "";
    Subscription subscription;
    Workout workout;
    Exercises exercises;
    File imagePath = null;
    AttachBottomFragment attachFragment;
    /**
     * Stays "0" unless the launching intent carries a customer_id extra.
     */
    String customer_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionbar = getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }
        // Every extra is read only when customer_id is present. Without it, exercises stays null,
        // the title is left as the layout sets it, and the form is not filled.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");
            workout = (Workout) getIntent().getSerializableExtra("workout");
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");
            // A "child" extra, when present, takes the place of the "exercises" extra.
            if (getIntent().getSerializableExtra("child") != null) {
                exercises = (Exercises) getIntent().getSerializableExtra("child");
            }
            if (workout != null) {
                title.setText(getString(R.string.workoutDay) + "  -  " + workout.getDays());
            } else {
                title.setText(getString(R.string.update_exercise));
            }
        }
        // Done in all cases: the shared layout is relabelled for updating, and the views used only
        // for adding are hidden.
        add.setText(getString(R.string.update));
        selectWorkout.setVisibility(View.GONE);
        selectDay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        header_container.setVisibility(View.GONE);
        if (exercises != null) {
            setUpWorkout();
        }
    }

    private void setUpWorkout() {
        // Each field is copied only when it is non-null and non-empty, so a blank value leaves the
        // view as the layout defines it.
        if (exercises.getName() != null && !exercises.getName().isEmpty()) {
            exerciseTitle.setText("" + exercises.getName());
        }
        if (exercises.getUrl() != null && !exercises.getUrl().isEmpty()) {
            // The URL and the description are stored as HTML. saveExercise turns newlines into
            // <br>, and fromHtml turns them back here for display.
            YoutubeLink.setText(TextTransformer.fromHtml(exercises.getUrl()));
        }
        if (exercises.getSets() != null && !exercises.getSets().isEmpty()) {
            numberOfSets.setText("" + exercises.getSets());
        }
        if (exercises.getRepeat() != null && !exercises.getRepeat().isEmpty()) {
            numberOfReps.setText("" + exercises.getRepeat());
        }
        if (exercises.getRest() != null && !exercises.getRest().isEmpty()) {
            restTime.setText("" + exercises.getRest());
        }
        if (exercises.getWeight() != null && !exercises.getWeight().isEmpty()) {
            weightTime.setText("" + exercises.getWeight());
        }
        if (exercises.getDesc() != null && !exercises.getDesc().isEmpty()) {
            details.setText(TextTransformer.fromHtml(exercises.getDesc()));
        }
        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            // Keeping the server path means a save made without picking a new image sends the
            // existing image back.
            photo_url = exercises.getImage();
            mPhoto.setVisibility(View.VISIBLE);
            // The first attempt uses NetworkPolicy.OFFLINE, so it is served only from Picasso's
            // cache. If that fails, onError retries over the network with default caching, and if
            // the retry also fails the add-image icon is shown.
            Picasso.with(WorkoutEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
                                Picasso.with(WorkoutEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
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
                    });
        } else {
            mPhoto.setImageResource(R.drawable.add_image_icon);
        }
    }

    /**
     * Opens the attach bottom sheet and keeps it in attachFragment, which menuOption later
     * dismisses.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 both open SelectImageActivity under request code 1, differing only in the
     * "type" extra ("1" or "2"). Any other value just closes the sheet.
     */
    public void menuOption(int options) {
        attachFragment.dismiss();
        if (options == 1) {
            Intent intent = new Intent(WorkoutEditActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (options == 2) {
            Intent intent = new Intent(WorkoutEditActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }

    }

    /**
     * Opens WorkoutGeneralActivity in selection mode, and the chosen exercise comes back under
     * request code 17.
     */
    @BindClick(R.id.selectWorkout)
    private void selectWorkout() {
        Intent intent = new Intent(WorkoutEditActivity.this, WorkoutGeneralActivity.class);
        intent.putExtra("select", "true");
        startActivityForResult(intent, 17);

    }

    /**
     * Whatever the requestCode, the picker sheet is reopened only if PermissionUtils reports the
     * image permissions as granted.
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

        // Request 1 carries the picked image: its file path is in "file", and it is used only when
        // "update" equals "true".
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                    imagePath = new File(data.getStringExtra("file"));
                    // BitmapDrawable decodes the file at that path, so the preview appears before
                    // the upload finishes.
                    Bitmap bitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                    mPhoto.setImageBitmap(bitmap);
                    // photo_url is cleared before the upload, so the upload sends an empty path
                    // alongside the new file.
                    photo_url = "";
                    changeExerciseImage(imagePath);
                }
            }
        } else if (17 == requestCode) {
            // Request 17 copies the picked exercise into the form. Only its non-empty fields
            // overwrite what is already typed, and the rest stay unchanged.
            if (resultCode == RESULT_OK && data.getSerializableExtra("exercises") != null) {
                final Exercises e = (Exercises) data.getSerializableExtra("exercises");
                if (e.getName() != null && !e.getName().isEmpty()) {
                    exerciseTitle.setText("" + e.getName());
                }
                if (e.getSets() != null && !e.getSets().isEmpty()) {
                    numberOfSets.setText("" + e.getSets());
                }
                if (e.getRepeat() != null && !e.getRepeat().isEmpty()) {
                    numberOfReps.setText("" + e.getRepeat());
                }
                if (e.getRest() != null && !e.getRest().isEmpty()) {
                    restTime.setText("" + e.getRest());
                }
                if (e.getWeight() != null && !e.getWeight().isEmpty()) {
                    weightTime.setText("" + e.getWeight());
                }
                if (e.getDesc() != null && !e.getDesc().isEmpty()) {
                    details.setText(TextTransformer.fromHtml(e.getDesc()));
                }
                if (e.getUrl() != null && !e.getUrl().isEmpty()) {
                    YoutubeLink.setText(TextTransformer.fromHtml(e.getUrl()));
                }
                if (e.getImage() != null && !e.getImage().isEmpty()) {
                    photo_url = e.getImage();
                    // Unlike setUpWorkout, this first load skips both the disk and memory caches,
                    // forcing a fresh fetch. The fallback in onError loads again with default
                    // caching.
                    Picasso.with(WorkoutEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + e.getImage())
                            .placeholder(R.drawable.add_image_icon)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE).into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            mPhoto.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            Picasso.with(WorkoutEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + e.getImage())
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
                    });
                } else {
                    mPhoto.setImageResource(R.drawable.add_image_icon);
                }
            }
        }
    }

    /**
     * Uploads the chosen image at once, separately from the form submit. Only a response whose
     * error part reports status true sets status to "true"; otherwise the server's message is
     * shown. This step reads exercises.getId(), so it relies on an exercise having been passed in.
     */
    private void changeExerciseImage(File imagePath) {
        // The loader stays visible until onNext, onError or onCompleted hides it.
        progress_loader.setVisibility(View.VISIBLE);

        // The image is sent as the multipart part "photo" under its own file name. Gym id,
        // exercise id and the current photo_url go as plain-text parts.
        RequestBody fileReqBody = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part part = MultipartBody.Part.createFormData("photo", imagePath.getName(), fileReqBody);
        RequestBody exercises_id = RequestBody.create(MediaType.parse("text/plain"), "" + exercises.getId());
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody photo_req = RequestBody.create(MediaType.parse("text/plain"), "" + photo_url);

        // The second argument is the MD5 of the gym id. The request runs on a new thread and its
        // callbacks run on the main thread. The subscription is kept in the shared field, so a
        // later save replaces the reference that onDestroy unsubscribes.
        subscription = WebService.getInstance().getRouter().editExerciseImage(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), gym_id, exercises_id, photo_req, part)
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
                    public void onNext(TokenResponse data) {
                        progress_loader.setVisibility(View.GONE);
                        // A successful upload only marks status and keeps the screen open, so the
                        // user can still edit and save the other fields.
                        if (data.getError().isStatus()) {
                            status = "true";
                        } else {
                            snack(data.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void saveExercise() {
        // The keyboard is hidden using the login_form view from the layout.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Errors left on the title and details from an earlier attempt are cleared before the
            // checks run again.
            exerciseTitle.setError(null);
            details.setError(null);

            String title = exerciseTitle.getText().toString();
            String desc = details.getText().toString();
            String Sets = numberOfSets.getText().toString();
            String Reps = numberOfReps.getText().toString();
            String rest = restTime.getText().toString();
            String weight = weightTime.getText().toString();
            String url = YoutubeLink.getText().toString();
            // Example: "Warm up\nStretch" is sent as "Warm up<br>Stretch". This is the form that
            // setUpWorkout turns back into line breaks.
            desc = desc.replaceAll("\\n", "<br>");

            boolean cancel = false;
            View focusView = null;

            // Title, description, sets, reps and rest are required, while weight and URL may be
            // empty. Each check overwrites focusView, so if the title and the rest time are both
            // empty, focus goes to restTime.
            if (title.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = exerciseTitle;
                cancel = true;
            }


            if (desc.isEmpty()) {
                details.setError(getString(R.string.error_field_required));
                focusView = details;
                cancel = true;
            }

            if (Sets.isEmpty()) {
                numberOfSets.setError(getString(R.string.error_field_required));
                focusView = numberOfSets;
                cancel = true;
            }

            if (Reps.isEmpty()) {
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
                // There was an error; focus the last form field with an error.
                focusView.requestFocus();
            } else {
                // Logs the hashed gym id and every value about to be sent.
                Tools.log("edit workout ", "" + Tools.md5(settings.getGymSetting().getId()) + "\n" + "customer_id " + customer_id + " - " +
                        "exercises_id " + exercises.getId() + " - title " + title + " - sets " + Sets + " - reps " + Reps + " - rest " + rest + " - weight " + weight + " " +
                        "- description " + desc + " - url " + url + " - photo_url " + photo_url);
                progress_loader.setVisibility(View.VISIBLE);
                // The fields go up as separate parameters, together with both the plain gym id and
                // its MD5. photo_url is either the existing server path or empty after a new image
                // has been uploaded.
                subscription = WebService.getInstance().getRouter().editExercise
                        (settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId()
                                , customer_id, exercises.getId(), title, Sets, Reps, rest, weight, desc, url, photo_url).
                        subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Subscriber<TokenResponse>() {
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
                            public void onNext(TokenResponse data) {
                                progress_loader.setVisibility(View.GONE);
                                // On success the flag is set before onBackPressed, so the caller
                                // receives "update" = "true".
                                if (data.getError().isStatus()) {
                                    status = "true";
                                    onBackPressed();
                                } else {
                                    // When the error part reports failure, the server's
                                    // description is shown and the screen stays open for another
                                    // try.
                                    snack(data.getError().getDesc());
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

    /**
     * Unsubscribing the stored call stops its callbacks from touching views after the activity is
     * destroyed.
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

    /**
     * The toolbar's up arrow goes through onBackPressed, so it returns the same result as the back
     * button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every exit reports RESULT_OK, with the status flag as "update" and the exercisesUpdated text
     * as "text". The caller can tell a real change only by the "update" value.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        intent.putExtra("text", getResources().getString(R.string.exercisesUpdated));
        setResult(RESULT_OK, intent);
        finish();
    }

}
