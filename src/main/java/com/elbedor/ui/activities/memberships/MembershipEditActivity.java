/*
 * Edits an existing plan passed in the "subscriptions" serializable extra. initialization() hides
 * the plan-type picker, relabels the screen and fills the form through updateSubscriptions, which
 * also loads the current image with Picasso. Picking a new photo uploads it at once through
 * changeSubscriptionImage (editSubscriptionImage), while add() sends only the text fields through
 * editSubscription as plain values rather than multipart parts. Both requests store themselves in
 * subscription and set status to "true", which onBackPressed returns to the caller as the "update"
 * extra.
 */
package com.elbedor.ui.activities.memberships;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Reuses the add screen's layout; initialization hides the type picker and relabels the add button
 * as update.
 */
@BindLayout(R.layout.activity_subscription_add)
@SuppressWarnings("all")
public class MembershipEditActivity extends AppActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.freeze)
    EditText freeze;
    /**
     * Container of the plan-type picker; it is hidden because an existing plan's type cannot be
     * changed here.
     */
    @BindView(R.id.membership_Type_lay)
    View membership_Type_lay;
    @BindView(R.id.duration)
    EditText duration;
    @BindView(R.id.invitations)
    EditText invitations;
    @BindView(R.id.sessions_count)
    EditText sessions_count;
    @BindView(R.id.freeze_lay)
    TextInputLayout freeze_lay;
    @BindView(R.id.invitations_lay)
    TextInputLayout invitations_lay;
    @BindView(R.id.sessions_count_lay)
    TextInputLayout sessions_count_lay;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.add)
    TextView add;
    /**
     * Holds whichever request was started last, either the image upload or the edit; a new request
     * replaces the reference, so onDestroy unsubscribes only the latest one.
     */
    Subscription subscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Comes from the "subscriptions" serializable extra. If it is missing the form stays empty,
     * but changeSubscriptionImage() and add() still dereference it.
     */
    Subscriptions subscriptions;
    AttachBottomFragment attachFragment;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    /**
     * Becomes "true" after any image upload response or after a successful edit, and is returned
     * as the "update" extra.
     */
    String status = "false";
    /**
     * Used only for the preview and the immediate upload; add() neither checks nor sends it.
     */
    File imagePath = null;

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
        }
        title.setText(getResources().getString(R.string.editSubscription));
        add.setText(getResources().getString(R.string.update));
        membership_Type_lay.setVisibility(View.GONE);
        // Null when the extra is absent, in which case updateSubscriptions is skipped and the form
        // stays empty.
        subscriptions = (Subscriptions) getIntent().getSerializableExtra("subscriptions");
        if (subscriptions != null) {
            updateSubscriptions();
        }
    }

    /**
     * Type 0 shows freeze and invitations; any other type shows sessions count instead. Name,
     * price, description and duration fall back to empty text when null, and numeric values are
     * turned into strings with + "".
     */
    private void updateSubscriptions() {
        if (subscriptions == null) {
            return;
        }
        if (subscriptions.getType() == 0) {
            freeze_lay.setVisibility(View.VISIBLE);
            invitations_lay.setVisibility(View.VISIBLE);
            sessions_count_lay.setVisibility(View.GONE);
        } else {
            freeze_lay.setVisibility(View.GONE);
            invitations_lay.setVisibility(View.GONE);
            sessions_count_lay.setVisibility(View.VISIBLE);
        }
        sessions_count.setText(subscriptions.getSessions() + "");
        name.setText(subscriptions.getName() != null ? subscriptions.getName() : "");
        price.setText(subscriptions.getPrice() != null ? subscriptions.getPrice() + "" : "");
        // Turns stored HTML back into display text, so the <br> tags that add() inserts show as
        // line breaks again.
        details.setText(subscriptions.getDesc() != null ? TextTransformer.fromHtml(subscriptions.getDesc()) : "");
        duration.setText(subscriptions.getDuration() != null ? subscriptions.getDuration() + "" : "");
        freeze.setText(subscriptions.getFreeze() + "");
        invitations.setText(subscriptions.getInvitations() + "");

        if (subscriptions.getImage() != null && !subscriptions.getImage().isEmpty()) {
            // Picasso skips both its network and memory caches. Without that, the image that
            // changeSubscriptionImage() just replaced on the server could show stale under the same
            // path. The URL is the base URL plus the stored relative path.
            Picasso.with(MembershipEditActivity.this)
                    .load(Constants.APP_BASE_IMAGE_URL + subscriptions.getImage())
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(mPhoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            // On a successful load, the photo view is made visible.
                            mPhoto.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            // On a load failure, the add-image placeholder is shown instead.
                            mPhoto.setImageResource(R.drawable.add_image_icon);
                        }
                    });
        } else {
            // Plans without a stored image path show the placeholder.
            mPhoto.setImageResource(R.drawable.add_image_icon);
        }
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Same picker flow as the add screen: op 1 or 2 opens SelectImageActivity with request code 1,
     * and any other op just closes the sheet.
     */
    public void menuOption(int op) {
        attachFragment.dismiss();
        if (op == 1) {
            Intent intent = new Intent(MembershipEditActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (op == 2) {
            Intent intent = new Intent(MembershipEditActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Reopens the picker sheet when PermissionUtils reports image permissions as granted, whatever
     * the requestCode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data.getStringExtra("update") != null) {
                        if (data.getStringExtra("update").equals("true")) {
                            // Unlike the add screen, a picked image is uploaded at once by
                            // changeSubscriptionImage(). add() never sends the image.
                            imagePath = new File(data.getStringExtra("file"));
                            String imagePath_ = imagePath.getAbsolutePath();
                            Bitmap bitmap = new BitmapDrawable(getResources(), imagePath_).getBitmap();
                            mPhoto.setImageBitmap(bitmap);
                            changeSubscriptionImage(imagePath);
                        }
                    }
                }
                break;
        }
    }

    /**
     * Uploads only the image, as a "photo" part, together with the plan id and gym id as text
     * parts. The same token and Tools.md5 gym-id arguments as the edit call are passed first.
     */
    private void changeSubscriptionImage(File path) {
        // Show the progress loader.
        progress_loader.setVisibility(View.VISIBLE);

        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), path);
        MultipartBody.Part image = MultipartBody.Part.createFormData("photo", path.getName(), requestBody);
        RequestBody id = RequestBody.create(MediaType.parse("text/plain"), subscriptions.getId() + "");
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");

        subscription = WebService.getInstance().getRouter().editSubscriptionImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, id, image)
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
                        snackInternet();
                    }

                    // Any response marks status "true", whatever its error status, and the screen
                    // stays open.
                    @Override
                    public void onNext(final TokenResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        status = "true";
                    }
                });
    }

    /**
     * Same validation as the add screen, but without a photo check, and freeze's error is not
     * cleared here. Fields are read as strings and sent with the gym id and plan id.
     */
    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext()))
            snackInternet();
        else {
            // Reset errors.
            name.setError(null);
            details.setError(null);
            price.setError(null);
            duration.setError(null);

            // Read the form values.
            String name_ = name.getText().toString();
            String details_ = details.getText().toString();
            String price_ = price.getText().toString();
            String duration_ = duration.getText().toString();
            String freeze_ = freeze.getText().toString();
            String invitations_ = invitations.getText().toString();
            String sessions_count_ = sessions_count.getText().toString();
            // Same newline-to-<br> conversion as the add screen, matching the fromHtml call in
            // updateSubscriptions.
            details_ = details_.replaceAll("\\n", "<br>");

            // focusView ends on the last failing field in the order name, price, duration,
            // sessions count; for example, if duration and sessions count are both empty, sessions
            // count gets the focus.
            boolean cancel = false;
            View focusView = null;

            // Check the required fields.
            if (name_.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }

            if (price_.isEmpty()) {
                price.setError(getString(R.string.error_field_required));
                focusView = price;
                cancel = true;
            }

            if (duration_.isEmpty()) {
                duration.setError(getString(R.string.error_field_required));
                focusView = duration;
                cancel = true;
            }
            // Empty freeze and invitations default to "0" and are sent for both plan types.
            if (freeze_.isEmpty()) {
                freeze_ = "0";
            }
            if (invitations_.isEmpty()) {
                invitations_ = "0";
            }

            // The type comes from the loaded plan, because this screen has no picker; a sessions
            // count is required only when that type is 1.
            if (subscriptions.getType() == 1) {
                if (sessions_count_.isEmpty()) {
                    sessions_count.setError(getString(R.string.error_field_required));
                    focusView = sessions_count;
                    cancel = true;
                }
            }


            if (cancel) {
                // There was an error; focus the last field with an error.
                focusView.requestFocus();
            } else {
                // Show the progress loader.
                progress_loader.setVisibility(View.VISIBLE);

                // Unlike addSubscription, the values are passed as plain strings and ids rather
                // than RequestBody parts, and no image is included.
                subscription = WebService.getInstance().getRouter().editSubscription(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), subscriptions.getId(), name_, price_, details_, duration_, freeze_, invitations_, sessions_count_)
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
                                snackInternet();
                            }

                            @Override
                            public void onNext(final TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // On success, status is set and the screen closes with "update"
                                // "true"; otherwise the server's description is shown and the form
                                // stays open.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.planUpdated));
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
        // Cancels the latest pending request so that its callbacks do not touch views after
        // destruction.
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
        // The Up arrow reuses onBackPressed so that the result extra is always set.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns RESULT_OK; the caller learns whether the plan or its image changed only from
     * the "update" value.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
