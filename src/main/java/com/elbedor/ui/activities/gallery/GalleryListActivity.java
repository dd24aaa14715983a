/*
 * Shows a gym's gallery images in a paged grid loaded from WebService, with pull-to-refresh,
 * endless scrolling, a grid/list toggle, and add and delete for admins. getGallery drives the
 * list. The refresh listener, the scroll listener and uploadImage all steer it through the shared
 * page, more and reload fields, and each response either rebuilds the adapter through setUp or
 * notifies it. Adding opens AttachBottomFragment, whose choice arrives in menuOption, which starts
 * SelectImageActivity with request code 1. onActivityResult then uploads the returned file, and a
 * successful upload reloads the list from page 1. The most recently started request is kept in
 * subscription and unsubscribed in onDestroy.
 */
package com.elbedor.ui.activities.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Gallery;
import com.elbedor.data.response.GalleryResp;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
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
public class GalleryListActivity extends AppActivity {
    @BindView(R.id.add)
    FloatingActionButton add;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.view_lay)
    View view_lay;

    @BindView(R.id.view)
    ImageView view;

    /**
     * Holds the request last started by getGallery, deleteGallery or uploadImage; each call
     * overwrites it.
     */
    Subscription subscription;
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();
    GalleryAdapter galleryAdapter;
    /**
     * Next page to request; starts at 1 and goes up by one each time a response brings 10 or more
     * items.
     */
    int page = 1;
    /**
     * more decides whether the next response is appended (true) or replaces the list (false), and
     * it also gates onLoadMore; reload makes the next response rebuild the adapter through setUp
     * instead of just notifying it.
     */
    boolean more = true, reload = true;
    /**
     * Span count for the GridLayoutManager: 3 for the grid, 1 for the list, switched by view().
     */
    int grid = 3;
    AttachBottomFragment attachFragment;
    File imagePath = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to happen before initialization, which uses the bound views; it also wires
        // the @BindClick methods view() and add().
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        title.setText(getString(R.string.gallery));

        // First visibility of the add button; onNext checks it again against the number of loaded
        // images.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }

        getGallery();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again at page 1; more=false makes onNext clear the old items
                // instead of appending, and reload=true makes it rebuild the adapter.
                page = 1;
                more = false;
                reload = true;
                // Hidden until the response decides between the list and the empty view.
                recyclerview.setVisibility(View.GONE);
                getGallery();
            }
        });
    }

    private void getGallery() {
        swipeRefreshLayout.setRefreshing(true);
        // The request sends an md5 of the gym id next to the plain id, plus the current language
        // and page.
        subscription = WebService.getInstance().getRouter().getGallery(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryResp>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The list is left as it was, and visibility depends on whether any items
                        // are already loaded, because a refresh hid the RecyclerView beforehand.
                        recyclerview.setVisibility(galleryArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(galleryArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        ErrorMessage error = Tools.errorMessage(e);
                        // 503 clears the logout, gym and customer flags and returns to
                        // GymListActivity; 401 goes through Tools.logout; any other code shows the
                        // message, where + "" turns a null message into the text "null" rather
                        // than passing null.
                        if (error.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(GalleryListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (error.getCode() == 401) {
                            Tools.logout(GalleryListActivity.this);
                        } else {
                            snack(error.getMessage() + "");
                        }
                    }

                    @Override
                    public void onNext(GalleryResp galleryResp) {
                        swipeRefreshLayout.setRefreshing(false);
                        // After a refresh (more=false) the old items are dropped; during scrolling
                        // (more=true) the new page is added after them.
                        if (!more)
                            galleryArrayList.clear();

                        galleryArrayList.addAll(galleryResp.getResponse().getData());
                        // 10 counts as a full page: if page 1 brings 10 items, more becomes true
                        // and page becomes 2; if page 2 then brings 4, more becomes false, page
                        // stays 2, and the list holds 14.
                        if (galleryResp.getResponse().getData().size() >= 10) {
                            more = true;
                            page = page + 1;
                        } else {
                            more = false;
                        }

                        // reload is true only for the first load and after a refresh, so later
                        // pages just notify the adapter that already exists.
                        if (reload) {
                            setUp();
                        } else {
                            galleryAdapter.notifyDataSetChanged();
                        }

                        reload = false;
                        if (galleryArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            view_lay.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            view_lay.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }

                        // Admins see the add button only while fewer than 10 images are loaded:
                        // with 9 it shows, with 10 it is hidden.
                        if (settings.isAdmin() && galleryArrayList.size() < 10) {
                            add.setVisibility(View.VISIBLE);
                        } else {
                            add.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void setUp() {
        // Each call makes a new layout manager and a new adapter over the same list, so view() can
        // reuse it to change the span count without fetching again.
        recyclerview.setLayoutManager(new GridLayoutManager(this, grid));
        galleryAdapter = new GalleryAdapter(galleryArrayList, this, new OnGalleryClickListener() {
            @Override
            public void onClick(Gallery gallery, int position) {
                Intent intent = new Intent(GalleryListActivity.this, ImageActivity.class);
                intent.putExtra("image", gallery.getImage());
                startActivity(intent);
            }

            @Override
            public void onOption(Gallery gallery, int position, View view) {
                // Tapping the option button asks for confirmation first; only the positive button
                // calls deleteGallery.
                new AlertDialog.Builder(GalleryListActivity.this)
                        .setType(10).setTitle(getResources().getString(R.string.deleteImage))
                        .setMessage(getResources().getString(R.string.deleteImageMessage))
                        .setImage(R.drawable.ic_toolbar_delete).setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                            @Override
                            public void onClick() {
                                deleteGallery(gallery);
                            }
                        }).build();
            }
        });
        recyclerview.setAdapter(galleryAdapter);
        // Old scroll listeners are removed first, because setUp runs again on refresh and on every
        // view toggle, and stacked listeners would each call getGallery.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Asks for the next page only when at least 10 items are loaded and the last
                // response was a full page.
                if (galleryArrayList != null && galleryArrayList.size() >= 10 && more) {
                    getGallery();
                }
            }
        });
    }

    private void deleteGallery(Gallery gallery) {
        swipeRefreshLayout.setRefreshing(true);
        // Unlike the list request, deleting sends the customer bearer token.
        subscription = WebService.getInstance().getRouter().deleteGallery(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(), gallery.getId())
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
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The item is removed locally only when the status is true; page is left
                        // unchanged, and any other response just stops the spinner.
                        if (tokenResponse.getError().isStatus()) {
                            galleryArrayList.remove(gallery);
                            galleryAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.imageDeleted));
                        }
                    }
                });
    }

    @BindClick(R.id.view)
    private void view() {
        // Switches between 3 columns and 1, swaps the icon, and rebuilds through setUp while
        // keeping the loaded items.
        if (grid == 1) {
            grid = 3;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_list));
        } else {
            grid = 1;
            view.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_view_grid));
        }
        setUp();
    }


    @BindClick(R.id.add)
    private void add() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * attachFragment has to have been set by add() before this runs. Options 1 and 2 both start
     * SelectImageActivity with request code 1 and differ only in the "type" extra; any other value
     * just closes the sheet.
     */
    public void menuOption(int option) {
        attachFragment.dismiss();
        if (option == 1) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (option == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // After any permission result, the attach sheet opens again if image permissions are now
        // granted.
        if (PermissionUtils.areImagePermissionsGranted(this))
            add();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and the result has to carry "update" equal to "true" and
        // a "file" path before anything is uploaded.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data.getStringExtra("update") != null)
                    if (data.getStringExtra("update").equals("true")) {
                        imagePath = new File(data.getStringExtra("file"));
                        uploadImage(imagePath);
                    }
            }
        }
    }

    private void uploadImage(File image_Path) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), image_Path);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", image_Path.getName(), requestFile);
        RequestBody gymID = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        RequestBody imageName = RequestBody.create(MediaType.parse("text/plain"), "" + image_Path.getName());
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().addGallery(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                gymID, imageName, body)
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
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On success, page and list are reset before reloading; reload is false by
                        // then, so onNext fills the cleared list and notifies the existing
                        // adapter.
                        if (tokenResponse.getError().isStatus()) {
                            snack(getResources().getString(R.string.galleryAdded));
                            page = 1;
                            galleryArrayList.clear();
                            getGallery();
                        } else {
                            snack(tokenResponse.getError().getDesc());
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
        // Unsubscribing stops callbacks of the last request from touching views after the activity
        // is destroyed.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow goes through the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Back only finishes this activity.
     */
    @Override
    public void onBackPressed() {
        this.finish();
    }
}
