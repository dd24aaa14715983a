/*
 * Lets the signed-in member choose another member and send them a number of sessions through the
 * web service, then hands control back to the caller with an "update" flag. onCreate binds the
 * views and records the sender id from the stored customer info. The select_all click opens a
 * bottom-sheet picker, which calls back into userSelection to set receiver_id and fill in the
 * chosen member's card and photo. The btn_signin click validates the input and posts the transfer;
 * a successful response sets status to "true" and leaves through onBackPressed, and onDestroy
 * cancels any pending request.
 */
package com.elbedor.ui.activities.memberships.sessions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Customer;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.fragments.bottomsheet.UserSelectionFragment;
import com.elbedor.utilities.AppActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_sessions_transfer_send)
public class SessionsTransferActivity extends AppActivity {

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    /**
     * Holds the in-flight transfer request so onDestroy can unsubscribe it, which stops its
     * callbacks from touching the views of a finished activity.
     */
    Subscription subscription;

    @BindView(R.id.receiver_name)
    TextView receiver_name;
    @BindView(R.id.receiver_image)
    RoundedImageView receiver_image;
    @BindView(R.id.select_card)
    CardView select_card;
    @BindView(R.id.selected_card)
    CardView selected_card;
    @BindView(R.id.sessions_count)
    EditText sessions_count;


    /**
     * A receiver_id of 0 means no member has been chosen yet. transferSessions refuses to send until
     * userSelection stores a non-zero id.
     */
    int receiver_id = 0, sender_id = 0;

    /**
     * Returned to the caller as the "update" extra; it stays "false" unless a transfer response
     * arrives, so the history screen reloads only after a real transfer.
     */
    String status = "false";

    /**
     * userSelection dismisses the sheet held here, so it depends on selectAll having created and
     * shown one first.
     */
    UserSelectionFragment userSelectionFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initialization, which reads the bound title and toolbar
        // fields.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {

        // Removes the window's own background drawable, so the layout alone paints the screen.
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.share_sessions));

        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // The sender is taken from the stored customer info, not from the intent extras.
        sender_id = settings.getCustomerInfo(this).getId();

    }

    @BindClick(R.id.btn_signin)
    private void transferSessions() {

        // Checks run in a fixed order: a receiver must be chosen, then the network must be
        // available, then the count must be non-empty; the first failing check stops the send.
        if (receiver_id == 0) {
            snack(getResources().getString(R.string.selected_members));
        } else {
            hideKeyboard(this, findViewById(R.id.login_form));
            boolean cancel = false;
            View focusView = null;
            if (!Tools.isNetworkAvailable(getApplicationContext())) {
                showConnectionStatus2(false, coordinatorLayout, this);
            } else {
                // Reset errors.
                sessions_count.setError(null);

                // Only emptiness is checked; the text goes to transferSessions unchanged, so a
                // value like "0" or "abc" is still sent.
                String sessions = sessions_count.getText().toString();

                if (TextUtils.isEmpty(sessions)) {
                    sessions_count.setError(getString(R.string.error_field_required));
                    focusView = sessions_count;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    progress_loader.setVisibility(View.VISIBLE);
                    // The gym id is sent both hashed with Tools.md5 and as is, alongside sender,
                    // receiver and count. The request runs on a new thread and its results are
                    // delivered on the main thread, so the callbacks can update views directly.
                    subscription = WebService.getInstance().getRouter().transferSessions(settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), sender_id, receiver_id, sessions)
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
                                    // HTTP errors show the exception's message, an IOException is
                                    // reported as a lost connection, and any other error shows its
                                    // message, falling back to toString when the message is null.
                                    if (e instanceof HttpException) {
                                        HttpException httpException = (HttpException) e;
                                        snack(httpException.getMessage());

                                    } else if (e instanceof IOException) {
                                        showConnectionStatus(false);
                                    } else {
                                        String msg = e.getMessage();
                                        snack(msg != null ? msg : e.toString());
                                    }
                                }

                                @Override
                                public void onNext(TokenResponse resp) {
                                    progress_loader.setVisibility(View.GONE);
                                    // status must be set before onBackPressed, because
                                    // onBackPressed copies it into the result intent.
                                    status = "true";
                                    onBackPressed();
                                }
                            });


                }
            }
        }
    }

    @BindClick(R.id.select_all)
    private void selectAll() {
        // A fresh picker is created on each click and replaces the field, so userSelection
        // dismisses the most recently shown one.
        userSelectionFragment = new UserSelectionFragment();
        userSelectionFragment.show(getSupportFragmentManager(), userSelectionFragment.getTag());
    }

    /**
     * Called by the picker; change false means the choice was cancelled. Every call first resets
     * receiver_id to 0, so only a non-null customer with a non-zero id leaves a receiver set;
     * every other case hides the selected card and shows the select card again.
     */
    public void userSelection(boolean change, final Customer customer) {
        userSelectionFragment.dismiss();
        receiver_id = 0;

        if (change) {
            if (customer != null) {
                if (customer.getId() != 0) {
                    receiver_name.setText(customer.getName());
                    receiver_id = customer.getId();

                    selected_card.setVisibility(View.VISIBLE);
                    if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                        // The photo is first loaded from Picasso's cache only
                        // (NetworkPolicy.OFFLINE); on a miss, onError retries with network access,
                        // and if that also fails the default personalpic image is shown.
                        Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + customer.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(receiver_image, new Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {
                                if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                    Picasso.with(SessionsTransferActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                            .placeholder(R.drawable.logo)
                                            .into(receiver_image, new Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    receiver_image.setImageResource(R.drawable.personalpic);

                                                }
                                            });
                                }
                            }
                        });
                    } else {
                        // A customer with a null or empty image path gets the default picture
                        // without any load attempt.
                        receiver_image.setImageResource(R.drawable.personalpic);

                    }
                } else {
                    selected_card.setVisibility(View.GONE);
                    select_card.setVisibility(View.VISIBLE);

                }
            } else {
                selected_card.setVisibility(View.GONE);
                select_card.setVisibility(View.VISIBLE);

            }

        } else {
            selected_card.setVisibility(View.GONE);
            select_card.setVisibility(View.VISIBLE);

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Every exit, including the toolbar home button, returns RESULT_OK, so the caller must
        // read the "update" extra to learn whether a transfer happened.
        Intent i = new Intent();
        i.putExtra("update", status);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels a still-running transfer request so its callbacks never reach a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


}
