/*
 * Lets the user compose a new offer for the selected gym and upload it with a photo. The expiry
 * field opens a date picker whose choice is kept in a shared Calendar and written back as text.
 * Tapping the photo opens a bottom sheet whose choice starts SelectImageActivity, and the file it
 * returns is kept in imagePath and previewed. The send button checks that a title and a photo are
 * present, then posts a multipart request on a background thread and handles the reply on the main
 * thread. Back, the home arrow and a successful send all end in onBackPressed, which returns
 * RESULT_OK with an "update" extra that is "true" only after the server accepted the offer.
 */
package com.elbedor.ui.activities.offer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_offer_add)
public class OfferAddActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.selectExpireDate)
    EditText selectExpireDate;
    @BindView(R.id.offerTitle)
    EditText offerTitle;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.url)
    EditText url;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;

    AttachBottomFragment attachFragment;

    /**
     * Result flag handed to the caller as the "update" extra; it stays the string "false" until a
     * send succeeds, then becomes "true".
     */
    String status = "false";

    /**
     * Holds the chosen expiry date; it starts at the current time and is shared by the picker's
     * initial values, the date listener that writes the choice, and updateLabel.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    Subscription subscription;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * File of the chosen photo; it stays null until SelectImageActivity returns one, and add
     * refuses to send while it is null.
     */
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, which reads the injected views and would find them null
        // otherwise.
        Spork.bind(this);
        initialization();

    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.addOffer2));

        // The field is made non-focusable so no keyboard opens; taps reach the click binding on
        // selectExpireDate, which shows the picker instead.
        selectExpireDate.setFocusable(false);
        selectExpireDate.setClickable(true);
        myCalendar = Calendar.getInstance();
        date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };

        // Fallback for the case where the field still gains focus: it opens the same picker and
        // turns focusability off again.
        selectExpireDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(OfferAddActivity.this, R.style.datepicker, date, myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    selectExpireDate.setFocusable(false);
                }
            }
        });

    }


    /**
     * Shows the bottom sheet whose choice comes back through menuOption; the sheet is stored in a
     * field so menuOption can dismiss it.
     */
    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());

    }


    /**
     * Receives the sheet's choice: 1 and 2 both start SelectImageActivity with request code 1 and
     * differ only in the "type" extra; any other value just dismisses the sheet.
     */
    public void menuOption(int options) {
        attachFragment.dismiss();
        if (options == 1) {
            Intent i = new Intent(OfferAddActivity.this, SelectImageActivity.class);
            i.putExtra("type", "1");
            startActivityForResult(i, 1);

        } else if (options == 2) {
            Intent i = new Intent(OfferAddActivity.this, SelectImageActivity.class);
            i.putExtra("type", "2");
            startActivityForResult(i, 1);
        }

    }


    @BindClick(R.id.selectExpireDate)
    void selectExpireDate() {
        new DatePickerDialog(this, R.style.datepicker,
                date, myCalendar.get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
        selectExpireDate.setFocusable(false);
    }

    /**
     * Writes myCalendar as yyyy-MM-dd with a fixed US locale so the digits do not follow the
     * device language; the picker's month is zero-based, so a monthOfYear of 2 is written as "03".
     */
    private void updateLabel() {
        String myFormat = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        selectExpireDate.setText(sdf.format(myCalendar.getTime()));
    }


    /**
     * Ignores the request code and reopens the photo sheet whenever image permissions are granted
     * at this point.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }


    /**
     * Only a result with request code 1, RESULT_OK and an "update" extra of "true" replaces
     * imagePath and the preview; the bitmap is decoded straight from the returned file path.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                Bitmap d = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                mPhoto.setImageBitmap(d);
            }

        }
    }


    /**
     * Validates the form, then sends the new offer; the loader stays visible until one of the
     * subscriber callbacks hides it.
     */
    @BindClick(R.id.send)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {

            // Reset errors.
            offerTitle.setError(null);
            details.setError(null);
            String offerTitleStr = offerTitle.getText().toString();
            String detailsStr = details.getText().toString();
            String urlStr = url.getText().toString();
            // The text is sent as HTML, escaped, with line breaks as <br>, so "a\nb" becomes
            // "a<br>b". The edit screen turns it back with fromHtml.
            String detailsStrValid = TextUtils.htmlEncode(detailsStr).replaceAll("\\n", "<br>");
            String selectExpireStr = selectExpireDate.getText().toString();
            boolean cancel = false;
            View focusView = null;

            if (TextUtils.isEmpty(offerTitleStr)) {
                offerTitle.setError(getString(R.string.error_field_required));
                focusView = offerTitle;
                cancel = true;
            }


            // When both the title and the photo are missing, both errors are shown and focus goes
            // to the photo, because it is checked last and overwrites focusView.
            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                cancel = true;
                focusView = mPhoto;
            }

            if (cancel) {
                // There was an error; don't send the offer and focus the
                // field with the error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);


                // The photo travels as a multipart part named "photo" carrying the file's own
                // name; every other value is sent as a plain-text part.
                RequestBody requestFile =
                        RequestBody.create(MediaType.parse("image/*"), imagePath);
                MultipartBody.Part featureImage = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
                // Appending "" turns the numeric id into its string form for the text part.
                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody title = RequestBody.create(MediaType.parse("text/plain"), offerTitleStr + "");
                RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), detailsStrValid + "");
                // Sent as an empty string when no date has been picked, since the field starts
                // blank.
                RequestBody expireDate = RequestBody.create(MediaType.parse("text/plain"), selectExpireStr + "");
                // This local shadows the status field, which is why onNext has to write
                // OfferAddActivity.this.status.
                RequestBody status = RequestBody.create(MediaType.parse("text/plain"), "1");
                RequestBody customerUrl = RequestBody.create(MediaType.parse("text/plain"), urlStr + "");

                // The request runs on a new thread and its callbacks on the main thread so they
                // can touch views; the Subscription is kept so onDestroy can cancel it.
                subscription = WebService.getInstance().getRouter()
                        .addOffer(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, status, title, desc, expireDate, customerUrl, featureImage)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Subscriber<TokenResponse>() {
                                    @Override
                                    public void onCompleted() {
                                        progress_loader.setVisibility(View.GONE);

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        progress_loader.setVisibility(View.GONE);
                                        snack("" + Tools.errorMessage(e).getMessage());
                                    }

                                    @Override
                                    public void onNext(TokenResponse returnResponse) {
                                        progress_loader.setVisibility(View.GONE);
                                        // The server's own success flag decides the outcome: on
                                        // success the flag becomes "true" and the screen closes;
                                        // otherwise the server's description is shown and the form
                                        // stays open for another try.
                                        if (returnResponse.getError().isStatus()) {
                                            OfferAddActivity.this.status = "true";
                                            snack(getResources().getString(R.string.offerAdded));
                                            onBackPressed();
                                        } else {
                                            snack(returnResponse.getError().getDesc());
                                        }
                                    }
                                }
                        );

            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing keeps a late reply from reaching the views of a destroyed screen.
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

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Always returns RESULT_OK, so callers must read the "update" extra rather than the result
     * code to learn whether an offer was added.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
