/*
 * Edits an existing product passed in the "product" intent extra, reusing the add screen's layout
 * with the button relabeled. The fields and the discount switch are filled from the product, and
 * its image is loaded from the server. Changing the photo and saving the text are two separate
 * requests: picking an image in onActivityResult uploads it at once through changeProductImage,
 * while add validates the form and sends only the text fields with the product id. If either
 * request succeeds, status becomes "true", which onBackPressed returns in the "update" extra. Both
 * requests store their handle in the single subscription field that onDestroy cancels.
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
import com.elbedor.app.Constants;
import com.elbedor.data.model.Product;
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

@BindLayout(R.layout.activity_product_add)
public class ProductsEditActivity extends AppActivity {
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
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.discount_btn)
    SwitchCompat discount_btn;
    @BindView(R.id.price_after_lay)
    TextInputLayout price_after_lay;

    /**
     * Read from the intent in initialization; setUp, changeProductImage and add all read it, the
     * last two for its id.
     */
    Product product;
    Subscription subscription;
    /**
     * Becomes "true" after either the image upload or the field update succeeds, and is returned
     * as "update" by onBackPressed.
     */
    String status = "false";
    /**
     * Set when a new image is picked; saving the fields does not need it, because the image is
     * sent on its own.
     */
    File imagePath = null;
    /**
     * Mirrors the discount switch; setUp sets it from the product before the user touches the
     * switch.
     */
    int discount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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

        title.setText(getString(R.string.editProduct));
        // The add button is reused as the save button, so its label is changed here.
        add.setText(getString(R.string.editProduct));

        // Turning the switch off also clears the discounted price, so switching it back on starts
        // from an empty field.
        discount_btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    discount = 1;
                    price_after_lay.setVisibility(View.VISIBLE);
                } else {
                    discount = 0;
                    price_after.setText(null);
                    price_after_lay.setVisibility(View.GONE);
                }
            }
        });


        // The listener is registered first, so a setChecked in setUp that changes the switch also
        // runs it. Without a product, setUp is skipped and the form stays empty.
        product = (Product) getIntent().getSerializableExtra("product");
        if (product != null) {
            setUp();
        }
    }

    private void setUp() {
        // The product's discount is text, and only "1" counts as on; any other value shows the
        // switch off with the discounted field hidden.
        if (product.getDiscount().equals("1")) {
            discount = 1;
            discount_btn.setChecked(true);
            price_after_lay.setVisibility(View.VISIBLE);
        } else {
            discount = 0;
            discount_btn.setChecked(false);
            price_after_lay.setVisibility(View.GONE);
        }

        // Each field is filled only when the product has a non-empty value; otherwise the layout's
        // empty field is kept.
        if (product.getName() != null && !product.getName().isEmpty()) {
            name.setText(product.getName());
        }

        if (product.getDesc() != null && !product.getDesc().isEmpty()) {
            // add sends the description HTML-escaped with <br> line breaks, so the stored text
            // goes through TextTransformer.fromHtml before it is shown.
            details.setText(TextTransformer.fromHtml(product.getDesc()));
        }

        if (product.getPrice() != null && !product.getPrice().isEmpty()) {
            price.setText(product.getPrice());
        }

        if (product.getPrice_after() != null && !product.getPrice_after().isEmpty()) {
            // The discounted price is filled after the switch is set, so a listener call that
            // clears the field on switch-off cannot erase the loaded value.
            price_after.setText(product.getPrice_after());
        }

        if (product.getImage() != null && !product.getImage().isEmpty()) {
            // Try the cached image first, then fall back to the network.
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + product.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.add_image_icon)
                    .into(mPhoto, new Callback() {
                        // A successful load only makes the photo view visible; Picasso has already
                        // put the image into it.
                        @Override
                        public void onSuccess() {
                            mPhoto.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onError() {
                            // Reached when the offline load fails. The network load keeps the same
                            // placeholder, and if it also fails, the add-image icon is set in the
                            // photo view.
                            if (product.getImage() != null && !product.getImage().isEmpty()) {
                                Picasso.with(ProductsEditActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + product.getImage())
                                        .placeholder(R.drawable.add_image_icon)
                                        .into(mPhoto, new Callback() {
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
            // With no image name, the photo view shows the add-image icon, the same as after both
            // loads fail.
            mPhoto.setImageResource(R.drawable.add_image_icon);
        }
    }

    @BindClick(R.id.customer_lay)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    public void menuOption(int index) {
        // Index 1 and index 2 both open SelectImageActivity with request code 1, passing "1" or
        // "2" as its type extra; any other index only closes the sheet.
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
        // Request code 1 matches menuOption; a returned "update" of "true" with a "file" path
        // means a picture was chosen.
        if ((requestCode == 1) && (resultCode == RESULT_OK)) {
            String result = data.getStringExtra("update");
            if (result != null) {
                if (result.equals("true")) {
                    imagePath = new File(data.getStringExtra("file"));
                    BitmapDrawable drawable = new BitmapDrawable(getResources(), imagePath.getAbsolutePath());
                    Bitmap bitmap = drawable.getBitmap();
                    mPhoto.setImageBitmap(bitmap);

                    // The preview is shown before the upload starts, so it stays in place even if
                    // changeProductImage fails.
                    changeProductImage();
                }
            }
        }
    }

    /**
     * Uploads only the picked image for this product, as a multipart form with the gym id, the
     * product id and the photo under "photo". It reads imagePath and product, so it must run after
     * both are set. It also replaces subscription, which onDestroy uses to cancel the request.
     */
    private void changeProductImage() {
        //PROGRESS LOADER
        progress_loader.setVisibility(View.VISIBLE);
        RequestBody newPhoto_i = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part newPhoto = MultipartBody.Part.createFormData("photo", imagePath.getName(), newPhoto_i);
        RequestBody gym = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody productID = RequestBody.create(MediaType.parse("text/plain"), "" + product.getId());
        // Network work runs on a new thread and the callbacks run on the main thread, since they
        // change views; the second argument is the md5 of the gym id.
        subscription = WebService.getInstance()
                .getRouter()
                .editProductImage(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gym,
                        productID,
                        newPhoto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        //PROGRESS LOADER
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        //PROGRESS LOADER
                        progress_loader.setVisibility(View.GONE);
                        // A failed image upload tells the user through the connection snackbar,
                        // while a failed field update does not.
                        snackInternet();
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        //PROGRESS LOADER
                        progress_loader.setVisibility(View.GONE);
                        // Success only marks status as "true" and keeps the screen open, so the
                        // user can still edit fields; a failure shows the server's description.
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
            // Every failing check sets both cancel and focusView, so focusView is set whenever
            // cancel is. The last failing check wins: with name and price both empty, focus goes
            // to price.
            boolean cancel = false;
            View focusView = null;

            // There is no image check here: the image is uploaded when it is picked, so saving the
            // fields works with or without a new one.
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

            // With the switch off, the discounted price is sent empty and discount as "0"; with it
            // on and "80" typed, "80" and "1" are sent.
            if (discount == 1 && priceAfter.isEmpty()) {
                price_after.setError(getString(R.string.error_field_required));
                focusView = price_after;
                cancel = true;
            } else if (discount == 0) {
                priceAfter = "";
            }

            if (cancel) {
                focusView.requestFocus();
            } else {
                //PROGRESS LOADER
                progress_loader.setVisibility(View.VISIBLE);
                // Text parts only: the gym id, the product id and the form values, each as
                // text/plain; the photo is not part of this request.
                RequestBody newGym = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
                RequestBody productID = RequestBody.create(MediaType.parse("text/plain"), "" + product.getId());
                RequestBody newName = RequestBody.create(MediaType.parse("text/plain"), "" + productName);
                RequestBody newDesc = RequestBody.create(MediaType.parse("text/plain"), "" + newProductDetails);
                RequestBody newPrice = RequestBody.create(MediaType.parse("text/plain"), "" + productPrice);
                RequestBody newPriceAfter = RequestBody.create(MediaType.parse("text/plain"), "" + priceAfter);
                RequestBody newDiscount = RequestBody.create(MediaType.parse("text/plain"), "" + discount);
                subscription = WebService.getInstance()
                        .getRouter()
                        .editProduct(
                                settings.getCustomerTokenBearer(),
                                Tools.md5(settings.getGymSetting().getId()),
                                newGym,
                                productID,
                                newName,
                                newDesc,
                                newPrice,
                                newPriceAfter,
                                newDiscount)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                //PROGRESS LOADER
                                progress_loader.setVisibility(View.GONE);
                            }

                            // A failed update only hides the loader and leaves the form as typed.
                            @Override
                            public void onError(Throwable e) {
                                //PROGRESS LOADER
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                //PROGRESS LOADER
                                progress_loader.setVisibility(View.GONE);
                                // A true status closes the screen through onBackPressed with
                                // "update" as "true"; otherwise the server's description is shown
                                // and the form stays open.
                                if (response.getError().isStatus()) {
                                    status = "true";
                                    snack(getResources().getString(R.string.itemUpdated));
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
        // Cancels whichever request was stored last, so a running upload or update stops calling
        // back into this destroyed activity.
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
        // Always reports RESULT_OK; the "update" extra says whether either request succeeded
        // during this visit.
        Intent output = new Intent();
        output.putExtra("update", status);
        setResult(RESULT_OK, output);
        finish();

    }

}
