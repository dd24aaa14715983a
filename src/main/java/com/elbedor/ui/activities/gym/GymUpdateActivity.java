/*
 * Edit screen for the gym setting that is cached in settings. It fills the form and the phone list
 * from that setting, then sends each kind of change to the web service as its own request. Phone
 * add, edit and delete go through updateMobile or deleteMobile, which call getSettings after a
 * successful reply to reload the gym and redraw the form. Picking a photo goes through the attach
 * sheet, SelectImageActivity (request 1) and onActivityResult to updateGymImage. Picking a
 * location goes through MapActivity (request 1010) to updateGymLocation. Each successful change
 * sets status to "true", and onBackPressed returns it to the caller as the "update" extra.
 */
package com.elbedor.ui.activities.gym;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Phone;
import com.elbedor.data.model.Setting;
import com.elbedor.data.response.SettingsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.info.MapActivity;
import com.elbedor.ui.adapters.gym.GymPhoneUpdateAdapter;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.ui.interfaces.OnPhoneClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.GPS_Tracker;
import com.elbedor.utilities.PermissionUtils;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.MobileDialog;
import com.elbedor.utilities.dialog.OnClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Spork builds the layout and the fields from these annotations. settings, language, snack,
 * snackInternet and hideKeyboard are not declared here, so they are inherited through AppActivity.
 */
@BindLayout(R.layout.activity_gym_update)
public class GymUpdateActivity extends AppActivity {

    /**
     * getSettings makes this form visible once a reply arrives. It is also the view handed to
     * hideKeyboard before the update and location requests.
     */
    @BindView(R.id.login_form)
    ScrollView login_form;
    @BindView(R.id.title)
    TextView title;
    /**
     * Shows the gym image loaded in setUpGym, or a local preview after a pick. Tapping it runs
     * updatePhoto through the BindClick on the same id.
     */
    @BindView(R.id.customer_photo)
    RoundedImageView mPhoto;


    /**
     * Lists the gym's mobiles. Its layout manager and adapter are set only when setUpGym finds a
     * non-empty list.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.gym_name_en)
    EditText gym_name_en;
    @BindView(R.id.gym_name_ar)
    EditText gym_name_ar;
    @BindView(R.id.gym_address_en)
    EditText gym_address_en;
    @BindView(R.id.gym_address_ar)
    EditText gym_address_ar;
    @BindView(R.id.capacity)
    EditText capacity;
    @BindView(R.id.gym_about_en)
    EditText gym_about_en;
    @BindView(R.id.gym_about_ar)
    EditText gym_about_ar;
    @BindView(R.id.gym_story_en)
    EditText gym_story_en;
    @BindView(R.id.gym_story_ar)
    EditText gym_story_ar;
    @BindView(R.id.gym_coins)
    EditText gym_coins;

    @BindView(R.id.whatsApp)
    EditText whatsApp;
    @BindView(R.id.email)
    EditText email;
    /**
     * Read-only display of "lat,lng". Taps on it go to detectLocation().
     */
    @BindView(R.id.detectLocation)
    EditText detectLocation;

    @BindView(R.id.facebookSocial)
    EditText facebookSocial;
    @BindView(R.id.twitterSocial)
    EditText twitterSocial;
    /**
     * Bound to the youtubeSocial view id even though the field is named youtubeLink.
     */
    @BindView(R.id.youtubeSocial)
    EditText youtubeLink;
    @BindView(R.id.instagramSocial)
    EditText instagramSocial;


    /**
     * Setting currently shown in the form. It comes from the cached setting at start and is
     * replaced by each getSettings reply.
     */
    Setting gym;
    /**
     * Coordinates kept as strings. They come from the setting or from the map result and are sent
     * unchanged by updateGymLocation. They stay null until one of those sources fills them.
     */
    String lat, lng;

    /**
     * Returned as the "update" extra by onBackPressed. It is a string, not a boolean. It turns
     * "true" after any successful server change and is never set back to "false".
     */
    String status = "false";
    String city_id = "0";
    String country_id = "0";
    /**
     * Each request stores its Subscription here and replaces the previous reference. onDestroy
     * cancels whichever one is held at that moment.
     */
    Subscription subscription;


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    GymPhoneUpdateAdapter phoneAdapter;

