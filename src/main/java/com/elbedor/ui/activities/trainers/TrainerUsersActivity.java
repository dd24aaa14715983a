/*
 * Shows the members who asked to join one trainer's team, split into an approved tab and a
 * new-requests tab, and lets the user approve or cancel a request. initialization parses the team
 * id from the intent, wires up the adapter and pull-to-refresh, then opens the approved tab, whose
 * reload starts the first fetch. getRequests pages through the gym's team requests for the chosen
 * status, keeps only this team's rows and converts each into a member row through member. It shows
 * the buffered list once the last page arrives. Approve and cancel go through confirm and
 * updateRequest, and a successful update reloads the current tab. One subscription field holds
 * whichever call is running, so reload and onDestroy can cancel it.
 */
package com.elbedor.ui.activities.trainers;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.trainer.TrainerUsersAdapter;
import com.elbedor.ui.interfaces.OnClassUsersClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The members of the trainer in the "customer_id" extra: the trainer's team requests, tab approved
 * (status 1) and tab new requests (status 0), which admins approve or cancel through team/request.
 */
@BindLayout(R.layout.activity_trainer_users)
public class TrainerUsersActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.approved)
    TextView approved;
    @BindView(R.id.approved_line)
    View approved_line;
    @BindView(R.id.new_Requests)
    TextView new_Requests;
    @BindView(R.id.new_Requests_line)
    View new_Requests_line;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Page size for the request list; a page that comes back this full is taken as a sign that
     * more pages follow.
     */
    static final int LIMIT = 200;
    /**
     * Collects the rows of every page of one load. The adapter's list is replaced from it only
     * after the last page, so a partly loaded list is never shown.
     */
    ArrayList<Customer> loadedArrayList = new ArrayList<>();
    /**
     * Given to the adapter and then cleared and refilled in place rather than reassigned, so
     * notifyDataSetChanged reports changes to the same list.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    Subscription subscription;
    TrainerUsersAdapter usersAdapter;
    /**
     * The team whose requests are kept, taken from the "customer_id" extra.
     */
    int team_id = 0;
    int page = 1;
    /**
     * Chooses the status sent to the server: true asks for status 0 (new requests) and false for
     * status 1 (approved).
     */
    boolean tab_pending = false;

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
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Integer.parseInt throws NumberFormatException when the extra is missing or not a number,
        // so the caller must pass the team id as a numeric string.
        team_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        usersAdapter = new TrainerUsersAdapter(customerArrayList, this, new OnClassUsersClickListener() {
            @Override
            public void onItemClick(Customer customer, int position) {
                // Opens the profile using the member's user_id, not the request id held in getId.
                // When Tools.getRoleID returns 1, a tap does nothing.
                if (Tools.getRoleID(TrainerUsersActivity.this) != 1) {
                    Intent intent = new Intent(TrainerUsersActivity.this, UsersProfileActivity.class);
                    intent.putExtra("customer_id", "" + customer.getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onApproveClick(Customer customer, int position) {
                // Status 1 approves and status 3 cancels; confirm asks first, and updateRequest
                // sends the status.
                confirm(R.string.approvedTrainerTitle, R.string.approvedTrainerMessage, 1, customer);
            }

            @Override
            public void onCancelClick(Customer customer, int position) {
                confirm(R.string.cancelTrainerTitle, R.string.cancelTrainerMessage, 3, customer);
            }
        });
        recyclerview.setAdapter(usersAdapter);
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts the current tab from page 1.
                reload();
            }
        });
        // Selecting the approved tab also triggers the first load, so the screen starts on
        // approved requests.
        approved();
    }

    /**
     * Reads the team requests of the current tab's status page by page (200 each) and keeps this
     * trainer's, each shown as its member with the request's id, status and date.
     */
    private void getRequests() {
        // Offline, the connection status is shown and the load stops; this check also runs for
        // every later page of the same load.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        // Sends the page number, the status for the current tab and LIMIT, along with the token,
        // the gym id, Tools.md5 of the gym id and the language.
        subscription = WebService.getInstance().getRouter()
                .getTeamRequestsPending(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page, tab_pending ? 0 : 1, LIMIT)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TrainerUsersActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(TrainerUsersActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), TrainerUsersActivity.this);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse response) {
                        int size = 0;
                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            // size counts the raw page before filtering, so paging depends on how
                            // many rows the server returned, not on how many belong to this team.
                            size = response.getResponse().getData().size();
                            for (Customer request : response.getResponse().getData()) {
                                // Rows of other teams, and rows without a team or a user, are
                                // dropped.
                                if (request.getTeam() != null && request.getTeam().getId() == team_id && request.getUser() != null) {
                                    loadedArrayList.add(member(request));
                                }
                            }
                        }
                        // For example, with 450 requests of the chosen status, page 1 returns 200,
                        // page 2 returns 200 and page 3 returns 50, so three requests are made and
                        // the list is shown after the third. A page of exactly 200 followed by an
                        // empty page ends after one extra request.
                        if (size >= LIMIT) {
                            page++;
                            getRequests();
                        } else {
                            // Only on the last page does the spinner stop and the adapter's list
                            // get swapped for the buffered rows; an empty result hides the list
                            // and shows empty_tv.
                            swipeRefreshLayout.setRefreshing(false);
                            customerArrayList.clear();
                            customerArrayList.addAll(loadedArrayList);
                            usersAdapter.notifyDataSetChanged();
                            recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                            empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        }
                    }
                });
    }

    private void reload() {
        // Cancelling the running call first keeps a late page from the previous tab or load from
        // adding rows to the new buffer.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Paging and the buffer are reset together; leaving either one unreset would mix rows from
        // an earlier load into this one.
        page = 1;
        loadedArrayList.clear();
        getRequests();
    }

    /**
     * The request's member with user_id = the member, id/status/created_at = the request.
     */
    private static Customer member(Customer request) {
        // Round-trips through Gson's JSON tree: the user's fields are serialized, four properties
        // are added or overwritten, and the tree is parsed back into a new Customer.
        Gson gson = new Gson();
        JsonObject row = gson.toJsonTree(request.getUser()).getAsJsonObject();
        // addProperty replaces a property of the same name, so the next line overwrites the user's
        // own id with the request id. The member's id survives only as user_id.
        row.addProperty("user_id", request.getUser().getId());
        row.addProperty("id", request.getId());
        row.addProperty("status", request.getStatus());
        row.addProperty("created_at", request.getCreated_at());
        return gson.fromJson(row, Customer.class);
    }

    private void confirm(int title, int message, final int status, final Customer customer) {
        // Only the positive button sends the update; status and customer are final so the listener
        // can read them.
        new AlertDialog.Builder(this)
                .setType(10)
                .setTitle(getResources().getString(title))
                .setMessage(getResources().getString(message))
                .setImage(R.drawable.ic_done)
                .setAnimation(Animation.POP)
                .setNegativeButton(getResources().getString(R.string.no), null)
                .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                    @Override
                    public void onClick() {
                        updateRequest(status, customer);
                    }
                })
                .build();
    }

    /**
     * Sends 1 (approve) or 3 (cancel) for the member's request: user_id the member, team_id this
     * trainer, id the request row.
     */
    private void updateRequest(int status, Customer member) {
        // Offline, it shows the connection status and sends nothing.
        if (!Tools.isNetworkAvailable(getApplicationContext())) {
            showConnectionStatus2(false, coordinatorLayout, this);
            return;
        }
        swipeRefreshLayout.setRefreshing(true);
        // Reassigning subscription means a later reload or onDestroy cancels this update if it is
        // still running.
        subscription = WebService.getInstance().getRouter().subscribeUpdateTeam(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                member.getUser_id(), team_id, member.getId(), status, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TrainerUsersActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(TrainerUsersActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), TrainerUsersActivity.this);
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On success the current tab reloads from page 1, so an approved request
                        // leaves the new-requests list; on failure the server's description is
                        // shown.
                        if (response.getError().isStatus()) {
                            reload();
                        } else {
                            snack(response.getError().getDesc());
                        }
                    }
                });
    }

    @BindClick(R.id.approved)
    void approved() {
        // The chosen tab gets the title color on its underline and label; the other tab gets a
        // gray label and an underline in the screen background color.
        approved_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        new_Requests_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        approved.setTextColor(getResources().getColor(R.color.title_text_color));
        new_Requests.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        // The flag must be set before reload, because getRequests reads it to choose the status.
        tab_pending = false;
        reload();
    }

    @BindClick(R.id.new_Requests)
    void new_Requests() {
        approved_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        new_Requests_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        approved.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        new_Requests.setTextColor(getResources().getColor(R.color.title_text_color));
        // Set before reload as well, so this load fetches status 0.
        tab_pending = true;
        reload();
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
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels whichever call is in flight before the activity is torn down.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
