/*
 * Menu screen of report entries in which each card opens one report activity, three of them with
 * the string extra "isGeneral" set to "true". On creation it binds the views, sets up the toolbar
 * with an up arrow and shows the assessments card only when the gym's feature list contains
 * "assessment".
 */
package com.elbedor.ui.activities.reports;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.elbedor.R;
import com.elbedor.ui.activities.assessment.customer.AssessmentCustomerListAllActivity;
import com.elbedor.ui.activities.classes.ClassesHistoryActivity;
import com.elbedor.ui.activities.expense.ExpenseListActivity;
import com.elbedor.ui.activities.invitations.InvitationsListActivity;
import com.elbedor.ui.activities.memberships.MembershipsUsersActivity;
import com.elbedor.ui.activities.memberships.sessions.SessionsTransferListActivity;
import com.elbedor.ui.activities.revenues.RevenuesListActivity;
import com.elbedor.ui.activities.services.ServicesHistoryAllActivity;
import com.elbedor.ui.activities.users.UsersBirthdayActivity;
import com.elbedor.ui.activities.wallet.WalletHistoryAllActivity;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

@BindLayout(R.layout.activity_reports_list)
public class ReportsListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.assessments_card)
    CardView assessments_card;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }


    /**
     * Clears the window background, sets the title text and enables the up arrow on the support
     * action bar.
     */
    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.report_management));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // When the gym setting or its feature list is null, the card keeps the visibility set in
        // the layout.
        if (settings.getGymSetting() != null && settings.getGymSetting().getFeatures() != null) {

            // Hiding first and showing on a match means the card appears only when some feature
            // entry equals "assessment"; repeated entries change nothing.
            assessments_card.setVisibility(View.GONE);

            for (int i = 0; i < settings.getGymSetting().getFeatures().size(); i++) {

                if (settings.getGymSetting().getFeatures().get(i).equals("assessment"))
                    assessments_card.setVisibility(View.VISIBLE);

                if (settings.getGymSetting().getFeatures().get(i).equals("questionnaire"));

            }
        }
    }

    @BindClick(R.id.staff_lay)
    private void gym_staff_lay() {
    }

    @BindClick(R.id.gym_subscriptions_lay)
    private void gym_subscriptions_lay() {
        // Spork wires each @BindClick handler to its view when Spork.bind runs in onCreate, which
        // is why the handlers can stay private.
        startActivity(new Intent(this, MembershipsUsersActivity.class));
    }

    @BindClick(R.id.services_history_lay)
    private void services_history_lay() {
        startActivity(new Intent(this, ServicesHistoryAllActivity.class));
    }

    @BindClick(R.id.wallet_history_lay)
    private void wallet_history_lay() {
        startActivity(new Intent(this, WalletHistoryAllActivity.class));
    }

    @BindClick(R.id.members_birthday_lay)
    private void members_birthday_lay() {
        startActivity(new Intent(this, UsersBirthdayActivity.class));
    }

    @BindClick(R.id.daily_scan_lay)
    private void daily_scan_lay() {
        // The daily visits screen loads data only when a customer session exists.
        startActivity(new Intent(this, DailyVisitsActivity.class));
    }

    @BindClick(R.id.assessment_lay)
    private void assessment_lay() {
        startActivity(new Intent(this, AssessmentCustomerListAllActivity.class));
    }

    @BindClick(R.id.daily_revenues_lay)
    private void daily_revenues_lay() {
        startActivity(new Intent(this, RevenuesListActivity.class));
    }

    @BindClick(R.id.expenses_lay)
    private void expenses_lay() {
        startActivity(new Intent(this, ExpenseListActivity.class));
    }

    @BindClick(R.id.sessions_lay)
    private void sessions_lay() {
        Intent intent = new Intent(this, SessionsTransferListActivity.class);
        // The flag is passed as the string "true", not a boolean, so the receiving screen must
        // read it as a string extra.
        intent.putExtra("isGeneral", "true");
        startActivity(intent);
    }

    @BindClick(R.id.classes_lay)
    private void classes_lay() {
        Intent intent = new Intent(this, ClassesHistoryActivity.class);
        intent.putExtra("isGeneral", "true");
        startActivity(intent);
    }

    @BindClick(R.id.invitees_lay)
    private void invitees_lay() {
        Intent intent = new Intent(this, InvitationsListActivity.class);
        intent.putExtra("isGeneral", "true");
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow goes through onBackPressed, which only finishes this screen.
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
