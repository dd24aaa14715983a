/*
 * Edits a user's workout program: the form is prefilled from the Exercises object in the launching
 * intent, the add button sends the new name and description, each listed date can be removed after
 * a confirmation dialog, and new dates arrive through menuDates after the date sheet is shown.
 * Each of the three server calls stores its Subscription in the one shared field, and onDestroy
 * cancels whichever call was stored last. A successful call sets status to "true" and leaves
 * through onBackPressed. onBackPressed always returns RESULT_OK with status under the "update"
 * extra, so the caller can tell whether anything changed on the server.
 */
package com.elbedor.ui.activities.program.user;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.program.ProgramDatesAdapter;
import com.elbedor.ui.fragments.bottomsheet.SelectProgramDatesFragment;
import com.elbedor.ui.interfaces.OnExercisesClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.gson.Gson;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_program_user_edit)
public class ProgramsUserEditActivity extends AppActivity{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.dates_lay)
    View dates_lay;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.recyclerview_dates)
    RecyclerView recyclerview_dates;

    /**
     * Only the most recent request is kept here; each new call replaces the reference, so
     * onDestroy can cancel just that latest one.
     */
    Subscription subscription;
    /**
     * Program being edited, read from the "exercises" extra; when it is null the name and
     * description stay empty and the dates section keeps its layout default visibility.
     */
    Exercises exercises;
    /**
     * Only written into log messages in this class; it is never sent with any request here.
     */
    String customer_id;
    ProgramDatesAdapter programDatesAdapter;
    /**
     * Backing list handed to the adapter, filled once in setUpDates from exercises.getDates().
     */
    ArrayList<Exercises> dateExercisesArrayList = new ArrayList<>();
    SelectProgramDatesFragment selectProgramDatesFragment;
    /**
     * JSON array text sent by assignProgramToUser; for example a list holding "a" and "b" becomes
     * ["a","b"], and a null list leaves the previous value, "" at first.
     */
    String dates = "";
    /**
     * Result flag returned on exit: "true" or "false"
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        this.getWindow().setBackgroundDrawable(null);

        //toolbar
        title.setText(getResources().getString(R.string.update_program));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.update_program));
        }


        // An id passed by the launching screen wins; otherwise the signed-in id from Tools.getID
        // is turned into a string by concatenating "".
        if (getIntent().hasExtra("customer_id")) {
            customer_id = getIntent().getStringExtra("customer_id");
        } else {
            customer_id = Tools.getID(this) + "";
        }
        // getSerializableExtra gives null when the extra is absent, which skips the whole prefill
        // block below.
        exercises = (Exercises) getIntent().getSerializableExtra("exercises");
        if (exercises != null) {
            add.setText(getString(R.string.update));
            name.setText(exercises.getName() != null ? exercises.getName() : "");
            desc.setText(exercises.getDesc() != null ? exercises.getDesc() : "");

            // The dates section and its adapter are only set up when the program already has at
            // least one date; a null or empty list hides the section and leaves the RecyclerView
            // without an adapter.
            if (exercises.getDates() != null && exercises.getDates().size() > 0) {
                dates_lay.setVisibility(View.VISIBLE);
                setUpDates();
            } else {
                dates_lay.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Copies the program's dates into the adapter list and wires the row callbacks, of which only
     * onDelete acts; click and edit do nothing. addAll appends, so a second call would list every
     * date twice.
     */
    private void setUpDates() {
        dateExercisesArrayList.addAll(exercises.getDates());
        recyclerview_dates.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        programDatesAdapter = new ProgramDatesAdapter(dateExercisesArrayList, ProgramsUserEditActivity.this, true, new OnExercisesClickListener() {
            @Override
            public void onClick(Exercises dateExercises, int position) {

            }

            @Override
            public void onEdit(Exercises dateExercises, int position, View more_btn) {

            }

            @Override
            public void onDelete(final Exercises dateExercise, int position) {
                // Removal needs confirmation: the cancel button has a null listener and simply
                // closes, while only the positive button calls deleteProgramDate with the row's
                // own object.
                new AlertDialog.Builder(ProgramsUserEditActivity.this)
                        .setType(10)
                        .setTitle(ProgramsUserEditActivity.this.getResources().getString(R.string.removeDate))
                        .setMessage(ProgramsUserEditActivity.this.getResources().getString(R.string.removeDateMessage))
                        .setImage(R.drawable.ic_toolbar_delete)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(ProgramsUserEditActivity.this.getResources().getString(R.string.cancel), null)
                        .setPositiveButton(ProgramsUserEditActivity.this.getResources().getString(R.string.remove), new OnClickListener() {
                            @Override
                            public void onClick() {
                                deleteProgramDate(dateExercise);
                            }
                        }).build();
            }
        });
        recyclerview_dates.setAdapter(programDatesAdapter);
    }

    /**
     * The sheet instance is kept in the field so menuDates can dismiss it later.
     */
    @BindClick(R.id.dates)
    private void add_date() {
        selectProgramDatesFragment = new SelectProgramDatesFragment();
        selectProgramDatesFragment.show(getSupportFragmentManager(), selectProgramDatesFragment.getTag());
    }

    /**
     * Must be called only after add_date has shown the sheet, since it dismisses that instance
     * first; an empty selection just closes the sheet without any request, and a non-empty one is
     * sent with action 1.
     */
    public void menuDates(ArrayList<String> datesArrayList) {
        selectProgramDatesFragment.dismiss();
        if (datesArrayList.size() > 0) {
            assignProgramToUser(exercises.getId(), 1, datesArrayList);
        }
    }

    /**
     * Serialises the dates with Gson and posts them with the gym id, its MD5 hash and the program
     * id; action only appears in the log line and is not part of the request.
     */
    private void assignProgramToUser(int program_id, int action, ArrayList<String> aDates) {

        if (aDates != null) {
            Gson gson = new Gson();
            dates = gson.toJson(aDates);
        }
        Tools.log("assign Workout Program ", program_id + " - customer_id " + customer_id + " - action " + action + " - dates " + dates);

        subscription = WebService.getInstance().getRouter()
                .updateProgramUserDate(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), program_id + "", dates)
                .subscribeOn(Schedulers.newThread())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                snackInternet();
                            }

                            @Override
                            public void onNext(TokenResponse mResponse) {
                                // Only a true status closes the screen; a false status leaves it
                                // open with no message, and transport errors show the connection
                                // snackbar.
                                if (mResponse.getError().isStatus()) {
                                    status = "true";
                                    onBackPressed();
                                }
                            }
                        });
    }

    /**
     * Deletes a single date by sending its id wrapped in brackets, so id 7 becomes the text "[7]"
     * for the program given by exercises.getId().
     */
    private void deleteProgramDate(Exercises dateSelected) {

        Tools.log("assign Workout Program ", exercises + " - customer_id " + customer_id + " - action " + dateSelected.getDate());

        subscription = WebService.getInstance().getRouter()
                .deleteProgramUserDate(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), exercises.getId() + "", "[" + dateSelected.getId() + "]")
                .subscribeOn(Schedulers.newThread())
                .observeOn(
                        AndroidSchedulers.mainThread())
                .subscribe(
                        new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                snackInternet();
                            }

                            @Override
                            public void onNext(TokenResponse mResponse) {
                                if (mResponse.getError().isStatus()) {
                                    status = "true";
                                    onBackPressed();
                                }
                            }
                        });
    }

    /**
     * The network check runs first, then validation; only the name is required, and an empty
     * description is sent as "".
     */
    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (Tools.isNetworkAvailable(this.getApplicationContext()) == false) {
            snackInternet();
        } else {
            // Reset errors.
            name.setError(null);
            // Store the current form values.
            final String programName = name.getText().toString();
            final String programDesc = desc.getText().toString();
            boolean cancel = false;
            View focusView = null;

            // The program name is required.
            if (programName.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't send the update and focus the
                // form field with an error.
                focusView.requestFocus();
            } else {
                // The loader is shown before the request and hidden again in every callback, so
                // onCompleted after onNext only repeats the hide.
                progress_loader.setVisibility(View.VISIBLE);
                subscription = WebService.getInstance().getRouter()
                        .updateProgramUser(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), exercises.getId(), programName, programDesc)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(
                                AndroidSchedulers.mainThread())
                        .subscribe(
                                new Subscriber<TokenResponse>() {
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
                                    public void onNext(TokenResponse mResponse) {
                                        progress_loader.setVisibility(View.GONE);
                                        if (mResponse.getError().isStatus()) {
                                            status = "true";
                                            // Both branches report success; the message only
                                            // differs on whether a program was passed in.
                                            snack(exercises != null ? getResources().getString(R.string.programUpdated) : getResources().getString(R.string.programAdded));
                                            onBackPressed();
                                        } else {
                                            // A rejected update shows the server's description and
                                            // keeps the form open for correction.
                                            snack(mResponse.getError().getDesc());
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

    @Override
    protected void onDestroy() {
        // Cancelling stops a late response from touching views or calling onBackPressed after the
        // activity is gone.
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The up arrow, the back button and every successful request end here, so a result is always
     * set before finish.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
