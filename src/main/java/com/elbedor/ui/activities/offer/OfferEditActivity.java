/*
 * Edits an existing offer received as a serialized Offers extra named "offers", reusing the
 * add-offer layout with its heading and button text replaced. initialization fills the form from
 * that offer, loading its stored image from Picasso's offline cache first and from the network if
 * that fails. Two separate requests write changes: picking a new photo uploads it at once through
 * changeOfferImage, while the send button posts only the text fields through addOffer. Both
 * requests share the same error handling, which signs the user out on 401 or 503, and both close
 * the screen on success through onBackPressed, reporting "update" as "true" to the caller.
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
import com.elbedor.app.Constants;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Offers;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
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
public class OfferEditActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    /**
     * Label of the send button; it is replaced with the update text because the layout is shared
     * with the add screen.
     */
    @BindView(R.id.add)
    TextView add;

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
     * Handed to the caller as the "update" extra; it becomes "true" after either the image upload
     * or the text update succeeds.
     */
    String status = "false";

    /**
     * Starts at the current date rather than at the offer's stored expiry, so the picker opens on
     * today even when the field is pre-filled.
     */
    Calendar myCalendar;
    DatePickerDialog.OnDateSetListener date;
    Subscription subscription;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * Set only when a new photo is picked; changeOfferImage reads it right after onActivityResult
     * assigns it.
     */
    File imagePath = null;
    /**
     * The offer being edited; its id is sent with both the image upload and the text update.
     */
    Offers offers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        title.setText(getString(R.string.editOffer));
        add.setText(getString(R.string.update));

        // The field is made non-focusable so no keyboard opens; taps reach the click binding on
        // selectExpireDate, which opens the picker.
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

        // Fallback for the case where the field still gains focus: it shows the same picker and
        // turns focusability off again.
        selectExpireDate.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    new DatePickerDialog(OfferEditActivity.this, R.style.datepicker, date, myCalendar.get(Calendar.YEAR),
                            myCalendar.get(Calendar.MONTH),
                            myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    selectExpireDate.setFocusable(false);
                }
            }
        });


        // Without an "offers" extra the form is left empty.
        offers = (Offers) getIntent().getSerializableExtra("offers");
        if (offers != null) {
            setUpOffer();
        }

    }

    /**
     * Text fields are filled only when the offer has a non-empty name; the image is handled
     * whether or not it has one.
     */
    private void setUpOffer() {
        if (offers.getName() != null && !offers.getName().isEmpty()) {
            if (offers.getExpire_date() != null && !offers.getExpire_date().isEmpty()) {
                // The stored expiry is reformatted by Tools.convertToDate for display and is sent
                // back in that form unless the user picks a new date, which replaces it with
                // yyyy-MM-dd.
                selectExpireDate.setText(Tools.convertToDate(offers.getExpire_date()));
            }

            // Reverses what the send path produces: the escaped, <br>-joined text is turned back
            // into displayable text.
            details.setText(TextTransformer.fromHtml(offers.getDesc()));

            if (offers.getUrl() != null && !offers.getUrl().isEmpty()) {
                url.setText(offers.getUrl());
            }
            offerTitle.setText(offers.getName() + "");
        }

        if (offers.getImage() != null && !offers.getImage().isEmpty()) {
            mPhoto.setVisibility(View.VISIBLE);
            // The first attempt reads only Picasso's offline cache; a cache miss lands in onError
            // below.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + offers.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover_offer).into(mPhoto, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {
                    // The second attempt may use the network; if it also fails, the add-image icon
                    // replaces the placeholder.
                    if (offers.getImage() != null && !offers.getImage().isEmpty()) {
                        Picasso.with(OfferEditActivity.this).load(Constants.APP_BASE_IMAGE_URL + offers.getImage())
                                .placeholder(R.drawable.cover_offer).into(mPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                                mPhoto.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError() {
                                mPhoto.setImageResource(R.drawable.add_image_icon);
                            }
                        });
                    }
                }
            });
        } else {
            // No stored image, so the add-image icon is shown as the tap target.
            mPhoto.setImageResource(R.drawable.add_image_icon);
        }
    }


    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        // Shows the bottom sheet whose choice returns through menuOption; it is kept in a field so
        // menuOption can dismiss it.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());

    }


    /**
     * Receives the sheet's choice: 1 and 2 both start SelectImageActivity with request code 1 and
     * differ only in the "type" extra; other values just dismiss the sheet.
     */
    public void menuOption(int options) {
        attachFragment.dismiss();
        if (options == 1) {
            Intent i = new Intent(OfferEditActivity.this, SelectImageActivity.class);
            i.putExtra("type", "1");
            startActivityForResult(i, 1);

        } else if (options == 2) {
            Intent i = new Intent(OfferEditActivity.this, SelectImageActivity.class);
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
     * Writes myCalendar as yyyy-MM-dd in a fixed US locale; the zero-based picker month 2 is
     * written as "03".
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
     * For request code 1 with RESULT_OK and "update" equal to "true", this previews the picked
     * file and starts the upload at once, so picking an image is itself a save.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                Bitmap d = new BitmapDrawable(getResources(), imagePath.getAbsolutePath()).getBitmap();
                mPhoto.setImageBitmap(d);
                changeOfferImage();
            }

        }
    }


    /**
     * Uploads only the photo together with the gym and offer ids; title, details, date and url
     * typed so far are not part of this request, and on success the screen closes.
     */
    private void changeOfferImage() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            progress_loader.setVisibility(View.VISIBLE);


            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("image/*"), imagePath);
            // The photo is a multipart part named "photo" carrying the file's own name, as on the
            // add screen.
            MultipartBody.Part featureImage = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
            RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
            RequestBody id = RequestBody.create(MediaType.parse("text/plain"), offers.getId() + "");

            // Runs on a new thread with callbacks on the main thread; the Subscription is kept so
            // onDestroy can cancel it.
            subscription = WebService.getInstance().getRouter()
                    .editOfferImage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, id, featureImage)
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
                                    // Tools.errorMessage turns the throwable into a code and a
                                    // message, and the code picks the reaction.
                                    ErrorMessage errorMessage = Tools.errorMessage(e);
                                    // 503 clears the session, marks no gym and no customer as
                                    // selected, opens the gym list and finishes this screen
                                    // without going through onBackPressed.
                                    if (errorMessage.getCode() == 503) {
                                        settings.logout();
                                        settings.setGymSelected(false);
                                        settings.setCustomerLogin(false);
                                        Intent mainIntent = new Intent(OfferEditActivity.this, GymListActivity.class);
                                        startActivity(mainIntent);
                                        finish();
                                    } else if (errorMessage.getCode() == 401) {
                                        // 401 leaves the sign-out to Tools.logout.
                                        Tools.logout(OfferEditActivity.this);
                                    } else if (errorMessage.getCode() == 429) {
                                        // 429 appends the code to the text, so the user sees
                                        // "<message> - 429".
                                        snack(errorMessage.getMessage() + " - " + errorMessage.getCode());
                                    } else {
                                        snack(errorMessage.getMessage() + "");
                                    }
                                }

                                @Override
                                public void onNext(TokenResponse returnResponse) {
                                    progress_loader.setVisibility(View.GONE);
                                    // The server's success flag decides the outcome; on failure
                                    // its description is shown and the screen stays open.
                                    if (returnResponse.getError().isStatus()) {
                                        // No local named status exists in this method, so this
                                        // assignment writes the field.
                                        status = "true";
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


    /**
     * Sends the edited text fields; unlike the add screen only the title is required, because this
     * request carries no photo.
     */
    @BindClick(R.id.send)
    private void addOffer() {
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
            // Escapes the details and joins lines with <br>, the form that setUpOffer turns back
            // with fromHtml.
            String detailsStrValid = TextUtils.htmlEncode(detailsStr).replaceAll("\\n", "<br>");
            String selectExpireStr = selectExpireDate.getText().toString();
            boolean cancel = false;
            View focusView = null;

            // An empty title marks the field and cancels the send; the rest is not checked.
            if (TextUtils.isEmpty(offerTitleStr)) {
                offerTitle.setError(getString(R.string.error_field_required));
                focusView = offerTitle;
                cancel = true;
            }

            if (cancel) {
                // There was an error; don't send the offer and focus the
                // field with the error.
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);

                RequestBody gymId = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody id = RequestBody.create(MediaType.parse("text/plain"), offers.getId() + "");
                RequestBody title = RequestBody.create(MediaType.parse("text/plain"), offerTitleStr + "");
                RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), detailsStrValid + "");
                RequestBody expireDate = RequestBody.create(MediaType.parse("text/plain"), selectExpireStr + "");
                // This local shadows the status field, which is why onNext writes
                // OfferEditActivity.this.status.
                RequestBody status = RequestBody.create(MediaType.parse("text/plain"), "1");
                RequestBody customerUrl = RequestBody.create(MediaType.parse("text/plain"), urlStr + "");

                // Same threading as the image upload; the Subscription field is overwritten, so it
                // holds only the most recent request.
                subscription = WebService.getInstance().getRouter()
                        .editOffer(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gymId, id, status, title, desc, expireDate, customerUrl)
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
                                        // Same error handling as the image upload: 503 resets the
                                        // session and reopens the gym list, 401 logs out, 429
                                        // shows the message with its code, and anything else shows
                                        // the message.
                                        ErrorMessage errorMessage = Tools.errorMessage(e);
                                        if (errorMessage.getCode() == 503) {
                                            settings.logout();
                                            settings.setGymSelected(false);
                                            settings.setCustomerLogin(false);
                                            Intent mainIntent = new Intent(OfferEditActivity.this, GymListActivity.class);
                                            startActivity(mainIntent);
                                            finish();
                                        } else if (errorMessage.getCode() == 401) {
                                            Tools.logout(OfferEditActivity.this);
                                        } else if (errorMessage.getCode() == 429) {
                                            snack(errorMessage.getMessage() + " - " + errorMessage.getCode());
                                        } else {
                                            snack(errorMessage.getMessage() + "");
                                        }
                                    }

                                    @Override
                                    public void onNext(TokenResponse returnResponse) {
                                        progress_loader.setVisibility(View.GONE);
                                        // On success the flag becomes "true" and the screen
                                        // closes; otherwise the server's description is shown and
                                        // the form stays open.
                                        if (returnResponse.getError().isStatus()) {
                                            OfferEditActivity.this.status = "true";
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
     * Always returns RESULT_OK, so callers must read the "update" extra to learn whether anything
     * was saved.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
