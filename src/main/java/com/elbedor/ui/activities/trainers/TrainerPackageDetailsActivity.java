/*
 * Shows a single trainer package handed over in the "subscriptions" extra: its name, price,
 * duration and session count, plus two vertical lists, one of its trainers and one of its users.
 * Both lists use TrainerSelectPackageAdapter and are told apart by its boolean argument. All
 * content is filled only when that extra is present, and the two list setups read the package's
 * lists directly, so they expect the extra to hold a Subscriptions object. Leaving by Back or the
 * toolbar Up arrow always finishes with RESULT_OK and the status string in the "update" extra.
 */
package com.elbedor.ui.activities.trainers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.Subscriptions;
import com.elbedor.ui.adapters.trainer.TrainerSelectPackageAdapter;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_trainer_package_details)
public class TrainerPackageDetailsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview_users)
    RecyclerView recyclerview_users;

    @BindView(R.id.recyclerview_trainers)
    RecyclerView recyclerview_trainers;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.sessions_count)
    TextView sessions_count;

    @BindView(R.id.name)
    TextView name;

    @BindView(R.id.price)
    TextView price;

    @BindView(R.id.duration)
    TextView duration;

    @BindView(R.id.more_btn)
    View more_btn;

    /**
     * Deserialized from the launching intent in initialization; each of the three setUp methods
     * reads it.
     */
    Subscriptions subscriptions;
    TrainerSelectPackageAdapter trainersAdapter, usersAdapter;
    /**
     * Returned to the caller as the "update" extra; the list screen reloads only when it reads
     * "true".
     */
    String status = "false";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must run before initialization, because it fills the @BindView fields that
        // initialization touches straight away.
        Spork.bind(this);

        initialization();
    }

    private void initialization() {
        // Clearing the window background leaves only the layout's own backgrounds to be drawn.
        getWindow().setBackgroundDrawable(null);

        title.setText(getResources().getString(R.string.trainersPackages));

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The toolbar title shows the Users string, while the title TextView shows the
            // packages heading.
            actionBar.setTitle(getResources().getString(R.string.Users));
        }

        if (getIntent().hasExtra("subscriptions")) {
            subscriptions = (Subscriptions) getIntent().getSerializableExtra("subscriptions");

            // The lists are set up before the header fields; unlike setUpPackage, the list setups
            // call getTrainers and getUsers without a null check, so subscriptions must be
            // non-null here.
            setUpTrainers();
            setUpUsers();
            setUpPackage();
        }
    }

    private void setUpPackage() {
        if (subscriptions != null) {
            // A missing or empty name leaves whatever text the layout already shows.
            if (subscriptions.getName() != null && !subscriptions.getName().isEmpty())
                name.setText(subscriptions.getName());

            // Null, empty or "0" all count as free; otherwise the amount gets the currency word,
            // e.g. "150" becomes "150 " followed by the EGP string.
            if (subscriptions.getPrice() == null || subscriptions.getPrice().isEmpty() || subscriptions.getPrice().equals("0"))
                price.setText(getResources().getString(R.string.free));
            else
                price.setText(subscriptions.getPrice() + " " + getResources().getString(R.string.EGP));

            // Duration follows the same rule: "30" becomes "30 " plus the days string, while null,
            // empty or "0" leave the field blank.
            if (subscriptions.getDuration() == null || subscriptions.getDuration().isEmpty() || subscriptions.getDuration().equals("0"))
                duration.setText("");
            else
                duration.setText(subscriptions.getDuration() + " " + getResources().getString(R.string.days));

            // Concatenating with "" passes text to setText, so the value is shown as written; an
            // int passed straight to setText would be read as a string resource id.
            sessions_count.setText("" + subscriptions.getSessions());

            // settings comes from AppActivity; only admins see the more button.
            if (settings.isAdmin())
                more_btn.setVisibility(View.VISIBLE);
            else
                more_btn.setVisibility(View.GONE);
        }
    }

    private void setUpTrainers() {
        LinearLayoutManager verticalLayout = new LinearLayoutManager(
                TrainerPackageDetailsActivity.this,
                RecyclerView.VERTICAL,
                false);
        recyclerview_trainers.setLayoutManager(verticalLayout);

        // The true flag marks this adapter as the trainers list; setUpUsers passes false to the
        // same adapter class.
        trainersAdapter = new TrainerSelectPackageAdapter(subscriptions.getTrainers(), this, true, new OnUsersClickListener() {
            @Override
            public void onMore(Customer user, int pos, View menu_btn) {
            }

            @Override
            public void onUser(Customer user, int pos) {
            }
        });
        recyclerview_trainers.setAdapter(trainersAdapter);
    }

    private void setUpUsers() {
        LinearLayoutManager verticalLayout = new LinearLayoutManager(
                TrainerPackageDetailsActivity.this,
                RecyclerView.VERTICAL,
                false);
        recyclerview_users.setLayoutManager(verticalLayout);

        usersAdapter = new TrainerSelectPackageAdapter(subscriptions.getUsers(), this, false, new OnUsersClickListener() {
            @Override
            public void onMore(Customer user, int pos, View menu_btn) {
            }

            @Override
            public void onUser(Customer user, int pos) {
            }
        });
        recyclerview_users.setAdapter(usersAdapter);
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up goes through onBackPressed so it returns the same result as the Back key.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result is sent with RESULT_OK on every exit, so the caller always receives an
        // "update" extra holding the current status.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
