/*
 * Shows a single notification that is passed in as a serializable extra: its date, title, action
 * text and optional image, which can be tapped to open in ImageActivity. initialization reads the
 * "notifications" extra and calls setUpNotification only when that extra is present. The image is
 * first loaded from Picasso's offline cache, then from the network, and the image area is hidden
 * if both attempts fail.
 */
package com.elbedor.ui.activities.notification;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Notifications;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.utilities.AppActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_notifications_details)
public class NotificationsDetailsActivity extends AppActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.image_lay)
    View image_lay;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.text)
    TextView text;

    @BindView(R.id.body)
    TextView body;

    @BindView(R.id.image)
    RoundedImageView image;

    /**
     * Set only when the intent carries the "notifications" extra, which NotificationsActivity
     * sends for notifications of the notifications type.
     */
    Notifications notifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle(getResources().getString(R.string.notificationsDetails));
        }

        // The text view shows the app name, while the action bar title above is set to the details
        // label.
        title.setText(getResources().getString(R.string.app_name));

        // Without the extra, no fields are filled and every view keeps its layout default.
        if (getIntent().getSerializableExtra("notifications") != null) {
            notifications = (Notifications) getIntent().getSerializableExtra("notifications");
            setUpNotification();
        }

    }

    private void setUpNotification () {

        // Each field is written only when its value is non-null and non-empty; otherwise the view
        // keeps its layout text. The date is formatted by Tools.timeStamp.
        if (notifications.getCreated_at() != null && !notifications.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.timeStamp(notifications.getCreated_at()));
        }

        if (notifications.getTitle() != null && !notifications.getTitle().isEmpty()) {
            text.setText("" + notifications.getTitle());
        }

        if (notifications.getAction() != null && !notifications.getAction().isEmpty()) {
            body.setText("" + notifications.getAction());
        }


        // Image paths are relative and are appended to Constants.APP_BASE_IMAGE_URL both here and
        // when the image is opened.
        if (notifications.getImage() != null && !notifications.getImage().isEmpty()) {
            image_lay.setVisibility(View.VISIBLE);
            // NetworkPolicy.OFFLINE restricts this first attempt to a cached copy; if none exists,
            // onError retries over the network.
            Picasso.with(NotificationsDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + notifications.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(R.drawable.cover)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            if (notifications.getImage() != null && !notifications.getImage().isEmpty()) {
                                // The retry uses the default network policy; if it also fails, the
                                // image area is hidden.
                                Picasso.with(NotificationsDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + notifications.getImage())
                                        .placeholder(R.drawable.cover)
                                        .into(image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                image_lay.setVisibility(View.GONE);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            // With no image the area is hidden, so there is nothing visible to tap for
            // displayImage.
            image_lay.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on a tap of image_lay and passes the full image URL to ImageActivity under the "image"
     * key.
     */
    @BindClick(R.id.image_lay)
    private void displayImage() {
        if (notifications.getImage() != null && !notifications.getImage().isEmpty()) {
            Intent intent = new Intent(NotificationsDetailsActivity.this, ImageActivity.class);
            intent.putExtra("image", Constants.APP_BASE_IMAGE_URL + notifications.getImage());
            startActivity(intent);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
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
