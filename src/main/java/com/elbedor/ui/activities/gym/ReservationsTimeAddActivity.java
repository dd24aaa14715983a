/*
 * Shows a form for creating or editing a gym time slot, with from/to text fields and a
 * morning/evening choice, then sends it to the server and returns to the caller. The launching
 * intent supplies a "services" object and, when editing, a "gymSlots" object; a present slot
 * switches the screen to update mode and prefills it. On submit, the slot id decides whether an
 * add or an update request is sent. A confirmed save sets a flag that leaves the screen and is
 * returned to the caller through the "update" result extra.
 */
package com.elbedor.ui.activities.gym;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.GymSlots;
import com.elbedor.data.model.Services;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_reservations_add)
public class ReservationsTimeAddActivity extends AppActivity {
    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;

    @BindView(R.id.from)
    EditText from;

    @BindView(R.id.to)
    EditText to;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.evening_lay)
    View evening_lay;

    @BindView(R.id.morning_lay)
    View morning_lay;

    @BindView(R.id.morning)
    TextView morning;
    @BindView(R.id.evening)
    TextView evening;

    @BindView(R.id.add)
    TextView add;

    /**
     * Read from the intent; its id is sent with every add and update request.
     */
    Services services;
    // 0 = morning, 1 = evening
    int time = 0;
    /**
     * Kept as the text "false" or "true" and returned under the "update" extra; it becomes "true"
     * only after the server confirms a save.
     */
    String status = "false";
    /**
     * Non-null means edit mode: the slot's id is reused so the update endpoint is called instead
     * of add.
     */
    GymSlots gymSlots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to run before initialization, because initialization writes to the bound
        // views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setDisplayShowTitleEnabled(false);
        }
        title.setText(getResources().getString(R.string.reserveTime));
        add.setText(getResources().getString(R.string.Add_date));
        services = (Services) getIntent().getSerializableExtra("services");
        gymSlots = (GymSlots) getIntent().getSerializableExtra("gymSlots");
        if (gymSlots != null) {
            add.setText(getResources().getString(R.string.update));
            from.setText("" + gymSlots.getFrom());
            to.setText("" + gymSlots.getTo());
            // Copies the stored period so a resubmit keeps it unless the user taps the other
            // option.
            time = gymSlots.getTime();
        }
    }

    @BindClick(R.id.add)
    private void addItem() {
        String fromL = from.getText().toString();
        String toL = to.getText().toString();
        // The from field is checked first, so only one error shows at a time; text of only spaces
        // passes, because TextUtils.isEmpty checks length only.
        if (TextUtils.isEmpty(fromL)) {
            from.setError(getResources().getString(R.string.error_field_required));
        } else if (TextUtils.isEmpty(toL)) {
            to.setError(getResources().getString(R.string.error_field_required));
        } else {
            // Id 0 marks a new slot; for example, editing a slot with id 12 builds a GymSlots with
            // id 12, and addGymSlots then takes the update branch.
            if (gymSlots!=null)
                addGymSlots(new GymSlots(gymSlots.getId(),time, fromL, toL));
            else
                addGymSlots(new GymSlots(0,time, fromL, toL));
        }
    }

    private void addGymSlots(GymSlots gymSlots) {
        progress_loader.setVisibility(View.VISIBLE);
        Router router;
        Observable<TokenResponse> observable;
        // Both branches send the customer bearer token, the md5 of the gym setting id and the raw
        // id; the update call adds the slot id before the times.
        if (gymSlots.getId() == 0) {
            router = WebService.getInstance().getRouter();
            observable = router.addGymSlots(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),gymSlots.getFrom(),gymSlots.getTo(), gymSlots.getTime(),services.getId());
        }
        else {
            router = WebService.getInstance().getRouter();
            observable = router.updateGymSlots(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), gymSlots.getId(),gymSlots.getFrom(),gymSlots.getTo(),gymSlots.getTime(),services.getId());
        }
        // The request runs on a new thread while the callbacks run on the main thread, where the
        // loader and snackbar views can be touched.
        observable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() { progress_loader.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress_loader.setVisibility(View.GONE);
                        // A failure only hides the loader and shows the message; status stays
                        // unchanged and the user stays on the form.
                        snack(Tools.errorMessage(e).getMessage() + "");
                    }

                    @Override
                    public void onNext(TokenResponse o) {
                        progress_loader.setVisibility(View.GONE);
                        // The screen closes only when the response's error object reports status
                        // true; any other reply just hides the loader.
                        if (o.getError().isStatus()) {
                            status = "true";
                            onBackPressed();
                        }
                    }
                });
    }

    @BindClick(R.id.morning_lay)
    void morning() {
        // Tapping morning sets time to 0 and swaps the highlight, text colours and radio icons
        // onto the morning option.
        time = 0;
        morning_lay.setBackgroundResource(R.drawable.selection_appcolor);
        evening_lay.setBackgroundResource(R.drawable.selection_gray);
        morning.setTextColor(getResources().getColor(R.color.title_text_color));
        evening.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        morning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
        evening.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
    }

    @BindClick(R.id.evening_lay)
    void evening() {
        // Tapping evening sets time to 1 and mirrors the morning styling onto the evening option.
        time = 1;
        morning_lay.setBackgroundResource(R.drawable.selection_gray);
        evening_lay.setBackgroundResource(R.drawable.selection_appcolor);
        morning.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        evening.setTextColor(getResources().getColor(R.color.title_text_color));
        morning.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_unchecked, 0, 0, 0);
        evening.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_radio_button_checked, 0, 0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow takes the same path as the back key, so the result is set either
        // way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        // The result code is always RESULT_OK, so the caller has to read the "update" extra to
        // know whether anything was saved.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
