/*
 * Edits one existing exercise of a customer's workout day and sends the changes to the server.
 * onCreate binds the views, then initialization reads customer_id, workout and exercises from the
 * launching intent, hides the controls this screen does not use and fills the form. Pressing the
 * update button validates the fields and sends an edit request through WebService, running it on a
 * new thread and delivering callbacks on the main thread. A successful reply sets status to "true"
 * and leaves through onBackPressed, which returns that flag to the caller; onDestroy cancels any
 * request still running.
 */
package com.elbedor.ui.activities.workoutExercise.parent;

import android.app.Activity;
import android.content.Intent;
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
import com.elbedor.data.model.Exercises;
import com.elbedor.data.model.Workout;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.workoutgeneral.WorkoutGeneralActivity;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The bound layout also holds a workout picker, day picker, list and header, which initialization
 * hides.
 */
@BindLayout(R.layout.activity_exercise_parent_add)
public class ExerciseParentEditActivity extends AppActivity {

    @BindView(R.id.exerciseTitle)
    EditText exerciseTitle;

    @BindView(R.id.details)
    EditText details;

    @BindView(R.id.numberOfReps)
    EditText numberOfReps;

    @BindView(R.id.numberOfSets)
    EditText numberOfSets;

    @BindView(R.id.restTime)
    EditText restTime;

