/*
 * Loads one page of client reviews for the selected gym and shows them as a horizontal carousel
 * with a detail card below. onCreate binds the views, hands the shared reviewsArrayList to
 * ReviewsAdapter and hides the content, then getReviews fetches on a background thread and
 * delivers the result on the main thread. onNext refills that same list, notifies the adapter and
 * shows the first review. After that, showReview is driven by the carousel settling on a card or
 * by a tap on a card. The subscription is kept so onDestroy can cancel a request still in flight.
 */
package com.elbedor.ui.activities.clientsreviews;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Gallery;
import com.elbedor.data.response.ClientsReviewsResp;
import com.elbedor.tools.TextTransformer;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.discretescrollview.DiscreteScrollView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerCallback;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Client reviews (drawer item): a carousel of review cards; the centred or tapped one is shown
 * below with its picture, coach/client name, text and, when it has a url, its YouTube video.
 */
@BindLayout(R.layout.activity_clients_review)
public class ClientsReviewsActivity extends AppActivity {

    /**
     * Filled by Spork.bind in onCreate; every bound view below is null until that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.picker)
    DiscreteScrollView picker;
    @BindView(R.id.card_view)
    View cardView;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.coach)
    TextView coach;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.youtube_lay)
    View youtube_lay;
    @BindView(R.id.youtube_view)
    YouTubePlayerView youtube_view;
    /**
     * The adapter holds this exact list instance, so it must be cleared and refilled in place;
     * assigning a new list here would leave the carousel showing the old data.
     */
    ArrayList<Gallery> reviewsArrayList = new ArrayList<>();
    Subscription subscription;
    /**
     * Sent as the page argument; nothing in this class changes it, so only the first page is ever
     * requested.
     */
    int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Registers the player view as a lifecycle observer so it receives the activity's
        // lifecycle events.
        getLifecycle().addObserver(youtube_view);
        picker.setAdapter(new ReviewsAdapter(reviewsArrayList, this));
        picker.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Assumes the picker uses a LinearLayoutManager; the returned position is -1
                    // when no card is fully visible, which the range check below filters out.
                    int position = ((LinearLayoutManager) picker.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (position >= 0 && position < reviewsArrayList.size()) {
                        showReview(reviewsArrayList.get(position));
                    }
                }
            }
        });
        // Stays hidden until a response brings at least one review, and also if the device is
        // offline.
        parentLay.setVisibility(View.GONE);
        getReviews();
    }

    private void getReviews() {
        // When offline only a snackbar is shown; no request is made and nothing retries later.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            snackInternet();
            return;
        }
        // The gym id goes both MD5-hashed and raw, with the customer bearer token. Work runs on a
        // new thread and results come back on the main thread so the callbacks can touch views.
        subscription = WebService.getInstance().getRouter()
                .getClientsReviews(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClientsReviewsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // 503 clears the login and gym choice and restarts at the gym list; 401
                        // goes through Tools.logout; any other error is shown as a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(ClientsReviewsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ClientsReviewsActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ClientsReviewsResp response) {
                        // Clearing first makes each response replace the list rather than append
                        // to it; a null response or data leaves it empty, which hides the content.
                        reviewsArrayList.clear();
                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            reviewsArrayList.addAll(response.getResponse().getData());
                        }
                        picker.getAdapter().notifyDataSetChanged();
                        if (reviewsArrayList.size() > 0) {
                            parentLay.setVisibility(View.VISIBLE);
                            // The scroll listener only fires after a scroll, so the first review
                            // is shown here explicitly.
                            showReview(reviewsArrayList.get(0));
                        } else {
                            parentLay.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void showReview(Gallery review) {
        cardView.setVisibility(View.VISIBLE);
        loadImage(image, review.getImage());
        coach.setText(review.getName() != null ? review.getName() : "");
        // The description is rendered from HTML, so markup in it is not shown as raw tags.
        desc.setText(TextTransformer.fromHtml(review.getDesc()));
        // A review without a url hides the video area, so the previous review's video does not
        // stay on screen.
        if (review.getUrl() != null && !review.getUrl().isEmpty()) {
            final String videoId = videoId(review.getUrl());
            youtube_lay.setVisibility(View.VISIBLE);
            youtube_view.setVisibility(View.VISIBLE);
            // The callback runs once the player is ready; cueVideo loads the video at 0 seconds
            // without starting playback.
            youtube_view.getYouTubePlayerWhenReady(new YouTubePlayerCallback() {
                @Override
                public void onYouTubePlayer(YouTubePlayer youTubePlayer) {
                    youTubePlayer.cueVideo(videoId, 0f);
                }
            });
        } else {
            youtube_lay.setVisibility(View.GONE);
            youtube_view.setVisibility(View.GONE);
        }
    }

    /**
     * "https://www.youtube.com/watch?v=ID&t=1", "https://youtu.be/ID?t=1" and a bare "ID" all give ID.
     */
    static String videoId(String url) {
        String id = url.trim();
        if (id.contains("v=")) {
            id = id.substring(id.indexOf("v=") + 2);
        } else if (id.contains("youtu.be/")) {
            id = id.substring(id.indexOf("youtu.be/") + 9);
        }
        // The id ends at the first '&' if there is one, otherwise at the first '?', otherwise it
        // runs to the end.
        int end = id.indexOf('&') >= 0 ? id.indexOf('&') : id.indexOf('?');
        return end >= 0 ? id.substring(0, end) : id;
    }

    static void loadImage(ImageView imageView, String image) {
        if (image != null && !image.isEmpty()) {
            // The image value is a path appended to APP_BASE_IMAGE_URL; the logo shows while
            // loading, and setting it directly in the else branch also clears a picture left on a
            // recycled card.
            Picasso.with(imageView.getContext()).load(Constants.APP_BASE_IMAGE_URL + image).placeholder(R.drawable.logo).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.logo);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops a late response from updating views of a destroyed activity.
        if (subscription != null) {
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
        // Simply closes the screen; the toolbar home button routes here too.
        finish();
    }

    /**
     * The review cards (item_client_review_card): picture and name; a tap shows that review.
     */
    class ReviewsAdapter extends RecyclerView.Adapter<ReviewsAdapter.ViewHolder> {
        /**
         * The activity's reviewsArrayList itself, so updates made in onNext appear here after
         * notifyDataSetChanged.
         */
        private final List<Gallery> mValues;
        private final Activity mContext;

        ReviewsAdapter(List<Gallery> items, Activity context) {
            mValues = items;
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_client_review_card, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.name.setText(mValues.get(position).getName() != null ? mValues.get(position).getName() : "");
            loadImage(holder.image, mValues.get(position).getImage());
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            private final TextView name;
            private final ImageView image;

            ViewHolder(View view) {
                super(view);
                // The card layout reuses the ids city_name and city_image for the review's name
                // and picture.
                name = view.findViewById(R.id.city_name);
                image = view.findViewById(R.id.city_image);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is -1 while the holder is not bound to a position, so
                        // the check avoids an out-of-range get.
                        if (getAdapterPosition() >= 0 && getAdapterPosition() < mValues.size()) {
                            // Calls the enclosing activity's showReview, updating the detail card
                            // below the carousel.
                            showReview(mValues.get(getAdapterPosition()));
                        }
                    }
                });
            }
        }
    }
}
