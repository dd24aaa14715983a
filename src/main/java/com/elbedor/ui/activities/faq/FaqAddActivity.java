/*
 * A form for adding a gym guideline: a title, details text and a required image, all sent to the
 * server in a single multipart request. The image comes from SelectImageActivity, which is opened
 * through the attach bottom sheet and menuOption. Its result gives a file path that is kept in
 * imagePath and shown in the photo view. On a successful upload, status becomes "true".
 * onBackPressed always returns RESULT_OK with status as the "update" extra, so the caller learns
 * whether something was added.
 */
package com.elbedor.ui.activities.faq;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

@BindLayout(R.layout.activity_faq_add)
public class FaqAddActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.news_title)
    EditText news_title;

    @BindView(R.id.details)
    EditText details;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * Holds the upload request so onDestroy can cancel it.
     */
    Subscription subscription;
    /**
     * Returned to the caller as the "update" extra; it stays "false" unless the server reports
     * success.
     */
    String status = "false";

    /**
     * Set by updatePhoto; menuOption dismisses it, so menuOption must not run before updatePhoto
     * has shown the sheet.
     */
    AttachBottomFragment attachFragment;
    /**
     * Stays null until an image is picked, and add refuses to submit while it is null.
     */
    File imagePath = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views before initialization uses toolbar and title.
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
        title.setText(getString(R.string.add_guideline));

    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {

        // A new sheet is created on each tap, replacing the field's reference.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Public so it can be called from outside this class with the chosen option. Options 1 and 2
     * both open SelectImageActivity under request code 1 and differ only in the "type" extra; any
     * other value just closes the sheet.
     */
    public void menuOption(int options) {
        attachFragment.dismiss();
        if (options == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);

            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (options == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);

            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the image permissions whatever the request code was, and reopens the photo sheet
        // once they are granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Accepts the picker's result only when "update" is "true"; the "file" extra is read as a
        // path and decoded into a bitmap for the preview.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                Drawable background = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                Bitmap bitmap = ((BitmapDrawable) background).getBitmap();
                mPhoto.setImageBitmap(bitmap);
            }
        }

    }

    @BindClick(R.id.add)
    private void add() {
        // Hides the keyboard using the view with id login_form from this layout.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {

            news_title.setError(null);
            details.setError(null);

            String title = news_title.getText().toString();
            String message = details.getText().toString();
            // The regex matches newline characters, so each line break in the details becomes an
            // HTML break tag before it is validated and sent.
            message = message.replaceAll("\\n", "<br>");

            boolean cancel = false;
            View focusView = null;

            // Every check runs, so all failing fields are flagged together. focusView ends on the
            // last failure, and the image check comes last, so a missing image takes focus even
            // when both text fields are empty too.
            if (title.isEmpty()) {
                news_title.setError(getString(R.string.error_field_required));
                focusView = news_title;
                cancel = true;
            }

            if (message.isEmpty()) {
                details.setError(getString(R.string.error_field_required));
                focusView = details;
                cancel = true;
            }
            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }
            if (cancel) {
                // There was an error; don't send the form and focus the last
                // field with an error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                // The photo part uses the form field name "photo" and the file's own name. Gym id,
                // title and message go as separate plain-text parts.
                RequestBody updateFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                MultipartBody.Part update_fileToUpload = MultipartBody.Part.createFormData("photo", imagePath.getName(), updateFile);
                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody titlebody = RequestBody.create(MediaType.parse("text/plain"), "" + title);
                RequestBody msg = RequestBody.create(MediaType.parse("text/plain"), "" + message);
                // Besides the multipart parts, the token and an MD5 of the gym id are passed as
                // arguments to addFaq.
                subscription = WebService.getInstance().getRouter().addFaq(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        gym_id, titlebody, msg, update_fileToUpload).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progress_loader.setVisibility(View.GONE);
                                // Any transport or parse failure shows the same generic retry
                                // message and leaves the form as it is, so it can be sent again.
                                snack(getResources().getString(R.string.tryAgain));
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // Success is read from the response's error object. On success,
                                // status is set before onBackPressed so the returned intent
                                // carries "true". Otherwise the server's description is shown and
                                // the screen stays open.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.newsAdded));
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
        // Cancels a pending upload so its callbacks do not touch views after destruction.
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
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow goes through onBackPressed, so it returns the same result as the
                // back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK; the caller has to check the "update" extra to tell whether a
        // guideline was actually added.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
