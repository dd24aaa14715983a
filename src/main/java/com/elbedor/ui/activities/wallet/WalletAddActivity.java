/*
 * Collects a name, points, price and photo for a new recharge and posts them together as one
 * multipart request. Tapping the photo opens an attach sheet. menuOption then starts
 * SelectImageActivity, and onActivityResult stores the picked file in imagePath and shows a
 * preview. add() validates the form, sends the request on a new thread and handles the reply on
 * the main thread. The status field is shared between that reply handler and onBackPressed, which
 * returns it to the caller when the screen is closed by back, the home arrow or a successful add.
 */
package com.elbedor.ui.activities.wallet;

import android.app.Activity;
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

@BindLayout(R.layout.activity_wallet_add)
public class WalletAddActivity extends AppActivity {

    /**
     * Holds the pending add request so onDestroy can cancel it.
     */
    Subscription subscription;
    /**
     * Returned to the caller as the "update" extra. It becomes "true" only after the server
     * accepts the new recharge, so the caller can tell whether to refresh.
     */
    String    status          = "false";
    /**
     * Set by onActivityResult from the picked file. add() refuses to submit while it is null and
     * uploads this file as the photo part.
     */
    File imagePath = null;

    // Edit text field
    @BindView(R.id.name)
    EditText             name;

    @BindView(R.id.points)
    EditText             points;

    @BindView(R.id.price)
    EditText             price;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    // Toolbar Layout
    @BindView(R.id.toolbar)
    Toolbar              toolbar;
    // Title Text View
    @BindView(R.id.title)
    TextView             title;

    /**
     * A new sheet is created on each photo tap. menuOption dismisses it, so menuOption relies on
     * updatePhoto having run first.
     */
    AttachBottomFragment attachFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initialization() touches the toolbar and title.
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

        // set title text
        title.setText(getString(R.string.addWallet));

    }

    /**
     * Each tap shows a fresh attach sheet, and the choice made there arrives in menuOption.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {

        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Dismisses the sheet, then starts SelectImageActivity with a "type" extra of "1" or "2"
     * matching itemId. Both use request code 1, so onActivityResult handles either one. Any other
     * itemId only dismisses the sheet.
     */
    public void menuOption(int itemId) {
        attachFragment.dismiss();
        if (itemId == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);

        } else if (itemId == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever the request code, the attach sheet reopens once the image permissions are
        // granted, so the user can pick a photo again.
        if (PermissionUtils.areImagePermissionsGranted(WalletAddActivity.this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one menuOption uses. The picker must also send "update" as "true"
        // and the image path in "file"; otherwise the current image and imagePath stay as they
        // were.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                // Decodes the picked file straight from its path only for the preview. The File
                // object itself is kept for the upload.
                BitmapDrawable ob = new BitmapDrawable(this.getResources(), imagePath.getAbsolutePath());
                Bitmap bitmap = ob.getBitmap();
                mPhoto.setImageBitmap(bitmap);
            }
        }
    }

    @BindClick(R.id.add)
    private void add() {

        // hide keyboard
        hideKeyboard(this, findViewById(R.id.login_form));

        // With no network, nothing is validated or sent; only the internet snackbar appears.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            name.setError(null);
            points.setError(null);

            // Store the entered values.
            String name_ = name.getText().toString();
            String points_ = points.getText().toString();
            String price_ = price.getText().toString();

            // Every check runs, so all errors show at once. Each failing check overwrites
            // focusView, so the last one wins: with an empty name and no photo, focus goes to the
            // photo.
            boolean cancel = false;
            View focusView = null;

            // Check for a valid name.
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

            // The photo is required. Its absence is reported by snackbar because the image view
            // has no field error to show.
            if (imagePath == null){
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't submit and focus the last
                // form field with an error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                // The picked file becomes the "photo" form part under its own file name. The other
                // fields go as plain-text parts.
                RequestBody file = RequestBody.create(MediaType.parse("image/*"), imagePath);
                MultipartBody.Part body = MultipartBody.Part.createFormData("photo", imagePath.getName(), file);
                // The gym id is sent twice: as this text part, and MD5-hashed through Tools.md5 as
                // a separate argument next to the bearer token.
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(settings.getGymSetting().getId()));
                RequestBody recharge_name = RequestBody.create(MediaType.parse("text/plain"), "" + name_);
                RequestBody recharge_points = RequestBody.create(MediaType.parse("text/plain"), "" + points_);
                RequestBody recharge_price = RequestBody.create(MediaType.parse("text/plain"), "" + price_);
                // The request runs on a new thread and its callbacks run on the main thread, where
                // they can safely update views.
                subscription = WebService.getInstance().getRouter().addRecharge(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gym_id,
                        recharge_name,
                        recharge_price,
                        recharge_points,
                        body)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {

                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable error) {
                                // Failures hide the loader, show the error and leave the form as
                                // it was.
                                progress_loader.setVisibility(View.GONE);
                                snack(Tools.errorMessage(error).getMessage() + "");
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // The outcome is carried by the response's error object: a true
                                // status means the recharge was added.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.planAdded));
                                    // Closing through onBackPressed hands status "true" back to
                                    // the caller.
                                    onBackPressed();

                                } else {
                                    // show error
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
        super.onDestroy();
        // Cancelling here keeps the callbacks from touching views of a destroyed activity.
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The result code is always RESULT_OK. The "update" extra, not the code, tells the caller
     * whether anything changed.
     */
    @Override
    public void onBackPressed() {

        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
