/*
 * Shows a trainer's team requests in two tabs, pending and all, loaded ten at a time over
 * Retrofit-style RxJava calls and listed in a RecyclerView with pull-to-refresh and endless
 * scrolling. Tab clicks, refresh, and successful updates all reset the shared paging fields (page,
 * more, reload) before calling getTeamRequests. Each response then either rebuilds the adapter or
 * appends to the shared list. Tapping a row can open a profile. The adapter's two action callbacks
 * confirm through a dialog, then call updateRequest with status 1 or 3, which on success reloads
 * the list from page 1.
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
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.trainer.TrainerRequestsAdapter;
import com.elbedor.ui.interfaces.OnClassUsersClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_trainer_requests)
public class TrainerRequestsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.all_Requests)
    TextView all_Requests;
    @BindView(R.id.all_Requests_line)
    View all_Requests_line;
    @BindView(R.id.new_Requests)
    TextView new_Requests;
    @BindView(R.id.new_Requests_line)
    View new_Requests_line;

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    /**
     * Shown in place of the list whenever customerArrayList is empty after a load or an error.
     */
    @BindView(R.id.empty_tv)
    View empty_tv;


    /**
     * Handed to the adapter by reference, so it is always cleared and filled in place, never
     * replaced, and each change must be followed by notifyDataSetChanged or setUpUsers.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Holds the most recent request from either getTeamRequests or updateRequest; onDestroy
     * cancels it.
     */
    Subscription subscription;
    TrainerRequestsAdapter usersAdapter;

    /**
     * Next page to request: starts at 1 and onNext increments it. After the first load it is 2, so
     * a scroll-triggered load asks for page 2.
     */
    int page = 1;
    /**
     * True only when the last page held 10 or more items. onNext appends when it is true and
     * clears the list first when it is false, and onLoadMore fetches only when it is true.
     */
    boolean more = false;
    /**
     * True means the next onNext builds a new adapter through setUpUsers; false means it only
     * notifies the existing one.
     */
    boolean reload = true;
    /**
     * Selects the endpoint in getTeamRequests; it starts true to match the pending tab being the
     * initial one.
     */
    boolean tab_pending = true;
    /**
     * Sent only with the all-requests call; the pending call passes 0 in that position.
     */
    String keyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initialization, because initialization reads the bound views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.team_requests));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.team_requests));
        }
        // Loading and the refresh listener are set up only for a logged-in customer; otherwise the
        // list stays unloaded and pulling does nothing.
        if (settings.isCustomerLogin()) {
            getTeamRequests();
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull resets paging: page 1, reload so the adapter is rebuilt, and more
                    // false so onNext clears rather than appends.
                    recyclerview.setVisibility(View.GONE);
                    page = 1;
                    reload = true;
                    more = false;
                    getTeamRequests();
                }
            });
        }
    }


    /**
     * Requests page `page` (size 10) for the current tab, sending the gym id both raw and
     * MD5-hashed. Results are delivered on the main thread so the callbacks can touch views.
     */
    private void getTeamRequests() {
        swipeRefreshLayout.setRefreshing(true);
        Router router = WebService.getInstance().getRouter();
        Observable<UsersResponse> call;
        if(tab_pending){
            call = router.getTeamRequestsPending(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page, 0, 10);
        }else{
            call = router.getTeamRequests(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, page, keyword, 10);
        }
        // Cancels any in-flight request so a stale response, for example from the tab just left,
        // cannot land in the list.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = call
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Clearing more stops endless scroll from retrying after a failure, and
                        // the visibility reflects whatever was already loaded.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                        ErrorMessage errorMessage = Tools.errorMessage(t);
                        // A 503 clears login and gym selection and returns to the gym list,
                        // finishing this screen. A 401 is handed to Tools.logout, and any other
                        // code shows its message in a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(TrainerRequestsActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(TrainerRequestsActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), TrainerRequestsActivity.this);
                        }
                    }

                    @Override
                    public void onNext(UsersResponse response) {
                        swipeRefreshLayout.setRefreshing(false);
                        // With more false this is a fresh first page, so old rows go. Example:
                        // page 1 returns 10 rows, so more becomes true and page becomes 2.
                        // Scrolling fetches page 2, which returns 4 rows; they are appended for 14
                        // in total and more becomes false.
                        if (!more) {
                            customerArrayList.clear();
                        }
                        page++;
                        if (response.getResponse() != null && response.getResponse().getData() != null) {
                            customerArrayList.addAll(response.getResponse().getData());
                        }
                        more = (response.getResponse() != null && response.getResponse().getData() != null && response.getResponse().getData().size() >= 10);
                        // reload is true for the first response after any reset, so the adapter
                        // exists before the else branch ever notifies it.
                        if (reload) {
                            setUpUsers();
                        } else {
                            usersAdapter.notifyDataSetChanged();
                        }
                        reload = false;
                        if (customerArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }


    private void setUpUsers() {
        // A one-column grid, which behaves as a vertical list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        usersAdapter = new TrainerRequestsAdapter(customerArrayList, this, new OnClassUsersClickListener() {
            @Override
            public void onItemClick(Customer customer, int position) {
                // Opens the tapped customer's profile, passing user_id as a string extra, for
                // every role id except 1.
                if (Tools.getRoleID(TrainerRequestsActivity.this) != 1) {
                    Intent intent=new Intent(TrainerRequestsActivity.this, UsersProfileActivity.class);
                    intent.putExtra("customer_id",""+customer.getUser_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onApproveClick(Customer customer, int position) {
                // Confirmation dialog; only "yes" sends status 1, and "no" has no listener, so it
                // just dismisses.
                new AlertDialog.Builder(TrainerRequestsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.approvedTrainerTitle))
                        .setMessage(getResources().getString(R.string.approvedTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(1, customer);
                            }
                        })
                        .build();
            }

            @Override
            public void onCancelClick(Customer customer, int position) {
                // Same dialog pattern with different text; "yes" sends status 3.
                new AlertDialog.Builder(TrainerRequestsActivity.this)
                        .setType(10)
                        .setTitle(getResources().getString(R.string.cancelTrainerTitle))
                        .setMessage(getResources().getString(R.string.cancelTrainerMessage))
                        .setImage(R.drawable.ic_done)
                        .setAnimation(Animation.POP)
                        .setNegativeButton(getResources().getString(R.string.no), null)
                        .setPositiveButton(getResources().getString(R.string.yes), new OnClickListener() {
                            @Override
                            public void onClick() {
                                updateRequest(3, customer);
                            }
                        })
                        .build();
            }
        });
        recyclerview.setAdapter(usersAdapter);
        // setUpUsers runs on every reload, so old scroll listeners are removed first; otherwise
        // each rebuild would add another listener firing onLoadMore.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Fetches the next page only if at least one full page is loaded and the last page
                // was full.
                if (customerArrayList != null && customerArrayList.size() >= 10 && more) {
                    getTeamRequests();
                }
            }
        });
    }

    /**
     * Sends the chosen status for this request, identified by the member's user id, team id, and
     * request id, then refreshes the list on success.
     */
    private void updateRequest(int status, Customer teamMember) {
        if (settings.isCustomerLogin()) {
            hideKeyboard(this, findViewById(R.id.login_form));
            // Checks connectivity before calling; when offline, only a connection notice is shown
            // on the coordinator layout and no request is made.
            if (Tools.isNetworkAvailable(getApplicationContext())) {
                swipeRefreshLayout.setRefreshing(true);
                // The new request replaces the stored subscription, so onDestroy cancels this one.
                subscription = WebService.getInstance().getRouter().subscribeUpdateTeam(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        teamMember.getUser().getId(),
                        teamMember.getTeam().getId(),
                        teamMember.getId(),
                        status,
                        language)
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
                                // Here only 401 gets special handling; any other code, 503
                                // included, is shown as a snackbar message.
                                if (errorMessage.getCode() == 401) {
                                    Tools.logout(TrainerRequestsActivity.this);
                                } else {
                                    Tools.snack("" + errorMessage.getMessage(), TrainerRequestsActivity.this);
                                }
                            }

                            @Override
                            public void onNext(TokenResponse response) {
                                swipeRefreshLayout.setRefreshing(false);
                                // A successful update reloads from page 1 so the changed request
                                // shows its new state. A failed update reports its error.
                                page = 1;
                                reload = true;
                                more = false;
                                getTeamRequests();
                            }
                        });
            } else {
                showConnectionStatus2(false, coordinatorLayout, this);
            }
        } else {
            // Without a customer login, nothing is sent and the user is sent to log in.
            Tools.goLogin2(this);
        }
    }


    /**
     * Switches to all requests. It clears the list and notifies the adapter at once so the
     * previous tab's rows disappear before the new page arrives, then resets paging and fetches.
     */
    @BindClick(R.id.all_Requests)
    void all_Requests() {
        all_Requests_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        new_Requests_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        all_Requests.setTextColor(getResources().getColor(R.color.title_text_color));
        new_Requests.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_pending = false;
        page = 1;
        more = false;
        reload = true;
        customerArrayList.clear();
        if (usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        }
        getTeamRequests();
    }

    /**
     * Mirror of all_Requests for the pending tab, with the highlight reversed and tab_pending set
     * to true.
     */
    @BindClick(R.id.new_Requests)
    void new_Requests() {
        all_Requests_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        new_Requests_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        all_Requests.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        new_Requests.setTextColor(getResources().getColor(R.color.title_text_color));
        tab_pending = true;
        page = 1;
        more = false;
        reload = true;
        customerArrayList.clear();
        if (usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        }
        getTeamRequests();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops callbacks from touching views of a destroyed activity.
        if (subscription != null) {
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
        int id = item.getItemId();
        // The toolbar's up arrow behaves exactly like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back simply closes this screen.
        finish();
    }
}
