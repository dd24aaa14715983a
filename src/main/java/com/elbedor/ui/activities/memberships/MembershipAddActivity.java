/*
 * Collects a new membership plan from a form and uploads it together with a photo as one multipart
 * request. Tapping membership_lay or sessions_lay sets type and switches which optional fields are
 * shown. The photo arrives through the AttachBottomFragment sheet, menuOption, SelectImageActivity
 * and onActivityResult, which together fill imagePath. add() validates the form, builds the parts
 * and subscribes to addSubscription, with the work on a new thread and the callbacks on the main
 * thread. status becomes "true" once the server reports success, and onBackPressed returns it to
 * the caller as the "update" extra.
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
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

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
 * The same layout is bound by MembershipEditActivity, so the view ids used here must exist in it
 * for both screens.
 */
@BindLayout(R.layout.activity_subscription_add)
@SuppressWarnings("all")
public class MembershipAddActivity extends AppActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.freeze)
    EditText freeze;
    @BindView(R.id.membership_lay)
    View membership_lay;
    @BindView(R.id.membership_type)
    TextView membership_type;
    @BindView(R.id.sessions_type)
    TextView sessions_type;
    @BindView(R.id.sessions_lay)
    View sessions_lay;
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
    /**
     * Holds the pending addSubscription request so that onDestroy can unsubscribe it.
     */
    Subscription subscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Created by updatePhoto and dismissed by menuOption, so menuOption relies on updatePhoto
     * having run first.
     */
    AttachBottomFragment attachFragment;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    /**
     * Kept as the string "false" or "true" because it is sent back verbatim as the "update" extra;
     * it turns "true" only after a successful server response.
     */
    String status = "false";
    /**
     * Stays null until an image is picked, and add() refuses to submit while it is null.
     */
    File imagePath = null;
    /**
     * 0 selects a membership plan with freeze and invitations, and 1 selects a sessions plan with
     * a sessions count; it is sent as the type part and decides whether sessions count is
     * required.
     */
    int type = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initialization(), because that method uses the bound toolbar
        // and title views.
        Spork.bind(this);
        initialization();
    }

    /**
     * Selects the membership kind, highlights this option and shows freeze and invitations while
     * hiding sessions count; text already typed in a hidden field is kept and still sent by add().
     */
    @BindClick(R.id.membership_lay)
    void membership_lay() {
        type = 0;
        membership_lay.setBackgroundResource(R.drawable.selection_appcolor);
        sessions_lay.setBackgroundResource(R.drawable.selection_gray);
        membership_type.setTextColor(getResources().getColor(R.color.title_text_color));
        sessions_type.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        membership_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        sessions_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        freeze_lay.setVisibility(View.VISIBLE);
        invitations_lay.setVisibility(View.VISIBLE);
        sessions_count_lay.setVisibility(View.GONE);
    }

    /**
     * Mirror of membership_lay(): sets type 1, highlights the sessions option and shows only the
     * sessions count field among the optional fields.
     */
    @BindClick(R.id.sessions_lay)
    void sessions_lay() {
        type = 1;
        membership_lay.setBackgroundResource(R.drawable.selection_gray);
        sessions_lay.setBackgroundResource(R.drawable.selection_appcolor);
        membership_type.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        sessions_type.setTextColor(getResources().getColor(R.color.title_text_color));
        membership_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        sessions_type.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        freeze_lay.setVisibility(View.GONE);
        invitations_lay.setVisibility(View.GONE);
        sessions_count_lay.setVisibility(View.VISIBLE);
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.addSubscription));
    }

    /**
     * Opens the attach sheet; the user's choice comes back through menuOption.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * op 1 and op 2 both start SelectImageActivity with request code 1, passing "type" as "1" or
     * "2"; any other op only closes the sheet.
     */
    public void menuOption(int op) {
        attachFragment.dismiss();
        if (op == 1) {
            Intent intent = new Intent(MembershipAddActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (op == 2) {
            Intent intent = new Intent(MembershipAddActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Ignores requestCode and reopens the picker sheet whenever PermissionUtils reports the image
     * permissions as granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    /**
     * Only request code 1 is handled: on RESULT_OK with "update" equal to "true", the "file" extra
     * becomes imagePath and is decoded into the preview. Nothing is uploaded until add() runs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    if (data.getStringExtra("update") != null) {
                        if (data.getStringExtra("update").equals("true")) {
                            imagePath = new File(data.getStringExtra("file"));
                            String imagePath_ = imagePath.getAbsolutePath();
                            Bitmap bitmap = new BitmapDrawable(getResources(), imagePath_).getBitmap();
                            mPhoto.setImageBitmap(bitmap);
                        }
                    }
                }
                break;
        }
    }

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
            freeze.setError(null);

            // Read the form values.
            String name_ = name.getText().toString();
            String details_ = details.getText().toString();
            String price_ = price.getText().toString();
            String duration_ = duration.getText().toString();
            String freeze_ = freeze.getText().toString();
            String invitations_ = invitations.getText().toString();
            String sessions_count_ = sessions_count.getText().toString();
            // Newlines are stored as <br>, for example "a\nb" becomes "a<br>b"; the edit screen
            // turns them back with TextTransformer.fromHtml.
            details_ = details_.replaceAll("\\n", "<br>");

            // Every check runs, so all errors appear at once, and focusView ends on the last
            // failure in the order name, price, duration, sessions count, photo. If name and price
            // are both empty, price gets the focus.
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
            // A sessions count is required only for type 1; for type 0 the field text is still
            // sent, even if it is empty.
            if (type == 1) {
                if (sessions_count_.isEmpty()) {
                    sessions_count.setError(getString(R.string.error_field_required));
                    focusView = sessions_count;
                    cancel = true;
                }
            }

            // Freeze and invitations are optional and default to "0"; both are sent for either
            // plan type.
            if (freeze_.isEmpty()) {
                freeze_ = "0";
            }
            if (invitations_.isEmpty()) {
                invitations_ = "0";
            }

            // A photo is mandatory here, and because the image view cannot show field error text,
            // a snack reports it instead.
            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }

            if (cancel) {
                // There was an error; focus the last field with an error.
                focusView.requestFocus();
            } else {
                // Show the progress loader.
                progress_loader.setVisibility(View.VISIBLE);

                // The file goes in a part named "photo" under its own file name; every other value
                // is a text/plain part, with + "" turning numbers into strings.
                RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), imagePath);
                MultipartBody.Part image = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestBody);
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody type_ = RequestBody.create(MediaType.parse("text/plain"), type + "");
                RequestBody sessions = RequestBody.create(MediaType.parse("text/plain"), sessions_count_ + "");
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), name_ + "");
                RequestBody details = RequestBody.create(MediaType.parse("text/plain"), details_ + "");
                RequestBody price = RequestBody.create(MediaType.parse("text/plain"), price_ + "");
                RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), duration_ + "");
                RequestBody freeze = RequestBody.create(MediaType.parse("text/plain"), freeze_ + "");
                RequestBody invitations = RequestBody.create(MediaType.parse("text/plain"), invitations_ + "");

                // Sends the customer bearer token from settings and Tools.md5 of the gym id,
                // followed by the parts. Subscribing on a new thread and observing on the main
                // thread lets the callbacks update views.
                subscription = WebService.getInstance().getRouter().addSubscription(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, type_, name, price, details, duration, freeze, invitations, sessions, image)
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
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.planAdded));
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
     * Unsubscribing stops a late response from calling back into views of a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * The Up arrow goes through onBackPressed, so the result is set the same way as for the back
     * key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The result code is always RESULT_OK, so the caller can only tell whether anything changed
     * from the "update" value.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
