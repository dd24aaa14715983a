/*
 * Shows one general nutrition plan, taken from a serialized "plans" extra or fetched from the
 * server by "plan_id". Users with role ID 2 or 3 also get edit and delete buttons. Edit opens
 * NutritionGeneralEditActivity with request code 3, and delete asks for confirmation and then
 * calls the server. A successful edit or delete sets status to "true" and closes the screen, and
 * onBackPressed returns status as the "update" extra. If both extras are present, the serialized
 * plan is shown at once and the fetched one redraws the screen when it arrives.
 */
package com.elbedor.ui.activities.nutritiongeneral;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Plans;
import com.elbedor.data.response.MealResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.NetworkPolicy;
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

@BindLayout(R.layout.activity_nutrition_general_details)
public class NutritionGeneralDetailsActivity extends AppActivity {

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.desc)
    TextView desc;
    @BindView(R.id.calories)
    TextView calories;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.team_photo)
    RoundedImageView team_photo;
    @BindView(R.id.team_name)
    TextView team_name;
    @BindView(R.id.date_tv)
    TextView date_tv;
    @BindView(R.id.time_lay)
    View time_lay;
    @BindView(R.id.calories_lay)
    View calories_lay;
    @BindView(R.id.team_lay)
    View team_lay;
    @BindView(R.id.parentLay)
    View parentLay;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.edit_btn)
    ImageView edit_btn;
    @BindView(R.id.delete_btn)
    ImageView delete_btn;

    /**
     * Holds the most recent request, the fetch or the delete, so onDestroy can cancel it; a delete
     * overwrites the fetch.
     */
    Subscription subscription;
    /**
     * Picasso keeps only a weak reference to a Target, so storing it in this field keeps it alive
     * until the bitmap arrives.
     */
    Target imageTarget;

    /**
     * Returned as the "update" extra; it turns "true" after a successful delete or edit.
     */
    String status = "false";
    /**
     * Null until one of the extras or the fetch supplies it. edit passes it on as it is, and the
     * delete path reads its id.
     */
    Plans plans;
    /**
     * Stays "0" unless the extra is present, and it is used only when that extra exists.
     */
    String plan_id = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Spork.bind(this);

        initialization();
    }

    private void initialization() {

        // Only role IDs 2 and 3 see the edit and delete buttons; every other role has them hidden.
        if (Tools.getRoleID(this) == 2 || Tools.getRoleID(this) == 3) {
            edit_btn.setVisibility(View.VISIBLE);
            delete_btn.setVisibility(View.VISIBLE);
        } else {
            edit_btn.setVisibility(View.GONE);
            delete_btn.setVisibility(View.GONE);
        }

        // A plan_id extra triggers a server fetch, and its result is drawn later by onNext.
        if (getIntent().getStringExtra("plan_id") != null) {
            plan_id = getIntent().getStringExtra("plan_id");
            getPlans();
        }

        // This can run as well as the fetch above. The passed plan is drawn at once and is
        // replaced when the fetch returns.
        if (getIntent().hasExtra("plans")) {
            plans = (Plans) getIntent().getSerializableExtra("plans");
            setUpPlanDetails();
        }
    }

    /**
     * Fills the views from plans. Optional fields hide their row when null or empty. The name gets
     * + "", so a null name is shown as the text "null".
     */
    private void setUpPlanDetails() {
        parentLay.setVisibility(View.VISIBLE);
        name.setText(plans.getName() + "");

        if (plans.getTime() != null && !plans.getTime().isEmpty()) {
            time.setText(plans.getTime());
            time_lay.setVisibility(View.VISIBLE);
        } else {
            time_lay.setVisibility(View.GONE);
        }

        if (plans.getCalories() != null && !plans.getCalories().isEmpty()) {
            // For example, calories "350" is shown as "350" followed by a space and the kcal
            // string.
            calories.setText(plans.getCalories() + " " + getResources().getString(R.string.kcal));
            calories_lay.setVisibility(View.VISIBLE);
        } else {
            calories_lay.setVisibility(View.GONE);
        }

        if (plans.getDesc() != null && !plans.getDesc().isEmpty()) {
            desc.setText(plans.getDesc());
            desc.setVisibility(View.VISIBLE);
        } else {
            desc.setVisibility(View.GONE);
        }

        // With no creation date, date_tv keeps whatever text it already has.
        if (plans.getCreated_at() != null && !plans.getCreated_at().isEmpty()) {
            date_tv.setText(Tools.getGeneralDateTime(plans.getCreated_at()));
        }

        parentLay.setVisibility(View.VISIBLE);

        if (plans.getImage() != null && !plans.getImage().isEmpty()) {

            image_lay.setVisibility(View.VISIBLE);
            Picasso.with(NutritionGeneralDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getImage()).into(imageTarget = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

                    // Scale the image container to the screen width, keeping the aspect ratio.
                    DisplayMetrics metrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // Scales the container to the screen width while keeping the aspect ratio.
                    // Multiplying before dividing limits integer rounding: an 800x600 bitmap on a
                    // screen 1080 pixels wide gives 600 * 1080 / 800 = 810.
                    int newHeight = (bitmap.getHeight() * metrics.widthPixels) / bitmap.getWidth();

                    image.setImageBitmap(bitmap);
                    image_lay.getLayoutParams().height = newHeight;
                }

                @Override
                public void onBitmapFailed(Drawable errorDrawable) {
                    // If the load fails, the whole image container is hidden instead of showing an
                    // empty box.
                    image_lay.setVisibility(View.GONE);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            });

        } else {
            // With no image path, a local cover drawable is shown instead.
            image.setImageResource(R.drawable.cover_nutrition);
        }

        // The team row is shown only when the creator has a non-empty name. The two inner checks
        // repeat this same condition.
        if (plans.getCreated_by() != null && plans.getCreated_by().getName() != null && !plans.getCreated_by().getName().isEmpty()) {
            team_lay.setVisibility(View.VISIBLE);

            if (plans.getCreated_by().getName() != null && !plans.getCreated_by().getName().isEmpty()) {
                team_name.setText(plans.getCreated_by().getName());
            }

            if (plans.getCreated_by() != null && plans.getCreated_by().getName() != null && !plans.getCreated_by().getName().isEmpty()) {

                // Try the cached photo first, then fall back to the network.
                Picasso.with(NutritionGeneralDetailsActivity.this).load(Constants.APP_BASE_IMAGE_URL + plans.getCreated_by().getImage())
                        .networkPolicy(NetworkPolicy.OFFLINE).placeholder(R.drawable.personalpic).into(team_photo, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                        if (plans.getCreated_by() != null && plans.getCreated_by().getName() != null && !plans.getCreated_by().getName().isEmpty()) {
                            Picasso.with(NutritionGeneralDetailsActivity.this)
                                    .load(Constants.APP_BASE_IMAGE_URL + plans.getCreated_by().getImage())
                                    .placeholder(R.drawable.personalpic).into(team_photo, new com.squareup.picasso.Callback() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError() {
                                    team_photo.setImageResource(R.drawable.personalpic);
                                }
                            });
                        }
                    }
                });
            } else {
                team_photo.setImageResource(R.drawable.personalpic);
            }

        } else {
            team_lay.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the plan by gym id (sent both hashed and plain), plan_id and the current language.
     * Unlike the delete call, it sends no bearer token.
     */
    private void getPlans() {
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().getNutritionGeneralDetails(
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                plan_id,
                language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MealResponse>() {
                    @Override
                    public void onCompleted() {
                        progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable error) {
                        progress_loader.setVisibility(View.GONE);

                        // HTTP errors show the parsed server message, I/O errors show the
                        // connection status, and anything else shows the exception's own message.
                        if (error instanceof HttpException) {
                            HttpException response = (HttpException) error;
                            snack("" + Tools.errorMessage(response).getMessage());
                        } else if (error instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            snack("" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(MealResponse response) {
                        progress_loader.setVisibility(View.GONE);
                        // The fetched plan replaces any plan passed in the intent and the screen
                        // is drawn again.
                        plans = response.getResponse();
                        setUpPlanDetails();
                    }
                });
    }

    @BindClick(R.id.edit_btn)
    private void edit() {
        // The current plans goes to the edit screen, and request code 3 matches the check in
        // onActivityResult.
        Intent intent = new Intent(NutritionGeneralDetailsActivity.this, NutritionGeneralEditActivity.class);
        intent.putExtra("plans", plans);
        startActivityForResult(intent, 3);
    }

    @BindClick(R.id.delete_btn)
    private void delete() {
        // The negative button does nothing; the positive one starts the delete of the plan now on
        // screen.
        new AlertDialog.Builder(NutritionGeneralDetailsActivity.this)
                .setType(10)
                .setTitle(getResources().getString(R.string.deletePlan))
                .setMessage(getResources().getString(R.string.deleteMealMessage))
                .setImage(R.drawable.ic_toolbar_delete)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                    @Override
                    public void onClick() {
                        deleteNutrition(plans);
                    }
                }).build();
    }

    /**
     * Deletes with the bearer token and the gym id, sent both hashed and plain. On success it
     * marks status and closes the screen. On a false status nothing is shown, and onCompleted
     * still hides the loader.
     */
    private void deleteNutrition(Plans plans) {
        progress_loader.setVisibility(View.VISIBLE);
        subscription = WebService.getInstance().getRouter().deleteNutritionGeneral(
                settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()),
                settings.getGymSetting().getId(),
                plans.getId())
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
                        // This handler has no HttpException branch, so an HTTP failure shows the
                        // exception's raw message.
                        if (error instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            snack("" + error.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        if (response.getError().isStatus()) {
                            status = "true";
                            progress_loader.setVisibility(View.GONE);
                            onBackPressed();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result from the edit screen counts as a change, whatever its extras say, and this
        // screen closes and passes status on.
        if (3 == requestCode && resultCode == RESULT_OK) {
            status = "true";
            onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the view-touching callbacks from running after the activity is
        // destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Bound to the back view as well as the system back. It always sets RESULT_OK, and status
     * tells the caller whether the plan changed.
     */
    @BindClick(R.id.back)
    @Override
    public void onBackPressed() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
