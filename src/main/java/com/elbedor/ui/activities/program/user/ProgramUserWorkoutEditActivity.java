/*
 * Lets a user edit one exercise that already belongs to a customer's program, reusing the layout
 * for adding a workout with its workout picker, day picker and list hidden. The intent supplies
 * the customer id, the workout and the exercise, and setUpWorkout fills the form from that
 * exercise. Tapping the photo opens a bottom sheet, then an image picker, and a picked image is
 * uploaded at once by changeExerciseImage. saveExercise checks the fields and sends the edit. Both
 * requests set the shared status flag, which onBackPressed returns to the caller as the "update"
 * extra.
 */
package com.elbedor.ui.activities.program.user;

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
public class ProgramUserWorkoutEditActivity extends AppActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;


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


    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    @BindView(R.id.add)
    TextView add;


    AttachBottomFragment attachFragment;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.header_container)
    View header_container;

    @BindView(R.id.selectWorkout)
    View selectWorkout;

    /**
     * Workout passed in the intent; only its days are read, for the toolbar title.
     */
    Workout workout;

    @BindView(R.id.selectDay)
    TextView selectDay;

    /**
     * Exercise being edited. Its id is what both server calls send, so it must be set before
     * either runs.
     */
    Exercises exercises;
    /**
     * Kept as the text "false" or "true" because it is put unchanged into the "update" result
     * extra.
     */
    String status="false";
    Subscription subscription;
    /**
     * Image path relative to Constants.APP_BASE_IMAGE_URL; it is sent with both the image upload
     * and the save request.
     */
    String photo_url="";
    File imagePath=null;
    /**
     * Stays "0" when the intent has no customer_id extra, and that value is then sent by
     * saveExercise.
     */
    String customer_id="0";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Every extra is read only when customer_id is present, so without it the exercise stays
        // null and the form is left empty.
        if (getIntent().getStringExtra("customer_id")!=null){
            customer_id=getIntent().getStringExtra("customer_id");
            workout=(Workout) getIntent().getSerializableExtra("workout");

            exercises=(Exercises) getIntent().getSerializableExtra("exercises");
            // An exercise passed as "child" replaces the one passed as "exercises".
            if (getIntent().getSerializableExtra("child")!=null){
                exercises=(Exercises) getIntent().getSerializableExtra("child");
            }


            if (workout!=null) {
                title.setText(getString(R.string.workoutDay) + "  -  " + workout.getDays());
            }
            else title.setText(getString(R.string.update_exercise));
        }

        add.setText(getString(R.string.update));

        // The add-workout layout's pickers and list are hidden because an edit works on one known
        // exercise.
        selectWorkout.setVisibility(View.GONE);
        selectDay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        header_container.setVisibility(View.GONE);
        if (exercises!=null)setUpWorkout();


    }

    /**
     * Copies each exercise value into its field only when it is non-null and non-empty, so missing
     * values leave the field as the layout set it. The description and video link go through
     * TextTransformer.fromHtml, so stored HTML such as <br> shows as formatting.
     */
    private void setUpWorkout() {
        if (exercises.getName()!=null&&!exercises.getName().isEmpty())
            exerciseTitle.setText(""+exercises.getName());


        if (exercises.getUrl()!=null&&!exercises.getUrl().isEmpty())
            YoutubeLink.setText(TextTransformer.fromHtml(exercises.getUrl()));


        if (exercises.getSets()!=null&&!exercises.getSets().isEmpty())
            numberOfSets.setText(""+exercises.getSets());

        if (exercises.getRepeat()!=null&&!exercises.getRepeat().isEmpty())
            numberOfReps.setText(""+exercises.getRepeat());

        if (exercises.getRest()!=null&&!exercises.getRest().isEmpty())
            restTime.setText(""+exercises.getRest());
        if (exercises.getWeight()!=null&&!exercises.getWeight().isEmpty())
            weightTime.setText(""+exercises.getWeight());

        if (exercises.getDesc()!=null&&!exercises.getDesc().isEmpty())
            details.setText(TextTransformer.fromHtml(exercises.getDesc()));

        if (exercises.getImage()!=null&&  !exercises.getImage().isEmpty()) {
            // Keeping the existing path means a save without a new picture sends the current image
            // path back unchanged.
            photo_url =exercises.getImage();
            mPhoto.setVisibility(View.VISIBLE);
            // Load from cache first; on failure fetch the image from the network
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL +  exercises.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.add_image_icon)
                    .into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // Checked again because this callback runs later, once the offline
                            // load has failed.
                            if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
                                Picasso.with(ProgramUserWorkoutEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).placeholder(R.drawable.add_image_icon)
                                        .into(mPhoto, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                                mPhoto.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onError() {
                                                // If the network load fails as well, the add-image
                                                // icon is shown so the photo can still be tapped to
                                                // pick a new one.
                                                mPhoto.setImageResource(R.drawable.add_image_icon);
                                            }
                                        });
                            }
                        }

            });
        }
        else   mPhoto.setImageResource(R.drawable.add_image_icon);





    }



    @BindClick(R.id.customer_photo)
    private void updatePhoto(){
        // A new sheet is made on each tap, and the field keeps it so that menuOption can dismiss
        // it.
        attachFragment=new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(),attachFragment.getTag());
    }
    /**
     * Option 1 and option 2 both open SelectImageActivity with request code 1, differing only in
     * the "type" extra; any other value just closes the sheet. attachFragment must have been set
     * by updatePhoto before this runs.
     */
    public void menuOption(int options){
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


    @BindClick(R.id.selectWorkout)
    private void selectWorkout(){
        // The result comes back with request code 17, handled in onActivityResult. The view that
        // triggers this is hidden in initialization.
        Intent intent=new Intent(this,WorkoutGeneralActivity.class);
        intent.putExtra("select","true");
        startActivityForResult(intent,17);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked, so the sheet reopens after any permission result once
        // the image permissions are granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // An image counts as picked only when the result holds "update" equal to "true"; the
            // "file" extra is then read as the path of a local file.
            if (intent.getStringExtra("update") != null && intent.getStringExtra("update").equals("true")) {
                imagePath = new File(intent.getStringExtra("file"));
                Bitmap b = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                mPhoto.setImageBitmap(b);
                // Cleared before the upload, so changeExerciseImage sends an empty url part and a
                // later save also sends an empty photo path.
                photo_url ="";
                changeExerciseImage(imagePath);

            }
        }
        else  if (17==requestCode&&resultCode==RESULT_OK){
            if (intent.getSerializableExtra("exercises")!=null){

                // This local shadows the field, so the picked exercise only fills the form, while
                // the id sent by saveExercise stays that of the exercise from the intent.
                Exercises exercises=(Exercises) intent.getSerializableExtra("exercises");

                if (exercises.getName()!=null&&!exercises.getName().isEmpty())
                    exerciseTitle.setText(""+exercises.getName());





                if (exercises.getSets()!=null&&!exercises.getSets().isEmpty())
                    numberOfSets.setText(""+exercises.getSets());

                if (exercises.getRepeat()!=null&&!exercises.getRepeat().isEmpty())
                    numberOfReps.setText(""+exercises.getRepeat());

                if (exercises.getRest()!=null&&!exercises.getRest().isEmpty())
                    restTime.setText(""+exercises.getRest());
                if (exercises.getWeight()!=null&&!exercises.getWeight().isEmpty())
                    weightTime.setText(""+exercises.getWeight());

                if (exercises.getDesc()!=null&&!exercises.getDesc().isEmpty())
                    details.setText(TextTransformer.fromHtml(exercises.getDesc()));
                if (exercises.getUrl()!=null&&!exercises.getUrl().isEmpty())
                    YoutubeLink.setText(TextTransformer.fromHtml(exercises.getUrl()));

                // The picked exercise's image path becomes photo_url, so the next save sends it as
                // this exercise's photo.
                if (exercises.getImage()!=null&& !exercises.getImage().isEmpty()){
                    photo_url=exercises.getImage();
                    // Both Picasso caches are skipped for the first try; if that fails, a normal
                    // load that may use the cache is tried next.
                    Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).placeholder(R.drawable.add_image_icon)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            mPhoto.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            Picasso.with(ProgramUserWorkoutEditActivity.this).load(Constants.APP_BASE_IMAGE_URL +  exercises.getImage()).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                                @Override
                                public void onSuccess() {
                                    mPhoto.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {
                                    // Falls back to the add-image icon when both loads fail.
                                    mPhoto.setImageResource(R.drawable.add_image_icon);
                                }
                            });
                        }
                    });
                }
                else   mPhoto.setImageResource(R.drawable.add_image_icon);
            }





        }
    }

    /**
     * Sends the file as the multipart part named "photo", with the exercise id, gym id and current
     * photo_url as plain-text parts. The request is authorized with the customer bearer token and
     * an MD5 of the gym id. Work runs on a new thread and callbacks run on the main thread, so
     * they can touch views.
     */
    private void changeExerciseImage(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
        // Calls getId on the field, so an exercise must have come with the intent before an image
        // is picked.
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), "" + exercises.getId());
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody url = RequestBody.create(MediaType.parse("text/plain"), "" + photo_url);

        // Replaces the shared subscription, so onDestroy only cancels the request started last.
        subscription = WebService.getInstance().getRouter().editWorkoutToUserProgramImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id,id,url, photo)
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
                        // On a failed request the preview reverts to the add-image icon, even
                        // though a bitmap was already shown.
                        mPhoto.setImageResource(R.drawable.add_image_icon);
                        snackInternet();
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        progress_loader.setVisibility(View.GONE);
                        // Only this flag tells the caller something changed, so an upload that
                        // the server accepts counts as an update even if the form is never saved.
                        if (tokenResponse.getError().isStatus()) {
                            status = "true";
                        } else {
                            // The server's error description is shown and status is left as it
                            // was.
                            snack(tokenResponse.getError().getDesc());
                        }
                    }
                });
    }

    /**
     * Checks the required fields and sends the whole exercise as an edit for this customer; on
     * success it closes the screen through onBackPressed.
     */
    @BindClick(R.id.add)
    private void saveExercise() {
        hideKeyboard(this, findViewById(R.id.login_form));
        View focusView = null;

        // With no network, only a message is shown and nothing is checked or sent.
        if (!Tools.isNetworkAvailable(getApplicationContext()))
            snackInternet();
        else {
            boolean cancel = false;
            exerciseTitle.setError(null);

            details.setError(null);
            numberOfReps.setError(null);
            restTime.setError(null);
            weightTime.setError(null);


            String title = exerciseTitle.getText().toString();

            String desc = details.getText().toString();
            String noSets = numberOfSets.getText().toString();
            String noRepeats = numberOfReps.getText().toString();
            String rest = restTime.getText().toString();
            String weight = weightTime.getText().toString();
            String url = YoutubeLink.getText().toString();
            // Line breaks become <br> before the empty check, so a description of one bare newline
            // becomes "<br>" and passes as filled.
            desc=desc.replaceAll("\\n","<br>");



            // The checks run in a fixed order and each failure overwrites focusView, so focus goes
            // to the last failing field. For example, with the title and rest time both empty,
            // both show errors and focus moves to restTime.
            if (title.isEmpty()) {
                cancel = true;
                focusView = exerciseTitle;
                exerciseTitle.setError(getString(R.string.error_field_required));
            }
            if (desc.isEmpty()) {
                cancel = true;
                focusView = details;
                details.setError(getString(R.string.error_field_required));
            }
            if (noSets.isEmpty()) {
                cancel = true;
                focusView = numberOfSets;
                numberOfSets.setError(getString(R.string.error_field_required));
            }
            if (noRepeats.isEmpty()) {
                cancel = true;
                focusView = numberOfReps;
                numberOfReps.setError(getString(R.string.error_field_required));
            }
            // Weight and video link are not checked and may be sent empty.
            if (rest.isEmpty()) {
                cancel = true;
                focusView = restTime;
                restTime.setError(getString(R.string.error_field_required));
            }
            if (cancel) {
                // focusView is non-null here because cancel is only set together with it.
                focusView.requestFocus();

            } else {

                progress_loader.setVisibility(View.VISIBLE);
                // Sends photo_url as it stands: the original path, a path from a picked exercise,
                // or empty after a new image was uploaded.
                subscription = WebService.getInstance().getRouter().editWorkoutToUserProgram(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),customer_id
                        ,exercises.getId(),title,noSets,noRepeats,rest,weight,desc,url,photo_url)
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
                            public void onNext(TokenResponse tokenResponse) {
                                progress_loader.setVisibility(View.GONE);

                                if (tokenResponse.getError().isStatus()) {
                                    // Set before onBackPressed so the result it builds reports the
                                    // update.
                                    status = "true";
                                    onBackPressed();
                                }
                                else snack(tokenResponse.getError().getDesc());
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
        // Unsubscribing stops callbacks that would touch this activity's views after it is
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



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed so it returns the same result as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Always finishes with RESULT_OK; the caller tells an edit from a plain exit by the "update"
     * extra, which is "true" only after an upload or save the server accepted. The "text" message
     * is sent either way.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        returnIntent.putExtra("text",getResources().getString(R.string.exercisesUpdated) );
        setResult(RESULT_OK, returnIntent);
        finish();
    }




}
