/*
 * Edits an existing news item passed in the "gallery" extra. It fills the title and details fields
 * and shows the item's image, trying the offline cache first and then the network. A new photo is
 * chosen through a bottom sheet and SelectImageActivity and uploaded as soon as it returns; the
 * text changes go up only when the update button is pressed. Both requests store their
 * Subscription in one field, which onDestroy cancels. Any successful request sets status to
 * "true", and onBackPressed hands that back to the caller as the "update" extra so the caller
 * knows to reload.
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
import com.elbedor.app.Constants;
import com.elbedor.data.model.Gallery;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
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

/**
 * Reuses the layout of the add screen; initialization swaps its heading and button text to the
 * edit wording.
 */
@BindLayout(R.layout.activity_news_add)
@SuppressWarnings("ALL")
public class NewsEditActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.add)
    TextView add;

    /**
     * The item being edited, read from the intent. Its id is sent with both the image upload and
     * the text update.
     */
    Gallery gallery;

    @BindView(R.id.news_title)
    EditText news_title;

    @BindView(R.id.details)
    EditText details;

    @BindView(R.id.url)
    EditText url;

    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    /**
     * Holds whichever request was started last, so onDestroy can cancel it.
     */
    Subscription subscription;
    /**
     * Stays "false" until a request succeeds; onBackPressed returns it so the list knows whether
     * to refresh.
     */
    String status = "false";
    /**
     * Set from the "file" extra of the picker's result and read by editNewsImage for the multipart
     * upload.
     */
    File imagePath = null;
    /**
     * Created in updatePhoto; menuOption dismisses it, so menuOption must only run after the sheet
     * has been shown.
     */
    AttachBottomFragment attachFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initialization, because that method touches the bound views
        // right away.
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
        title.setText(getString(R.string.editNews));
        add.setText(getString(R.string.update));

        gallery = (Gallery) getIntent().getSerializableExtra("gallery");

        // Without an item in the intent, the fields stay empty and no image is loaded.
        if (gallery != null) {
            setUp();
        }
    }

    private void setUp() {
        if (gallery.getName() != null && !gallery.getName().isEmpty()) {
            news_title.setText(gallery.getName());
        }

        if (gallery.getDesc() != null && !gallery.getDesc().isEmpty()) {
            // Details are stored as escaped HTML with line breaks (see add), so they are turned
            // back into displayable text here.
            details.setText(TextTransformer.fromHtml(gallery.getDesc()));
        }

        if (gallery.getImage() != null && !gallery.getImage().isEmpty()) {
            mPhoto.setVisibility(View.VISIBLE);
            // Try the offline cache first, fall back to the network on failure
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + gallery.getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // The cached load failed, so the same URL is fetched again, this time allowed
                    // to use the network.
                    if (gallery.getImage() != null && !gallery.getImage().isEmpty()) {
                        Picasso.with(NewsEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + gallery.getImage()).placeholder(R.drawable.add_image_icon).into(mPhoto, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        mPhoto.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onError() {
                                        // Both the cache and the network failed, so the add-image
                                        // placeholder is left in place.
                                        mPhoto.setImageResource(R.drawable.add_image_icon);
                                    }
                                }
                        );
                    }
                }
            });
        } else {
            mPhoto.setImageResource(R.drawable.add_image_icon);
        }
    }

    /**
     * Tapping the photo opens the attach sheet and lets the user pick a new image.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 both open SelectImageActivity and differ only in the "type" extra. Both use
     * request code 1, so onActivityResult treats them alike. Any other value only closes the
     * sheet.
     */
    public void menuOption(int op) {

        attachFragment.dismiss();
        if (op == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (op == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked: whenever image permissions are granted after any
        // request, the picker sheet opens again.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only a result for request code 1 with RESULT_OK whose "update" extra is exactly
        // "true". The "file" extra then holds the path of the chosen image.
        if ((requestCode == 1) && (resultCode == RESULT_OK) && ((data.getStringExtra("update") != null) && (data.getStringExtra("update").equals("true")))) {
            imagePath = new File(data.getStringExtra("file"));
            // Shows the chosen file at once as a preview, before the upload finishes.
            Bitmap selectedImage = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
            mPhoto.setImageBitmap(selectedImage);
            // The image is uploaded right away, separately from the text fields and the update
            // button.
            editNewsImage();
        }
    }

    private void editNewsImage() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // Without a network, a notice is shown and the method returns before the spinner appears.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        progress_loader.setVisibility(View.VISIBLE);
        // The file is sent as a multipart part named "photo", under the file's own name.
        RequestBody reqFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part file;
        file = MultipartBody.Part.createFormData("photo", imagePath.getName(), reqFile);

        RequestBody gym_ = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody gallery_id = RequestBody.create(MediaType.parse("text/plain"), "" + gallery.getId());

        // The call runs on a new thread and delivers results on the main thread, so the callbacks
        // can update views.
        subscription = WebService.getInstance().getRouter()
                .editNewsImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_, gallery_id, file)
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
                        snack(getResources().getString(R.string.tryAgain));
                    }

                    @Override
                    public void onNext(TokenResponse res) {
                        progress_loader.setVisibility(View.GONE);
                        // A false status means the server refused the change; its description is
                        // shown instead. On success the screen stays open and only status changes.
                        if (!res.getError().isStatus()) {
                            snack(res.getError().getDesc());
                        } else {
                            status = "true";
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        // Clears errors left from an earlier attempt before validating again.
        news_title.setError(null);
        details.setError(null);

        String title = news_title.getText().toString();
        String details_ = details.getText().toString();
        String url_ = url.getText().toString();

        // The text is stored as HTML, escaped, with newlines as breaks, and setUp turns it back
        // into text. For example, "a\nb" is sent as "a<br>b".
        details_ = TextUtils.htmlEncode(details_).replaceAll("\\n", "<br>");

        // Both checks always run, so both fields can show an error at once. Focus goes to the last
        // field that failed, which is details when both are empty.
        boolean cancel = false;
        View focusView = null;

        if (title.isEmpty()) {
            news_title.setError(getString(R.string.error_field_required));
            focusView = news_title;
            cancel = true;
        }

        // Checked after encoding, which never turns empty text into non-empty text. Text made only
        // of spaces is not empty, so it passes.
        if (details_.isEmpty()) {
            details.setError(getString(R.string.error_field_required));
            focusView = details;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
        } else {
            progress_loader.setVisibility(View.VISIBLE);
            RequestBody gym_ = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
            RequestBody gallery_id = RequestBody.create(MediaType.parse("text/plain"), "" + gallery.getId());
            // The item is always sent as active.
            RequestBody isActive_ = RequestBody.create(MediaType.parse("text/plain"), "1");
            RequestBody name_ = RequestBody.create(MediaType.parse("text/plain"), "" + title);
            RequestBody details_Req = RequestBody.create(MediaType.parse("text/plain"), "" + details_);
            // The URL is optional; a blank field is sent as an empty string.
            RequestBody url_Req = RequestBody.create(MediaType.parse("text/plain"), "" + url_);

            subscription = WebService.getInstance().getRouter()
                    .editNews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_, gallery_id, isActive_, name_, details_Req, url_Req)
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
                            snack(getResources().getString(R.string.tryAgain));
                        }

                        @Override
                        public void onNext(TokenResponse res) {
                            progress_loader.setVisibility(View.GONE);
                            if (!res.getError().isStatus()) {
                                snack(res.getError().getDesc());
                            } else {
                                // On success the screen closes through onBackPressed, which
                                // returns "true" to the list.
                                status = "true";
                                snack(getResources().getString(R.string.newsUpdated));
                                onBackPressed();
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
        // Cancels the pending request so its callbacks cannot touch views after the activity is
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
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always finishes with RESULT_OK; the "update" extra tells the caller whether anything
        // changed. For example, after only an image upload it carries "true".
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();

    }
}
