/*
 * Confirms and then performs deletion of the signed-in customer's account, after which it signs
 * the user out and sends them to LoginActivity. The delete button opens a confirmation dialog
 * whose positive button calls deleteUser. deleteUser sends the request with the bearer token, the
 * MD5 of the gym id, the gym id and the customer id. The error callback and a response with a true
 * status both end in the same logout and redirect. On the success path this happens after a
 * confirmation layout has been shown for three seconds.
 */
package com.elbedor.ui.activities.info;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_info_account_delete)
public class DeleteAccountActivity extends AppActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.login_progress)
    View mProgressView;

    @BindView(R.id.parentLay)
    View parentLay;

    @BindView(R.id.success_lay)
    View success_lay;

    @BindView(R.id.accountDeleted)
    TextView accountDeleted;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        title.setText(R.string.delete_account);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Spork binds this to the delete button. Nothing is sent until the dialog's positive button is
     * pressed, and the negative button is given a null listener.
     */
    @BindClick(R.id.delete)
    private void submit(){

        new AlertDialog.Builder(this)
                .setType(3)
                .setTitle(getResources().getString(R.string.delete_account))
                .setMessage(getResources().getString(R.string.deleteAccountMessage))
                .setImage(R.drawable.ic_signout)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {

                        deleteUser();
                    }
                })
                .build();
    }

    private void deleteUser() {

        // The progress view is hidden again in both onError and onNext. onCompleted does nothing.
        mProgressView.setVisibility(View.VISIBLE);
        // Subscribing on a new thread and observing on the main thread lets the callbacks change
        // views and start activities.
        WebService.getInstance()
                .getRouter()
                .deleteTeam(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getCustomerInfo(this).getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {

                        // Any failure, network or HTTP, is handled the same way as a completed
                        // deletion. Login state is cleared, settings are logged out, and the user
                        // lands on LoginActivity.
                        mProgressView.setVisibility(View.GONE);
                        settings.setCustomerLogin(false);
                        settings.logout();
                        Intent in = new Intent(DeleteAccountActivity.this, LoginActivity.class);
                        // CLEAR_TOP removes any activities above an existing LoginActivity in the
                        // task, and finish closes this screen as well.
                        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(in);
                        finish();
                    }

                    @Override
                    public void onNext(final TokenResponse response) {

                        mProgressView.setVisibility(View.GONE);

                        // The success layout, logout and redirect follow only a response whose
                        // status is true. Otherwise its description is shown and the user stays here.
                        if (response.getError()!=null && response.getError().isStatus()){
                            // Hiding the form while the success layout shows keeps the delete
                            // button from being pressed again during the countdown.
                            parentLay.setVisibility(View.GONE);
                            success_lay.setVisibility(View.VISIBLE);

                            // A 3000 ms timer with 1000 ms ticks does nothing on each tick, so it
                            // only acts as a three second pause before the logout.
                            new CountDownTimer(3000, 1000) {
                                public void onTick(long millisUntilFinished) {}
                                public void onFinish() {
                                    settings.setCustomerLogin(false);
                                    settings.logout();
                                    Intent in = new Intent(DeleteAccountActivity.this, LoginActivity.class);
                                    in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(in);
                                    finish();
                                }
                            }.start();
                        } else {
                            // With no error object the snack gets an empty string. The "" + prefix
                            // turns a null description into the text "null".
                            Tools.snack("" + (response.getError() != null ? response.getError().getDesc() : ""), DeleteAccountActivity.this);
                        }
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // Back and toolbar Up both only finish the screen, with no result set for the caller.
        finish();
    }
}
