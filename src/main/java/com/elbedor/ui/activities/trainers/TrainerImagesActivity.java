/*
 * Shows a grid of gallery images for one profile fetched from the server, and lets the user add or
 * delete images. At launch the profile id is read, then getProfile loads the profile into customer
 * and updateProfile renders its image list; pull-to-refresh repeats the fetch. Adding runs from
 * add_gallery to the attach sheet, which calls menuOption, then to an image picker whose result
 * reaches onActivityResult and uploadImage. Uploads and deletions edit customer's image list in
 * place, so later redraws match without a refetch. Every request stores itself in subscription and
 * drives the swipe-refresh spinner.
 */
package com.elbedor.ui.activities.trainers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Gallery;
import com.elbedor.data.response.AddGalleryResponse;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.adapters.gallery.GalleryAdapter;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.ui.interfaces.OnGalleryClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_gallery_list)
public class TrainerImagesActivity extends AppActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.view)
    ImageView view;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.view_lay)
    View view_lay;

    /**
     * Profile from the last successful fetch. It is null until then, which makes updateProfile
     * show the empty view and add_gallery do nothing. Its image list is what uploads and deletions
     * edit.
     */
    Customer customer;
    /**
     * Holds only the most recently started request, and onDestroy unsubscribes that one alone.
     */
    Subscription subscription;
    /**
     * Copy of customer's images that backs the adapter. updateProfile refills it on each call, so
     * any change must also reach customer's list to survive a redraw.
     */
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();

    /**
     * Column count for the grid. It starts at 3, but view() toggles only between 1 and 2, so 3
     * lasts only until the first toggle.
     */
    int grid = 3;

    File imagePath = null;
    GalleryAdapter galleryAdapter;
    AttachBottomFragment attachFragment;
    /**
     * Profile id sent with every fetch, upload and delete request.
     */
    int team_id = 0;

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
        title.setText(getString(R.string.posts));

        // A customer_id extra, given as a decimal string, selects the profile and hides the add
        // button; Integer.parseInt throws NumberFormatException on any other text. Without the
        // extra, the logged-in customer's own id is used and adding is allowed.
        if (getIntent().getStringExtra("customer_id") != null) {
            team_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
            add.setVisibility(View.GONE);
        } else {
            team_id = settings.getCustomerInfo(this).getId();
            add.setVisibility(View.VISIBLE);
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // Pull-to-refresh refetches the whole profile, so server data replaces customer and any
        // local edits.
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getProfile();
                    }
                }
        );

        getProfile();
    }


    /**
     * Fetches the profile for team_id and hands it to updateProfile. It shows the spinner while
     * the request runs and clears it in every callback.
     */
    private void getProfile() {
        hideKeyboard(this, findViewById(R.id.login_form));
        // When offline, the spinner must be stopped here, because no request starts and no
        // callback will stop it.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, TrainerImagesActivity.this);
            swipeRefreshLayout.setRefreshing(false);
        } else {

            swipeRefreshLayout.setRefreshing(true);
            // The request runs on a new thread and its results arrive on the main thread, so the
            // callbacks can touch views. The gym id is sent both raw and hashed through Tools.md5.
            subscription = WebService.getInstance()
                    .getRouter()
                    .getTeamProfile(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), team_id, language)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustomerResponse>() {
                        @Override
                        public void onCompleted() {
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            swipeRefreshLayout.setRefreshing(false);
                            ErrorMessage errorMessage = Tools.errorMessage(e);
                            // A 503 clears the session, login and gym selection, then restarts at
                            // the gym list and closes this screen. A 401 goes to Tools.logout, and
                            // any other code only shows the message.
                            if (errorMessage.getCode() == 503) {
                                settings.logout();
                                settings.setGymSelected(false);
                                settings.setCustomerLogin(false);
                                Intent i = new Intent(TrainerImagesActivity.this, GymListActivity.class);
                                startActivity(i);
                                finish();
                            } else if (errorMessage.getCode() == 401) {
                                Tools.logout(TrainerImagesActivity.this);
                            } else {
                                Tools.snack(errorMessage.getMessage() + "", TrainerImagesActivity.this);
                            }
                        }

                        @Override
                        public void onNext(CustomerResponse response) {
                            swipeRefreshLayout.setRefreshing(false);
                            // Replaces the previous profile entirely, so the image list now comes
                            // from the server again.
                            customer = response.getResponse();
                            updateProfile();
                        }
                    });
        }
    }

    /**
     * Rebuilds the layout manager and adapter on every call, so a changed column count takes
     * effect. It renders customer.getImages() from the last fetch, with later uploads and
     * deletions. No profile yet, or a null or empty list, shows the empty view instead.
     */
    private void updateProfile() {
        if (customer != null && customer.getImages() != null && customer.getImages().size() > 0) {
            galleryArrayList.clear();
            galleryArrayList.addAll(customer.getImages());

            recyclerview.setLayoutManager(new GridLayoutManager(this, grid));
            // Tapping an image opens it in ImageActivity. The option action asks for confirmation
            // first: only the delete button runs deleteGallery, and no does nothing.
            galleryAdapter = new GalleryAdapter(galleryArrayList, this, new OnGalleryClickListener() {
                @Override
                public void onClick(Gallery gallery, int i) {
                    Intent intent = new Intent(TrainerImagesActivity.this, ImageActivity.class);
                    intent.putExtra("image", gallery.getImage());
                    TrainerImagesActivity.this.startActivity(intent);
                }

                @Override
                public void onOption(final Gallery gallery, int i, View view) {
                    new AlertDialog.Builder(TrainerImagesActivity.this)
                            .setType(10)
                            .setTitle(TrainerImagesActivity.this.getResources().getString(R.string.deleteImage))
                            .setMessage(TrainerImagesActivity.this.getResources().getString(R.string.deleteImageMessage))
                            .setImage(R.drawable.ic_toolbar_delete)
                            .setAnimation(Animation.POP)
                            .setNegativeButton(TrainerImagesActivity.this.getResources().getString(R.string.no), null)
                            .setPositiveButton(TrainerImagesActivity.this.getResources().getString(R.string.delete), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    deleteGallery(gallery);
                                }
                            }).build();
                }
            });
            recyclerview.setAdapter(galleryAdapter);

            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);

        } else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Deletes one image on the server. The image is removed locally only when the response's error
     * status is true; a false status changes nothing and shows nothing.
     */
    private void deleteGallery(final Gallery gallery) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deleteTrainerGallery(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), team_id, gallery.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(TrainerImagesActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(TrainerImagesActivity.this);
                        } else {
                            Tools.snack(errorMessage.getMessage() + "", TrainerImagesActivity.this);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (response.getError().isStatus()) {
                            // Both lists must be edited: galleryArrayList feeds the current
                            // adapter, and customer's list is what updateProfile copies from on
                            // the next redraw, for example after a grid toggle.
                            // List.remove(Object) drops the first element equal to gallery.
                            customer.getImages().remove(gallery);
                            galleryArrayList.remove(gallery);
                            galleryAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.imageDeleted));
                        }
                    }
                });
    }


    /**
     * The attach sheet opens only while the profile has fewer than 9 images; with 8 it opens, with
     * 9 it does not. If no profile is loaded yet or the image list is null, nothing happens.
     */
    @BindClick(R.id.add)
    private void add_gallery() {
        if (customer != null && customer.getImages() != null && customer.getImages().size() < 9) {
            attachFragment = new AttachBottomFragment();
            attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
        }
    }

    /**
     * Called by the attach sheet, so attachFragment must already be set by add_gallery. Options 1
     * and 2 start SelectImageActivity with type "1" or "2", both under request code 1, which
     * onActivityResult checks. Any other value only closes the sheet.
     */
    public void menuOption(int option) {
        attachFragment.dismiss();
        switch (option) {
            case 1:
                Intent intent1 = new Intent(this, SelectImageActivity.class);
                intent1.putExtra("type", "1");
                startActivityForResult(intent1, 1);
                break;
            case 2:
                Intent intent2 = new Intent(this, SelectImageActivity.class);
                intent2.putExtra("type", "2");
                startActivityForResult(intent2, 1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once image permissions are granted, add_gallery runs again for any requestCode, so the
        // 9-image limit is checked again.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            add_gallery();
        }
    }

    @BindClick(R.id.view)
    private void view() {
        // The toggle goes from 3 or 2 to 1, and from 1 to 2: 3→1→2→1. Calling updateProfile
        // afterwards builds a new GridLayoutManager so the new count applies.
        if (grid == 1) {
            grid = 2;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_list));
        } else {
            grid = 1;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_grid));
        }
        updateProfile();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picker result with request code 1, RESULT_OK and an update extra of "true" starts
        // an upload. The file extra must then hold a path.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));
                uploadImage(imagePath);
            }
        }
    }

    private void uploadImage(File image_Path) {

        // The image part uses the form field name photo. The gym id and profile id follow as
        // text/plain parts built by string concatenation.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image_Path);
        // MultipartBody.Part is used to send also the actual file name
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", image_Path.getName(), requestFile);

        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), settings.getGymSetting().getId() + "");
        RequestBody associate_trainer_id = RequestBody.create(MediaType.parse("text/plain"), team_id + "");

        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().addTrainerGallery(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), gym_id, associate_trainer_id, body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddGalleryResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(TrainerImagesActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(TrainerImagesActivity.this);
                        } else {
                            Tools.snack(errorMessage.getMessage() + "", TrainerImagesActivity.this);
                        }
                    }

                    @Override
                    public void onNext(AddGalleryResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On success the returned Gallery goes to index 0 of customer's list and
                        // the grid is redrawn, so the new image appears first. If the response
                        // body is null, only the success message shows.
                        if (response.getError().isStatus()) {
                            snack(getResources().getString(R.string.galleryAdded));
                            if (response.getResponse() != null) {
                                customer.getImages().add(0, response.getResponse());
                                updateProfile();
                            }
                        } else {
                            // When the status is false, the server's description is shown instead.
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops callbacks into the destroyed activity's views. Only the request held
        // in subscription is covered.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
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
        // Back only finishes; no result is set for the caller.
        finish();
    }
}
