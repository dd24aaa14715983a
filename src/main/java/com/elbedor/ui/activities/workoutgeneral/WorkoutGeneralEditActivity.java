/*
 * Lets the user edit an existing exercise and send the changes to the server. It reads an
 * Exercises object from the intent extras, fills the form, and tracks the public/private choice in
 * is_public. A new photo comes from the attach bottom sheet and SelectImageActivity and is
 * uploaded at once through changeExerciseImage. The rest of the form is uploaded only when
 * saveExercise runs. Both uploads share the subscription field and the status flag. Leaving
 * through onBackPressed always returns RESULT_OK and reports status as the "update" extra.
 */
package com.elbedor.ui.activities.workoutgeneral;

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
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.WorkoutAddResponse;
import com.elbedor.tools.TextTransformer;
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

/**
 * The layout is shared with the add screen, so initialization hides the day picker, the list and
 * the workout selector, and relabels the button as an update.
 */
@BindLayout(R.layout.activity_workout_add)
public class WorkoutGeneralEditActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.selectDay)
    TextView selectDay;

    @BindView(R.id.radio_private)
    TextView radio_private;

    @BindView(R.id.radio_private_lay)
    View radio_private_lay;

    @BindView(R.id.radio_public)
    TextView radio_public;

    @BindView(R.id.radio_public_lay)
    View radio_public_lay;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;

    @BindView(R.id.numberOfSets)
    EditText numberOfSets;

    @BindView(R.id.numberOfReps)
    EditText numberOfReps;

    @BindView(R.id.restTime)
    EditText restTime;

    @BindView(R.id.weightTime)
    EditText weightTime;

    @BindView(R.id.details)
    EditText details;

    @BindView(R.id.YoutubeLink)
    EditText YoutubeLink;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * Both changeExerciseImage and saveExercise assign this field, so it holds only the most
     * recent request, and onDestroy cancels only that one.
     */
    Subscription subscription;
    /**
     * Created in updatePhoto and dismissed in menuOption, so menuOption depends on updatePhoto
     * having run first.
     */
    AttachBottomFragment attachFragment;
    /**
     * Stays null when the intent has no "exercises" extra; both requests read its id, so they rely
     * on that extra having been supplied.
     */
    Exercises exercises;
    /**
     * A string, not a boolean, because it is passed as the "update" extra, and callers compare it
     * with "true"; it becomes "true" after a successful image upload or form save.
     */
    String status = "false";
    File imagePath=null;
    /**
     * 0 means private and 1 means public; it is sent to the server as its decimal text, "0" or
     * "1".
     */
    int is_public = 0;
    @BindView(R.id.header_container)
    View header_container;
    @BindView(R.id.selectWorkout)
    View selectWorkout;
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork must bind the views before initialization runs, since every @BindView field is
        // null until then.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        selectDay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        selectWorkout.setVisibility(View.GONE);
        header_container.setVisibility(View.VISIBLE);

        // A non-null "child" extra replaces "exercises". For example, with both extras present,
        // the form, the title and the later requests all use the child.
        if (getIntent().hasExtra("exercises")) {
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");
            if (getIntent().getSerializableExtra("child") != null) {
                exercises = (Exercises) getIntent().getSerializableExtra("child");
            }
            title.setText(getString(R.string.workoutDay) +"  -  "+exercises.getName());
        }

        // The button keeps the add screen's layout but is relabelled, and its click still goes to
        // saveExercise.
        add.setText(getString(R.string.update));

        // Without an exercise the form stays blank, and the photo keeps its layout default.
        if (exercises != null) {
            setUpWorkout();
        }
    }

    private void setUpWorkout() {

        // Any value other than 1 selects private. These calls run the same handlers as a tap, so
        // is_public and the radio visuals match the stored value.
        if (exercises.getIs_public()==1){
            radio_public();
        }else{
            radio_private();
        }

        // A null or empty field is skipped, which leaves the EditText with whatever the layout
        // supplies rather than writing "null".
        if (exercises.getName() != null && !exercises.getName().isEmpty()){
            exerciseTitle.setText(""+ exercises.getName());
        }
        if (exercises.getSets() != null && !exercises.getSets().isEmpty()){
            numberOfSets.setText(""+ exercises.getSets());
        }
        if (exercises.getRepeat() != null && !exercises.getRepeat().isEmpty()){
            numberOfReps.setText(""+ exercises.getRepeat());
        }
        if (exercises.getRest() != null && !exercises.getRest().isEmpty()){
            restTime.setText(""+ exercises.getRest());
        }
        if (exercises.getWeight() != null && !exercises.getWeight().isEmpty()){
            weightTime.setText(""+ exercises.getWeight());
        }

        if (exercises.getDesc() != null && !exercises.getDesc().isEmpty()){
            // The stored description is HTML and is decoded for editing. On submit, saveExercise()
            // turns newlines back into "<br>".
            details.setText(TextTransformer.fromHtml(exercises.getDesc()));
        }

        // First tries Picasso's cache only (NetworkPolicy.OFFLINE). On a cache miss, onError
        // retries over the network. If that also fails, the add-image placeholder is shown.
        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            mPhoto.setVisibility(View.VISIBLE);
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.add_image_icon)
                    .into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // The stored exercise is checked again inside the callback before the
                            // network retry builds its URL.
                            if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
                                Picasso.with(WorkoutGeneralEditActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + exercises.getImage())
                                        .placeholder(R.drawable.add_image_icon)
                                        .into(mPhoto, new Callback() {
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
     * Tapping the header opens the attach sheet. onRequestPermissionsResult also calls this method
     * to reopen the sheet once permissions are granted.
     */
    @BindClick(R.id.header_container)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Ids 1 and 2 both open SelectImageActivity with request code 1 and differ only in the "type"
     * extra. Any other id just dismisses the sheet.
     */
    public void menuOption(int id) {

        attachFragment.dismiss();

        if (id == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (id == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This runs for any permission request code and checks the current grant state, not the
        // grantResults array.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches both launches in menuOption. The new image is used only when the
        // result carries "update" equal to "true" and a "file" path.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update")!=null){
                if (data.getStringExtra("update").equals("true")){

                    imagePath = new File(data.getStringExtra("file"));
                    Resources resources = getResources();
                    // The whole file is decoded into a bitmap for the preview before the upload
                    // starts.
                    Bitmap bitmapOrg = new BitmapDrawable(resources, imagePath.getAbsolutePath()).getBitmap();
                    mPhoto.setImageBitmap(bitmapOrg);

                    // Uploads the image straight away, apart from the Update button, so pressing
                    // back without saving still keeps the new photo on the server.
                    changeExerciseImage(imagePath);
                }
            }
        }
    }

    private void changeExerciseImage(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);

        // The image goes as a multipart part named "photo", under the file's own name and a
        // generic image type.
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part image = MultipartBody.Part.createFormData("photo", imagePath.getName(), body);

        // The ids go as plain-text parts. The gym id is also passed a second time, through
        // Tools.md5, as a separate argument.
        RequestBody execerciseId = RequestBody.create(MediaType.parse("text/plain"), "" + exercises.getId());
        RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());

        // Errors hide the loader and show the error; a failed upload leaves the new preview on
        // screen with nothing saved.
        subscription = WebService.getInstance().getRouter()
                .editWorkoutGeneralImage(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gymId, execerciseId,image)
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
                    public void onNext(TokenResponse imageResponse) {

                        progress_loader.setVisibility(View.GONE);

                        // Only a true status marks the exercise as changed, and back then reports
                        // update "true" even if the form itself was never saved. Otherwise the
                        // server's message is shown.
                        if (imageResponse.getError().isStatus()) {
                            status = "true";
                        } else {
                            snack(imageResponse.getError().getDesc());
                        }
                    }
                });
    }


    /**
     * Bound to the Update button. It validates the required fields, then posts all form values as
     * plain-text multipart parts.
     */
    @BindClick(R.id.add)
    private void saveExercise() {
        // The keyboard is hidden using the view with id login_form.
        hideKeyboard(this, this.findViewById(R.id.login_form));

        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            exerciseTitle.setError(null);
            details.setError(null);

            // Store values at the time of the update attempt.
            String title = exerciseTitle.getText().toString();
            // Description newlines are converted to HTML next. For example, "Warm up\nStretch"
            // becomes "Warm up<br>Stretch", the reverse of the decoding in setUpWorkout.
            String descriptionText = details.getText().toString();
            String sets = numberOfSets.getText().toString();
            String reps = numberOfReps.getText().toString();
            String rest = restTime.getText().toString();
            String weight = weightTime.getText().toString();
            String youTubeURL = YoutubeLink.getText().toString();
            String description = descriptionText.replaceAll("\\n", "<br>");
            boolean cancel = false;
            View focusView = null;

            // Every check runs, so each empty required field shows its own error. Weight and the
            // YouTube link are optional and may be sent as empty strings.
            if (title.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = exerciseTitle;
                cancel = true;
            }
            // The check runs on the converted text, so a description that is only a newline
            // becomes "<br>" and passes.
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
                // There was an error; don't send the update and focus the last
                // form field with an error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);

                // Each value is wrapped as text/plain; the "" + prefix turns an int or id into its
                // decimal text.
                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());

                RequestBody is_public_val = RequestBody.create(MediaType.parse("text/plain"), "" + is_public);
                RequestBody exercisesId = RequestBody.create(MediaType.parse("text/plain"), "" + exercises.getId());
                RequestBody title_val = RequestBody.create(MediaType.parse("text/plain"), "" + title);
                RequestBody details_val = RequestBody.create(MediaType.parse("text/plain"), "" + description);
                RequestBody number_of_sets = RequestBody.create(MediaType.parse("text/plain"), "" + sets);
                RequestBody number_of_repeat = RequestBody.create(MediaType.parse("text/plain"), "" + reps);
                RequestBody rest_time = RequestBody.create(MediaType.parse("text/plain"), "" + rest);
                RequestBody weight_time = RequestBody.create(MediaType.parse("text/plain"), "" + weight);
                RequestBody youtubeLink = RequestBody.create(MediaType.parse("text/plain"),""+youTubeURL);

                // The argument order must match the router's editWorkoutGeneral signature, since
                // the parts are passed by position.
                subscription = WebService.getInstance().getRouter()
                        .editWorkoutGeneral(settings.getCustomerTokenBearer()
                                , Tools.md5(settings.getGymSetting().getId()),
                                gymId,
                                is_public_val,
                                exercisesId,
                                title_val,
                                number_of_sets,
                                number_of_repeat,
                                rest_time,
                                weight_time,
                                details_val,
                                youtubeLink)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<WorkoutAddResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network failure hides the loader and shows the error. The form
                                // stays filled so the user can try again.
                                progress_loader.setVisibility(View.GONE);
                                snack(Tools.errorMessage(e).getMessage() + "");
                            }

                            @Override
                            public void onNext(WorkoutAddResponse response) {

                                progress_loader.setVisibility(View.GONE);

                                // On success the screen closes through onBackPressed with update
                                // "true". On failure it stays open and shows the server's
                                // description.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    onBackPressed();
                                } else {
                                    snack(response.getError().getDesc());
                                }

                            }
                        });
            }
        }
    }

    @BindClick(R.id.radio_private)
    void radio_private() {
        // Sets private and styles the two options as a pair, highlighting the private one and
        // greying the public one.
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
        // The mirror of radio_private: it sets is_public to 1 and swaps every highlight, text
        // colour and radio icon.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels an upload that is still running, so its callbacks don't touch views after the
        // activity is destroyed.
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
        switch (item.getItemId()) {
            // The toolbar's up arrow takes the same exit as the back button, so the caller gets
            // the same result either way.
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK. Callers must check the "update" extra to learn whether
        // anything changed, and the "text" message is attached either way.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("update", status);
        resultIntent.putExtra("text", getResources().getString(R.string.exercisesUpdated));
        setResult(RESULT_OK, resultIntent);
        finish();
    }

}
