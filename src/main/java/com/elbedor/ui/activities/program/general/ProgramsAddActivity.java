/*
 * Form for creating a new program, or for editing the one passed in the "exercises" extra, with
 * name and description fields. add checks that the name is not empty, then calls editProgram or
 * addProgram depending on that extra and shows a loader while the request runs. After a successful
 * response status becomes "true", and onBackPressed returns it as the "update" extra, which the
 * list screen uses to decide whether to reload.
 */
package com.elbedor.ui.activities.program.general;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Exercises;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_program_add)
public class ProgramsAddActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.desc)
    EditText desc;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.add)
    TextView add;


    Subscription subscription;

    /**
     * Sent back as the update extra; it stays "false" unless a save succeeds, so leaving without
     * saving tells the caller not to reload.
     */
    String status = "false";
    Exercises exercises;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar mActionBar = getSupportActionBar();
        if (mActionBar != null) {
            mActionBar.setDisplayHomeAsUpEnabled(true);
            mActionBar.setDisplayShowTitleEnabled(false);
        }

        // Without the extra this is null and the screen stays in add mode. With it, the title,
        // button and fields switch to editing that program, and a null name or description shows
        // as empty text.
        exercises = (Exercises) getIntent().getSerializableExtra("exercises");

        if (exercises != null) {
            title.setText(getString(R.string.update_program));
            add.setText(getString(R.string.update));
            name.setText(exercises.getName() != null ? exercises.getName() : "");
            desc.setText(exercises.getDesc() != null ? exercises.getDesc() : "");
        }
    }


    @BindClick(R.id.add)
    private void add() {
        // Hides the keyboard before checking the network; with no network only a snackbar is shown
        // and nothing is sent.
        hideKeyboard(ProgramsAddActivity.this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset Error
            name.setError(null);

            // Store the entered values.
            String name_str = name.getText().toString();
            String desc_str = desc.getText().toString();

            // cancel and focusView record the invalid field so it can take focus; only the name is
            // checked, and the description may be empty.
            boolean cancel = false;
            View focusView = null;

            // The program name is required
            if (name_str.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't submit and focus the field with the error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                Router router = WebService.getInstance().getRouter();
                // Edit sends the existing program id with the new name and description, while add
                // sends only the name and description. Both send the current gym id and its md5
                // value.
                Observable<TokenResponse> subscriber = exercises != null ? router.editProgram(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), exercises.getId(), name_str, desc_str) :
                        router.addProgram(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), name_str, desc_str);
                subscription = subscriber
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A network or server error hides the loader and shows the error
                                // message.
                                progress_loader.setVisibility(View.GONE);
                                snack("" + Tools.errorMessage(e).getMessage());
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // Only a true status counts as saved; otherwise the server's error
                                // description is shown and the form stays open for another try.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(exercises != null ? getResources().getString(R.string.programUpdated) : getResources().getString(R.string.programAdded));
                                    // Leaves through onBackPressed, so the update result is set
                                    // before finishing.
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

    @Override
    protected void onDestroy() {
        // Cancels a save still running, so its callbacks do not run against a destroyed activity.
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
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Every exit, including back and the toolbar home button, returns RESULT_OK with the
        // current status, so the caller must check update rather than the result code.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
