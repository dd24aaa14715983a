/*
 * Shows the details of one exercise passed in the Intent, fills each section from its fields and
 * hides sections whose values are empty. Its video plays either in an embedded YouTube player (for
 * YouTube links reduced to a video id) or in a VideoView, and its image is loaded with Picasso and
 * scaled to the screen width. Users with role 2 or 3 also get edit and delete buttons: edit opens
 * the edit screen for a result, and delete confirms and then calls the web service through an Rx
 * subscription. Every exit goes through onBackPressed, which stops playback and returns RESULT_OK
 * with an "update" extra carrying status, which becomes "true" only after a successful edit or
 * delete.
 */
package com.elbedor.ui.activities.workoutgeneral;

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

/**
 * Spork reads this layout and the BindView and BindClick annotations when Spork.bind runs in
 * onCreate, so no field below is set before then.
 */
@BindLayout(R.layout.activity_workout_general_details)
public class WorkoutGeneralDetailsActivity extends AppActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.repeat)
    TextView repeat;
    @BindView(R.id.sets)
    TextView sets;
    @BindView(R.id.desc)
    TextView description;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.desc_lay)
    View desc_lay;
    @BindView(R.id.sets_lay)
    View sets_lay;
    @BindView(R.id.team_photo)
    RoundedImageView team_photo;
    @BindView(R.id.repeat_lay)
    View repeat_lay;
    @BindView(R.id.rest_lay)
    View rest_lay;
    @BindView(R.id.weight_lay)
    View weight_lay;
    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.team_lay)
    View team_lay;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.delete_btn)
    ImageView delete_btn;
    @BindView(R.id.edit_btn)
    ImageView edit_btn;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;
    @BindView(R.id.youtube_view_icon)
    View youtube_view_icon;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * The exercise on display, or the "child" extra when one is given; it stays null if the Intent
     * has no "exercises" extra.
     */
    Exercises exercises;

    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.videoView_lay)
    CardView videoView_lay;
    @BindView(R.id.youtube_lay)
    CardView youtube_lay;
    /**
     * Holds the exercise URL; for YouTube links it is cut down to the video id, which
     * youtube_view_icon later turns back into a watch URL.
     */
    String videoLink;
    /**
     * Created once, on the first non-YouTube video, and reused after that.
     */
    MediaController mediaControls;
    /**
     * The pending delete request; onDestroy unsubscribes it if it is still active.
     */
    Subscription subscription;
    // Picasso only keeps a weak reference to a Target, so the image target is held here.
    Target imageTarget;

    /**
     * Sent back as the "update" extra; it stays "false" until an edit returns RESULT_OK or a
     * delete succeeds.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, because every view field is null until Spork
        // sets it.
        Spork.bind(this);
        initialization();
    }

    private void initialization(){

        // Only role ids 2 and 3 see the edit and delete buttons; any other id, including a missing
        // one, hides both.
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3 ) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        }else{
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
        }

        // A non-null "child" extra replaces the "exercises" one; without "exercises" no section is
        // filled and setUpExercises never runs.
        if(getIntent().hasExtra("exercises")){
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");

            if(getIntent().getSerializableExtra("child") != null){
                exercises = (Exercises) getIntent().getSerializableExtra("child");
            }

            setUpExercises();
        }
    }

    private void setUpExercises(){
        // Name and date have no else branch, so an empty value leaves the layout's own text; every
        // other field hides its whole row instead.
        if(exercises.getName() != null && !exercises.getName().isEmpty()) {
            name.setText("" + exercises.getName());
        }

        if(exercises.getSets() != null && !exercises.getSets().isEmpty()) {
            sets.setText("" + exercises.getSets());
            sets_lay.setVisibility(View.VISIBLE);
        }else{
            sets_lay.setVisibility(View.GONE);
        }

        if(exercises.getRepeat() != null && !exercises.getRepeat().isEmpty()) {
            repeat.setText("" + exercises.getRepeat());
            repeat_lay.setVisibility(View.VISIBLE);
        }else{
            repeat_lay.setVisibility(View.GONE);
        }

        if(exercises.getRest() != null && !exercises.getRest().isEmpty()) {
            rest.setText("" + exercises.getRest());
            rest_lay.setVisibility(View.VISIBLE);
        }else{
            rest_lay.setVisibility(View.GONE);
        }

        if(exercises.getWeight() != null && !exercises.getWeight().isEmpty()) {
            // The kg string resource is appended after a space, so a weight of "50" shows as 50
            // followed by that unit.
            weight.setText(exercises.getWeight() + " " + getResources().getString(R.string.kg));
            weight_lay.setVisibility(View.VISIBLE);
        }else{
            weight_lay.setVisibility(View.GONE);
        }

        if(exercises.getDesc() != null && !exercises.getDesc().isEmpty()) {
            // The description is read as HTML, so its markup is rendered rather than shown as
            // text.
            description.setText(TextTransformer.fromHtml(exercises.getDesc()));
            desc_lay.setVisibility(View.VISIBLE);
        }else{
            desc_lay.setVisibility(View.GONE);
        }

        if(exercises.getCreated_at() != null && !exercises.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(exercises.getCreated_at()));
        }

        if(exercises.getUrl() != null && !exercises.getUrl().isEmpty()) {
            videoLink = exercises.getUrl();
            if(videoLink.contains("https://www.youtube") || videoLink.contains("https://youtu.be") || videoLink.contains("https://m.youtube")) {
                videoLink = videoLink.replace("https://www.youtube.com/watch?v=", "");
                videoLink = videoLink.replace("https://youtu.be/", "");
                videoLink = videoLink.replace("https://m.youtube.com/watch?v=", "");
                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);

                // A local copy of the id for the player callbacks to capture, which shadows the
                // field.
                String videoLink = this.videoLink;

                // Once the player is ready it loads the id from second 0 and hides the fallback
                // icon; on error it shows the icon, so the user can open the video in another app.
                youTubePlayerView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        initializedYouTubePlayer.loadVideo(videoLink, 0);
                        youtube_view_icon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int error) {
                        youtube_view_icon.setVisibility(View.VISIBLE);
                        super.onError(error);
                    }
                }), true);

            }else{
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);
                // The controller is anchored to the VideoView so its playback controls appear over
                // the video.
                if (mediaControls == null) {
                    // creating an object of media controller class
                    mediaControls = new MediaController(this);
                    // set the anchor view for the video view
                    mediaControls.setAnchorView(videoView);
                }

                // set the media controller for video view
                videoView.setMediaController(mediaControls);
                // set the uri for the video view
                videoView.setVideoURI(Uri.parse(videoLink));
                // Playback starts right away on the parsed URI, with no preparation step.
                videoView.start();

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                    }
                });
            }
        }else{
            videoView_lay.setVisibility(View.GONE);
            youtube_lay.setVisibility(View.GONE);
        }

        if(exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            image_lay.setVisibility(View.VISIBLE);
            // The image path is joined to the base image URL; the anonymous Target goes into
            // imageTarget, so it stays referenced until loading ends.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).into(imageTarget = new Target() {
                @Override public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from)
                {
                    DisplayMetrics displaymetrics = new DisplayMetrics ();
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

                    int displayWidth = displaymetrics.widthPixels;
                    // Keeps the aspect ratio at full display width: an 800x600 bitmap on a
                    // 1080-pixel display gives 600*1080/800 = 810. Multiplying before dividing
                    // avoids the integer rounding of 600/800, which would be 0.
                    int imgHeight = bitmap.getHeight () * displayWidth / bitmap.getWidth();
                    image.setImageBitmap(bitmap);
                    image_lay.getLayoutParams().height = imgHeight;
                }

                @Override public void onBitmapFailed(Drawable errorDrawable)
                {
                    // When loading fails the whole image section is removed.
                    image_lay.setVisibility(View.GONE);
                }

                @Override public void onPrepareLoad(Drawable placeHolderDrawable)
                {
                }
            });
        }else{
            // With no image the placeholder is set but the section is hidden anyway.
            image.setImageResource(R.drawable.add_image_icon);
            image_lay.setVisibility(View.GONE);
        }

        // The creator row appears only when a creator exists and has a non-empty name.
        if(exercises.getCreated_by() != null && exercises.getCreated_by().getName() != null && !exercises.getCreated_by().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);
            if (exercises.getCreated_by().getName() != null && !exercises.getCreated_by().getName().isEmpty()) {
                team_name.setText(exercises.getCreated_by().getName());
            }
            if (exercises.getCreated_by() != null && exercises.getCreated_by().getName() != null && !exercises.getCreated_by().getName().isEmpty()) {
                // The first load uses NetworkPolicy.OFFLINE, so it succeeds only from cache; its
                // onError retries the same URL without that policy, and if the retry also fails
                // the personalpic default is shown.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getCreated_by().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {

                        if (exercises.getCreated_by() != null && exercises.getCreated_by().getName() != null && !exercises.getCreated_by().getName().isEmpty()) {
                            Picasso.with(WorkoutGeneralDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + exercises.getCreated_by().getImage()).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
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
            }
            else{
                team_photo.setImageResource(R.drawable.personalpic);
            }
        }else{
            team_lay.setVisibility(View.GONE);
        }

        // The parent layout is shown only after every section above has been set.
        parentLay.setVisibility(View.VISIBLE);
    }

    @BindClick(R.id.youtube_view_icon)
    private void youtube_view_icon(){
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.youtube.com/watch?v=" + videoLink));
        startActivityForResult(appIntent, 1234);
    }

    @BindClick(R.id.image)
    private void displayImage(){
        // Opens the full-screen view only when an image path exists, and passes that relative
        // path, not the full URL.
        if(exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            Intent i = new Intent(this, ImageActivity.class);
            i.putExtra("image", exercises.getImage());
            startActivity(i);
        }
    }

    @BindClick(R.id.edit_btn)
    private void edit(){
        // Sends the whole Exercises object; request code 3 is the one onActivityResult checks for.
        Intent i = new Intent(this, WorkoutGeneralEditActivity.class);
        i.putExtra("exercises", exercises);
        startActivityForResult(i, 3);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // After a successful edit this screen closes at once and reports update "true", because
        // what it shows may be out of date.
        if (3 == requestCode && resultCode == RESULT_OK) {
            status = "true";
            onBackPressed();
        }
    }

    @BindClick(R.id.delete_btn)
    private void delete(){
        // Deletion runs only from the positive button; the negative button has no listener and
        // just dismisses the dialog.
        new AlertDialog.Builder(this)
                .setType(10)
                .setTitle(getResources().getString(R.string.deleteExercises))
                .setMessage(getResources().getString(R.string.deleteExercisesMessage))
                .setImage(R.drawable.ic_toolbar_delete)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteExercises(exercises);
                    }
                }).build();
    }

    private void deleteExercises(final Exercises exercises) {
        progress_loader.setVisibility(View.VISIBLE);
        // The request carries the bearer token, an md5 of the gym id, the gym id itself and the
        // exercise id. It runs on a new thread and delivers on the main thread, so the callbacks
        // can change views.
        subscription = WebService.getInstance().getRouter().deleteWorkoutGeneral(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), exercises.getId())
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
                        // Only a true status counts as success and closes the screen. Otherwise
                        // onCompleted or onError hides the loader (onError also shows the error)
                        // and the screen stays open.
                        if(tokenResponse.getError().isStatus()) {
                            status = "true";
                            progress_loader.setVisibility(View.GONE);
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
        // Unsubscribing stops a late response from touching views or calling onBackPressed after
        // the activity is gone.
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
        // The toolbar's home button takes the same path as back, so it returns the same result.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every exit path ends here: it stops playback, releases the YouTube player, returns the
     * result and finishes without calling the superclass method.
     */
    @BindClick(2131296463)
    @Override
    public void onBackPressed() {
        // The VideoView is stopped only while it is playing.
        if(videoView != null && videoView.isPlaying()){
            videoView.stopPlayback();
        }

        // The player is released only when the YouTube section is visible, which happens only
        // after setUpExercises has initialized it.
        if(youTubePlayerView != null && youtube_lay.getVisibility() == View.VISIBLE) {
            youTubePlayerView.release();
        }

        Intent data = new Intent();
        data.putExtra("update", status);
        // The result is always RESULT_OK, so the caller can tell whether something changed only
        // from the "update" extra.
        setResult(RESULT_OK, data);
        finish();
    }
}
