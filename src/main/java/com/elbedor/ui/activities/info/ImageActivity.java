/*
 * Shows a full screen image, a YouTube video, or both, taken from the "image" and "video" intent
 * extras. initialization loads the image with Picasso from APP_BASE_IMAGE_URL plus the extra into
 * a zoomable PhotoView. It plays the video after trimming the link down to its id. Each section's
 * layout is hidden only when its extra is absent.
 */
package com.elbedor.ui.activities.info;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.photoview.PhotoView;
import com.pierfrancescosoffritti.youtubeplayer.player.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_info_image)
public class ImageActivity extends AppActivity {

    @BindView(R.id.image_lay)
    View image_lay;

    @BindView(R.id.product_image)
    PhotoView product_image;

    @BindView(R.id.product_progress)
    ProgressBar product_progress;

    @BindView(R.id.video_lay)
    View video_lay;

    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {

        // An absent extra hides the image layout, while an empty one shows the logo drawable
        // instead of loading anything.
        if (getIntent().getStringExtra("image")!=null) {
            image = getIntent().getStringExtra("image");
            if (image!=null && !image.isEmpty()) {
                image_lay.setVisibility(View.VISIBLE);
                product_progress.setVisibility(View.VISIBLE);
                // The load is asynchronous, and Picasso calls the target on the main thread. The
                // spinner shown before the load is hidden once the bitmap arrives.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + image).into(imageTarget = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

                        product_image.setImageBitmap(bitmap);
                        product_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onBitmapFailed(Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                });
            }
            else {
                product_image.setImageResource(R.drawable.logo);
                product_progress.setVisibility(View.GONE);
            }
        }
        else {
            image_lay.setVisibility(View.GONE);
        }

        if (getIntent().getStringExtra("video")!=null) {
            video = getIntent().getStringExtra("video");
            if (video != null && !video.isEmpty()) {
                video_lay.setVisibility(View.VISIBLE);

                String finalVideoLink = video.replace("https://www.youtube.com/watch?v=", "").replace("https://youtu.be/", "");
                // The id is loaded only in onReady, after the player has initialized, and playback
                // starts at second 0.
                youTubePlayerView.initialize(initializedYouTubePlayer -> initializedYouTubePlayer.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {

                        initializedYouTubePlayer.loadVideo(finalVideoLink, 0);

                    }
                }), true);
            }
        }
        else {
            video_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Set from the intent extras in initialization.
     */
    String image, video;
    // Picasso only keeps a weak reference to a Target, so the image target is held here.
    Target imageTarget;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
