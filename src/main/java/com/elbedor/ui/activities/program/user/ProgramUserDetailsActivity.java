/*
 * Shows one program assigned to a user, fetched from the server by id. It renders the program's
 * optional fields, its creator card, a video, its workouts and its dates. initialization reads the
 * intent extras and starts getProgramDetails only when an "exercises" extra is present. Each
 * successful fetch replaces `program` and redraws the screen through setUpExercises. Editing,
 * adding, removing and time stamping all go through WebService routes; on success they either
 * fetch again or set `status` to "true" and leave. onBackPressed always returns `status` as the
 * "update" extra so the caller can tell whether anything changed.
 */
package com.elbedor.ui.activities.program.user;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.elbedor.ui.adapters.program.ProgramDatesAdapter;
import com.elbedor.ui.adapters.workout.WorkoutGeneralAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnExercisesClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.gson.Gson;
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

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_program_details)
public class ProgramUserDetailsActivity extends AppActivity {

    @BindView(R.id.image) AppCompatImageView image;
    @BindView(R.id.progress_loader) ProgressBar progress_loader;
    @BindView(R.id.edit_btn) ImageView edit_btn;
    @BindView(R.id.delete_btn) ImageView delete_btn;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.desc) TextView description;
    @BindView(R.id.date_tv) TextView date_tv;
    @BindView(R.id.weight) TextView weight;
    @BindView(R.id.sets) TextView sets;
    @BindView(R.id.repeat) TextView repeat;
    @BindView(R.id.rest) TextView rest;
    @BindView(R.id.parentLay) View parentLay;
    @BindView(R.id.control_lay) View control_lay;
    @BindView(R.id.weight_lay) View weight_lay;
    @BindView(R.id.sets_lay) View sets_lay;
    @BindView(R.id.repeat_lay) View repeat_lay;
    @BindView(R.id.rest_lay) View rest_lay;
    @BindView(R.id.desc_lay) View desc_lay;
    @BindView(R.id.team_lay) CardView team_lay;
    @BindView(R.id.team_photo) RoundedImageView team_photo;
    @BindView(R.id.team_name) TextView team_name;
    @BindView(R.id.add_exercises) TextView add_exercises;
    @BindView(R.id.children_lay) View children_lay;
    @BindView(R.id.recyclerview) RecyclerView recyclerview;
    @BindView(R.id.recyclerview_dates) RecyclerView recyclerview_dates;
    @BindView(R.id.videoView) VideoView videoView;
    @BindView(R.id.videoView_lay) CardView videoView_lay;
    @BindView(R.id.youtube_lay) CardView youtube_lay;
    @BindView(R.id.youtube_view) YouTubePlayerView youTubePlayerView;
    @BindView(R.id.youtube_view_icon) View youtube_view_icon;
    @BindView(R.id.dates_lay) View dates_lay;
    @BindView(R.id.start_time_text) TextView start_time_text;
    @BindView(R.id.start_time_lay) View start_time_lay;
    @BindView(R.id.end_time_text) TextView end_time_text;
    @BindView(R.id.end_time_lay) View end_time_lay;
    @BindView(R.id.animation_start_lay) View animation_start_lay;
    @BindView(R.id.animation_finish_lay) View animation_finish_lay;

    /**
     * The program being shown. It starts as the intent's "exercises" extra and is replaced by the
     * server copy on every successful getProgramDetails.
     */
    Exercises program;
    /**
     * The user whose program this is. It comes from the "customer_id" extra, or falls back to the
     * signed-in user's own id when that extra is absent.
     */
    String customer_id;
    /**
     * Holds the bare YouTube id after setUpExercises strips a YouTube URL, otherwise the raw URL.
     * youtube_view_icon reuses it.
     */
    String videoLink;
    /**
     * The date entry whose date matches `date`, or null when none matches. The start and end time
     * taps do nothing while it is null.
     */
    Exercises dateSelected;
    /**
     * Taken from the intent and handed unchanged to every child screen this activity opens.
     */
    Workout workout;
    /**
     * The workout row last tapped or opened for editing. menuOption acts on it.
     */
    Exercises child;
    /**
     * A new sheet is created on each onEdit, and menuOption dismisses it, so menuOption needs
     * onEdit to have run first.
     */
    MenuFragment menuFragment;
    /**
     * Created lazily once and reused by later redraws of a non-YouTube video.
     */
    MediaController mediaControls;
    /**
     * Each network call stores its Subscription here, overwriting the previous one. onDestroy
     * unsubscribes whatever is held at that point.
     */
    Subscription subscription;
    /**
     * The backing list shared with workoutAdapter. It is changed in place so the adapter sees each
     * change after notifyDataSetChanged.
     */
    ArrayList<Exercises> workoutArrayList = new ArrayList<>();
    WorkoutGeneralAdapter workoutAdapter;
    ProgramDatesAdapter programDatesAdapter;
    /**
     * Set to "true" after any successful change and never reset. onBackPressed returns it to the
     * caller.
     */
    String status = "false";
    /**
     * Id of the last tapped or picked workout, read by AddProgramWorkout.
     */
    String exercise_id = "";
    /**
     * The id sent to the details and assign routes. It is set from the "program_id" extra, then
     * overwritten with program.getId() when an "exercises" extra is present.
     */
    String program_Id = "";
    /**
     * Matched against each program date to choose dateSelected. It stays empty when the extra is
     * absent.
     */
    String date = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initialization, which changes the visibility of bound views
        // straight away.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Only roles 2 and 3 may edit, delete or add exercises
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
            add_exercises.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
            add_exercises.setVisibility(View.GONE);
        }
        // Extras are read in this order on purpose, because program_Id from "program_id" is
        // replaced further down when a program object is also passed.
        if (getIntent().hasExtra("program_id")) {
            program_Id = getIntent().getStringExtra("program_id");
        }
        if (getIntent().hasExtra("date")) {
            date = getIntent().getStringExtra("date");
        }
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else {
            // Without a customer id the user is viewing their own program, so the control row is
            // hidden and their own id is used instead.
            control_lay.setVisibility(View.GONE);
            customer_id = "" + Tools.getID(this);
        }
        // When no "exercises" extra is given, no fetch happens, so setUpExercises never runs and
        // parentLay is never made visible here.
        if (getIntent().getSerializableExtra("exercises") != null) {
            program = (Exercises) getIntent().getSerializableExtra("exercises");
            program_Id = "" + program.getId();
            // The response is delivered to the main thread only after onCreate returns, so
            // `workout` below is already set by the time setUpExercises reads it.
            getProgramDetails();
            if (getIntent().hasExtra("workout")) {
                workout = (Workout) getIntent().getSerializableExtra("workout");
            }
        }
    }

    /**
     * Redraws every part of the screen from `program`. Each optional value shows its row only when
     * it is non-null and non-empty, and hides the row otherwise, so a re-fetch also hides values
     * that have become empty.
     */
    private void setUpExercises() {

        if (program.getName() != null && !program.getName().isEmpty()) {
            name.setText("" + program.getName());
        }

        // The start and finish animation layouts are hidden here for any role other than 1.
        if (Tools.getRoleID(this) != 1) {
            animation_start_lay.setVisibility(View.GONE);
            animation_finish_lay.setVisibility(View.GONE);
        }

        if (program.getSets() != null && !program.getSets().isEmpty()) {
            sets.setText("" + program.getSets());
            sets_lay.setVisibility(View.VISIBLE);
        } else {
            sets_lay.setVisibility(View.GONE);
        }

        if (program.getRepeat() != null && !program.getRepeat().isEmpty()) {
            repeat.setText("" + program.getRepeat());
            repeat_lay.setVisibility(View.VISIBLE);
        } else {
            repeat_lay.setVisibility(View.GONE);
        }

        if (program.getRest() != null && !program.getRest().isEmpty()) {
            rest.setText("" + program.getRest());
            rest_lay.setVisibility(View.VISIBLE);
        } else {
            rest_lay.setVisibility(View.GONE);
        }

        if (program.getWeight() != null && !program.getWeight().isEmpty()) {
            // The weight is followed by a space and the R.string.kg text, so a weight of "40"
            // shows as "40 " plus that unit.
            weight.setText(program.getWeight() + " " + getResources().getString(R.string.kg));
            weight_lay.setVisibility(View.VISIBLE);
        } else {
            weight_lay.setVisibility(View.GONE);
        }

        if (program.getDesc() != null && !program.getDesc().isEmpty()) {
            // The description is HTML and is rendered through TextTransformer.fromHtml rather than
            // set as plain text.
            description.setText(TextTransformer.fromHtml(program.getDesc()));
            desc_lay.setVisibility(View.VISIBLE);
        } else {
            desc_lay.setVisibility(View.GONE);
        }

        if (program.getCreated_at() != null && !program.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(program.getCreated_at()));
        }

        if (program.getUrl() != null && !program.getUrl().isEmpty()) {
            videoLink = program.getUrl();
            // A URL counts as YouTube when it contains any one of these three prefixes.
            if (videoLink.contains("https://www.youtube") || videoLink.contains("https://youtu.be") || videoLink.contains("https://m.youtube")) {
                // Strip the YouTube URL prefixes down to the video id
                videoLink = videoLink.replace("https://www.youtube.com/watch?v=", "");
                videoLink = videoLink.replace("https://youtu.be/", "");
                videoLink = videoLink.replace("https://m.youtube.com/watch?v=", "");
                videoLink = videoLink.split("[?&#]")[0];
                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);
                // The listener captures this local copy, so it loads the id computed on this
                // redraw.
                final String videoLink = this.videoLink;
                // When the player is ready it loads the id from second 0 and hides the fallback
                // icon. On a player error it shows that icon instead, which opens the video
                // outside the app.
                youTubePlayerView.initialize(player -> player.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        player.loadVideo(videoLink, 0);
                        youtube_view_icon.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int error) {
                        youtube_view_icon.setVisibility(View.VISIBLE);
                        super.onError(error);
                    }
                }), true);
            } else {
                // Any other URL is treated as a direct media URI and plays in the VideoView,
                // starting immediately.
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);
                // The controller is anchored to the VideoView once and then reused on later
                // redraws.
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
        } else {
            videoView_lay.setVisibility(View.GONE);
            youtube_lay.setVisibility(View.GONE);
        }

        // The creator card appears only when created_by exists and has a non-empty name.
        if (program.getCreated_by() != null && program.getCreated_by().getName() != null && !program.getCreated_by().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);
            if (program.getCreated_by().getName() != null && !program.getCreated_by().getName().isEmpty()) {
                team_name.setText(program.getCreated_by().getName());
            }
            if (program.getCreated_by() != null && program.getCreated_by().getName() != null && !program.getCreated_by().getName().isEmpty()) {
                // The first load uses NetworkPolicy.OFFLINE, so only cached copies are used. On a
                // miss, onError retries over the network, and if that also fails the placeholder
                // drawable is set directly.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + program.getCreated_by().getImage())
                .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic)
                .into(team_photo, new Callback() {
                    @Override public void onSuccess() {
                    }

                    @Override public void onError() {
                        if (program.getCreated_by() != null && program.getCreated_by().getName() != null && !program.getCreated_by().getName().isEmpty()) {
                            Picasso.with(ProgramUserDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + program.getCreated_by().getImage())
                            .placeholder(R.drawable.personalpic)
                            .into(team_photo, new Callback() {
                                @Override public void onSuccess() {
                                }

                                @Override public void onError() {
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

        // The list is replaced rather than appended, so a re-fetch never duplicates rows. When the
        // server returns no workouts, the previous rows are cleared.
        workoutArrayList.clear();
        // setUpWorkout builds a fresh adapter over the shared list each time the server returns
        // workouts.
        if (program.getWorkouts() != null && program.getWorkouts().size() > 0) {
            workoutArrayList.addAll(program.getWorkouts());
            setUpWorkout();
        } else if (workoutAdapter != null) {
            workoutAdapter.notifyDataSetChanged();
        }

        // Each date entry is compared with `date` through Tools.compareDat, so when several match,
        // the last match wins. A start time with no end time shows the finish prompt; no start
        // time shows the start prompt and hides both time rows.
        if (program.getDates() != null && program.getDates().size() > 0) {
            for (int i = 0; i < program.getDates().size(); i++) {
                if (Tools.compareDat(program.getDates().get(i).getDate(), date)) {
                    dateSelected = program.getDates().get(i);
                    Tools.log("dateSelected ", new Gson().toJson(dateSelected));
                    if (dateSelected.getStart_time() != null && !dateSelected.getStart_time().isEmpty()) {
                        start_time_text.setText("" + Tools.convertDateDriver(dateSelected.getStart_time()));
                        start_time_lay.setVisibility(View.VISIBLE);
                        animation_start_lay.setVisibility(View.GONE);
                        animation_finish_lay.setVisibility(View.GONE);
                        animation_finish_lay.setVisibility(View.VISIBLE);
                        if (dateSelected.getEnd_time() != null && !dateSelected.getEnd_time().isEmpty()) {
                            end_time_text.setText("" + Tools.convertDateDriver(dateSelected.getEnd_time()));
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
                }
            }
            // The dates grid is shown whenever the program has any dates, even if none of them
            // matched `date`.
            dates_lay.setVisibility(View.VISIBLE);
            setUpDates();
        } else {
            dates_lay.setVisibility(View.GONE);
        }

        // The content is revealed only after every part above has been filled.
        parentLay.setVisibility(View.VISIBLE);
    }

    /**
     * Lays out the workouts vertically. A tap opens the workout detail screen, and the edit action
     * opens a menu sheet whose choice comes back through menuOption.
     */
    private void setUpWorkout() {
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(manager);
        workoutAdapter = new WorkoutGeneralAdapter(workoutArrayList, this, new OnExercisesClickListener() {
            @Override public void onClick(Exercises child, int position) {
                // Storing the id and the row lets later callbacks and the result handler act on
                // the workout chosen here.
                exercise_id = "" + child.getId();
                ProgramUserDetailsActivity.this.child = child;
                Intent intent = new Intent(ProgramUserDetailsActivity.this, ProgramUserWorkoutDetailsActivity.class);
                intent.putExtra("customer_id", customer_id);
                intent.putExtra("workout", workout);
                intent.putExtra("exercises", program);
                intent.putExtra("child", child);
                intent.putExtra("is_note", "true");
                // Request code 33 is shared with the edit screens, and an OK result for it
                // re-fetches the program in onActivityResult.
                startActivityForResult(intent, 33);
            }

            @Override public void onEdit(Exercises child, int position, View more_btn) {
                exercise_id = "" + child.getId();
                ProgramUserDetailsActivity.this.child = child;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }

            @Override public void onDelete(Exercises child, int position) {
                ProgramUserDetailsActivity.this.child = child;
            }
        });
        recyclerview.setAdapter(workoutAdapter);
    }

    private void setUpDates() {
        // The dates are shown in a three-column grid. Their click callbacks do nothing, so the
        // grid is display only.
        recyclerview_dates.setLayoutManager(new GridLayoutManager(this, 3));
        programDatesAdapter = new ProgramDatesAdapter(program.getDates(), this, false, new OnExercisesClickListener() {
            @Override public void onClick(Exercises child, int position) {
            }

            @Override public void onEdit(Exercises child, int position, View more_btn) {

            }

            @Override public void onDelete(Exercises child, int position) {

            }
        });
        recyclerview_dates.setAdapter(programDatesAdapter);
    }

    /**
     * An option of 1 opens the edit screen for `child`. Any other value asks for confirmation and
     * then unassigns `child` through deleteWorkout.
     */
    public void menuOption(int type) {
        // menuFragment is set in onEdit, so this method must only be reached after a sheet has
        // been shown.
        menuFragment.dismiss();
        if (type == 1) {
            Intent intent = new Intent(this, ProgramUserWorkoutEditActivity.class);
            intent.putExtra("customer_id", customer_id);
            intent.putExtra("workout", workout);
            intent.putExtra("exercises", program);
            intent.putExtra("child", child);
            startActivityForResult(intent, 33);
        } else {
            new AlertDialog.Builder(this)
            .setType(10)
            .setTitle(getResources().getString(R.string.unassignExercises))
            .setMessage(getResources().getString(R.string.unassignExercisesMessageProgram))
            .setImage(R.drawable.ic_toolbar_delete)
            .setAnimation(Animation.POP)
            .setNegativeButton(getResources().getString(R.string.cancel), null)
            .setPositiveButton(getResources().getString(R.string.remove), new OnClickListener() {
                // deleteWorkout runs only from the positive button; cancel has no listener.
                @Override public void onClick() {
                    deleteWorkout(child);
                }
            }).build();
        }
    }

    /**
     * On success this leaves the screen with status "true" so the caller reloads. On failure the
     * loader is hidden and a message is shown.
     */
    private void deleteWorkout(final Exercises exercises) {
        progress_loader.setVisibility(View.VISIBLE);
        // Like every route here, this call sends the bearer token, the MD5 of the gym id and the
        // gym id itself, followed by the workout row's id.
        subscription = WebService.getInstance().getRouter().deleteWorkoutProgramFromUser(settings.getCustomerTokenBearer()
        , Tools.md5(settings.getGymSetting().getId())
        , settings.getGymSetting().getId()
        , exercises.getId())
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<TokenResponse>() {
            @Override public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
                snackInternet();
            }

            @Override public void onNext(TokenResponse tokenResponse) {
                // Success is signalled by getError().isStatus(). When it is false, onCompleted
                // still hides the loader and the screen stays as it is.
                if (tokenResponse.getError().isStatus()) {
                    progress_loader.setVisibility(View.GONE);
                    status = "true";
                    onBackPressed();
                }
            }
        });
    }


    @BindClick(R.id.youtube_view_icon)
    private void youtube_view_icon() {
        // The fallback opens the stored id as an m.youtube.com watch URL in an external viewer.
        // onActivityResult does not handle request code 1234.
        Intent youtube = new Intent(Intent.ACTION_VIEW, Uri.parse("http://m.youtube.com/watch?v=" + videoLink));
        startActivityForResult(youtube, 1234);
    }

    @BindClick(R.id.image)
    private void displayImage() {
        // ImageActivity opens only when the program has a non-empty image path.
        if (program.getImage() != null && !program.getImage().isEmpty()) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("image", program.getImage());
            startActivity(intent);
        }
    }


    @BindClick(R.id.edit_btn)
    private void edit() {
        // Opens the program edit screen with request code 33, so saving there triggers a re-fetch
        // here.
        Intent intent = new Intent(this, ProgramsUserEditActivity.class);
        intent.putExtra("customer_id", customer_id);
        intent.putExtra("workout", workout);
        intent.putExtra("exercises", program);
        startActivityForResult(intent, 33);
    }

    @BindClick(R.id.add_exercises)
    private void add_exercises() {
        // Opens the workout list in select mode with request code 3. The chosen workout comes back
        // as the "exercises" extra.
        Intent intent = new Intent(ProgramUserDetailsActivity.this, WorkoutGeneralActivity.class);
        intent.putExtra("workout", workout);
        intent.putExtra("select", "true");
        startActivityForResult(intent, 3);
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 33 with OK marks the screen as changed and fetches again. Request 3 with OK
        // assigns the picked workout, but only when "update" is "true" and a workout was returned.
        if (33 == requestCode && resultCode == RESULT_OK) {
            status = "true";
            getProgramDetails();
        } else if (3 == requestCode && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                if (data.getSerializableExtra("exercises") != null) {
                    Exercises exercises = (Exercises) data.getSerializableExtra("exercises");
                    exercise_id = "" + exercises.getId();
                    AddProgramWorkout();
                }
            }
        }
    }

    /**
     * Assigns the workout in exercise_id to program_Id, passing a fixed last argument of 1. On
     * success it fetches the program again, and a failure only hides the loader.
     */
    private void AddProgramWorkout() {
        Tools.log("assignWorkoutToProgram ", program.getId() + " - exercise_id " + exercise_id);
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().assignWorkoutToUserProgram(settings.getCustomerTokenBearer()
        , Tools.md5(settings.getGymSetting().getId())
        , settings.getGymSetting().getId()
        , program_Id
        , exercise_id
        , 1)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<TokenResponse>() {
            @Override public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
            }

            @Override public void onNext(TokenResponse tokenResponse) {
                if (tokenResponse.getError().isStatus()) {
                    progress_loader.setVisibility(View.GONE);
                    status = "true";
                    getProgramDetails();
                }
            }
        });
    }

    /**
     * Fetches the program by program_Id in the inherited `language`. On success, onNext replaces
     * `program` and redraws the screen; on an error the loader is hidden and the last content
     * stays on screen.
     */
    private void getProgramDetails() {

        Tools.log("program_Id ", "" + program_Id);

        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().getUserProgramDetails(settings.getCustomerTokenBearer()
        , Tools.md5(settings.getGymSetting().getId())
        , settings.getGymSetting().getId()
        , program_Id
        , language)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<ProgramDetailsResponse>() {
            @Override public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
            }

            @Override public void onNext(final ProgramDetailsResponse exerciseDetailsResponse) {
                program = exerciseDetailsResponse.getResponse();
                setUpExercises();

            }
        });

    }


    @BindClick(R.id.delete_btn)
    private void delete() {
        // The positive button removes the whole program shown here, not a single workout.
        new AlertDialog.Builder(this)
        .setType(10)
        .setTitle(getResources().getString(R.string.deleteExercises))
        .setMessage(getResources().getString(R.string.deleteExercisesMessage))
        .setImage(R.drawable.ic_toolbar_delete)
        .setAnimation(Animation.POP)
        .setNegativeButton(getResources().getString(R.string.cancel), null)
        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
            @Override public void onClick() {
                deleteProgram(program);
            }
        }).build();
    }


    /**
     * Removes this program from `customer_id` through the assign route with a final 0. On success
     * it empties the workout list and leaves with status "true".
     */
    private void deleteProgram(final Exercises exercises) {
        Tools.log("remove program ", exercises.getProgram_id() + " - customer_id " + customer_id);
        progress_loader.setVisibility(View.VISIBLE);
        // Unassigns the program from this user, on the shown day when there is one, as the
        // program list's remove does.
        subscription = WebService.getInstance().getRouter().assignProgramToUser(settings.getCustomerTokenBearer()
        , Tools.md5(settings.getGymSetting().getId())
        , settings.getGymSetting().getId()
        , "" + exercises.getProgram_id()
        , customer_id
        , workout == null ? null : workout.getDays_i()
        , 0)
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<TokenResponse>() {
            @Override public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
                snackInternet();
            }

            @Override public void onNext(TokenResponse tokenResponse) {
                if (tokenResponse.getError().isStatus()) {
                    status = "true";
                    progress_loader.setVisibility(View.GONE);
                    // The rows are cleared before leaving, so the list does not show removed
                    // content during the finish.
                    workoutArrayList.clear();
                    if (workoutAdapter != null) {
                        workoutAdapter.notifyDataSetChanged();
                    }
                    onBackPressed();
                }
            }
        });
    }


    /**
     * The prompt switches from start to finish before the call is made. The request is sent only
     * when a date matched.
     */
    @BindClick(R.id.start_time_lay)
    private void start_time() {
        animation_start_lay.setVisibility(View.GONE);
        animation_finish_lay.setVisibility(View.VISIBLE);
        if (dateSelected != null) {
            update_time(1);
        }
    }

    @BindClick(R.id.end_time_lay)
    private void end_time() {
        // Both prompts are hidden before the call. update_time restores the finish prompt if the
        // request fails.
        animation_start_lay.setVisibility(View.GONE);
        animation_finish_lay.setVisibility(View.GONE);
        if (dateSelected != null) {
            update_time(2);
        }
    }

    /**
     * An input of 1 records the start time and any other value records the end time, both for
     * dateSelected. The time sent is Tools.getCurrentDateStore() and the user id is the signed-in
     * customer's own, not customer_id.
     */
    private void update_time(int type) {
        progress_loader.setVisibility(View.VISIBLE);
        Observable<TokenResponse> tokenResponseObservable = null;
        if (type == 1) {
            tokenResponseObservable = WebService.getInstance().getRouter().updateProgramUserStartTime(settings.getCustomerTokenBearer()
            , Tools.md5(settings.getGymSetting().getId())
            , settings.getGymSetting().getId()
            , "" + settings.getCustomerInfo(this).getId()
            , dateSelected.getId()
            , Tools.getCurrentDateStore());
        } else {
            tokenResponseObservable = WebService.getInstance().getRouter().updateProgramUserEndTime(settings.getCustomerTokenBearer()
            , Tools.md5(settings.getGymSetting().getId())
            , settings.getGymSetting().getId()
            , "" + settings.getCustomerInfo(this).getId()
            , dateSelected.getId()
            , Tools.getCurrentDateStore());
        }
        // Both branches share one subscriber, so the error handling and the re-fetch behave the
        // same for start and end.
        subscription = tokenResponseObservable
        .subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<TokenResponse>() {
            @Override public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
                // On failure the prompt that was hidden before the call is shown again, so the
                // user can tap once more.
                if (type == 1) {
                    animation_start_lay.setVisibility(View.VISIBLE);
                    animation_finish_lay.setVisibility(View.GONE);
                } else {
                    animation_finish_lay.setVisibility(View.VISIBLE);
                }
                snackInternet();
            }

            @Override public void onNext(TokenResponse tokenResponse) {
                if (tokenResponse.getError().isStatus()) {
                    progress_loader.setVisibility(View.GONE);
                    status = "true";
                    // Fetching again redraws the time rows from the server's copy of the dates.
                    getProgramDetails();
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
        // Unsubscribing keeps a late response from updating views after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button goes through onBackPressed so the result is still set.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Also bound to close_btn. It stops any VideoView playback, then always finishes with
     * RESULT_OK, putting `status` into "update" so the caller can decide whether to reload.
     */
    @Override
    @BindClick(R.id.close_btn)
    public void onBackPressed() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }

}
