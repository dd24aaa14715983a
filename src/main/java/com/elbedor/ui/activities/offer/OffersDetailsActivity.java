/*
 * Shows one offer's details and lets an admin edit or delete it. Spork binds the views and click
 * handlers, then the offer id comes from the intent and a details request fills the views through
 * setUpOffers. The request runs on a new thread and its callbacks come back on the main thread.
 * Edit and delete both end in onBackPressed, which returns the "update" extra to the caller. The
 * subscription field holds the latest request, so onDestroy can cancel it.
 */
package com.elbedor.ui.activities.offer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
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
import com.elbedor.data.model.Offers;
import com.elbedor.data.response.OfferDetailsResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.info.ImageActivity;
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

@BindLayout(R.layout.activity_offer_details)
public class OffersDetailsActivity extends AppActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.valid)
    TextView valid;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.image)
    AppCompatImageView image;
    @BindView(R.id.videoView)
    VideoView videoView;
    @BindView(R.id.videoView_lay)
    CardView videoView_lay;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youTubePlayerView;
    @BindView(R.id.youtube_lay)
    CardView youtube_lay;
    @BindView(R.id.valid_lay)
    CardView valid_lay;
    @BindView(R.id.edit_btn)
    ImageView edit_btn;
    @BindView(R.id.delete_btn)
    ImageView delete_btn;

    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    /**
     * Zero means no id was found in the intent, and initialization then skips the details request.
     */
    int offer_id;
    /**
     * Starts as the offer passed in the intent, if any, and is replaced by the server copy in
     * onNext. setUpOffers, displayImage, edit and delete all read it.
     */
    Offers offers;
    /**
     * Created once, on the first non-YouTube video, and reused if setUpOffers runs again.
     */
    MediaController mediaControls;
    /**
     * Only the most recent request is kept: deleteOffer overwrites the details request here, so
     * onDestroy cancels just the last one.
     */
    Subscription subscription;
    // Picasso only keeps a weak reference to a Target, so the image target is held here.
    Target imageTarget;
    /**
     * Sent back as the "update" extra. It becomes "true" only after a successful edit or delete,
     * which tells the list to reload.
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initialization, which reads the bound views and the admin buttons.
        Spork.bind(this);

        initialization();
    }

    // Initialization
    private void initialization() {

        // Only admins get the edit and delete buttons; for others they take no layout space.
        if (settings.isAdmin()) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
        }

        if (getIntent().getSerializableExtra("offer") != null) {
            offers = (Offers) getIntent().getSerializableExtra("offer");
            offer_id = offers.getId();
        }
        // Read after the serialized offer, so a string "offer_id" extra wins. For example, an
        // offer with id 7 plus "offer_id" "12" fetches offer 12. A non-numeric string makes
        // parseInt throw NumberFormatException.
        if (getIntent().getStringExtra("offer_id") != null) {
            offer_id = Integer.parseInt(getIntent().getStringExtra("offer_id"));
        }
        // With no id, no request is sent and setUpOffers never runs, so the views keep their
        // layout state.
        if (offer_id != 0)
            getOfferDetails();
    }

    // get offer details data
    private void getOfferDetails() {
        // Content stays hidden until setUpOffers runs. An error response hides the loader, shows
        // the error and falls back to the offer taken from the intent, if any.
        parentLay.setVisibility(View.GONE);
        progress_loader.setVisibility(View.VISIBLE);

        // Sends the MD5 of the gym id together with the raw gym id, the offer id and the current
        // language. observeOn(mainThread) is what lets the callbacks touch views.
        subscription = WebService.getInstance()
                .getRouter()
                .getOfferDetails(Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), offer_id, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OfferDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                        // Appending "" gives snack a String even when the message is null; it then
                        // shows the text "null".
                        snack(Tools.errorMessage(e).getMessage() + "");
                        if (offers != null)
                            setUpOffers();
                    }

                    @Override
                    public void onNext(OfferDetailsResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        // The server copy replaces the intent offer, so the views show the fetched
                        // data.
                        offers = response.getResponse();
                        setUpOffers();
                    }
                });
    }

    // set data in views
    private void setUpOffers() {

        // An empty name leaves the TextView with its layout text; unlike description, it is never
        // hidden.
        if (offers.getName() != null && !offers.getName().isEmpty()) {
            name.setText("" + offers.getName());
        }

        if (offers.getDesc() != null && !offers.getDesc().isEmpty()) {
            description.setText(TextTransformer.fromHtml(offers.getDesc()));
            description.setVisibility(View.VISIBLE);
        } else description.setVisibility(View.GONE);

        if (offers.getCreated_at() != null && !offers.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(offers.getCreated_at()));
        }

        if (offers.getExpire_date() != null && !offers.getExpire_date().isEmpty()) {
            // Shows the localized "available until" label, a space and the converted expiry date.
            // With no expiry date the whole card is hidden.
            valid.setText(getResources().getString(R.string.available_until) + " " + Tools.convertDateValid(offers.getExpire_date()));
            valid_lay.setVisibility(View.VISIBLE);
        } else {
            valid_lay.setVisibility(View.GONE);
        }

        // display video url
        if (offers.getUrl() != null && !offers.getUrl().isEmpty()) {
            videoView_lay.setVisibility(View.VISIBLE);

            String video = offers.getUrl();

            //check type video
            if (video.contains("https://www.youtube")
                    || video.contains("https://youtu.be") || video.contains("https://m.youtube")) {

                video = video.replace("https://www.youtube.com/watch?v=", "").replace("https://youtu.be/", "").replace("https://m.youtube.com/watch?v=", "");

                //show video url youtube
                videoView_lay.setVisibility(View.GONE);
                youtube_lay.setVisibility(View.VISIBLE);

                // The lambda below needs an effectively final copy, because video was reassigned
                // above.
                final String finalVideo = video;
                // The video is only loaded once the player reports onReady, and it starts at
                // second 0.
                youTubePlayerView.initialize(player -> player.addListener(new AbstractYouTubePlayerListener() {
                    @Override
                    public void onReady() {
                        player.loadVideo(finalVideo, 0);
                    }
                }), true);

            } else {

                //show video url
                videoView_lay.setVisibility(View.VISIBLE);
                youtube_lay.setVisibility(View.GONE);

                // Creating the controller only once keeps a single instance anchored to videoView
                // across repeated calls.
                if (mediaControls == null) {
                    // create an object of media controller class
                    mediaControls = new MediaController(this);
                    mediaControls.setAnchorView(videoView);
                }
                // set the media controller for video view
                videoView.setMediaController(mediaControls);
                // set the uri for the video view
                videoView.setVideoURI(Uri.parse(video));
                // start a video
                videoView.start();
                videoView.setOnCompletionListener(mp -> {

                });
            }

        } else {
            videoView_lay.setVisibility(View.GONE);
            youtube_lay.setVisibility(View.GONE);
        }

        // display full image
        if (offers.getImage() != null && !offers.getImage().isEmpty()) {
            // The offer holds a relative image path, and the base URL constant is put in front of
            // it.
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + offers.getImage())
                    .into(imageTarget = new Target() {
                        @Override
                        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                            DisplayMetrics displaymetrics = new DisplayMetrics();
                            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                            // Scales the bitmap to the screen width while keeping its aspect
                            // ratio. Multiplying before dividing keeps integer precision: an
                            // 800x600 bitmap on a 1080 px wide screen gives 600*1080/800 = 810.
                            int new_height = (bitmap.getHeight() * displaymetrics.widthPixels) / bitmap.getWidth();
                            image.setImageBitmap(bitmap);
                            image.getLayoutParams().width = displaymetrics.widthPixels;
                            image.getLayoutParams().height = new_height;
                            // The container is set to the same height so it fits the scaled image.
                            image_lay.getLayoutParams().height = new_height;
                        }

                        @Override
                        public void onBitmapFailed(Drawable errorDrawable) {
                            // A failed load hides the image block rather than leaving an empty
                            // frame.
                            image_lay.setVisibility(View.GONE);
                        }

                        @Override
                        public void onPrepareLoad(Drawable placeHolderDrawable) {
                        }
                    });
        } else image_lay.setVisibility(View.GONE);

        // Content is revealed once the fields are set; the image may still be loading and will
        // resize itself when it arrives.
        parentLay.setVisibility(View.VISIBLE);
    }

    // display image
    @BindClick(R.id.image)
    private void displayImage() {
        // ImageActivity gets the relative path, not the full URL.
        if (offers.getImage() != null && !offers.getImage().isEmpty()) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("image", offers.getImage());
            startActivity(intent);
        }
    }

    // edit offer
    @BindClick(R.id.edit_btn)
    private void edit() {
        Intent intent = new Intent(this, OfferEditActivity.class);
        // The editor reads the offer from the "offers" extra. Request code 2 is matched in
        // onActivityResult.
        intent.putExtra("offers", offers);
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

    // delete offer
    @BindClick(R.id.delete_btn)
    private void delete() {

        // The positive button deletes the offer currently held in the field. Passing null for the
        // negative button means Cancel runs no code of this activity.
        new AlertDialog.Builder(this).setType(10)
                .setTitle(getResources().getString(R.string.deleteOffer))
                .setMessage(getResources().getString(R.string.deleteOfferMessage))
                .setImage(R.drawable.ic_toolbar_delete)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteOffer(offers);
                    }
                }).build();
    }

    // delete offer now
    private void deleteOffer(Offers offers) {

        // Only the loader is shown; the content stays visible while the delete runs.
        progress_loader.setVisibility(View.VISIBLE);

        subscription = WebService.getInstance()
                .getRouter()
                .deletedOffer(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), offers.getId())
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
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        // Only a true status closes the screen with status "true". Otherwise the
                        // loader hides and the screen stays as it is, with no message.
                        if (response.getError().isStatus()) {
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
        super.onDestroy();
        // Cancelling stops callbacks from touching views after the activity is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // home selected
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button goes through onBackPressed, so the caller still gets the
            // "update" extra.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    // back
    @Override
    @BindClick(R.id.back_btn)
    public void onBackPressed() {
        // Releases the YouTube player before the activity finishes.
        if (youTubePlayerView != null)
            youTubePlayerView.release();
        Intent intent = new Intent();
        intent.putExtra("update", status);
        // The result is always RESULT_OK; the caller tells a change from no change only by the
        // "update" value.
        setResult(RESULT_OK, intent);
        finish();
    }

}
