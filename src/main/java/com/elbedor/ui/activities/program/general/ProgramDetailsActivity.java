/*
 * Shows one training program fetched from the web service, with its text, an embedded video, its
 * creator and its list of workouts, and lets users whose role id is 2 or 3 edit or delete the
 * program and add or unassign workouts. Control runs from onCreate through initialization, which
 * reads the intent extras and calls getProgramDetails. That call's response replaces program and
 * runs setUpExercises, which fills the views and builds the list through setUpWorkout. Workout
 * rows store the chosen row in child and exercise_id; menuOption and removeExercises then act on
 * those fields. Each successful change sets status to "true", and onBackPressed returns it as the
 * "update" result extra.
 */
package com.elbedor.ui.activities.program.general;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralDetailsActivity;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralEditActivity;
import com.elbedor.ui.adapters.workout.WorkoutGeneralAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnExercisesClickListener;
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

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_program_details)
public class ProgramDetailsActivity extends AppActivity {

    @BindView(R.id.parentLay)
    View parentLay;

    @BindView(R.id.desc)
    TextView description;

    @BindView(R.id.desc_lay)
    View desc_lay;

    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.dates_lay)
    View dates_lay;

    @BindView(R.id.team_lay)
    CardView team_lay;

    @BindView(R.id.team_name)
    TextView team_name;

    @BindView(R.id.team_photo)
    RoundedImageView team_photo;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.add_exercises)
    TextView add_exercises;

    @BindView(R.id.youtube_view_icon)
    View youtube_view_icon;

    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;

    @BindView(R.id.youtube_lay)
    CardView youtube_lay;

    @BindView(R.id.videoView_lay)
    CardView videoView_lay;

    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.control_lay)
    View control_lay;

    @BindView(R.id.edit_btn)
    ImageView edit_btn;

    @BindView(R.id.delete_btn)
    ImageView delete_btn;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * Created in setUpWorkout; workoutArrayList is cleared and refilled in place, never
     * reassigned, so the list handed to the adapter is always the one being edited.
     */
    WorkoutGeneralAdapter workoutAdapter;
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();

    /**
     * For the three recognised YouTube prefixes this holds only the video id after stripping,
     * which youtube_view_icon appends to a watch URL; for any other link it holds the full URL
     * given to VideoView.
     */
    String videoLink;
    MediaController mediaControls;
    /**
     * Starts as the Serializable passed in the intent and is replaced by the server's copy after
     * each successful details load, so later intents carry the latest data.
     */
    Exercises program;
    /**
     * Never changed here; it is only forwarded to every screen this activity starts.
     */
    Workout workout;
    /**
     * The workout row last clicked, edited or deleted; menuOption and the removal success handler
     * act on it.
     */
    Exercises child;
    /**
     * Only the latest request is kept, because each call overwrites this field, so onDestroy can
     * cancel only that one.
     */
    Subscription subscription;
    /**
     * Kept as the text "true" or "false" because it is put straight into the "update" result
     * extra.
     */
    String status = "false";
    /**
     * Id of the workout targeted by the next assign or remove request, stored as text; set by row
     * callbacks and by the workout picker result.
     */
    String exercise_id ="";
    /**
     * May be overwritten by the id of the "exercises" extra, which takes precedence over
     * "program_id".
     */
    String program_Id = "";
    MenuFragment menuFragment;
    /**
     * Taken from the "customer_id" extra, or else from Tools.getID turned into text.
     */
    String customer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, which reads and changes the bound views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        // Hidden for every role; only the three buttons below depend on the role id.
        control_lay.setVisibility(View.GONE);
        // A role id of 2 or 3 shows edit, delete and add; any other value hides all three.
        if(Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
            add_exercises.setVisibility(View.VISIBLE);
        }else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
            add_exercises.setVisibility(View.GONE);
        }

        if(getIntent().hasExtra("program_id")) {
            program_Id = getIntent().getStringExtra("program_id");
        }

        if(getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        }else {
            customer_id = Tools.getID(this)+"";
        }

        // Only a passed program object triggers a load; without "exercises" nothing is fetched and
        // setUpExercises never runs.
        if(getIntent().getSerializableExtra("exercises") != null) {
            program = (Exercises) getIntent().getSerializableExtra("exercises");
            // The object's id replaces any "program_id" extra, e.g. an extra of "5" with a program
            // whose id is 7 makes every request use "7".
            program_Id = program.getId()+"";
            getProgramDetails();

            // The workout extra is read only inside this branch, so it stays null when no program
            // object was passed.
            if(getIntent().hasExtra("workout")) {
                workout = (Workout) getIntent().getSerializableExtra("workout");
            }
        }
    }
    /**
     * Runs after every successful details load, including reloads after edits and adds, so it
     * resets section visibility and the workout list each time.
     */
    private void setUpExercises() {

        // An empty or missing name leaves whatever text the view already had.
        if(program.getName() != null && !program.getName().isEmpty()) {
            name.setText(program.getName()+"");
        }

        if(program.getDesc() != null && !program.getDesc().isEmpty()) {
            description.setText(TextTransformer.fromHtml(program.getDesc()));
            desc_lay.setVisibility(View.VISIBLE);
        }else {
            desc_lay.setVisibility(View.GONE);
        }

        // The dates section is always hidden, although date_tv is still filled below.
        dates_lay.setVisibility(View.GONE);
        if(program.getCreated_at() != null && !program.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(program.getCreated_at()));
        }

        if(program.getUrl() != null && !program.getUrl().isEmpty()) {
            videoLink = program.getUrl();
            // Only https links starting with these three prefixes use the YouTube player; any
            // other link, including plain http YouTube links, goes to VideoView.
            if (videoLink.contains("https://www.youtube") || videoLink.contains("https://youtu.be") || videoLink.contains("https://m.youtube")) {
                videoLink = videoLink.replace("https://www.youtube.com/watch?v=", "");
                videoLink = videoLink.replace("https://youtu.be/", "");
                videoLink = videoLink.replace("https://m.youtube.com/watch?v=", "");
                // After the prefix is removed, anything from the first ?, & or # is cut off, so
                // "abc123&t=30" becomes "abc123".
                videoLink = videoLink.split("[?&#]")[0];
                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);
                // The lambda and listener need an effectively final copy, since videoLink is
                // reassigned above.
                String finalVideoLink = videoLink;
                // The video is loaded only once the player reports ready, starting at second 0,
                // and the icon that opens it externally is hidden.
                youTubePlayerView.initialize(loader -> loader.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        loader.loadVideo(finalVideoLink, 0);
                        youtube_view_icon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int error) {
                        youtube_view_icon.setVisibility(View.VISIBLE);
                        super.onError(error);
                    }
                }), true);
            } else {
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);
                // The MediaController is created once and reused on later reloads, anchored to the
                // VideoView.
                if (mediaControls == null) {
                    mediaControls = new MediaController(this);
                    mediaControls.setAnchorView(videoView);
                }
                videoView.setMediaController(mediaControls);
                videoView.setVideoURI(Uri.parse(videoLink));
                videoView.start();
                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
            }
        }else {
            videoView_lay.setVisibility(View.GONE);
            youtube_lay.setVisibility(View.GONE);
        }

        // The creator card is shown only when the creator object and a non-empty name exist;
        // otherwise it is hidden.
        if(program.getCreated_by() != null && program.getCreated_by().getName() != null && !program.getCreated_by().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);

            if(program.getCreated_by().getName() != null && !program.getCreated_by().getName().isEmpty()) {
                team_name.setText(program.getCreated_by().getName()+"");
            }

            if(program.getCreated_by() != null && program.getCreated_by().getName() != null && !program.getCreated_by().getName().isEmpty()) {
                // The photo is first tried from Picasso's cache only, with NetworkPolicy.OFFLINE;
                // if that fails, the onError handler retries over the network.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + program.getCreated_by().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        if (program.getCreated_by() != null && program.getCreated_by().getName() != null && !program.getCreated_by().getName().isEmpty()) {
                            Picasso.with(ProgramDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + program.getCreated_by().getImage()).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                                @Override
                                public void onSuccess() {

                                }

                                @Override
                                public void onError() {
                                    // Both cache and network failed, so the placeholder image is
                                    // set.
                                    team_photo.setImageResource(R.drawable.personalpic);
                                }
                            });
                        }
                    }
                });
            }else {
                team_photo.setImageResource(R.drawable.personalpic);
            }
        }else {
            team_lay.setVisibility(View.GONE);
        }

        // The list is cleared first; if the new program has no workouts and an adapter exists,
        // notifying it removes the old rows.
        workoutArrayList.clear();
        if(program.getWorkouts() != null && program.getWorkouts().size() > 0) {
            workoutArrayList.addAll(program.getWorkouts());
            // A non-empty list gets a fresh layout manager and adapter on every load.
            setUpWorkout();
        } else if (workoutAdapter != null) {
            workoutAdapter.notifyDataSetChanged();
        }

        // The content is made visible only after every section has been filled.
        parentLay.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a vertical list over workoutArrayList; the three row callbacks all record the row in
     * child before acting.
     */
    private void setUpWorkout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(layoutManager);
        workoutAdapter = new WorkoutGeneralAdapter(workoutArrayList, this, new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises child, int position) {
                // Opens the workout details screen with the program, the workout, this row and
                // "general" set to "true".
                exercise_id = child.getId()+"";
                ProgramDetailsActivity.this.child = child;
                Intent intent = new Intent(ProgramDetailsActivity.this, WorkoutGeneralDetailsActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("workout", workout);
                intent.putExtra("exercises", program);
                intent.putExtra("child", child);
                intent.putExtra("general", "true");
                startActivity(intent);
            }

            @Override
            public void onEdit(Exercises child, int position, View more_btn) {
                // Stores the row and its id, then shows the bottom-sheet menu; menuFragment is
                // kept so menuOption can dismiss it.
                exercise_id = child.getId()+"";
                ProgramDetailsActivity.this.child = child;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(),menuFragment.getTag());
            }

            @Override
            public void onDelete(Exercises child, int position) {
                // Only records the row; no request is sent from here.
                ProgramDetailsActivity.this.child = child;
            }
        });
        recyclerview.setAdapter(workoutAdapter);
    }

    /**
     * Dismisses menuFragment first, so it needs onEdit to have shown the menu. Type 1 opens the
     * edit screen with request code 33, whose OK result reloads the program. Any other value asks
     * for confirmation and then calls removeExercises.
     */
    public void menuOption(int type) {
        menuFragment.dismiss();
        if(type == 1) {
            Intent intent = new Intent(this, WorkoutGeneralEditActivity.class);
            intent.putExtra("customer_id", customer_id);
            intent.putExtra("workout", workout);
            intent.putExtra("exercises", program);
            intent.putExtra("child", child);
            startActivityForResult(intent, 33);
        }else {
            new AlertDialog.Builder(this).setType(10)
                    .setTitle(getResources().getString(R.string.unassignExercises)).setMessage(getResources().getString(R.string.unassignExercisesMessageProgram))
                    .setImage(R.drawable.ic_toolbar_delete).setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.remove), new OnClickListener() {
                        @Override
                        public void onClick() {
                            removeExercises(child);
                        }
                    }).build();
        }
    }

    /**
     * Sends the same assign request as AddProgramWorkout, with flag 0 where that method sends 1;
     * the ids come from program_Id and exercise_id. Like every request here it sends the bearer
     * token, Tools.md5 of the gym id and the gym id itself.
     */
    private void removeExercises(Exercises child) {
        Tools.log("remove program ", program_Id+" - exercise_id "+exercise_id);
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().assignWorkoutToProgram(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                program_Id,
                exercise_id,
                0
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progress_loader.setVisibility(View.GONE);
                        // A failed request hides the loader and calls snackInternet; the list is
                        // left unchanged.
                        snackInternet();
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        // Only a response whose error object reports status true changes anything:
                        // the row is removed locally, without reloading, and status becomes
                        // "true".
                        if(response.getError().isStatus()) {
                            status = "true";
                            progress_loader.setVisibility(View.GONE);
                            workoutArrayList.remove(child);
                            workoutAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Opens the YouTube watch page for the stored id in another app; onActivityResult does not
     * handle request code 1234.
     */
    @BindClick(R.id.youtube_view_icon)
    private void youtube_view_icon() {
        Intent appIntent = new Intent(Intent.ACTION_VIEW);
        appIntent.setData(Uri.parse("http://m.youtube.com/watch?v="+videoLink));
        startActivityForResult(appIntent, 1234);
    }

    /**
     * Opens the full image only when the program has a non-empty image path.
     */
    @BindClick(R.id.image)
    private void displayImage() {
        if(program.getImage() != null && !program.getImage().isEmpty()) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("image", program.getImage());
            startActivity(intent);
        }
    }


    /**
     * Opens the program form with this program; request code 33 makes an OK result reload the
     * details.
     */
    @BindClick(R.id.edit_btn)
    private void edit() {
        Intent intent = new Intent(this, ProgramsAddActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("workout", workout);
        intent.putExtra("exercises", program);
        startActivityForResult(intent, 33);
    }

    /**
     * Opens the workout list in selection mode ("select" = "true"); request code 3 carries the
     * chosen workout back.
     */
    @BindClick(R.id.add_exercises)
    private void add_exercises() {
        Intent intent = new Intent(this, WorkoutGeneralActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("workout", workout);
        intent.putExtra("select","true");
        startActivityForResult(intent, 3);
    }

    /**
     * Code 33 with OK marks the screen changed and reloads. Code 3 with OK assigns the picked
     * workout only when "update" is "true" and an "exercises" object is returned, e.g. picking
     * workout 12 sets exercise_id to "12" and calls AddProgramWorkout.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(33 == requestCode && resultCode == RESULT_OK) {
            status = "true";
            getProgramDetails();
        }else if(3 == requestCode && resultCode == RESULT_OK) {
            if(data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                if(data.getSerializableExtra("exercises") != null) {
                    Exercises item = (Exercises) data.getSerializableExtra("exercises");
                    exercise_id = item.getId()+"";
                    AddProgramWorkout();
                }
            }
        }
    }

    /**
     * Assigns exercise_id to program_Id with flag 1; on success it reloads the whole program, so
     * the new row comes from the server rather than being added locally.
     */
    private void AddProgramWorkout() {
        Tools.log("assignWorkoutToProgram ", program.getId()+" - exercise_id "+exercise_id);
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().assignWorkoutToProgram(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                program_Id,
                exercise_id,
                1
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Unlike removal, a failure here only hides the loader.
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if(response.getError().isStatus()) {
                            progress_loader.setVisibility(View.GONE);
                            status = "true";
                            getProgramDetails();
                        }
                    }
                });
    }

    /**
     * Fetches the program by program_Id in the current language. On error it only hides the
     * loader, so the screen keeps showing the previous content.
     */
    private void getProgramDetails() {

        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().getProgramDetails(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                program_Id,
                language
        ).subscribeOn(Schedulers.newThread())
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
                        // The whole program object is replaced before the views are rebuilt from
                        // it.
                        program = response.getResponse();
                        setUpExercises();
                    }
                });

    }

    /**
     * Asks for confirmation; only the positive button deletes the program.
     */
    @BindClick(R.id.delete_btn)
    private void delete() {
        new AlertDialog.Builder(this).setType(10)
                .setTitle(getResources().getString(R.string.deleteExercises)).setMessage(getResources().getString(R.string.deleteExercisesMessage))
                .setImage(R.drawable.ic_toolbar_delete).setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteProgram(program);
                    }
                }).build();
    }

    /**
     * The id sent is read from the field this.program. On success status becomes "true" and
     * onBackPressed closes the screen with that result.
     */
    private void deleteProgram(Exercises program) {
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().deleteProgram(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                this.program.getId()
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        progress_loader.setVisibility(View.GONE);
                        snackInternet();
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if(response.getError().isStatus()) {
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
        // Cancels only the most recent request, then releases the YouTube player before the
        // activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        youTubePlayerView.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves exactly like back, returning the same result.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Also bound to the back_icon click. It stops any VideoView playback and always finishes with
     * RESULT_OK; the "update" extra, "true" or "false", tells the caller whether anything changed.
     */
    @Override
    @BindClick(R.id.back_icon)
    public void onBackPressed() {
        if (videoView!= null) {
            if(videoView.isPlaying())
                videoView.stopPlayback();
        }
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
