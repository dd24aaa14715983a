/*
 * Lets a logged-in user submit a star rating and a written review for the selected gym. The rating
 * bar listener stores the chosen value in Rating, and sendComment posts it together with the
 * comment text and the device id. On success, status becomes "true" and onBackPressed returns it
 * as the "update" result extra. A user who is not logged in is sent to login instead, and an empty
 * comment gets a field error.
 */
package com.elbedor.ui.activities.gym;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gym_rate_add)
public class GymRateAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.comment_et)
    EditText comment_et;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.rate)
    AppCompatRatingBar customer_rate;
    Subscription subscription;

    /**
     * Last value from the rating bar; it is sent as 0 if the user never touches the bar.
     */
    float Rating = 0;

    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        customer_rate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Moves focus to the comment field once a rating is picked, so the user can type
                // the review next.
                Rating = rating;

                comment_et.requestFocus();
                comment_et.setFocusable(true);

            }
        });

    }

    @BindClick({R.id.send_comment})
    private void sendComment() {


        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(this);
        } else {

            String comment = comment_et.getText().toString();

            if (!comment.isEmpty()) {

                // Ignores taps while a submission is still pending, so repeated presses do not
                // post the same review twice.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    return;
                }

                progress_loader.setVisibility(View.VISIBLE);

                subscription = WebService.getInstance().getRouter()
                        .commentGym(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                                settings.getGymSetting().getId(), Tools.getID(GymRateAddActivity.this), comment, Rating, settings.getLanguage())
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure only the loader is hidden: no message is shown,
                                // status stays "false" and the user remains on the screen.
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                snack(getResources().getString(R.string.commentAdded));

                                status = "true";

                                // Closes the screen right after a successful post, returning
                                // "true" so the caller knows a review was added.
                                onBackPressed();
                            }
                        });

            } else {
                comment_et.setError(getResources().getString(R.string.error_field_required));
            }

        }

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
    protected void onResume() {
        super.onResume();
        // Resets the bar to zero stars each time the screen resumes, including on return from the
        // login screen, so the rating must be picked again.
        customer_rate.setRating(0);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending submission so its callbacks cannot reach views of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        Intent resultIntent = new Intent();

        // "true" only after a successful post, otherwise "false".
        resultIntent.putExtra("update", status);

        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

}
