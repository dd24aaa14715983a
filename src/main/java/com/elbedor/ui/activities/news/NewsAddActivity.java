/*
 * Collects a news title, details, an optional link and a required photo, then uploads them
 * together as one multipart request. Tapping the photo opens a bottom sheet. menuOption takes the
 * chosen option, closes the sheet and starts SelectImageActivity under request code 1.
 * onActivityResult stores the returned file in imagePath and shows a preview. add() submits only
 * when title, details and imagePath are all present, and it handles the server reply on the main
 * thread. onBackPressed always finishes with RESULT_OK and an "update" extra, which is "true" only
 * after the server reports success.
 */
package com.elbedor.ui.activities.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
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

@BindLayout(R.layout.activity_news_add)
public class NewsAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    @BindView(R.id.news_title)
    EditText news_title;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.url)
    EditText url;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * Holds the pending upload so onDestroy can cancel it; each call to add() overwrites it.
     */
    Subscription subscription;

    /**
     * Set only by updatePhoto, and menuOption dismisses it, so menuOption needs updatePhoto to
     * have run first.
     */
    AttachBottomFragment attachFragment;
    /**
     * Returned as the "update" extra; it becomes "true" only in the success branch of the upload.
     */
    String status = "false";
    /**
     * Null until an image comes back from SelectImageActivity; add() refuses to submit while it is
     * null.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, which reads the bound toolbar and title views.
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
        title.setText(getString(R.string.addNews));
    }

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        // A new sheet is created on every tap and replaces the previous reference.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 both open SelectImageActivity under request code 1 and differ only in the
     * "type" extra; any other value just dismisses the sheet.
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
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultIntent) {
        super.onActivityResult(requestCode, resultCode, resultIntent);
        // Only results for request code 1 with "update" equal to "true" count. The "file" extra is
        // then read as a path, kept in imagePath for the upload and decoded to a bitmap for the
        // preview.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (resultIntent.getStringExtra("update") != null && resultIntent.getStringExtra("update").equals("true")) {
                imagePath = new File(resultIntent.getStringExtra("file"));
                Bitmap myBitmap = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                mPhoto.setImageBitmap(myBitmap);
            }
        }
    }

    @BindClick(R.id.save_btn)
    private void add() {
        // Returns early without validating when there is no network, so no field errors are shown
        // in that case.
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        // Reset errors.
        news_title.setError(null);
        details.setError(null);

        // Read the form values; line breaks in the details become HTML breaks.
        String textTitle = news_title.getText().toString();
        String textDetails = details.getText().toString();
        String textUrl = url.getText().toString();
        // The text is escaped and every newline becomes a literal "<br>", for example "a\nb" becomes
        // "a<br>b". This runs before the empty check, so details containing only newlines still pass.
        textDetails = TextUtils.htmlEncode(textDetails).replaceAll("\\n", "<br>");

        // Every check runs even after one fails, so all errors show at once. focusView ends on the
        // last failure in title, details, image order; for example, an empty title with no image
        // focuses mPhoto.
        boolean cancel = false;
        View focusView = null;

        if (textTitle.isEmpty()) {
            news_title.setError(getString(R.string.error_field_required));
            focusView = news_title;
            cancel = true;
        }
        if (textDetails.isEmpty()) {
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
            // There was an error; don't submit and focus the last
            // invalid form field.
            focusView.requestFocus();
        } else {
            progress_loader.setVisibility(View.VISIBLE);
            // The photo is sent as a file part named "photo" under the file's own name. The text
            // values go as plain-text parts, where + "" turns each value into a String, and the
            // enabled part is fixed at "1".
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);

            RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
            RequestBody title = RequestBody.create(MediaType.parse("text/plain"), textTitle + "");
            RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), textDetails + "");
            RequestBody enabled = RequestBody.create(MediaType.parse("text/plain"), "1");
            RequestBody url = RequestBody.create(MediaType.parse("text/plain"), textUrl + "");

            // Arguments are matched by position, so gymId, enabled, title, desc, url and filePart
            // must keep this order. The request runs on a new thread, and its results come back on
            // the main thread so the views can be updated.
            subscription = WebService.getInstance().getRouter().addNews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, enabled, title, desc, url, filePart)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<TokenResponse>() {
                        @Override
                        public void onCompleted() {
                            progress_loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable error) {
                            // Any transport or parsing failure shows the generic retry message and
                            // leaves the form open for another try.
                            progress_loader.setVisibility(View.GONE);
                            snack(getResources().getString(R.string.tryAgain));
                        }

                        @Override
                        public void onNext(TokenResponse value) {
                            progress_loader.setVisibility(View.GONE);
                            // The server's error status flag decides success; when it is false,
                            // its desc text is shown and the screen stays open.
                            if (value.getError().isStatus()) {
                                // Set before onBackPressed so that the returned "update" extra
                                // reads "true".
                                status = "true";
                                snack(getResources().getString(R.string.newsAdded));
                                onBackPressed();
                            } else {
                                snack(value.getError().getDesc());
                            }
                        }
                    });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the callbacks from touching this activity's views after it has been
        // destroyed.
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
        // The toolbar up arrow goes through onBackPressed so the result extra is still set.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK, so the caller must read "update" to learn whether a news
        // item was added.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