    @BindView(R.id.weightTime)
    EditText weightTime;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.add)
    TextView add;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.header_container)
    View header_container;

    @BindView(R.id.selectWorkout)
    View selectWorkout;

    @BindView(R.id.selectDay)
    TextView selectDay;

    /**
     * Both stay null unless the intent carried a customer_id extra.
     */
    Workout workout;
    Exercises exercises;

    Subscription subscription;
    /**
     * Sent back as the "update" extra; it becomes "true" only after the server reports success.
     */
    String status = "false";

    /**
     * Used when the intent has no customer_id extra.
     */
    String customer_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are injected here, so initialization must run after this call or every bound field
        // would still be unset.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // workout and exercises are read only when customer_id is present, and workout.getDays()
        // is read straight away for the title.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = getIntent().getStringExtra("customer_id");

            workout = (Workout) getIntent().getSerializableExtra("workout");
            exercises = (Exercises) getIntent().getSerializableExtra("exercises");

            title.setText(getString(R.string.workoutDay) + "  -  " + workout.getDays());
        }

        // The shared button is relabelled so it reads as an update rather than an add.
        add.setText(getString(R.string.update));
        selectWorkout.setVisibility(View.GONE);
        selectDay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        header_container.setVisibility(View.GONE);

        if (exercises != null) {
            setUpWorkout();
        }
        // saveExercise sends exercises.getId(), so the button stays disabled when no exercise was
        // passed in.
        add.setEnabled(exercises != null);
    }

    /**
     * Copies each non-empty field of the passed exercise into the form; a null or empty value
     * leaves that field as it is. The description is parsed as HTML, so the "<br>" tags written by
     * saveExercise show as line breaks again.
     */
    private void setUpWorkout() {
        if (exercises.getName() != null && !exercises.getName().isEmpty()) {
            exerciseTitle.setText(exercises.getName() + "");
        }
        if (exercises.getSets() != null && !exercises.getSets().isEmpty()) {
            numberOfSets.setText(exercises.getSets() + "");
        }
        if (exercises.getRepeat() != null && !exercises.getRepeat().isEmpty()) {
            numberOfReps.setText(exercises.getRepeat() + "");
        }
        if (exercises.getRest() != null && !exercises.getRest().isEmpty()) {
            restTime.setText(exercises.getRest() + "");
        }
        if (exercises.getWeight() != null && !exercises.getWeight().isEmpty()) {
            weightTime.setText(exercises.getWeight() + "");
        }
        if (exercises.getDesc() != null && !exercises.getDesc().isEmpty()) {
            details.setText(TextTransformer.fromHtml(exercises.getDesc() + ""));
        }
    }

    /**
     * Opens WorkoutGeneralActivity in selection mode, and request code 17 is what onActivityResult
     * matches on.
     */
    @BindClick(R.id.selectWorkout)
    private void selectWorkout() {
        Intent intent = new Intent(this, WorkoutGeneralActivity.class);
        intent.putExtra("select", "true");
        startActivityForResult(intent, 17);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 17 that return RESULT_OK with an exercises extra are handled.
        if (17 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.getSerializableExtra("exercises") != null) {
                    // This local variable shadows the field, so the picked exercise only fills the
                    // form, and the id sent on save still comes from the exercise in the launching
                    // intent.
                    Exercises exercises = (Exercises) data.getSerializableExtra("exercises");
                    if (exercises.getName() != null && !exercises.getName().isEmpty()) {
                        exerciseTitle.setText(exercises.getName() + "");
                    }
                    if (exercises.getSets() != null && !exercises.getSets().isEmpty()) {
                        numberOfSets.setText(exercises.getSets() + "");
                    }
                    if (exercises.getRepeat() != null && !exercises.getRepeat().isEmpty()) {
                        numberOfReps.setText(exercises.getRepeat() + "");
                    }
                    if (exercises.getRest() != null && !exercises.getRest().isEmpty()) {
                        restTime.setText(exercises.getRest() + "");
                    }
                    if (exercises.getDesc() != null && !exercises.getDesc().isEmpty()) {
                        details.setText(TextTransformer.fromHtml(exercises.getDesc() + ""));
                    }
                }
            }
        }
    }

    @BindClick(R.id.add)
    private void saveExercise() {
        // Closes the soft keyboard before any snackbar or error is shown.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Clears earlier errors on title and details before the fields are checked again.
            exerciseTitle.setError(null);
            details.setError(null);

            String etitle = exerciseTitle.getText().toString();
            String edetails = details.getText().toString();
            String enumberOfSets = numberOfSets.getText().toString();
            String enumberOfReps = numberOfReps.getText().toString();
            String erestTime = restTime.getText().toString();
            String eweightTime = weightTime.getText().toString();

            // The description is shown through an HTML parser, so typed newlines are stored as
            // tags, for example "a\nb" becomes "a<br>b".
            edetails = edetails.replaceAll("\\n", "<br>");

            // Every empty required field gets an error, and focusView ends on the last one that
            // fails, in the order title, details, sets, reps, rest. For example, an empty title
            // and an empty rest time leave the focus on restTime. Weight is not checked and may be
            // sent empty.
            boolean cancel = false;
            View focusView = null;

            if (etitle.isEmpty()) {
                exerciseTitle.setError(getString(R.string.error_field_required));
                focusView = exerciseTitle;
                cancel = true;
            }


            if (edetails.isEmpty()) {
                details.setError(getString(R.string.error_field_required));
                focusView = details;
                cancel = true;
            }


            if (enumberOfSets.isEmpty()) {
                numberOfSets.setError(getString(R.string.error_field_required));
                focusView = numberOfSets;
                cancel = true;
            }

            if (enumberOfReps.isEmpty()) {
                numberOfReps.setError(getString(R.string.error_field_required));
                focusView = numberOfReps;
                cancel = true;
            }

            if (erestTime.isEmpty()) {
                restTime.setError(getString(R.string.error_field_required));
                focusView = restTime;
                cancel = true;
            }


            // focusView is set whenever cancel is true, so it is not null here.
            if (cancel) {
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                // Sends the bearer token, an MD5 of the gym id next to the raw gym id, the
                // customer id and the exercise id, followed by the form values. The result is kept
                // in subscription so onDestroy can cancel it.
                subscription = WebService.getInstance()
                        .getRouter().editExerciseChild(settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                settings.getGymSetting().getId(),
                                customer_id, exercises.getId(),
                                etitle,
                                enumberOfSets,
                                enumberOfReps,
                                erestTime, eweightTime,
                                edetails
                        )

                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            // Hides the loader once the stream finishes without error.
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Shows the message that Tools.errorMessage extracts from the
                                // failure and keeps the user on the form.
                                progress_loader.setVisibility(View.GONE);
                                snack(Tools.errorMessage(e).getMessage() + "");
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // A true status in the reply's error object means success here, so
                                // the screen closes with status "true". Otherwise the server's
                                // description is shown and the form stays open.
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

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Unsubscribing stops the callbacks from touching views after the activity has been destroyed.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through onBackPressed, so it returns the same result as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Every exit, successful or not, returns RESULT_OK, so the caller has to read the "update"
     * extra to learn whether the exercise was saved. The "text" extra carries the updated message
     * for it to show.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        returnIntent.putExtra("text", getResources().getString(R.string.exercisesUpdated));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

}
