/*
 * Shows one exercise from a user's workout program, with its sets, repeats, rest, weight,
 * description, creator, image and video, and lets the viewer act on it through the bound buttons.
 * The exercise comes from intent extras and setUpExercises renders it; after a note or time
 * update, getProgramUserWorkoutDetails fetches it again by id and renders it once more. Staff
 * roles get edit and delete, other roles a note field and start and end time buttons that start or
 * stop a chronometer and save the time. Each server call is stored in the shared subscription
 * field, and any change sets status so onBackPressed can report it to the caller.
 */
package com.elbedor.ui.activities.program.user;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.elbedor.R;
import com.elbedor.api.Router;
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_program_user_workout_details)
public class ProgramUserWorkoutDetailsActivity extends AppActivity {
    /**
     * Holds only the most recent network request; each new call overwrites it, so onDestroy can
     * cancel only the last one started.
     */
    Subscription subscription;
    Exercises exercises;
    /**
     * Set to true when the intent carries a general extra, whatever its value; nothing else in
     * this class reads it.
     */
    boolean general = false;
    @BindView(R.id.videoView_lay)
    CardView videoView_lay;
    @BindView(R.id.youtube_lay)
    CardView youtube_lay;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView description;
    @BindView(R.id.sets)
    TextView sets;
    @BindView(R.id.repeat)
    TextView repeat;
    @BindView(R.id.rest)
    TextView rest;
    @BindView(R.id.sets_lay)
    View sets_lay;
    @BindView(R.id.repeat_lay)
    View repeat_lay;
    @BindView(R.id.rest_lay)
    View rest_lay;
    @BindView(R.id.weight_lay)
    View weight_lay;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.add_note)
    TextView add_note;
    @BindView(R.id.user_note)
    EditText user_note;
    @BindView(R.id.member_note)
    View member_note;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.delete_btn)
    ImageView delete_btn;
    @BindView(R.id.edit_btn)
    ImageView edit_btn;
    @BindView(R.id.add_note_card)
    CardView add_note_card;
    /**
     * Kept as a string and compared with equals("true"); it decides whether the member note block
     * is shown and which delete endpoint deleteExercises calls.
     */
    String is_note = "false";
    /**
     * Holds the exercise URL, reduced to a bare video id when the URL points at YouTube, so
     * youtube_view_icon can build a watch link from it.
     */
    String videoLink;
    /**
     * Created once, on the first render with a non-YouTube video, and reused on later renders so
     * repeated refreshes do not stack new controllers on the VideoView.
     */
    MediaController mediaControls;
    /**
     * Owner of the program, taken from the intent or falling back to the signed-in user's id, and
     * passed on to the edit screen.
     */
    String customer_id;
    @BindView(R.id.team_lay)
    View team_lay;
    @BindView(R.id.team_photo)
    RoundedImageView team_photo;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;
    @BindView(R.id.simpleChronometer)
    Chronometer simpleChronometer;
    @BindView(R.id.animation_start_lay)
    View animation_start_lay;
    @BindView(R.id.animation_finish_lay)
    View animation_finish_lay;
    @BindView(R.id.youtube_view_icon)
    View youtube_view_icon;
    @BindView(R.id.start_time_text)
    TextView start_time_text;
    @BindView(R.id.end_time_text)
    TextView end_time_text;
    @BindView(R.id.start_time_lay)
    View start_time_lay;
    @BindView(R.id.end_time_lay)
    View end_time_lay;
    /**
     * Optional parent workout from the intent; it is only forwarded to the edit screen and may be
     * null.
     */
    Workout workout;
    /**
     * Kept in a field because Picasso holds targets weakly; without this strong reference the
     * Target could be collected before the image arrives and onBitmapLoaded would never run.
     */
    Target imageTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork fills every @BindView field and wires the @BindClick methods, so it must run
        // before initialization touches any view.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Role id 2 or 3 gets edit and delete buttons and a read-only note field with the note
        // card hidden; every other role gets the editable note and no edit or delete.
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
            add_note_card.setVisibility(View.GONE);
            user_note.setEnabled(false);
            user_note.setFocusable(false);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
            add_note_card.setVisibility(View.VISIBLE);
            user_note.setEnabled(true);
            user_note.setFocusable(true);
        }
        // Without a customer_id extra the screen acts for the signed-in user, using Tools.getID
        // converted to a string.
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else {
            customer_id = Tools.getID(this) + "";
        }
        if (getIntent().hasExtra("general")) {
            general = true;
        }
        // The member note view is shown only when the extra is exactly "true"; any other value
        // keeps its layout default.
        if (getIntent().hasExtra("is_note")) {
            is_note = getIntent().getStringExtra("is_note");
            if (is_note.equals("true")) {
                member_note.setVisibility(View.VISIBLE);
            }
        }
        // Rendering only happens when an exercises extra is present; if a child extra also exists
        // it replaces the exercise, so the child is what is shown, edited and deleted.
        if (getIntent().getSerializableExtra("exercises") != null) {
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");
            if (getIntent().getSerializableExtra("child") != null) {
                exercises = (Exercises) getIntent().getSerializableExtra("child");
            }
            // The workout extra is optional and read only when present; it is later handed
            // unchanged to the edit screen.
            if (getIntent().hasExtra("workout")) {
                workout = (Workout) getIntent().getSerializableExtra("workout");
            }
            setUpExercises();

        }

        simpleChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                long currentTimeMills = SystemClock.elapsedRealtime();
                long startTime = chronometer.getBase();
            }
        });

    }

    /**
     * Reloads the current exercise by id from the server and re-renders the screen; it is called
     * after a saved note or time so the view shows the stored values.
     */
    private void getProgramUserWorkoutDetails() {
        Tools.log("getProgramUserWorkoutDetails", "exercises " + exercises.getId());
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().getProgramUserWorkoutDetails(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), exercises.getId() + "",
                language).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ProgramDetailsResponse>() {

                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(ProgramDetailsResponse response) {
                        // The body is used only when the response reports status true; a false
                        // status leaves the old data on screen, and the loader is hidden by
                        // onCompleted.
                        if (response.getError().isStatus()) {
                            status = "true";
                            progress_loader.setVisibility(View.GONE);
                            // Replaces the exercise held by the activity, so later edit, delete,
                            // note and time calls use the refreshed object.
                            exercises = response.getResponse();
                            setUpExercises();
                        }
                    }
                });
    }

    /**
     * Copies every optional field of exercises onto its view; a field that is null or empty hides
     * its row, while name, note, description and date keep whatever text they had before.
     */
    private void setUpExercises() {
        if (exercises.getName() != null && !exercises.getName().isEmpty()) {
            name.setText(exercises.getName() + "");
        }
        // A stored note fills the editable field and relabels the button to update; with no note
        // the button keeps its add label.
        if (exercises.getNote() != null && !exercises.getNote().isEmpty()) {
            user_note.setText(exercises.getNote() + "");
            add_note.setText(getResources().getString(R.string.update_note));
        }

        if (exercises.getSets() != null && !exercises.getSets().isEmpty()) {
            sets.setText(exercises.getSets() + "");
            sets_lay.setVisibility(View.VISIBLE);
        } else {
            sets_lay.setVisibility(View.GONE);
        }
        // Time rows follow three states: with no start time only the start button shows; with a
        // start but no end the start time and finish button show; with both, both times show and
        // neither button does.
        if (exercises.getStart_time() != null && !exercises.getStart_time().isEmpty()) {
            start_time_text.setText(Tools.convertDateDriver(exercises.getStart_time()) + "");
            start_time_lay.setVisibility(View.VISIBLE);
            animation_start_lay.setVisibility(View.GONE);
            animation_finish_lay.setVisibility(View.GONE);
            animation_finish_lay.setVisibility(View.VISIBLE);
            // Only checked once a start time exists, so an end time without a start time is never
            // displayed.
            if (exercises.getEnd_time() != null && !exercises.getEnd_time().isEmpty()) {
                end_time_text.setText(Tools.convertDateDriver(exercises.getEnd_time()) + "");
                end_time_lay.setVisibility(View.VISIBLE);
                animation_finish_lay.setVisibility(View.GONE);
            } else {
                end_time_lay.setVisibility(View.GONE);
                animation_finish_lay.setVisibility(View.VISIBLE);
            }
        } else {
            end_time_lay.setVisibility(View.GONE);
            start_time_lay.setVisibility(View.GONE);
            animation_start_lay.setVisibility(View.VISIBLE);
            animation_finish_lay.setVisibility(View.GONE);
        }
        // Role 1 is the only role that can see the start and finish buttons; for every other role
        // both are hidden, whatever state the time fields are in.
        if (Tools.getRoleID(this) != 1) {
            animation_start_lay.setVisibility(View.GONE);
            animation_finish_lay.setVisibility(View.GONE);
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
        // The weight is shown with the kg string appended, so a value of 20 reads as "20 kg" in
        // the label.
        if (exercises.getWeight() != null && !exercises.getWeight().isEmpty()) {
            weight.setText(exercises.getWeight() + " " + getResources().getString(R.string.kg));
            weight_lay.setVisibility(View.VISIBLE);
        } else {
            weight_lay.setVisibility(View.GONE);
        }
        // The description is stored as HTML and rendered through TextTransformer.fromHtml instead
        // of being shown as raw markup.
        if (exercises.getDesc() != null && !exercises.getDesc().isEmpty()) {
            description.setText(TextTransformer.fromHtml(exercises.getDesc()));
        }
        if (exercises.getCreated_at() != null && !exercises.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(exercises.getCreated_at()));
        }
        // A URL containing one of the three YouTube prefixes plays in the embedded YouTube player;
        // any other URL is handed to the VideoView as a direct media link.
        if (exercises.getUrl() != null && !exercises.getUrl().isEmpty()) {
            videoLink = exercises.getUrl();
            if (videoLink.contains("https://www.youtube") || videoLink.contains("https://youtu.be") || videoLink.contains("https://m.youtube")) {
                videoLink = videoLink.replace("https://www.youtube.com/watch?v=", "");
                videoLink = videoLink.replace("https://youtu.be/", "");
                videoLink = videoLink.replace("https://m.youtube.com/watch?v=", "");
                videoLink = videoLink.split("[?&#]")[0];

                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);
                // The lambda and listener below need an effectively final copy, since videoLink is
                // a field that is reassigned while it is being built.
                String finalVideoLink = videoLink;
                youTubePlayerView.initialize(player -> {
                    player.addListener(new AbstractYouTubePlayerListener() {

                        @Override
                        public void onReady() {
                            // The video loads only once the player reports ready, starting at 0
                            // seconds, and the external-open icon is hidden.
                            player.loadVideo(finalVideoLink, 0f);
                            youtube_view_icon.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(int error) {
                            // On a player error the icon is shown instead, so the user can open
                            // the video outside the app through youtube_view_icon.
                            youtube_view_icon.setVisibility(View.VISIBLE);
                            super.onError(error);
                        }
                    });
                }, true);
            } else {
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);
                if (mediaControls == null) {
                    // creating an object of media controller class
                    mediaControls = new MediaController(this);
                    // set the anchor view for the video view
                    mediaControls.setAnchorView(videoView);
                }
                videoView.setMediaController(mediaControls);
                // Playback starts at once with the parsed URI; the completion listener does
                // nothing when the video ends.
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

        // A present image path is resolved against Constants.APP_BASE_IMAGE_URL; without one the
        // default cover is set and the image block is hidden.
        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            image_lay.setVisibility(View.VISIBLE);
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getImage()).into(imageTarget = new Target() {
                @Override
                public void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int screenWidth = displayMetrics.widthPixels;
                    // Scales the height to the screen width while keeping the aspect ratio in
                    // integer math: an 800 by 600 bitmap on a 1080 pixel wide screen gives 600 *
                    // 1080 / 800 = 810 pixels.
                    int screenHeight = (bitmap.getHeight() * screenWidth / bitmap.getWidth());
                    image.setImageBitmap(bitmap);
                    // The new height is written into the existing layout params of the container,
                    // so the image block takes the scaled size on the next layout pass.
                    image_lay.getLayoutParams().height = screenHeight;
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // When the image cannot be loaded the whole image block is hidden rather than
                    // left empty.
                    image_lay.setVisibility(View.GONE);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        } else {
            image.setImageResource(R.drawable.cover_workout);
            image_lay.setVisibility(View.GONE);
        }
        // The creator row appears only when the creator exists and has a non-empty name; the photo
        // is then loaded from its image path.
        if (exercises.getCreated_by() != null && exercises.getCreated_by().getName() != null && !exercises.getCreated_by().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);
            if (exercises.getCreated_by().getName() != null && !exercises.getCreated_by().getName().isEmpty()) {
                team_name.setText(exercises.getCreated_by().getName());
            }
            if (exercises.getCreated_by() != null && exercises.getCreated_by().getName() != null && !exercises.getCreated_by().getName().isEmpty()) {
                // The first load uses NetworkPolicy.OFFLINE, so only Picasso's cache is tried; a
                // miss goes to onError, which loads from the network, and a second failure sets
                // the default photo.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + exercises.getCreated_by().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                        .into(team_photo, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                // The creator check is repeated because this runs later on a
                                // callback, after exercises may have been replaced by a refresh.
                                if (exercises.getCreated_by() != null && exercises.getCreated_by().getName() != null && !exercises.getCreated_by().getName().isEmpty()) {
                                    Picasso.with(ProgramUserWorkoutDetailsActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + exercises.getCreated_by().getImage())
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
        } else {
            team_lay.setVisibility(View.GONE);
        }
        parentLay.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the mobile web watch page for the stored video id with request code 1234;
     * onActivityResult only acts on code 3, so returning from it has no effect.
     */
    @BindClick(R.id.youtube_view_icon)
    private void youtube_view_icon() {
        Intent appIntent = new Intent(Intent.ACTION_VIEW);
        appIntent.setData(Uri.parse("http://m.youtube.com/watch?v=" + videoLink));
        startActivityForResult(appIntent, 1234);
    }

    /**
     * Tapping the image opens ImageActivity with the relative image path, and only when the
     * exercise has an image.
     */
    @BindClick(R.id.image)
    private void displayImage() {
        if (exercises.getImage() != null && !exercises.getImage().isEmpty()) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("image", exercises.getImage());
            startActivity(intent);
        }
    }

    /**
     * Sends the owner id, parent workout and current exercise to the edit screen; request code 3
     * ties its result to onActivityResult.
     */
    @BindClick(R.id.edit_btn)
    private void edit() {
        Intent intent = new Intent(this, ProgramUserWorkoutEditActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("workout", workout);
        intent.putExtra("exercises", exercises);
        startActivityForResult(intent, 3);
    }

    /**
     * A successful edit marks the data as changed and closes this screen at once, so the caller
     * reloads instead of showing the exercise before the edit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (3 == requestCode && resultCode == RESULT_OK) {
            status = "true";
            onBackPressed();
        }

    }

    /**
     * Nothing is deleted until the user confirms in the dialog; the positive button passes the
     * current exercise to deleteExercises and cancel does nothing.
     */
    @BindClick(R.id.delete_btn)
    private void delete() {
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
                })
                .build();
    }

    /**
     * Both endpoints take the same token, gym id and exercise id; is_note decides whether the
     * exercise is removed from the user's program or deleted as an exercise.
     */
    private void deleteExercises(Exercises exercises) {
        progress_loader.setVisibility(View.VISIBLE);
        Router router = WebService.getInstance().getRouter();
        Observable<TokenResponse> responseObservable;
        if (is_note.equals("true")) {
            responseObservable = router.deleteWorkoutProgramFromUser(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(), exercises.getId());
        } else {
            responseObservable = router.deleteExercise(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(), exercises.getId());

        }
        subscription = responseObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {

                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progress_loader.setVisibility(View.GONE);
                        // Any failed request, of any kind, shows the app's no-connection snackbar.
                        snackInternet();
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        // On success the screen closes right away with status "true", so the
                        // caller knows to refresh its list.
                        if (response.getError().isStatus()) {
                            progress_loader.setVisibility(View.GONE);
                            status = "true";
                            onBackPressed();
                        }
                    }
                });
    }

    /**
     * Sends the field text as the note for the signed-in customer, not customer_id, and reloads
     * the exercise on success so the button label and text show the stored note.
     */
    @BindClick(R.id.add_note)
    private void add_note() {
        // The text is sent as typed; an empty field is sent as an empty note with no check first.
        String note = user_note.getText().toString();
        Tools.log("note ", ("gym_id " + settings.getGymSetting().getId() + " - " +
                "user_id " + settings.getCustomerInfo(ProgramUserWorkoutDetailsActivity.this).getId() + " - " +
                "exercises_id " + exercises.getId() + " note " + note));
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().editWorkoutToUserProgramNote(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                settings.getCustomerInfo(ProgramUserWorkoutDetailsActivity.this).getId() + "",
                exercises.getId(), note
        ).
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {

                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if (response.getError().isStatus()) {
                            progress_loader.setVisibility(View.GONE);
                            status = "true";
                            getProgramUserWorkoutDetails();
                        }
                    }
                });
    }

    /**
     * The chronometer base is set to the current elapsed realtime, so the display counts up from
     * 00:00; the finish button appears before the server confirms the start.
     */
    @BindClick(R.id.start_time_lay)
    private void start_time() {
        animation_start_lay.setVisibility(View.GONE);
        animation_finish_lay.setVisibility(View.VISIBLE);
        simpleChronometer.setVisibility(View.VISIBLE);
        simpleChronometer.setBase(SystemClock.elapsedRealtime());
        simpleChronometer.start();
        // The start time is saved on the server; if that fails, update_time turns this UI change
        // back.
        update_time(1);
    }

    /**
     * The chronometer is hidden and stopped, then the end time is saved with update_time(2).
     */
    @BindClick(R.id.end_time_lay)
    private void end_time() {
        animation_start_lay.setVisibility(View.GONE);
        animation_finish_lay.setVisibility(View.GONE);
        simpleChronometer.setVisibility(View.GONE);
        if (simpleChronometer != null) {
            simpleChronometer.stop();
        }
        update_time(2);
    }

    // type 1 stores the start time, any other value the end time
    private void update_time(int type) {
        // Both branches send the time from Tools.getCurrentDateStore for the signed-in customer
        // and exercise; only the endpoint differs by type.
        progress_loader.setVisibility(View.VISIBLE);
        Observable<TokenResponse> tokenResponseObservable;
        Router router = WebService.getInstance().getRouter();
        if (type == 1) {
            tokenResponseObservable = router.editWorkoutToUserProgramStartTime(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(),
                    settings.getCustomerInfo(ProgramUserWorkoutDetailsActivity.this).getId() + "",
                    exercises.getId(),
                    Tools.getCurrentDateStore()
            );
        } else {
            tokenResponseObservable = router.editWorkoutToUserProgramEndTime(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(),
                    settings.getCustomerInfo(ProgramUserWorkoutDetailsActivity.this).getId() + "",
                    exercises.getId(),
                    Tools.getCurrentDateStore()
            );
        }
        subscription = tokenResponseObservable.
                subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {

                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progress_loader.setVisibility(View.GONE);
                        // A failed start stops and hides the chronometer and shows the start
                        // button again; a failed end only shows the finish button again so the
                        // user can retry.
                        if (type == 1) {
                            simpleChronometer.stop();
                            simpleChronometer.setVisibility(View.GONE);
                            animation_start_lay.setVisibility(View.VISIBLE);
                            animation_finish_lay.setVisibility(View.GONE);
                        } else {
                            animation_finish_lay.setVisibility(View.VISIBLE);
                        }
                        snackInternet();
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if (response.getError().isStatus()) {
                            progress_loader.setVisibility(View.GONE);
                            status = "true";
                            // On success the local time from Tools.getCurrentDateTime is shown at
                            // once, and the refresh that follows replaces it with the value the
                            // server stored.
                            if (type == 1) {
                                start_time_lay.setVisibility(View.VISIBLE);
                                start_time_text.setText(Tools.getCurrentDateTime() + "");
                            } else {
                                end_time_lay.setVisibility(View.VISIBLE);
                                end_time_text.setText(Tools.getCurrentDateTime() + "");
                            }
                            getProgramUserWorkoutDetails();
                        }
                    }
                });
    }

    /**
     * Becomes "true" after any successful change and is returned as the update extra, so the
     * caller can tell whether to reload.
     */
    String status = "false";

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Only the last stored request is cancelled; this keeps a late callback from touching
        // views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // The YouTube player view holds its own resources and is released here whether or not a
        // video was loaded.
        if (youTubePlayerView != null) {
            youTubePlayerView.release();
        }
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * The toolbar home button goes through onBackPressed, so it returns the same update result as
     * the back button.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    @BindClick(R.id.back)
    public void onBackPressed() {
        // A playing VideoView is stopped before the activity finishes.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        Intent returnIntent = new Intent();
        // RESULT_OK is always returned; the update extra, "true" or "false", is what tells the
        // caller whether anything changed.
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }

}
