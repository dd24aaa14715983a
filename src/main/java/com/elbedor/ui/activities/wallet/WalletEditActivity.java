/*
 * Edits an existing recharge passed in the "recharge" intent extra, reusing the add layout with
 * its button relabelled. setUpRecharge fills the form and loads the current image from the cache
 * first, then from the network. A newly picked image is uploaded at once by changeRechargeImage,
 * separately from add(), which saves only the name, price and points. Both requests share the
 * subscription and status fields. onBackPressed returns status, so the caller learns whether
 * either save succeeded.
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
import com.elbedor.app.Constants;
import com.elbedor.data.model.Recharge;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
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

@BindLayout(R.layout.activity_wallet_add)
public class WalletEditActivity extends AppActivity {

    /**
     * Holds the most recent request, whether a text save or an image upload. Each new request
     * replaces the value here, so onDestroy cancels only the latest one.
     */
    Subscription subscription;
    /**
     * Read from the intent in initialization(). Its id is sent with both requests, so this screen
     * expects the extra to be present.
     */
    Recharge     recharge;
    /**
     * Set when a picked image arrives. The image is uploaded right away, and add() never reads
     * this field.
     */
    File         imagePath = null;
    /**
     * Sent back as the "update" extra. It becomes "true" after a text save or an image upload
     * succeeds.
     */
    String       status    = "false";

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    /**
     * Bound so the shared layout's add button can be relabelled for editing.
     */
    @BindView(R.id.add)
    TextView add;
    // Edit text field
    @BindView(R.id.name)
    EditText         name;
    @BindView(R.id.points)
    EditText         points;
    @BindView(R.id.price)
    EditText         price;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    // Toolbar Layout
    @BindView(R.id.toolbar)
    Toolbar          toolbar;
    // Title Text View
    @BindView(R.id.title)
    TextView         title;

    /**
     * A new sheet is created on each photo tap and dismissed in menuOption, so menuOption relies
     * on updatePhoto having run first.
     */
    AttachBottomFragment attachFragment;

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

        // set title text
        title.setText(getResources().getString(R.string.editWallet));
        // The layout is the one used for adding, so the button text is replaced with the edit
        // label here.
        add.setText(getResources().getString(R.string.editWallet));
        // Without this extra, setUpRecharge is skipped and the form starts empty.
        recharge = getIntent().getParcelableExtra("recharge");
        if (recharge != null) {
            setUpRecharge();
        }
    }

    private void setUpRecharge() {
        if (recharge != null) {
            name.setText(recharge.getName() != null ? recharge.getName() : "");
            // The price is concatenated with an empty string to turn it into text, while points is
            // set as it is. A null value in any field leaves that field empty.
            price.setText(recharge.getPrice() != null ? "" + recharge.getPrice() : "");
            points.setText(recharge.getPoints() != null ? recharge.getPoints() : "");

            // A missing or empty image name shows the placeholder icon and makes no image request.
            if (recharge.getImage() != null && !recharge.getImage().isEmpty()) {
                mPhoto.setVisibility(View.VISIBLE);
                // try the cached image first, then fall back to the network
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + recharge.getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {

                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // The first load used NetworkPolicy.OFFLINE, so reaching here means the
                        // image was not in the cache. This second load has no such policy and may
                        // use the network.
                        if (recharge.getImage() != null && !recharge.getImage().isEmpty()) {
                            Picasso.with(WalletEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + recharge.getImage())
                                    .placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {

                                @Override
                                public void onSuccess() {
                                    mPhoto.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onError() {
                                    // When the network load also fails, the placeholder icon is
                                    // shown in place of the image.
                                    mPhoto.setImageResource(R.drawable.add_image_icon);
                                }
                            });
                        }
                    }
                });
            } else {
                mPhoto.setImageResource(R.drawable.add_image_icon);
            }
        }
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {

        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Dismisses the sheet, then starts SelectImageActivity with a "type" extra of "1" or "2"
     * matching itemId, both under request code 1. Any other itemId only dismisses the sheet.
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
        // granted.
        if (PermissionUtils.areImagePermissionsGranted(WalletEditActivity.this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 from menuOption is handled, and only when the picker returns
        // "update" as "true" along with the image path in "file".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                BitmapDrawable ob = new BitmapDrawable(this.getResources(), imagePath.getAbsolutePath());
                Bitmap bitmap = ob.getBitmap();
                mPhoto.setImageBitmap(bitmap);
                // Unlike adding, the picked image is uploaded at once instead of waiting for the
                // save button. The preview is set before the server answers and stays even if the
                // upload fails.
                changeRechargeImage(imagePath);
            }
        }
    }

    /**
     * Sends the recharge id, the gym id and the file as the "photo" part. The gym id is also
     * passed MD5-hashed next to the bearer token. It needs recharge to be non-null because
     * recharge.getId() is read.
     */
    private void changeRechargeImage(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);
        RequestBody file = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", imagePath.getName(), file);
        RequestBody items_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(recharge.getId()));
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(settings.getGymSetting().getId()));
        // Runs on a new thread with callbacks on the main thread. Assigning subscription here
        // replaces any earlier request held in that field.
        subscription = WebService.getInstance().getRouter().editRechargeImage(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                gym_id,
                items_id, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {

                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable error) {
                        progress_loader.setVisibility(View.GONE);
                        snack(Tools.errorMessage(error).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        // A true status marks status "true", so the caller is told to refresh
                        // even if the text is never saved. Otherwise the server's description is
                        // shown.
                        if (response.getError().isStatus()) {
                            status = "true";
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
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

            // Only the name and price are required here. The photo is not checked because images
            // go through their own upload. The last failing check sets focus: with both empty,
            // focus goes to the price.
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


            if (cancel) {
                // There was an error; don't submit and focus the last
                // form field with an error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                // This save carries no file, only text parts. The id taken from the intent extra
                // selects which recharge the server updates.
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(settings.getGymSetting().getId()));
                RequestBody items_id = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(recharge.getId()));
                RequestBody recharge_name = RequestBody.create(MediaType.parse("text/plain"), "" + name_);
                RequestBody recharge_points = RequestBody.create(MediaType.parse("text/plain"), "" + points_);
                RequestBody recharge_price = RequestBody.create(MediaType.parse("text/plain"), "" + price_);
                subscription = WebService.getInstance().getRouter().editRecharge(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gym_id,
                        items_id,
                        recharge_name,
                        recharge_price,
                        recharge_points)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {

                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable error) {
                                progress_loader.setVisibility(View.GONE);
                                snack(Tools.errorMessage(error).getMessage() + "");
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // A true status means the text was saved. The screen then closes
                                // with status "true", which onBackPressed returns to the caller.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.planUpdated));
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
        // Cancelling here keeps the callbacks from touching views of a destroyed activity. Only
        // the request still held in subscription is affected.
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

    @Override
    public void onBackPressed() {

        // Every close through back, the home arrow or a successful save returns RESULT_OK. The
        // caller reads "update", which is "true" if the image upload or the text save succeeded
        // before this point.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
