/*
 * Shows a paginated grid of the selected gym's videos, lets admins delete an entry, and lets them
 * add one from a YouTube link. onCreate binds the views, and initialization sets up the toolbar
 * and the add button, installs the adapter through setUp and starts getGallery. Each page response
 * is merged into the shared galleryArrayList according to the page, more and reload flags, which
 * refresh, scrolling and adding all reset or advance. Adding runs in a fixed chain: addVideo reads
 * a URL, getVideoDetails fetches its YouTube metadata, and uploadVideoDetails posts it to the
 * backend and then reloads from page one. Every request is stored in subscription, which onDestroy
 * cancels.
 */
package com.elbedor.ui.activities.videos;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Gallery;
import com.elbedor.data.model.YoutubeVideo;
import com.elbedor.data.response.GalleryResp;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.gallery.VideosAdapter;
import com.elbedor.ui.interfaces.OnGalleryClickListener;
import com.elbedor.utilities.AppActivity;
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

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_news_list)
public class VideosListActivity extends AppActivity {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Built from galleryArrayList in setUp; onNext and deleteGallery change that list and then
     * call notifyDataSetChanged on this adapter.
     */
    VideosAdapter galleryAdapter;
    /**
     * Holds every loaded page in order; it is cleared only when a response arrives while more is
     * false.
     */
    ArrayList<Gallery> galleryArrayList = new ArrayList<>();
    /**
     * Holds only the most recently started request, because each new request overwrites this
     * reference.
     */
    Subscription subscription;
    /**
     * Next page number to request, starting at 1; onNext advances it only after a page with at
     * least ten items.
     */
    int page = 1;
    /**
     * True when the last page was full, which makes onNext append instead of clear and lets
     * onLoadMore fetch again.
     */
    boolean more = false;
    /**
     * When true, the next successful response rebuilds the adapter through setUp instead of only
     * notifying it.
     */
    boolean reload = true;
    /**
     * Column count for the GridLayoutManager; 1 lays the videos out as a single column.
     */
    int grid = 1;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initialization, which dereferences toolbar, title, add and
        // swipeRefreshLayout.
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
        title.setText(getString(R.string.videos));
        // The add button, to which addVideo is bound, is shown only for admins.
        if (settings.isAdmin()) {
            add.setVisibility(View.VISIBLE);
        } else {
            add.setVisibility(View.GONE);
        }
        // Installs an adapter over the still-empty list before any data arrives; because reload
        // starts true, the first response calls setUp again.
        setUp();
        getGallery();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // Pull-to-refresh resets paging: page 1, more false so onNext clears the old items, and
        // reload true so the adapter is rebuilt. The list stays hidden until the response arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            page = 1;
            recyclerview.setVisibility(View.GONE);
            reload = true;
            more = false;
            getGallery();
        });
    }

    private void getGallery() {
        swipeRefreshLayout.setRefreshing(true);
        // Runs on a new thread and delivers on the main thread so the callbacks can touch views;
        // sends the md5 of the gym id, the gym id itself, the language and the current page.
        subscription = WebService.getInstance().getRouter().getVideos(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GalleryResp>() {
            @Override
            public void onCompleted() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable) {
                swipeRefreshLayout.setRefreshing(false);
                ErrorMessage errorMessage = Tools.errorMessage(throwable);
                // 503 clears login, gym selection and customer login and returns to the gym list;
                // 401 goes through Tools.logout; any other error is shown as a snackbar.
                if (errorMessage.getCode() == 503) {
                    settings.logout();
                    settings.setGymSelected(false);
                    settings.setCustomerLogin(false);
                    Intent intent = new Intent(VideosListActivity.this, GymListActivity.class);
                    startActivity(intent);
                    finish();
                } else if (errorMessage.getCode() == 401) {
                    Tools.logout(VideosListActivity.this);
                } else {
                    snack("" + errorMessage.getMessage());
                }
                // After a failure the list stays visible only if earlier pages were loaded;
                // otherwise the empty view is shown.
                recyclerview.setVisibility(galleryArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                empty_tv.setVisibility(galleryArrayList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNext(GalleryResp galleryResp) {
                swipeRefreshLayout.setRefreshing(false);
                // Example: the first load returns 10 items, so the list holds 10, more becomes
                // true and page becomes 2. The next scroll gets 4 items, which are appended for
                // 14, more turns false and page stays 2.
                if (!more)
                    galleryArrayList.clear();
                galleryArrayList.addAll(galleryResp.getResponse().getData());
                // Ten items count as a full page; any shorter page ends pagination until a
                // refresh.
                if (galleryResp.getResponse().getData().size() >= 10) {
                    more = true;
                    page++;
                } else
                    more = false;
                // Clearing reload afterwards means later pages only notify the existing adapter.
                if (reload) {
                    setUp();
                } else
                    galleryAdapter.notifyDataSetChanged();
                reload = false;
                if (galleryArrayList.size() > 0) {
                    recyclerview.setVisibility(View.VISIBLE);
                    empty_tv.setVisibility(View.GONE);
                } else {
                    recyclerview.setVisibility(View.GONE);
                    empty_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void setUp() {
        // A fresh layout manager on each call; the endless scroll listener added below is built on
        // this same manager.
        recyclerview.setLayoutManager(new GridLayoutManager(VideosListActivity.this, grid));
        galleryAdapter = new VideosAdapter(galleryArrayList, VideosListActivity.this, new OnGalleryClickListener() {
            @Override
            public void onOption(Gallery gallery, int position, View view) {
                // Deletion happens only from the positive button of this confirmation; cancel
                // passes a null listener.
                final AlertDialog.Builder alertDialog = new AlertDialog.Builder(VideosListActivity.this).setType(10).setTitle(getResources().getString(R.string.deleteVideo)).setMessage(getResources().getString(R.string.deleteVideoMessage)).setImage(R.drawable.ic_toolbar_delete).setAnimation(Animation.POP).setNegativeButton(getResources().getString(R.string.cancel), null).setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteGallery(gallery);
                    }
                });
                alertDialog.build();
            }

            @Override
            public void onClick(Gallery gallery, int position) {

            }
        });
        recyclerview.setAdapter(galleryAdapter);
        // Removing old listeners first keeps repeated setUp calls from stacking several
        // endless-scroll listeners on the view.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Fetches only when at least ten items are loaded and the last page was full; page
                // was already advanced in onNext, so this requests the following page.
                if (galleryArrayList != null && galleryArrayList.size() >= 10 && more) {
                    getGallery();
                }
            }
        });
    }

    private void deleteGallery(Gallery gallery) {
        swipeRefreshLayout.setRefreshing(true);
        // Delete sends the customer bearer token and the video id along with the same md5 and gym
        // id pair used for listing.
        subscription = WebService.getInstance().getRouter().deleteVideos(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), gallery.getId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
            @Override
            public void onCompleted() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable) {
                swipeRefreshLayout.setRefreshing(false);
                ErrorMessage errorMessage = Tools.errorMessage(throwable);
                if (errorMessage.getCode() == 401) {
                    Tools.logout(VideosListActivity.this);
                } else {
                    snack("" + errorMessage.getMessage());
                }
            }

            @Override
            public void onNext(TokenResponse response) {
                swipeRefreshLayout.setRefreshing(false);
                // The item is removed locally only when the status flag is true; the list is not
                // fetched again and the paging fields are left unchanged.
                if (response.getError().isStatus()) {
                    galleryArrayList.remove(gallery);
                    galleryAdapter.notifyDataSetChanged();
                    snack(getResources().getString(R.string.videoDeleted));
                }
            }
        });
    }

    private void add() {
        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
        intent.setType("video/*");
        startActivityForResult(intent, 5);
    }

    File videoPath = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Acts only on request code 5 with a confirmed result and reads the file path from the
        // DATA column of the first row.
        if (5 == requestCode && resultCode == RESULT_OK) {
            Uri fullPhotoUri = intent.getData();
            String[] data = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(fullPhotoUri, data, null, null, null);
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(data[0]);
            videoPath = new File(cursor.getString(column_index));
        }
    }


    /**
     * videoUrl keeps the text entered in the add dialog; getVideoDetails and uploadVideoDetails
     * both read it.
     */
    String videoUrl = "", desc = "", duration = "";

    /**
     * Spork wires a click on the add button to this private method.
     */
    @BindClick(R.id.add)
    private void addVideo() {
        final com.elbedor.utilities.dialog.AlertDialog.Builder builder =
                new com.elbedor.utilities.dialog.AlertDialog.Builder(this);
        // The hint and builder.getText() show that this dialog takes text input. The positive
        // button turns the spinner on and stores the entered text before the lookup starts.
        builder
                .setType(2)
                .setTitle(getResources().getString(R.string.addNewVideo))
                .setHint(getResources().getString(R.string.url))
                .setMessage(getResources().getString(R.string.addNewVideoMessage))
                .setImage(R.drawable.ic_social_youtube)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.add), new OnClickListener() {
                    @Override
                    public void onClick() {
                        swipeRefreshLayout.setRefreshing(true);
                        videoUrl = builder.getText();
                        getVideoDetails();
                    }
                }).build();
    }

    private void getVideoDetails() {
        // Strip the known YouTube URL prefixes to get the bare video id
        String videoID = videoUrl.replace("https://www.youtube.com/watch?v=", "").replace("https://youtu.be/", "");
        // A separate Retrofit instance, because the metadata comes from YouTube rather than the
        // app backend; the elbedor.youtube system property can override the base URL.
        Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(System.getProperty("elbedor.youtube", "https://www.youtube.com/"))
                .build();
        subscription = retrofit.create(Router.class).getVideoDetails("youtube.com/watch?v=" + videoID).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<YoutubeVideo>() {
            @Override
            public void onNext(YoutubeVideo youtubeVideo) {
                // The spinner stays on through the upload and is turned off by uploadVideoDetails
                // or by onError below.
                uploadVideoDetails(youtubeVideo);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                swipeRefreshLayout.setRefreshing(false);
                snack("" + Tools.errorMessage(e).getMessage());
            }
        });
    }

    private void uploadVideoDetails(YoutubeVideo youtubeVideo) {
        // Sends videoUrl as typed, not the stripped id, together with the title and thumbnail URL
        // returned by YouTube.
        subscription = WebService.getInstance().getRouter().addVideo(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                videoUrl,
                youtubeVideo.getTitle(),
                desc,
                duration,
                youtubeVideo.getThumbnail_url()
        ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
            @Override
            public void onCompleted() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable throwable) {
                swipeRefreshLayout.setRefreshing(false);
                ErrorMessage errorMessage = Tools.errorMessage(throwable);
                if (errorMessage.getCode() == 401) {
                    Tools.logout(VideosListActivity.this);
                } else {
                    snack("" + errorMessage.getMessage());
                }
            }

            @Override
            public void onNext(TokenResponse response) {
                swipeRefreshLayout.setRefreshing(false);
                // On success, paging is reset the same way as a refresh and reloaded from page one
                // so the new video appears; otherwise the server's description is shown.
                if (response.getError().isStatus()) {
                    snack(getResources().getString(R.string.videoAdded));
                    page = 1;
                    more = false;
                    reload = true;
                    getGallery();
                } else {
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
        // Cancels the request most recently stored in subscription so its callbacks do not run
        // against a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back, which finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
