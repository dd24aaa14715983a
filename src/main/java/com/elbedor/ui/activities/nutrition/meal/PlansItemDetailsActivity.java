/*
 * Displays a saved food item read-only, filling each detail row from the item and loading the
 * meal's picture. onCreate reads both serialized extras and calls setUp, which requires the item
 * but treats the meal as optional. show hides any row whose value is null or empty. The picture is
 * tried from Picasso's offline cache first and fetched over the network only if that fails; the
 * whole image area is hidden when there is no image name or when both loads fail.
 */
package com.elbedor.ui.activities.nutrition.meal;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Plans;
import com.elbedor.data.model.PlansItems;
import com.elbedor.utilities.AppActivity;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

/**
 * Shows one food item ("plansItems") of a meal ("plans"), with the meal's picture. Read-only: it
 * returns RESULT_OK with "update" = "false".
 */
@BindLayout(R.layout.activity_nutrition_item_details)
public class PlansItemDetailsActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.count_lay)
    View count_lay;
    @BindView(R.id.weight)
    TextView weight;
    @BindView(R.id.weight_lay)
    View weight_lay;
    @BindView(R.id.calories)
    TextView calories;
    @BindView(R.id.calories_lay)
    View calories_lay;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.description_lay)
    View description_lay;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.image_lay)
    View image_lay;
    Plans plans;
    PlansItems plansItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        plans = (Plans) getIntent().getSerializableExtra("plans");
        // setUp dereferences plansItems at once, so this extra has to be present; plans may be
        // absent.
        plansItems = (PlansItems) getIntent().getSerializableExtra("plansItems");
        setUp();
    }

    private void setUp() {
        // The name is set without the empty check used for the other rows, so its row always stays
        // in place.
        name.setText(plansItems.getName());
        show(count, count_lay, plansItems.getCount());
        show(weight, weight_lay, plansItems.getWeight());
        show(calories, calories_lay, plansItems.getCalories());
        show(description, description_lay, plansItems.getDesc());

        // A null meal, a null image name or an empty one all hide the image area instead of
        // requesting the bare base URL.
        if (plans != null && plans.getImage() != null && !plans.getImage().isEmpty()) {
            image_lay.setVisibility(View.VISIBLE);
            // Try the offline cache first, then fall back to the network
            Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                    .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.logo).into(image, new Callback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError() {
                    // This runs in the cache-miss callback, so the second load uses Picasso's
                    // default network policy, which may reach the network. It builds the same base
                    // URL plus image name and shows the same logo placeholder.
                    Picasso.with(PlansItemDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage())
                            .placeholder(R.drawable.logo).into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // The image area is hidden only when the network load also fails; a
                            // success leaves it visible.
                            image_lay.setVisibility(View.GONE);
                        }
                    });
                }
            });
        } else {
            image_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Fills one row, or hides it when the value is empty.
     */
    private void show(TextView text, View lay, String value) {
        // For example, a count of "2" shows the row with "2", while a count of "" or null hides
        // the row and leaves its old text untouched.
        if (value != null && !value.isEmpty()) {
            text.setText(value);
            lay.setVisibility(View.VISIBLE);
        } else {
            lay.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow returns through the same path as the back key, so the caller gets the
            // same result either way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", "false");
        setResult(RESULT_OK, intent);
        finish();
    }
}
