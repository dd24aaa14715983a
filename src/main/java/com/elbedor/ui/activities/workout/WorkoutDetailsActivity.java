/*
 * Shows one exercise handed in through Intent extras and lets the caller know, through the
 * "update" result extra, whether it should refresh. setUpExercises fills each text row, hiding
 * rows whose value is empty. It plays the video link in an embedded YouTube player or a VideoView,
 * loads the exercise image scaled to screen width, and shows the creator's photo, trying the cache
 * before the network. Users with role id 2 or 3 get edit and delete buttons. A confirmed edit or
 * delete sets status to "true" and closes through onBackPressed, which always returns RESULT_OK
 * with that flag.
 */
package com.elbedor.ui.activities.workout;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.model.Workout;
import com.elbedor.data.response.ProgramDetailsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_workout_details)
public class WorkoutDetailsActivity extends AppActivity {

    @BindView(R.id.team_lay)
    View team_lay;
    @BindView(R.id.videoView_lay)
    CardView videoView_lay;

    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView description;

    @BindView(R.id.sets_lay)
    View sets_lay;
    @BindView(R.id.sets)
    TextView sets;

    @BindView(R.id.repeat_lay)
    View repeat_lay;
    @BindView(R.id.repeat)
    TextView repeat;

    @BindView(R.id.rest_lay)
    View rest_lay;
    @BindView(R.id.rest)
    TextView rest;

    @BindView(R.id.weight_lay)
    View weight_lay;
    @BindView(R.id.weight)
    TextView weight;

