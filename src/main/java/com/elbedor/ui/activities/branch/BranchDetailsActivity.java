/*
 * Shows one branch's name, mobile, address, cover image and map position. The branch comes either
 * from a serialized "branch" extra or from a fetch driven by a "branch_id" string extra. Both
 * routes end in setUp, which fills the views, scales the image to the screen width, and either
 * places a pin on the map or hides the map card when a coordinate is zero. Because the map arrives
 * through an asynchronous callback, setUp either draws on mMap directly or stores the branch
 * coordinates in lat and lng for onMap to use. Taps on the map, navigate and call views act on the
 * loaded branch, and the edit and delete buttons show only for admins.
 */
package com.elbedor.ui.activities.branch;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Branch;
import com.elbedor.data.response.BranchDetailsResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.utilities.AppActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_branch_details)
public class BranchDetailsActivity extends AppActivity implements GoogleMap.OnMapClickListener {

    @BindView(R.id.parent_lay)
    View parentLay;
    @BindView(R.id.edit_btn)
    ImageView edit_btn;
    @BindView(R.id.delete_btn)
    ImageView delete_btn;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.mapLay)
    CardView mapLay;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.image)
    AppCompatImageView image;
    /**
     * Set by initialization from the extra or by onNext after the fetch; the click handlers read
     * it, so they assume one of those has run.
     */
    Branch branch;


    GoogleMap mMap;
    SupportMapFragment mapFragment;
    MarkerOptions markerOptions;

    int customer_id = 0;
    int branch_id;
    /**
     * Map position read by onMap. It starts at fixed defaults and is replaced by the branch
     * coordinates only when setUp runs before the map is ready.
     */
    double lat = 26.1499072, lng = 50.4524726;

    Subscription subscription;
    /**
     * Picasso keeps only a weak reference to a Target, so this field keeps the target alive until
     * the load ends.
     */
    Target target;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    /**
     * The map is requested before the branch is known, so the first onMap uses the default lat and
     * lng unless setUp has already replaced them. The serializable extra wins over branch_id, and
     * with neither extra nothing is loaded.
     */
    private void initialization() {
        if (settings.isAdmin()) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
        }

        markerOptions = new MarkerOptions();
        mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                onMap(googleMap);
            }
        });

        if (getIntent().getSerializableExtra("branch") != null) {
            branch = (Branch) getIntent().getSerializableExtra("branch");
            branch_id = branch.getId();
            setUp();
        } else if (getIntent().getStringExtra("branch_id") != null) {
            // branch_id must be an integer string, because parseInt throws NumberFormatException
            // otherwise.
            branch_id = Integer.parseInt(getIntent().getStringExtra("branch_id"));
            getBranchDetails();
        }
    }

    /**
     * Sends the md5 of the gym id, the gym id, branch_id and language. Results arrive on the main
     * thread, so onNext can call setUp directly.
     */
    private void getBranchDetails() {
        Router router = WebService.getInstance().getRouter();
        if (settings.isCustomerLogin()) {
            customer_id = Tools.getID(this);
        }
        subscription = router
                .getBranchDetails(
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        branch_id,
                        language
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BranchDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An IOException is treated as a lost connection and shown through
                    // showConnectionStatus; other errors leave the screen as it is.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof HttpException) {
                            HttpException exception = (HttpException) e;
                        } else if (e instanceof IOException) {
                            AppActivity.showConnectionStatus(false);
                        } else {
                            e.getMessage();
                        }
                    }

                    @Override
                    public void onNext(BranchDetailsResponse branchDetailsResponse) {
                        branch = branchDetailsResponse.getResponse();
                        setUp();
                    }
                });
    }

    /**
     * Each text view is set only when its value is non-null and non-empty; otherwise it keeps its
     * layout text.
     */
    private void setUp() {
        if ((branch.getName() != null) && (!branch.getName().isEmpty())) {
            name.setText(branch.getName());
        }

        if ((branch.getMobile() != null) && (!branch.getMobile().isEmpty())) {
            mobile.setText(branch.getMobile());
        }

        if ((branch.getAddress() != null) && (!branch.getAddress().isEmpty())) {
            address.setText(branch.getAddress());
        }

        if (branch.getImage() != null && !branch.getImage().isEmpty()) {
            target = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    // The height keeps the bitmap's aspect ratio at full screen width, using
                    // integer arithmetic: a 600 by 400 bitmap on a 1080-pixel-wide screen gives
                    // 400 * 1080 / 600 = 720.
                    int image_height = (bitmap.getHeight() * displayMetrics.widthPixels) / bitmap.getWidth();

                    image.setImageBitmap(bitmap);
                    image.getLayoutParams().width = displayMetrics.widthPixels;
                    image.getLayoutParams().height = image_height;
                    // image_lay gets the same height, so the container matches the scaled image.
                    image_lay.getLayoutParams().height = image_height;

                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // Load failures and branches without an image both fall back to the cover
                    // drawable.
                    image.setImageResource(R.drawable.cover);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {
                }
            };
            // The stored image name is appended to Constants.APP_BASE_IMAGE_URL to form the full
            // address.
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + branch.getImage()).into(target);
        } else {
            image.setImageResource(R.drawable.cover);
        }

        parentLay.setVisibility(View.VISIBLE);

        // A zero in either coordinate counts as no location: the map card is hidden, and
        // onMapClick and navigate do nothing.
        if (branch.getLat() == 0 || branch.getLng() == 0) {
            mapLay.setVisibility(View.GONE);
        } else {
            mapLay.setVisibility(View.VISIBLE);

            // If the map is already ready, the old marker is cleared and the pin moves to the
            // branch. Otherwise the coordinates are saved for onMap and another map callback is
            // requested.
            if (mMap != null) {
                mMap.clear();
                markerOptions.position(new LatLng(branch.getLat(), branch.getLng()));
                markerOptions.icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_pin_marker));
                mMap.addMarker(markerOptions);
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(branch.getLat(), branch.getLng()), 15F));
            } else {
                lat = branch.getLat();
                lng = branch.getLng();
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        onMap(googleMap);
                    }
                });
            }
        }

    }


    /**
     * Centres at zoom 15 on lat and lng, adds the pin and disables gestures, so a tap reaches
     * onMapClick instead of panning the map.
     */
    private void onMap(GoogleMap googleMap) {
        mMap = googleMap;
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15F));
        mMap.setOnMapClickListener(this);
        mMap.getUiSettings().setAllGesturesEnabled(false);
        markerOptions.position(new LatLng(lat, lng));
        markerOptions.icon(BitmapDescriptorFactory
                .fromResource(R.drawable.ic_pin_marker));
        mMap.addMarker(markerOptions);
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 15F));
    }

    /**
     * Same as navigate: opens a map query built from the branch coordinates with its name in
     * brackets, and is skipped when either coordinate is zero.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (branch.getLat() != 0 && branch.getLng() != 0) {
            Tools.navigate(BranchDetailsActivity.this, "http://maps.google.com/maps?q=loc:" + branch.getLat() + "," + branch.getLng() + " (" + branch.getName() + ")");
        }
    }


    @BindClick(R.id.image)
    private void displayImage() {
        if (branch.getImage() != null && !branch.getImage().isEmpty()) {
            Intent intent = new Intent(this, ImageActivity.class);
            intent.putExtra("image", branch.getImage());
            startActivity(intent);
        }
    }

    @BindClick(R.id.navigate)
    private void navigate() {
        if (branch.getLat() != 0 && branch.getLng() != 0) {
            Tools.navigate(BranchDetailsActivity.this, "http://maps.google.com/maps?q=loc:" + branch.getLat() + "," + branch.getLng() + " (" + branch.getName() + ")");
        }
    }

    @BindClick(R.id.call_btn)
    private void call() {
        // The stored mobile is dialled with a fixed prefix put in front of it.
        Tools.call(BranchDetailsActivity.this, "+2" + branch.getMobile());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //handle the input arrow click
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only unsubscribes a request that is still active.
     */
    @Override
    protected void onDestroy() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }


    /**
     * Also bound to header_lay, so tapping the header closes the screen; no result is set.
     */
    @Override
    @BindClick(R.id.header_lay)
    public void onBackPressed() {
        finish();
    }

}
