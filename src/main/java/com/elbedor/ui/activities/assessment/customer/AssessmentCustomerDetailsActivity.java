/*
 * Shows one assessment record that arrives in the launching Intent under the "assessment" key.
 * onCreate binds the views, initialization reads the record and sets the title, and setUp fills
 * the name, date, comment, creator row, customer row and answer list from it. Optional text rows
 * are hidden when their value is null or empty. Each photo is first read from Picasso's offline
 * cache, then retried over the network, and falls back to the personalpic drawable. setUp reads
 * assessmentRecord without a null check, so the record must be present before the screen opens.
 */
package com.elbedor.ui.activities.assessment.customer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.app.Constants;
import com.elbedor.data.model.AssessmentRecord;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.assessment.AssessmentsDetailsAdapter;
import com.elbedor.utilities.AppActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_assessment_customer_details)
public class AssessmentCustomerDetailsActivity extends AppActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.empty_tv)
    View empty_tv;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created only when the record has at least one answer; otherwise it stays null.
     */
    AssessmentsDetailsAdapter assessmentsAdapter;
    /**
     * Set once from the Intent extra, then read by setUp and by the image-load callbacks.
     */
    AssessmentRecord assessmentRecord;

    @BindView(R.id.date_tv)
    TextView date_tv;

    @BindView(R.id.comment)
    TextView comment;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.team_photo)
    RoundedImageView team_photo;
    @BindView(R.id.customer_image)
    RoundedImageView customer_image;

    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.customer_name)
    TextView customer_name;

    @BindView(R.id.team_lay)
    View team_lay;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, because initialization and setUp write to the view
        // fields this call fills.
        Spork.bind(this);

        //*** This method used to bind layout with activity
        //*** We depend on Spork library

        initialization();
    }

    private void initialization() {
        // Making the toolbar the action bar lets the up arrow reach onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        if (getIntent().getSerializableExtra("assessment") != null) {
            // The cast expects the sender to have stored an AssessmentRecord, which the two list
            // activities do.
            assessmentRecord = (AssessmentRecord) getIntent().getSerializableExtra("assessment");

            // Builds the title from the user's name, a space, then the localized assessment
            // string. Unlike the later customer block, this line needs getUser() to be non-null.
            title.setText(assessmentRecord.getUser().getName() + " " + getString(R.string.assessment));
        }


        // Runs whether or not the extra was found, and setUp expects assessmentRecord to be set.
        setUp();

    }


    private void setUp() {
        // GONE removes the row from the layout, so an absent name leaves no blank gap.
        if (assessmentRecord.getName() != null && !assessmentRecord.getName().isEmpty()) {
            name.setText(assessmentRecord.getName());
            name.setVisibility(View.VISIBLE);
        } else {
            name.setVisibility(View.GONE);
        }
        // There is no else branch, so with no created_at the date view keeps its layout text. The
        // raw string is passed to Tools.getGeneralDateTime for display.
        if (assessmentRecord.getCreated_at() != null && !assessmentRecord.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(assessmentRecord.getCreated_at()));
        }
        if (assessmentRecord.getComment() != null && !assessmentRecord.getComment().isEmpty()) {
            comment.setText("" + assessmentRecord.getComment());
            comment.setVisibility(View.VISIBLE);
        } else {
            comment.setVisibility(View.GONE);
        }


        // The creator row needs both a creator object and a non-empty name. The photo logic inside
        // only runs in that case.
        if (assessmentRecord.getCreated_by() != null && assessmentRecord.getCreated_by().getName() != null && !assessmentRecord.getCreated_by().getName().isEmpty()) {
            team_name.setText("" + assessmentRecord.getCreated_by().getName());
            team_lay.setVisibility(View.VISIBLE);


            if (assessmentRecord.getCreated_by().getImage() != null && !assessmentRecord.getCreated_by().getImage().isEmpty()) {
                team_photo.setVisibility(View.VISIBLE);

                // The URL is Constants.APP_BASE_IMAGE_URL plus the relative image path.
                // NetworkPolicy.OFFLINE serves the image only from cache, and a cache miss lands
                // in onError, which retries the same URL without that policy.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL + assessmentRecord.getCreated_by().getImage()).networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(team_photo, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // Repeats the outer check before the network retry.
                        if (assessmentRecord.getCreated_by().getImage() != null && !assessmentRecord.getCreated_by().getImage().isEmpty()) {
                            Picasso.with(AssessmentCustomerDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL +
                                    assessmentRecord.getCreated_by().getImage()).placeholder(R.drawable.personalpic).into(team_photo,
                                    new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            // Both the cache and the network load failed, so the
                                            // default picture is set explicitly.
                                            team_photo.setImageResource(R.drawable.personalpic);

                                        }
                                    });
                        }
                    }
                });
            } else {
                // When there is no image path, the default picture is shown and the view's
                // visibility is left as the layout sets it.
                team_photo.setImageResource(R.drawable.personalpic);

            }

        } else {
            team_lay.setVisibility(View.GONE);

        }


        // This block has no else branch. When the user or the name is missing, customer_name and
        // customer_image keep their layout defaults.
        if (assessmentRecord.getUser() != null && assessmentRecord.getUser().getName() != null && !assessmentRecord.getUser().getName().isEmpty()) {
            customer_name.setText("" + assessmentRecord.getUser().getName());
            if (assessmentRecord != null && assessmentRecord.getUser().getImage() != null && !assessmentRecord.getUser().getImage().isEmpty()) {
                // Uses the same two-step load as the creator photo: cache first, then network,
                // then the personalpic drawable.
                Picasso.with(this).load(Constants.APP_BASE_IMAGE_URL
                        + assessmentRecord.getUser().getImage()).networkPolicy(NetworkPolicy.OFFLINE).
                        placeholder(R.drawable.personalpic).into(customer_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                        if (assessmentRecord != null && assessmentRecord.getUser().getImage() != null && !assessmentRecord.getUser().getImage().isEmpty()) {
                            Picasso.with(AssessmentCustomerDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL +
                                    assessmentRecord.getUser().getImage()).placeholder(R.drawable.personalpic).into(customer_image,
                                    new Callback() {
                                        @Override
                                        public void onSuccess() {

                                        }

                                        @Override
                                        public void onError() {
                                            customer_image.setImageResource(R.drawable.personalpic);

                                        }
                                    });
                        }
                    }
                });
            } else {
                customer_image.setImageResource(R.drawable.personalpic);

            }

        }


        // getAnswers() must be non-null. An empty list shows empty_tv in place of the answer list.
        if (assessmentRecord.getAnswers().size() > 0) {

            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);

            // A span count of 1 lays the answers out in a single column.
            recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
            assessmentsAdapter = new AssessmentsDetailsAdapter(assessmentRecord.getAnswers(), this);


            recyclerview.setAdapter(assessmentsAdapter);
        } else {

            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * The up arrow is routed to onBackPressed so both exits behave the same.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Finishes this screen, returning to whichever list opened it.
     */
    public void onBackPressed() {
        finish();
    }
}
