/*
 * Collects a new product's name, details, price, optional discounted price and photo, checks them,
 * and uploads them as one multipart request. Tapping the photo area opens an attach sheet;
 * menuOption then starts SelectImageActivity with request code 1, and onActivityResult stores the
 * returned file in imagePath and shows it as a preview. add validates the fields and the image,
 * builds text/plain parts plus a photo part, and posts them through WebService, with the network
 * work on a background thread and the callbacks on the main thread. A successful reply sets status
 * to "true", which onBackPressed hands back to the caller in the "update" extra before finishing.
 */
package com.elbedor.ui.activities.product;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SwitchCompat;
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

@BindLayout(R.layout.activity_product_add)
public class ProductsAddActivity extends AppActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    /**
     * Created anew on each tap in updatePhoto; menuOption dismisses it, so updatePhoto must have
     * run before menuOption is called.
     */
    AttachBottomFragment attachFragment;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.product_name)
    EditText name;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.price_after)
    EditText price_after;
    @BindView(R.id.discount_btn)
    SwitchCompat discount_btn;
    @BindView(R.id.price_after_lay)
    TextInputLayout price_after_lay;

    /**
     * Holds the upload in flight so onDestroy can cancel it.
     */
    Subscription subscription;
    /**
     * Sent back as the "update" extra; stays "false" unless the server confirms the product was
     * added.
     */
    String status = "false";
    /**
     * Set only after a successful image pick; add refuses to send while it is null.
     */
    File imagePath = null;
    /**
     * Mirrors the discount switch: 1 when on, 0 when off.
     */
    int discount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initialization, which uses the bound toolbar, title and switch.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(this.getTitle());
        ActionBar actionbar = this.getSupportActionBar();
        if (actionbar != null) {
            actionbar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.addItemNew));

        // Keeps discount and the visibility of the discounted-price field in step with the switch;
        // the field's text is left as typed, and add drops it when discount is 0.
        discount_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    discount = 1;
                    price_after_lay.setVisibility(View.VISIBLE);
                } else {
                    discount = 0;
                    price_after_lay.setVisibility(View.GONE);
                }
            }
        });
    }

    @BindClick(R.id.customer_lay)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Index 1 and index 2 both open SelectImageActivity with request code 1, passing "1" or "2" as
     * its type extra; any other index only closes the sheet.
     */
    public void menuOption(int index) {
        attachFragment.dismiss();
        if (index == 1) {
            Intent img = new Intent(this, SelectImageActivity.class);
            img.putExtra("type", "1");
            startActivityForResult(img, 1);
        } else if (index == 2) {
            Intent img = new Intent(this, SelectImageActivity.class);
            img.putExtra("type", "2");
            startActivityForResult(img, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs for any request code: once image permissions are granted, the attach sheet is shown
        // again.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one menuOption uses; the picker marks a usable file by returning
        // "update" as "true" together with a "file" path.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            String result = data.getStringExtra("update");
            if (result != null) {
                if (result.equals("true")) {
                    imagePath = new File(data.getStringExtra("file"));
                    // The file is decoded from its path into a bitmap for the preview; the same
                    // File is uploaded later by add.
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                    Bitmap bitmap = drawable.getBitmap();
                    mPhoto.setImageBitmap(bitmap);
                }
            }
        }
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Reset errors.
            name.setError(null);
            details.setError(null);
            // Read the entered values.
            String productName = name.getText().toString();
            String productDetails = details.getText().toString();
            String productPrice = price.getText().toString();
            String priceAfter = price_after.getText().toString();
            // The text is sent as HTML, escaped, with line breaks as <br>, so "Mat\nTowel" becomes
            // "Mat<br>Towel".
            String newProductDetails = TextUtils.htmlEncode(productDetails).replaceAll("\\n", "<br>");
            // Every check that sets cancel also sets focusView, so focusView is never null when
            // cancel is true. Later checks overwrite it: with both name and price empty, focus
            // lands on price, and a missing image moves it to the photo.
            boolean cancel = false;
            View focusView = null;

            if (productName.isEmpty()) {
                name.setError(getString(R.string.error_field_required));
                focusView = name;
                cancel = true;
            }

            if (productPrice.isEmpty()) {
                price.setError(getString(R.string.error_field_required));
                focusView = price;
                cancel = true;
            }

            // With the switch off, any text left in the hidden field is discarded. Switch off,
            // price "100" and a leftover "80" send discount "0" and an empty discounted price;
            // switch on with "100" and "80" sends "1", "100" and "80".
            if (discount == 1 && priceAfter.isEmpty()) {
                price_after.setError(getString(R.string.error_field_required));
                focusView = price_after;
                cancel = true;
            } else if (discount == 0) {
                priceAfter = "";
            }

            if (imagePath == null) {
                snack(getString(R.string.invalidImage));
                focusView = mPhoto;
                cancel = true;
            }

            if (cancel) {
                focusView.requestFocus();
            } else {
                //PROGRESS LOADER
                progress_loader.setVisibility(View.VISIBLE);
                // Builds the multipart form: the photo goes under the "photo" field with its file
                // name, and each other value becomes a text/plain part. The "" + prefix turns
                // every value, including the gym id, into its text form.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
                MultipartBody.Part newPhoto = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
                RequestBody newGym = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody newName = RequestBody.create(MediaType.parse("text/plain"), "" + productName);
                RequestBody newDesc = RequestBody.create(MediaType.parse("text/plain"), "" + newProductDetails);
                RequestBody newPrice = RequestBody.create(MediaType.parse("text/plain"), "" + productPrice);
                RequestBody newPriceAfter = RequestBody.create(MediaType.parse("text/plain"), "" + priceAfter);
                RequestBody newDiscount = RequestBody.create(MediaType.parse("text/plain"), "" + discount);
                // The request runs on a new thread and its callbacks run on the main thread, which
                // they need because they change views; the second argument is the md5 of the gym
                // id.
                subscription = WebService.getInstance()
                        .getRouter()
                        .addProduct(
                                settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                newGym,
                                newName,
                                newDesc,
                                newPrice,
                                newPriceAfter,
                                newDiscount,
                                newPhoto)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                //PROGRESS LOADER
                                progress_loader.setVisibility(View.GONE);
                            }

                            // A failed request only hides the loader; the form stays filled, so
                            // the user can tap add again.
                            @Override
                            public void onError(Throwable e) {
                                //PROGRESS LOADER
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                //PROGRESS LOADER
                                progress_loader.setVisibility(View.GONE);
                                // The reply's error object carries the outcome. A true status
                                // means the product was added, and the activity closes through
                                // onBackPressed so the caller receives "update" as "true";
                                // otherwise the server's description is shown.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.itemAdded));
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
        // Cancels an upload that is still running, so its callbacks do not touch views of a
        // destroyed activity.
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
        // The toolbar's up arrow goes through onBackPressed, so it returns the same result as the
        // back button.
        if (id == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK; the caller learns whether anything changed only from the
        // "update" extra, "true" or "false".
        Intent output = new Intent();
        output.putExtra("update", status);
        setResult(RESULT_OK, output);
        finish();

    }

}