    @BindView(R.id.delete_btn)
    ImageView delete_btn;
    @BindView(R.id.edit_btn)
    ImageView edit_btn;

    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.team_photo)
    RoundedImageView team_photo;
    @BindView(R.id.team_name)
    TextView team_name;

    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.desc_lay)
    View desc_lay;
    @BindView(R.id.image)
    AppCompatImageView image;

    /**
     * Only passed on to the edit screen; it stays null when the "workout" extra is absent.
     */
    Workout workout;
    /**
     * The exercise on screen; every render, click handler and request reads it, so it must be set
     * before setUpExercises runs.
     */
    Exercises exercises;
    /**
     * Always a String, even when it comes from Tools.getID, so it can be forwarded as a string
     * extra to the edit screen.
     */
    String customer_id;
    @BindView(R.id.youtube_lay)
    CardView youtube_lay;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;
    /**
     * Shared by setUpExercises and the YouTube icon click; for YouTube links it holds the stripped
     * id, otherwise the full URL.
     */
    String videoLink;

    /**
     * Created once and reused, so re-rendering after a server refresh does not build a second
     * controller.
     */
    MediaController mediaControls;
    /**
     * Holds only the latest request; each new request overwrites it, and onDestroy cancels
     * whatever it points to then.
     */
    Subscription subscription;
    // Picasso only keeps a weak reference to a Target, so the image target is held here.
    Target imageTarget;
    /**
     * Sent back as the "update" extra; it becomes "true" after a successful refresh, edit or
     * delete, and is otherwise "false".
     */
    String status = "false";

    /**
     * Hidden once the embedded player is ready and shown on player error, so the user can fall
     * back to the external app.
     */
    @BindView(R.id.youtube_view_icon)
    View youtube_view_icon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, because initialization reads the bound views at
        // once.
        Spork.bind(this);
        initialization();
    }

    // =============================================================================================
    // This function is used for initialize the controllers
    // =============================================================================================
    private void initialization() {
        // Role ids 2 and 3 both show the edit and delete buttons; any other id hides them.
        if (Tools.getRoleID(this) == 2) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        } else if (Tools.getRoleID(this) == 3) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
        }
        // An explicit "customer_id" extra wins; otherwise the signed-in user's id from Tools.getID
        // is used, turned into a string.
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else {
            customer_id = Tools.getID(this) + "";
        }
        // Nothing is rendered without an "exercises" extra, so parentLay is never made visible by
        // this code in that case.
        if (getIntent().getSerializableExtra("exercises") != null) {
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");
            // When both extras are present, "child" replaces the "exercises" value.
            if (getIntent().getSerializableExtra("child") != null) {
                exercises = (Exercises) getIntent().getSerializableExtra("child");
            }
            if (getIntent().hasExtra("workout")) {
                workout = (Workout) getIntent().getSerializableExtra("workout");
            }

            // Fills the screen from the extras alone; no server call is made here.
            setUpExercises();
        }
    }

    // =============================================================================================
    // This function is used for loading the exercise details from the server
    // =============================================================================================
    private void getProgramUserWorkoutDetails() {
        // Fetches a fresh copy of the exercise by id and re-renders it; exercises must already be
        // set, since its id is read here.
        Tools.log("getProgramUserWorkoutDetails", "exercises " + exercises.getId());
        progress_loader.setVisibility(View.VISIBLE);
        // The request runs on a new thread while the callbacks run on the main thread, so they can
        // touch views; the gym id is sent both raw and as an MD5 hash.
        subscription = WebService.getInstance().getRouter().
                getProgramUserWorkoutDetails(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), exercises.getId() + "", language).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ProgramDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ProgramDetailsResponse programDetailsResponse) {
                        // A false status leaves the current exercise on screen and status
                        // unchanged; the loader is hidden later by onCompleted.
                        if (programDetailsResponse.getError().isStatus()) {
                            status = "true";
                            progress_loader.setVisibility(View.GONE);
                            // The server copy replaces the extras copy, and the screen is rebuilt
                            // from it; status "true" tells the caller to refresh as well.
                            exercises = programDetailsResponse.getResponse();
                            setUpExercises();
                        }
                    }
                });
    }

    // =============================================================================================
    // This function  is used for setUpExercises in UI
    // =============================================================================================
    private void setUpExercises() {

        // Name and date keep their previous text when empty, while sets, repeat, rest, weight and
        // description hide their whole row instead.
        if (exercises.getName() != null && !exercises.getName().isEmpty()) {
            name.setText(exercises.getName() + "");
        }
        if (exercises.getSets() != null && !exercises.getSets().isEmpty()) {
            sets.setText(exercises.getSets() + "");
            sets_lay.setVisibility(View.VISIBLE);
        } else {
            sets_lay.setVisibility(View.GONE);
        }
        if (exercises.getRepeat() != null && !exercises.getRepeat().isEmpty()) {
            repeat.setText(exercises.getRepeat() + "");
            repeat_lay.setVisibility(View.VISIBLE);
        } else {
            repeat_lay.setVisibility(View.GONE);
        }
        if (exercises.getRest() != null && !exercises.getRest().isEmpty()) {
            rest.setText(exercises.getRest() + "");
            rest_lay.setVisibility(View.VISIBLE);
        } else {
            rest_lay.setVisibility(View.GONE);
        }
        if (exercises.getWeight() != null && !exercises.getWeight().isEmpty()) {
            // The unit is appended after a space, so "12" shows as "12" followed by the
            // R.string.kg text.
            weight.setText(exercises.getWeight() + " " + getResources().getString(R.string.kg));
            weight_lay.setVisibility(View.VISIBLE);
        } else {
            weight_lay.setVisibility(View.GONE);
        }

        if (exercises.getDesc() != null && !exercises.getDesc().isEmpty()) {
            // The description is parsed as HTML by TextTransformer, so markup from the server is
            // rendered rather than shown as tags.
            description.setText(TextTransformer.fromHtml(exercises.getDesc()));
            desc_lay.setVisibility(View.VISIBLE);
        } else {
            desc_lay.setVisibility(View.GONE);
        }
        if (exercises.getCreated_at() != null && !exercises.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(exercises.getCreated_at()));
        }

        // With no URL, both video cards are hidden; otherwise exactly one of the YouTube card and
        // the VideoView card is shown.
        if (exercises.getUrl() != null && !exercises.getUrl().isEmpty()) {
            videoLink = exercises.getUrl();
            // Only links starting with these YouTube prefixes use the embedded player; any other
            // URL goes to the VideoView.
            if (videoLink.contains("https://www.youtube") || videoLink.contains("https://youtu.be")
                    || videoLink.contains("https://m.youtube")) {
                //(for youtube video) strip the known URL prefixes to keep only the video id
                videoLink = videoLink.replace("https://www.youtube.com/watch?v=", "");
                videoLink = videoLink.replace("https://youtu.be/", "");
                videoLink = videoLink.replace("https://m.youtube.com/watch?v=", "");
                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);
                // The lambda captures this local, so the player loads the id as it was at setup
                // time even if videoLink changes later.
                String videoURL = videoLink;
                // The listener is added inside the initialize callback, so onReady fires only
                // after the player exists.
                youTubePlayerView.initialize(youTubePlayer -> youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // Starts the video at 0 seconds as soon as the player is ready.
                        youTubePlayer.loadVideo(videoURL, 0f);
                        youtube_view_icon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int error) {
                        // Shows the icon that opens the same video in the external YouTube app.
                        youtube_view_icon.setVisibility(View.VISIBLE);
                        super.onError(error);
                    }
                }), true);


            } else {
                //(for others)
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);
                // The anchor sets where the playback controls are placed.
                if (mediaControls == null) {
                    // creating an object of media controller class
                    mediaControls = new MediaController(this);

                    // set the anchor view for the video view
                    mediaControls.setAnchorView(videoView);
                }

                videoView.setMediaController(mediaControls);

                // Playback starts right away with no prepare listener, so loading and errors are
                // handled inside VideoView.
                videoView.setVideoURI(Uri.parse(videoLink));

                videoView.start();

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
            }
        } else {
            videoView_lay.setVisibility(View.GONE);
            youtube_lay.setVisibility(View.GONE);
        }

        // An empty image path hides the image card and sets the default cover drawable.
        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            image_lay.setVisibility(View.VISIBLE);
            // The stored path is relative and is joined to the base image URL; assigning
            // imageTarget keeps the target alive until Picasso calls back.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).

                    into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {

                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                            // The full screen width in pixels is the width the image is sized for.
                            int screenWidth = displayMetrics.widthPixels;

                            //Get the Original Width and Height of the downloaded picture.
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();

                            //Scale the height so the image keeps its aspect ratio at full screen width
                            int newHeight = height * screenWidth / width;

                            // The height is scaled to keep the aspect ratio; for example, an
                            // 800x600 bitmap on a 1080-pixel screen gives 600 * 1080 / 800 = 810.
                            image.setImageBitmap(bitmap);

                            // Only the container's height is changed; multiplying before dividing
                            // keeps the integer result exact to the pixel.
                            image_lay.getLayoutParams().height = newHeight;
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // A failed download hides the image card rather than leaving an empty
                            // space.
                            image_lay.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {

                        }
                    });
        } else {
            // The drawable is set on the image even though its card is hidden at once.
            image.setImageResource(R.drawable.cover_workout);
            image_lay.setVisibility(View.GONE);
        }

        // The creator row is shown only when the creator and a non-empty creator name exist; the
        // photo is loaded in the same case.
        if (exercises.getCreated_by() != null &&
                exercises.getCreated_by().getName() != null &&
                !exercises.getCreated_by().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);
            if (exercises.getCreated_by().getName() != null &&
                    !exercises.getCreated_by().getName().isEmpty()) {
                team_name.setText(exercises.getCreated_by().getName());
            }
            if (exercises.getCreated_by() != null &&
                    exercises.getCreated_by().getName() != null &&
                    !exercises.getCreated_by().getName().isEmpty()) {

                // The first attempt is cache only (NetworkPolicy.OFFLINE), with the default avatar
                // as placeholder while loading.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getCreated_by()
                        .getImage()).networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        if (exercises.getCreated_by() != null &&
                                exercises.getCreated_by().getName() != null &&
                                !exercises.getCreated_by().getName().isEmpty()) {
                            // On a cache miss or failure, the photo is loaded again with the
                            // network allowed.
                            Picasso.with(WorkoutDetailsActivity.this)
                                    .load(Constants.APP_BASE_IMAGE_URL +
                                            exercises.getCreated_by().getImage())
                                    .placeholder(R.drawable.personalpic)
                                    .into(team_photo, new Callback() {
                                        @Override
                                        public void onSuccess() {
                                        }

                                        @Override
                                        public void onError() {
                                            // If the network load fails too, the default avatar
                                            // stays.
                                            team_photo.setImageResource(R.drawable.personalpic);
                                        }
                                    });
                        }
                    }
                });
            } else {
                team_photo.setImageResource(R.drawable.personalpic);
            }
        } else {
            team_lay.setVisibility(View.GONE);
        }
        parentLay.setVisibility(View.VISIBLE);
    }


    // =============================================================================================
    // This function is binded with R.id.youtube_view_icon.
    // This function is used for open a youtube video using default youtube app
    // =============================================================================================
    @BindClick(R.id.youtube_view_icon)
    private void youtube_view_icon() {
        // Opens the video in any app that handles the link; request code 1234 has no branch in
        // onActivityResult, so its result is ignored.
        Intent i = new Intent(Intent.ACTION_VIEW);
        // Works for YouTube links because videoLink then holds the bare id, for example
        // "m.youtube.com/watch?v=abc123".
        i.setData(Uri.parse("http://m.youtube.com/watch?v=" + videoLink));
        startActivityForResult(i, 1234);
    }

    // =============================================================================================
    // This function is binded with R.id.image.
    // This function is used for display image
    // =============================================================================================
    @BindClick(R.id.image)
    private void displayImage() {
        // Taps on the image do nothing when the exercise has no image path.
        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            Intent intent = new Intent(this, ImageActivity.class);
            // Passes the relative path, not the full URL; ImageActivity receives it under the
            // "image" key.
            intent.putExtra("image", exercises.getImage());
            startActivity(intent);
        }
    }

    // =============================================================================================
    // This function is binded with R.id.edit_btn.
    // This function is used for edit the exercise
    // =============================================================================================
    @BindClick(R.id.edit_btn)
    private void edit() {
        // The edit screen gets the same customer, workout and exercise, and answers under request
        // code 3.
        Intent intent = new Intent(this, WorkoutEditActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("workout", workout);
        intent.putExtra("exercises", exercises);
        startActivityForResult(intent, 3);
    }

    // =============================================================================================
    // This function is used for receive callback results from activity
    // @param requestCode requestCode
    // @param resultCode  resultCode
    // @param data        data
    // =============================================================================================
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the edit screen's answer is handled; any other result, including a cancelled edit,
        // leaves this screen open.
        if (3 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                status = "true";
                // After a confirmed edit this screen closes at once, and the caller gets update
                // "true" so it reloads the changed exercise.
                onBackPressed();
            }
        }
    }

    // =============================================================================================
    // This function is binded with R.id.delete_btn.
    // This function is used for delete the exercise
    // =============================================================================================
    @BindClick(R.id.delete_btn)
    private void delete() {
        // setPositiveButton runs the delete only after the user confirms; the cancel button has no
        // listener and only closes the dialog.
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setType(10)
                .setTitle(getResources().getString(R.string.deleteExercises))
                .setMessage(getResources().getString(R.string.deleteExercisesMessage))
                .setImage(R.drawable.ic_toolbar_delete)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        // Deletes the exercise currently on screen, which after a refresh is the
                        // server copy.
                        deleteExercises(exercises);
                    }
                }).build();
    }

    // =============================================================================================
    // This function is used for deleteExercises
    // @param exercise  the exercise to delete
    // =============================================================================================
    private void deleteExercises(Exercises exercise) {
        // The loader stays up until onCompleted or onError hides it.
        progress_loader.setVisibility(View.VISIBLE);
        // Same threading and gym id hashing as the details request; the exercise id is sent as is.
        subscription = WebService.getInstance().getRouter().
                deleteExercise(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        exercise.getId()).
                subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).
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
                    public void onNext(TokenResponse deleteResponse) {
                        // The screen closes only when the status flag is true. On a false status
                        // or an error, the loader is hidden and the user stays here; an error is
                        // also shown.
                        if (deleteResponse.getError().isStatus()) {
                            progress_loader.setVisibility(View.GONE);
                            status = "true";
                            onBackPressed();
                        }

                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops callbacks from touching views after the screen is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    /**
     * action when hardware back key pressed
     */
    @Override
    @BindClick(R.id.back_btn)
    public void onBackPressed() {
        // Stops the VideoView so sound does not continue after the screen closes; the YouTube
        // player is left to its view.
        if (videoView != null && videoView.isPlaying())
            videoView.stopPlayback();
        Intent returnIntent = new Intent();
        // The result is always RESULT_OK; the caller must read this "update" flag, "true" or
        // "false", to decide whether to reload.
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
