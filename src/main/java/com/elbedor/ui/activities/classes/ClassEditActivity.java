/*
 * Edits an existing gym class: a Classes object from the launching intent fills the form, and the
 * user can change the fields, pick a trainer in a bottom sheet, and pick a photo through an attach
 * sheet and an image-picking activity. The photo upload starts on its own as soon as an image
 * comes back, apart from the field save that the add button sends. Both are multipart requests run
 * through the shared WebService router, and each stores its Rx subscription in one field that
 * onDestroy cancels. Each request that succeeds sets status to "true", which onBackPressed returns
 * to the caller under the "update" extra.
 */
package com.elbedor.ui.activities.classes;

import android.content.Intent;
import android.net.Uri;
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
import com.elbedor.data.model.Classes;
import com.elbedor.data.model.Customer;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.ui.fragments.bottomsheet.TrainerSelectionFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;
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

@BindLayout(R.layout.activity_classes_add)
public class ClassEditActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.class_name)
    EditText class_name;
    @BindView(R.id.details)
    EditText details;
    @BindView(R.id.price)
    EditText price;
    @BindView(R.id.capacity_lay)
    TextInputLayout capacity_lay;
    @BindView(R.id.capacity)
    EditText capacity;
    @BindView(R.id.duration)
    EditText duration;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;
    @BindView(R.id.team_photo)
    RoundedImageView team_photo;

    /**
     * status is a text flag, "false" until a request succeeds, handed back in the result intent.
     * classDate and classTime are not assigned after declaration in this class, so the save sends
     * them as empty text parts.
     */
    String status = "false", classDate = "", classTime = "";
    /**
     * Trainer id sent with the save; 0 stands for no trainer, both at start and after a cleared
     * selection.
     */
    int team_id = 0;
    /**
     * The class being edited, read from the "classes" extra; editClassImage and add read its id,
     * so both rely on it being non-null.
     */
    Classes classes;

    /**
     * Kept so trainerSelection and close can dismiss it; those callbacks dereference it, so
     * selectTeam must have created it first.
     */
    TrainerSelectionFragment trainerSelectionFragment;

    /**
     * Holds whichever request was started last, photo upload or field save, so onDestroy can
     * cancel it.
     */
    Subscription subscription;
    File imagePath = null;
    /**
     * Kept so menuOption can dismiss it; updatePhoto must have created it before menuOption runs.
     */
    AttachBottomFragment attachFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Spork.bind fills the @BindView fields and wires the @BindClick methods, so it must run
        // before initialization touches any view.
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

        //get data from intent
        classes = (Classes) getIntent().getSerializableExtra("classes");
        if (classes != null)
            updateClass();

        title.setText(getString(R.string.editClass));
        add.setText(getString(R.string.update));

        // The capacity field is shown only when the gym's capacity setting is above 0. Otherwise
        // its text is forced to "0", which overrides what updateClass filled in: a class with
        // capacity 20 in a gym whose setting is 0 is saved with capacity "0".
        if (settings.getGymSetting().getCapacity() > 0) {
            capacity_lay.setVisibility(View.VISIBLE);
        } else {
            capacity.setText("0");
        }
    }

    private void updateClass() {
        // Each text field falls back to "" when the value is null or empty. Capacity is numeric,
        // so concatenation turns 15 into "15".
        class_name.setText((classes.getName() != null && !classes.getName().isEmpty()) ? classes.getName() : "");
        details.setText((classes.getDesc() != null && !classes.getDesc().isEmpty()) ? classes.getDesc() : "");
        price.setText((classes.getPrice() != null && !classes.getPrice().isEmpty()) ? classes.getPrice() : "");
        capacity.setText("" + classes.getCapacity());
        duration.setText((classes.getDuration() != null && !classes.getDuration().isEmpty()) ? classes.getDuration() : "");
        if (classes.getTeam() != null) {
            team_name.setText((classes.getTeam().getName() != null && !classes.getTeam().getName().isEmpty()) ? classes.getTeam().getName() : "");
            // Seeding team_id from the class keeps its current trainer when the user saves without
            // opening the trainer sheet.
            team_id = classes.getTeam().getId();
        }

        if (classes.getImage() != null && !classes.getImage().isEmpty()) {
            mPhoto.setVisibility(View.VISIBLE);
            // First tries Picasso's cache only through NetworkPolicy.OFFLINE. On a miss, onError
            // repeats the load over the network, and if that also fails the add-image icon is
            // shown instead.
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover_classes)
                    .into(mPhoto, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {

                            if (classes.getImage() != null && !classes.getImage().isEmpty()) {
                                Picasso.with(ClassEditActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                                        .placeholder(R.drawable.cover_classes)
                                        .into(mPhoto, new com.squareup.picasso.Callback() {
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
            mPhoto.setImageResource(R.drawable.add_image_icon);
        }
    }

    @BindClick(R.id.linearLayout)
    private void selectTeam() {
        // A new sheet is built on each tap, replacing the reference that the callbacks dismiss.
        trainerSelectionFragment = new TrainerSelectionFragment();
        trainerSelectionFragment.show(getSupportFragmentManager(), trainerSelectionFragment.getTag());
    }

    @BindClick(R.id.element_card)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    public void menuOption(int option_id) {
        attachFragment.dismiss();
        // Options 1 and 2 both open SelectImageActivity with request code 1 and differ only in the
        // "type" extra, "1" or "2". Any other id just closes the sheet.
        if (option_id == 1) {
            Intent i = new Intent(this, SelectImageActivity.class);
            i.putExtra("type", "1");
            startActivityForResult(i, 1);
        } else if (option_id == 2) {
            Intent i = new Intent(this, SelectImageActivity.class);
            i.putExtra("type", "2");
            startActivityForResult(i, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The request code is not checked. After any permission result the attach sheet reopens
        // only if the image permissions are now granted.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    /**
     * Called by the trainer sheet. A cleared selection resets team_id to 0 but leaves the shown
     * name and photo as they are. A pick that came back with no customer keeps team_id.
     */
    public void trainerSelection(boolean isChanged, Customer customer, String member_ids) {
        trainerSelectionFragment.dismiss();

        // An accepted pick stores the customer's id and name and shows the change-user icon on the
        // right of the name.
        if (isChanged && customer != null) {
            team_id = customer.getId();
            team_name.setText(customer.getName());
            team_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_change_user, 0);

            // Same cache-first, then network, load as the class photo. Here the personalpic
            // drawable is both the placeholder and the final fallback, including when the customer
            // has no image.
            if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                Picasso.with(this)
                        .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE)
                        .placeholder(R.drawable.personalpic)
                        .into(team_photo, new com.squareup.picasso.Callback() {
                            @Override
                            public void onSuccess() {

                            }

                            @Override
                            public void onError() {

                                if (customer.getImage() != null && !customer.getImage().isEmpty()) {
                                    Picasso.with(ClassEditActivity.this)
                                            .load(Constants.APP_BASE_IMAGE_URL + customer.getImage())
                                            .placeholder(R.drawable.personalpic)
                                            .into(team_photo, new com.squareup.picasso.Callback() {
                                                @Override
                                                public void onSuccess() {

                                                }

                                                @Override
                                                public void onError() {
                                                    team_photo.setImageResource(R.drawable.personalpic);
                                                }
                                            });
                                }

                            }
                        });
            } else {
                team_photo.setImageResource(R.drawable.personalpic);
            }
        } else if (!isChanged) {
            team_id = 0;
        }
    }

    /**
     * Dismisses the trainer sheet without touching team_id or the shown trainer.
     */
    public void close() {
        trainerSelectionFragment.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled, and the picker must also return "update"
        // equal to "true" and a "file" path. data is dereferenced without a null check.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));

                // The picked file is shown at once as a local preview, before the upload finishes.
                mPhoto.setImageURI(Uri.fromFile(new File(data.getStringExtra("file"))));

                editClassImage(imagePath);
            }
        }
    }

    private void editClassImage(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);

        // Builds the multipart body: the file as part "photo" under its own file name, plus gym_id
        // and class_id as plain-text parts. The headers carry the bearer token and the md5 of the
        // gym id.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), imagePath);
        MultipartBody.Part imgPart = MultipartBody.Part.createFormData("photo", imagePath.getName(), requestFile);
        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
        RequestBody class_id = RequestBody.create(MediaType.parse("text/plain"), classes.getId() + "");

        subscription = WebService.getInstance().getRouter().editClassImage(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                gym_id,
                class_id,
                imgPart)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request hides the loader, restores the saved image and shows a message.
                        progress_loader.setVisibility(View.GONE);
                        if (classes.getImage() != null && !classes.getImage().isEmpty()) {
                            Picasso.with(ClassEditActivity.this)
                                    .load(Constants.APP_BASE_IMAGE_URL + classes.getImage())
                                    .placeholder(R.drawable.cover_classes)
                                    .error(R.drawable.add_image_icon)
                                    .into(mPhoto);
                        } else {
                            mPhoto.setImageResource(R.drawable.add_image_icon);
                        }
                        snack(Tools.errorMessage(e).getMessage());
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        progress_loader.setVisibility(View.GONE);
                        // A true status inside the response's error object means success.
                        // Otherwise the server's description is shown as the message.
                        if (tokenResponse.getError().isStatus()) {
                            // Marks the result so the caller is told of the change, even if the
                            // user leaves without saving the fields.
                            status = "true";
                            snack(getResources().getString(R.string.classUpdated));
                        } else {
                            snack(tokenResponse.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        hideKeyboard(this, findViewById(R.id.login_form));

        // With no network only a message is shown, and nothing is validated or sent.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Clears errors left from the previous tap before checking again.
            class_name.setError(null);
            details.setError(null);

            String f_name = class_name.getText().toString();
            String f_details = details.getText().toString();
            String f_price = price.getText().toString();
            String f_capacity = capacity.getText().toString();
            String f_duration = duration.getText().toString();

            // The regex turns each newline into an HTML break, so "Warm up\nStretch" is sent as
            // "Warm up<br>Stretch".
            String parsedDescription = f_details.replaceAll("\\n", "<br>");

            boolean cancel = false;
            View focusView = null;

            // The name is the only required field. When it is empty, focus moves to it and no
            // request is made.
            if (f_name.isEmpty()) {
                class_name.setError(getString(R.string.error_field_required));
                focusView = class_name;
                cancel = true;
            }

            // An empty price is sent as "0". Duration and capacity go as typed, even when empty.
            if (f_price.isEmpty()) {
                f_price = "0";
            }

            if (cancel) {
                focusView.requestFocus();
            } else {
                progress_loader.setVisibility(View.VISIBLE);

                // Logs every value that is about to be sent, for debugging.
                Tools.log("edit class id ", classes.getId() + " - name " + f_name + " - desc " + parsedDescription + " - price " + f_price + " - duration " + f_duration + " - capacity " + f_capacity + " - date " + classDate + " - time " + classTime + " - team_id " + team_id);

                RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
                RequestBody class_id = RequestBody.create(MediaType.parse("text/plain"), classes.getId() + "");
                RequestBody name = RequestBody.create(MediaType.parse("text/plain"), f_name + "");
                RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), parsedDescription + "");
                RequestBody price = RequestBody.create(MediaType.parse("text/plain"), f_price + "");
                RequestBody duration = RequestBody.create(MediaType.parse("text/plain"), f_duration + "");
                RequestBody capacity = RequestBody.create(MediaType.parse("text/plain"), f_capacity + "");
                RequestBody date = RequestBody.create(MediaType.parse("text/plain"), classDate + "");
                RequestBody time = RequestBody.create(MediaType.parse("text/plain"), classTime + "");
                // The class status part is always sent as "1".
                RequestBody status_request = RequestBody.create(MediaType.parse("text/plain"), "1");
                // Sends 0 when no trainer is set or the selection was cleared.
                RequestBody team_id_request = RequestBody.create(MediaType.parse("text/plain"), team_id + "");

                // The parts are passed in the order the router's editClass method takes them:
                // auth, gym hash, gym id, class id, status, team, then the form fields.
                subscription = WebService.getInstance().getRouter().editClass(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gym_id,
                        class_id,
                        status_request,
                        team_id_request,
                        name,
                        desc,
                        price,
                        duration,
                        capacity,
                        date,
                        time)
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
                                snack(Tools.errorMessage(e).getMessage());
                            }

                            @Override
                            public void onNext(TokenResponse tokenResponse) {
                                progress_loader.setVisibility(View.GONE);
                                // On success the result flag is set, a message is shown, and
                                // onBackPressed returns the result and closes the screen.
                                if (tokenResponse.getError().isStatus()) {
                                    status = "true";

                                    snack(getResources().getString(R.string.classAdded));

                                    onBackPressed();
                                } else {
                                    snack(tokenResponse.getError().getDesc());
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
        // Cancelling here stops a late response from touching views of a destroyed activity.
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
        // The toolbar's up arrow goes through onBackPressed, so it returns the same result as the
        // back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is always RESULT_OK. The "update" extra tells the caller whether anything was
        // saved: "true" after a successful upload or save, "false" otherwise.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK,intent);
        finish();
    }
}