    /**
     * Set in onActivityResult from the "file" path that SelectImageActivity returns.
     */
    File imagePath = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initialization, because initialization uses the bound
        // toolbar and views right away.
        Spork.bind(this);
        initialization();
    }

    /**
     * Sets up the toolbar with an up arrow and makes the location field tap-only. It fills the
     * form only when a cached gym setting exists. With no cached setting, gym stays null, every
     * field stays empty and no request is made.
     */
    private void initialization() {

        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getResources().getString(R.string.edit_info));

        // Not focusable, so tapping does not open the keyboard, but it stays clickable so the tap
        // reaches detectLocation().
        detectLocation.setFocusable(false);
        detectLocation.setClickable(true);

        if (settings.getGymSetting() != null) {
            gym = settings.getGymSetting();
            setUpGym();
        }
    }

    /**
     * Copies gym into every field and turns null strings into "". It is called from initialization
     * and from each getSettings reply, and both callers check that gym is non-null. The null
     * checks on the first two lines do not protect the later field reads.
     */
    private void setUpGym() {

        // lat is overwritten only by a non-empty value, so a coordinate picked earlier on the map
        // survives a reload that lacks one.
        if (gym != null && gym.getLat() != null && !gym.getLat().isEmpty()) {
            lat = gym.getLat();
        }

        // The field text is written only here. For example, lat "30.1" and lng "31.2" show as
        // "30.1,31.2".
        if (gym != null && gym.getLng() != null && !gym.getLng().isEmpty()) {
            lng = gym.getLng();
            detectLocation.setText(lat + "," + lng);
        }

        email.setText(gym.getEmail() != null ? gym.getEmail() : "");
        facebookSocial.setText(gym.getFacebook() != null ? gym.getFacebook() : "");
        twitterSocial.setText(gym.getTwitter() != null ? gym.getTwitter() : "");
        youtubeLink.setText(gym.getYoutube() != null ? gym.getYoutube() : "");
        instagramSocial.setText(gym.getInstagram() != null ? gym.getInstagram() : "");
        whatsApp.setText(gym.getWhats() != null ? gym.getWhats() : "");

        // String concatenation turns the capacity value into text, so 50 becomes "50".
        capacity.setText(gym.getCapacity() + "");

        gym_name_en.setText(gym.getEn_name() != null ? gym.getEn_name() : "");
        gym_name_ar.setText(gym.getAr_name() != null ? gym.getAr_name() : "");
        gym_address_en.setText(gym.getEn_address() != null ? gym.getEn_address() : "");
        gym_address_ar.setText(gym.getAr_address() != null ? gym.getAr_address() : "");
        gym_about_en.setText(gym.getEn_about() != null ? gym.getEn_about() : "");
        gym_about_ar.setText(gym.getAr_about() != null ? gym.getAr_about() : "");
        gym_story_en.setText(gym.getEn_story() != null ? gym.getEn_story() : "");
        gym_story_ar.setText(gym.getAr_story() != null ? gym.getAr_story() : "");
        gym_coins.setText(gym.getCoin_login() != null ? gym.getCoin_login() : "");


        // The adapter is rebuilt from the new list on every reload. When the list is null or
        // empty, the RecyclerView is left untouched and keeps any adapter set earlier.
        if (gym.getMobiles() != null && gym.getMobiles().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GymUpdateActivity.this, LinearLayoutManager.VERTICAL, false);
            recyclerview.setLayoutManager(linearLayoutManager);
            phoneAdapter = new GymPhoneUpdateAdapter(gym.getMobiles(), GymUpdateActivity.this, new OnPhoneClickListener() {
                @Override
                public void onItemClick(final Phone mobile, int pos) {
                    // Dials the stored number with "+2" in front, so "1001234567" is passed as
                    // "+21001234567". Empty or null numbers are ignored.
                    if (mobile.getPhone() != null && !mobile.getPhone().isEmpty()) {
                        Tools.call(GymUpdateActivity.this, "+2" + mobile.getPhone());
                    }
                }

                @Override
                public void onEditClick(final Phone mobile, int pos) {
                    // The dialog opens prefilled with the current number. Confirming sends the
                    // edited text as an update for this phone's id.
                    final MobileDialog.Builder builder = new MobileDialog.Builder(GymUpdateActivity.this);
                    builder.setEdit(true).setMobile(mobile.getPhone())
                            .setPositiveButton(new OnClickListener() {
                                @Override
                                public void onClick() {
                                    updateMobile(mobile, builder.getMobile(), true);
                                }
                            }).build();
                }

                @Override
                public void onDeleteClick(final Phone mobile, int pos) {
                    // Only the delete button starts deleteMobile. Cancel has no listener and just
                    // closes the dialog.
                    new AlertDialog.Builder(GymUpdateActivity.this)
                            .setType(10)
                            .setTitle(getResources().getString(R.string.deleteMobile))
                            .setMessage(getResources().getString(R.string.deleteMobileMessage))
                            .setImage(R.drawable.ic_toolbar_delete)
                            .setAnimation(Animation.POP)
                            .setNegativeButton(getResources().getString(R.string.cancel), null)
                            .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    deleteMobile(mobile);
                                }
                            })
                            .build();
                }
            });

            recyclerview.setAdapter(phoneAdapter);
        }

        if (gym != null && gym.getImage() != null && !gym.getImage().isEmpty()) {
            // The first try reads only Picasso's local cache, with the logo as placeholder. The
            // URL is the base image URL joined to the stored image path.
            Picasso.with(GymUpdateActivity.this).load(Constants.APP_BASE_IMAGE_URL + gym.getImage()).networkPolicy
                    (NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(mPhoto, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // not in the offline cache, load it from the network
                    if (gym != null && gym.getImage() != null && !gym.getImage().isEmpty()) {
                        // The second try has no offline policy, so it may fetch over the network.
                        // If that also fails, the logo is shown.
                        Picasso.with(GymUpdateActivity.this).load(Constants.APP_BASE_IMAGE_URL + gym.getImage())
                                .placeholder(R.drawable.logo).into(mPhoto, new Callback() {
                            @Override
                            public void onSuccess() {
                            }

                            @Override
                            public void onError() {
                                mPhoto.setImageResource(R.drawable.logo);
                            }
                        });
                    }
                }
            });
        }

    }

    /**
     * Deletes one phone by its id, identifying the gym with the id from the cached setting and its
     * md5 hash. A successful reply sets status and calls getSettings so the list is redrawn
     * without the phone. A failure or a false status only hides the loader and shows no message.
     */
    private void deleteMobile(Phone mobile) {
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().deleteGymMobile(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                mobile.getId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
            @Override
            public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
            }

            @Override
            public void onNext(TokenResponse response) {
                progress_loader.setVisibility(View.GONE);
                // A true status flag in the error object is treated as success here, as in every
                // reply handler in this class.
                if (response.getError().isStatus()) {
                    status = "true";
                    getSettings();
                }
            }
        });
    }

    /**
     * Reloads the gym setting by id and redraws the form. It is called after phone changes. Error
     * codes are handled only here: 503 clears the login state and opens GymListActivity, 401 goes
     * to Tools.logout, and any other code shows the message.
     */
    public void getSettings() {
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().getSettings(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                settings.getGymSetting().getId(), language).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SettingsResponse>() {
            @Override
            public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
                ErrorMessage error = Tools.errorMessage(e);
                if (error.getCode() == 503) {
                    settings.logout();
                    settings.setGymSelected(false);
                    settings.setCustomerLogin(false);

                    Intent intent = new Intent(GymUpdateActivity.this, GymListActivity.class);
                    startActivity(intent);
                    finish();
                } else if (error.getCode() == 401) {
                    Tools.logout(GymUpdateActivity.this);
                } else {
                    // Concatenating with "" makes a null message show as the text "null" instead
                    // of throwing.
                    snack(error.getMessage() + "");
                }
            }

            @Override
            public void onNext(SettingsResponse response) {
                progress_loader.setVisibility(View.GONE);
                // Only a successful reply replaces the cached setting. The lines below still run
                // for a false status: they show the form and set gym to whatever the response
                // holds.
                if (response.getError().isStatus())
                    settings.setGymSetting(response.getResponse());
                login_form.setVisibility(View.VISIBLE);
                gym = response.getResponse();
                // If the response has no setting, gym becomes null and the form keeps its old
                // values.
                if (gym != null) {
                    setUpGym();
                }
            }
        });
    }


    /**
     * One path for both add and edit. With update true it edits the phone with the given id; with
     * update false it adds str as a new number. mobile is read only in the update branch, so
     * addMobile can pass null. On success it sets status and reloads through getSettings.
     */
    private void updateMobile(final Phone mobile, String str, final boolean update) {
        progress_loader.setVisibility(View.VISIBLE);
        Router route = WebService.getInstance().getRouter();
        // Router arguments are positional: token, hash of the gym id, gym id, then the phone id
        // (edit only) and the number.
        Observable<TokenResponse> observable = (update) ? route.updateGymMobile(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                mobile.getId(), str) : route.addGymMobile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                str);

        // The network call runs on a new thread, and results are delivered on the main thread so
        // the callbacks can touch views.
        subscription = observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
            @Override
            public void onCompleted() {
                progress_loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                progress_loader.setVisibility(View.GONE);
            }

            @Override
            public void onNext(TokenResponse response) {
                progress_loader.setVisibility(View.GONE);
                if (response.getError().isStatus()) {
                    status = "true";
                    getSettings();
                }
            }
        });
    }

    /**
     * Uploads a file as the multipart part "cover", together with a plain-text gym id part. The
     * coverUpdated message is shown for every reply, before the status is checked. Only a true
     * status changes status, and the form is not reloaded.
     */
    private void updateGymCover(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), imagePath); //regular file

        MultipartBody.Part body = null;
        try {
            // The file name is URL-encoded as UTF-8, so "my photo.jpg" is sent as "my+photo.jpg".
            // The raw name is used only if the encoding throws.
            body = MultipartBody.Part.createFormData("cover",
                    URLEncoder.encode(imagePath.getName(), "utf-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            body = MultipartBody.Part.createFormData("cover",
                    imagePath.getName(), requestFile);
        }

        // add another part within the multipart request
        RequestBody gymIdBody =
                RequestBody.create(MediaType.parse("text/plain"), gym.getId() + "");

        subscription = WebService.getInstance().getRouter().updateGymCover(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), gymIdBody, gymIdBody, body).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        snack(getResources().getString(R.string.coverUpdated));
                        if (response.getError().isStatus()) {
                            status = "true";
                        }
                    }
                });
    }

    /**
     * Same flow as updateGymCover, but the file part is named "photo" and the message is
     * imageUpdated. It runs after a successful pick in onActivityResult, once the preview is
     * already showing the new file.
     */
    private void updateGymImage(File imagePath) {
        progress_loader.setVisibility(View.VISIBLE);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/*"), imagePath); //regular file

        MultipartBody.Part body = null;
        try {
            body = MultipartBody.Part.createFormData("photo",
                    URLEncoder.encode(imagePath.getName(), "utf-8"), requestFile);
        } catch (UnsupportedEncodingException e) {
            body = MultipartBody.Part.createFormData("photo",
                    imagePath.getName(), requestFile);
        }

        // add another part within the multipart request
        RequestBody gymIdBody =
                RequestBody.create(MediaType.parse("text/plain"), gym.getId() + "");

        subscription = WebService.getInstance().getRouter().updateGymImage(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), gymIdBody, gymIdBody, body).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        snack(getResources().getString(R.string.imageUpdated));
                        if (response.getError().isStatus()) {
                            status = "true";
                        }
                    }
                });
    }


    /**
     * Opens the phone dialog in add mode. The entered number goes to updateMobile with no Phone
     * and update false.
     */
    @BindClick(R.id.addMobile)
    void addMobile() {
        final MobileDialog.Builder builder = new MobileDialog.Builder(GymUpdateActivity.this);
        builder.setEdit(false)
                .setPositiveButton(new OnClickListener() {
                    @Override
                    public void onClick() {
                        updateMobile(null, builder.getMobile(), false);
                    }
                })
                .build();
    }

    /**
     * Without location permission, this asks for it under request code 10, and
     * onRequestPermissionsResult calls this method again once it is granted. Below API 23 no
     * request is made. With permission, the map opens when a location can be read; otherwise the
     * system location settings open.
     */
    @BindClick(R.id.detectLocation)
    void detectLocation() {
        if (!PermissionUtils.areLocationPermissionsGranted(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.requestPermissions(PermissionUtils.LOCATION_PERMISSIONS, 10);
            }
        } else {
            GPS_Tracker gps_tracker = new GPS_Tracker(this);
            if (gps_tracker.canGetLocation()) {
                Intent intent = new Intent(GymUpdateActivity.this, MapActivity.class);
                // Opened with type "1" for a result under request 1010. onActivityResult reads LAT
                // and LNG from the reply.
                intent.putExtra("type", "1");
                startActivityForResult(intent, 1010);
            } else {
                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        }
    }


    /**
     * Set by updatePhoto and dismissed in menuOption, so menuOption has to run after updatePhoto
     * or this is still null.
     */
    AttachBottomFragment attachFragment;

    @BindClick(R.id.customer_photo)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Option 1 and option 2 both open SelectImageActivity under request 1, passing type "1" or
     * "2". Any other id only dismisses the sheet.
     */
    public void menuOption(int id) {
        attachFragment.dismiss();
        if (id == 1) {
            Intent intent = new Intent(GymUpdateActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (id == 2) {
            Intent intent = new Intent(GymUpdateActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Request code 10 matches the one used in detectLocation. Permission is checked again through
     * PermissionUtils rather than from grantResults, and a grant reruns detectLocation so the map
     * opens without a second tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 10: {
                if (PermissionUtils.areLocationPermissionsGranted(this)) {
                    detectLocation();
                }
                break;
            }
        }
    }

    /**
     * The reply intent is read only when resultCode is RESULT_OK. A cancelled pick or map changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                // The picker must return update="true" and a "file" path. The preview is set
                // locally before the upload reply arrives, so it shows even if the upload fails.
                if (intent.getStringExtra("update") != null && intent.getStringExtra("update").equals("true")) {
                    imagePath = new File(intent.getStringExtra("file"));
                    mPhoto.setImageURI(Uri.fromFile(new File(intent.getStringExtra("file"))));
                    updateGymImage(imagePath);
                }
            }
        } else if (1010 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Only LAT is checked. LNG is copied as returned, and the new pair is saved to the
                // server right away.
                if (intent.getStringExtra("LAT") != null && !intent.getStringExtra("LAT").isEmpty()) {
                    lat = intent.getStringExtra("LAT");
                    lng = intent.getStringExtra("LNG");
                    detectLocation.setText(lat + "," + lng);
                    updateGymLocation();
                }
            }
        }
    }


    /**
     * Validates the form and sends every field in one updateGym request. Blocked when there is no
     * network. Only the two names, email and capacity are required; the other fields are sent as
     * typed, including empty ones.
     */
    @BindClick(R.id.update)
    private void update() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {
            // Clears the error marks left on these fields by an earlier attempt before checking
            // again.
            gym_name_en.setError(null);
            gym_name_ar.setError(null);
            gym_address_en.setError(null);
            gym_address_ar.setError(null);
            gym_name_en.setError(null);
            gym_name_en.setError(null);
            gym_about_en.setError(null);
            gym_about_ar.setError(null);
            gym_story_en.setError(null);
            gym_story_ar.setError(null);
            facebookSocial.setError(null);
            whatsApp.setError(null);
            twitterSocial.setError(null);
            instagramSocial.setError(null);
            youtubeLink.setError(null);
            gym_coins.setError(null);

            String name_en = gym_name_en.getText().toString();
            String name_ar = gym_name_ar.getText().toString();
            String address_en = gym_address_en.getText().toString();
            String address_ar = gym_address_ar.getText().toString();
            String about_en = gym_about_en.getText().toString();
            String about_ar = gym_about_ar.getText().toString();
            String story_en = gym_story_en.getText().toString();
            String story_ar = gym_story_ar.getText().toString();
            String coins = gym_coins.getText().toString();
            String _email = email.getText().toString();
            String _capacity = capacity.getText().toString();
            String _whatsApp = whatsApp.getText().toString();

            String facebook = facebookSocial.getText().toString();
            String twitter = twitterSocial.getText().toString();
            String instagram = instagramSocial.getText().toString();
            String youtube = youtubeLink.getText().toString();


            View focusView = null;
            boolean cancel = false;

            // Each failing check overwrites focusView, so the last failing field in this order
            // gets focus. For example, if name_ar and capacity are both empty, capacity is focused
            // and both fields show an error.
            if (name_en.isEmpty()) {
                gym_name_en.setError(getString(R.string.error_field_required));
                focusView = gym_name_en;
                cancel = true;
            }

            if (name_ar.isEmpty()) {
                gym_name_ar.setError(getString(R.string.error_field_required));
                focusView = gym_name_ar;
                cancel = true;
            }

            if (_email.isEmpty()) {
                email.setError(getString(R.string.error_field_required));
                focusView = email;
                cancel = true;
            }

            if (_capacity.isEmpty()) {
                capacity.setError(getString(R.string.error_field_required));
                focusView = capacity;
                cancel = true;
            }

            if (cancel) {
                focusView.requestFocus();
                snack("");
            } else {
                progress_loader.setVisibility(View.VISIBLE);
                // Arguments are positional and must match the updateGym order in Router. The
                // cached setting's id fills two slots, and language comes from the base activity.
                subscription = WebService.getInstance().getRouter().updateGym(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), settings.getGymSetting().getId(),
                        _email, name_en, name_ar, about_en, about_ar, address_en, address_ar, story_en,
                        story_ar, _capacity, facebook, twitter, youtube, instagram, _whatsApp, language, coins).subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SettingsResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progress_loader.setVisibility(View.GONE);
                            }

                            // When status is true, the cached setting is replaced with the
                            // response, and the screen closes and returns update="true".
                            @Override
                            public void onNext(SettingsResponse response) {
                                progress_loader.setVisibility(View.GONE);
                                // gymUpdated is shown for every reply. The screen closes only on a
                                // true status.
                                snack(getResources().getString(R.string.gymUpdated));
                                if (response.getError().isStatus()) {
                                    settings.setGymSetting(response.getResponse());
                                    status = "true";
                                    onBackPressed();
                                }
                            }
                        });
            }
        }
    }


    /**
     * Saves the current lat and lng for the gym. Unlike the other requests it does not show
     * progress_loader first, though its callbacks still hide it. On success it caches the reply
     * and sets status, but it does not reload gym or the form.
     */
    private void updateGymLocation() {
        hideKeyboard(this, findViewById(R.id.login_form));
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
        } else {

            subscription = WebService.getInstance().getRouter().updateGymLocation(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(), settings.getGymSetting().getId(),
                    lat, lng, language).subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SettingsResponse>() {
                        @Override
                        public void onCompleted() {
                            progress_loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                            progress_loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onNext(SettingsResponse response) {
                            progress_loader.setVisibility(View.GONE);
                            snack(getResources().getString(R.string.gymUpdated));
                            if (response.getError().isStatus()) {
                                settings.setGymSetting(response.getResponse());
                                status = "true";
                            }
                        }
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Cancels the stored request so its main-thread callbacks do not reach views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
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

        // The toolbar up arrow goes through onBackPressed, so the caller gets the same "update"
        // result as with the back key.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Always finishes with RESULT_OK and update set to status ("true" or "false"). The caller
     * learns whether anything changed from this extra, not from the result code. It also runs
     * after a successful form update.
     */
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
