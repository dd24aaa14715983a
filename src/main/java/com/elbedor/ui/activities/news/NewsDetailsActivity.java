/*
 * Shows one news item fetched by id and, for admins, offers edit and delete. initialization reads
 * the "news_id" extra, and getNewsDetails loads that item into the gallery field. setUp then
 * renders it as text, a screen-wide image, and either an embedded YouTube player or a VideoView.
 * Edit opens NewsEditActivity under request code 2, and delete asks for confirmation before
 * calling the server. Either success sets status to "true" and closes the screen. The click
 * handlers read gallery, which is set only once the load succeeds.
 */
package com.elbedor.ui.activities.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Gallery;
import com.elbedor.data.response.GalleryDetailsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_news_details)
public class NewsDetailsActivity extends AppActivity {

    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.videoView_lay)
    CardView videoView_lay;
    @BindView(R.id.youtube_lay)
    CardView youtube_lay;
    @BindView(R.id.image_lay)
    View image_lay;

    @BindView(R.id.edit_btn)
    ImageView edit_btn;
    @BindView(R.id.delete_btn)
    ImageView delete_btn;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.videoView)
    VideoView videoView;
    /**
     * Created lazily in setUp and reused if setUp runs again.
     */
    MediaController mediaControls;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;

    Subscription subscription;
    /**
     * Keeps the Picasso Target referenced in a field while the image loads, since the bitmap is
     * delivered to it asynchronously.
     */
    Target imageTarget;
    MenuFragment menuFragment;
    /**
     * Null until getNewsDetails succeeds; setUp, displayImage, edit and deleteNews all read it.
     */
    Gallery gallery;
    /**
     * Stays 0 when no "news_id" extra is given, and in that case nothing is loaded.
     */
    int news_id = 0;
    /**
     * Becomes "true" only after a successful edit or delete. It is returned as the "update" extra
     * so the caller can refresh its list.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // The edit and delete controls are shown only when settings reports an admin.
        if (settings.isAdmin()) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
        }

        if (getIntent().getStringExtra("news_id") != null) {
            // The id arrives as a String extra and must parse as a decimal int; for example, "42"
            // gives 42.
            news_id = Integer.parseInt(getIntent().getStringExtra("news_id"));
            getNewsDetails();
        }
    }

    private void getNewsDetails() {
        // The content is hidden during the load and shown again only at the end of setUp. On error
        // it stays hidden and only the loader goes away.
        parentLay.setVisibility(View.GONE);
        progress_loader.setVisibility(View.VISIBLE);
        // Sends an md5 of the gym id along with the plain gym id, the news id and the current
        // language. The work runs on a new thread and the result comes back on the main thread.
        subscription = WebService.getInstance().getRouter().getNewsDetails(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), news_id, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GalleryDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable error) {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(GalleryDetailsResponse value) {
                        progress_loader.setVisibility(View.GONE);
                        gallery = value.getResponse();
                        setUp();
                    }
                });
    }

    /**
     * Name and date are set only when non-empty, so otherwise the layout's own text remains. The
     * description is treated as HTML and its view is hidden when empty.
     */
    private void setUp() {
        if (gallery.getName() != null && !gallery.getName().isEmpty())
            name.setText(gallery.getName() + "");
        if (gallery.getCreated_at() != null && !gallery.getCreated_at().isEmpty())
            date_tv.setText(Tools.getGeneralDateTime(gallery.getCreated_at()));
        if (gallery.getDesc() != null && !gallery.getDesc().isEmpty()) {
            description.setText(TextTransformer.fromHtml(gallery.getDesc()));
            description.setVisibility(View.VISIBLE);
        } else description.setVisibility(View.GONE);

        if (gallery.getImage() != null && !gallery.getImage().isEmpty()) {
            // The image URL is the base image URL followed by the relative path stored in gallery.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + gallery.getImage()).into(imageTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    DisplayMetrics displaymetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                    // Scales the image to the screen width while keeping its aspect ratio.
                    // Multiplying before dividing keeps integer precision: a 1080-pixel-wide
                    // screen with an 800x600 bitmap gives 1080*600/800 = 810.
                    int newHeight = (displaymetrics.widthPixels * bitmap.getHeight() / bitmap.getWidth());

                    image.setImageBitmap(bitmap);
                    image.getLayoutParams().width = displaymetrics.widthPixels;
                    image.getLayoutParams().height = newHeight;
                    image_lay.getLayoutParams().height = newHeight;
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // A failed load hides the whole image area rather than leaving an empty box.
                    image_lay.setVisibility(View.GONE);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });
        } else image_lay.setVisibility(View.GONE);

        if (gallery.getUrl() != null && !gallery.getUrl().isEmpty()) {
            videoView_lay.setVisibility(View.VISIBLE);

            String url = gallery.getUrl();
            // A link containing one of the three YouTube prefixes plays in the embedded player;
            // any other URL goes to the VideoView.
            if (url.contains("https://www.youtube") || url.contains("https://youtu.be") || url.contains("https://m.youtube")) {
                String youtube_url = url.replace("https://www.youtube.com/watch?v=", "");
                youtube_url = youtube_url.replace("https://youtu.be/", "");
                youtube_url = youtube_url.replace("https://m.youtube.com/watch?v=", "");
                // A separate copy is needed because youtube_url is reassigned, and the listener
                // inside the lambda can only capture an effectively final variable.
                String finalYoutube_url = youtube_url;

                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);

                youTubePlayerView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        // The video is loaded only once the player reports it is ready, starting
                        // at second 0.
                        initializedYouTubePlayer.loadVideo(finalYoutube_url, 0);
                    }
                }), true);
            } else {
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);


                // The controller is built once and anchored to the VideoView, so a repeated setUp
                // reuses it.
                if (mediaControls == null) {
                    mediaControls = new MediaController(this);
                    mediaControls.setAnchorView(videoView);
                }

                // set the media controller for video view
                videoView.setMediaController(mediaControls);
                // set the uri for the video view
                videoView.setVideoURI(Uri.parse(url));
                // start a video
                videoView.start();

                videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                    }
                });
            }
        } else {
            videoView_lay.setVisibility(View.GONE);
            youtube_lay.setVisibility(View.GONE);
        }
        // Shown last, so the layout only appears once every section has been filled or hidden.
        parentLay.setVisibility(View.VISIBLE);
    }

    @BindClick(R.id.image)
    private void displayImage() {
        // ImageActivity receives the stored relative path, without the base URL prefix used for
        // the Picasso load.
        if (gallery.getImage() != null && !gallery.getImage().isEmpty()) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("image", gallery.getImage());
            startActivity(intent);
        }
    }

    @BindClick(R.id.edit_btn)
    private void edit() {
        Intent intent = new Intent(this, NewsEditActivity.class);
        // Request code 2 must match the check in onActivityResult, which closes this screen after
        // a saved edit.
        intent.putExtra("gallery", gallery);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a saved edit, this screen closes and the caller reloads through status.
        if (2 == requestCode && resultCode == RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            status = "true";
            onBackPressed();
        }
    }

    @BindClick(R.id.delete_btn)
    private void delete() {
        // Nothing is deleted until the positive button is pressed; the negative button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setType(10)
                .setTitle(getResources().getString(R.string.deleteNews))
                .setMessage(getResources().getString(R.string.deleteNewsMessage))
                .setImage(R.drawable.ic_toolbar_delete)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        // Deletes the item that is currently loaded in the gallery field.
                        deleteNews(gallery);
                    }
                })
                .build();
    }

    private void deleteNews(Gallery gallery) {
        progress_loader.setVisibility(View.VISIBLE);
        // Sends the bearer token, the md5 of the gym id, the plain gym id and the item's id.
        subscription = WebService.getInstance().getRouter().deleteNews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), gallery.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable error) {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(TokenResponse value) {
                        progress_loader.setVisibility(View.GONE);
                        // Only a response whose error status is true counts. Otherwise, and on any
                        // error, the loader is hidden without a message and the screen stays open.
                        if (value.getError().isStatus()) {
                            snack(getResources().getString(R.string.newsDeleted));
                            status = "true";
                            onBackPressed();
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
        // Cancels whichever request was started last, the load or the delete, so its callbacks
        // cannot reach destroyed views; the YouTube player is released as well.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        youTubePlayerView.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow goes through onBackPressed so the "update" result is still
        // returned.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to the back view as well as the system back key and the toolbar home item. It always
     * returns RESULT_OK, with "update" telling whether the item was edited or deleted.
     */
    @BindClick(R.id.back)
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }

}
