/*
 * Shows a gym's people as a paged, searchable list split into four tabs, and acts on a chosen
 * person. Each tab sets role_id and resets page, more and reload, then calls getUsers, which asks
 * WebService for 25 rows at a time and either rebuilds the adapter through setUpUsers or appends
 * to customerArrayList; scrolling to the end asks for the next page while more holds. Tapping a
 * row opens a profile screen, and its more button opens a bottom sheet; menuOptionTrainer and
 * menuOptionUser then act on that row's stored customer. Screens opened with request code 12
 * refetch from page 1 when they return "update" as "true". A 503 error clears the saved session
 * and goes to GymListActivity, a 401 calls Tools.logout, and other errors show a snack.
 */
package com.elbedor.ui.activities.users;

import android.app.Activity;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.trainers.TrainerAddActivity;
import com.elbedor.ui.activities.trainers.TrainerEditActivity;
import com.elbedor.ui.activities.trainers.TrainerPackageListActivity;
import com.elbedor.ui.activities.trainers.TrainerProfileActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.users.UsersAdapter;
import com.elbedor.ui.fragments.SubscriptionUpdateFragment;
import com.elbedor.ui.fragments.bottomsheet.MenuTrainerFragment;
import com.elbedor.ui.fragments.bottomsheet.MenuUserFragment;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.MovableFloatingActionButton;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_user_list)
public class UsersListActivity extends AppActivity {
    /**
     * Reused by several methods to hold the next screen's Intent; it carries no state between
     * calls.
     */
    Intent intent;
    /**
     * Holds the most recent request of any kind; getUsers cancels whatever is still pending here,
     * which can be an update or deleteTeam request as well, because both also store into this
     * field.
     */
    Subscription subscription;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.control)
    View control;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tab_members)
    TextView tab_members;
    @BindView(R.id.tab_receptions)
    TextView tab_receptions;
    @BindView(R.id.tab_admins)
    TextView tab_admins;
    @BindView(R.id.tab_trainers)
    TextView tab_trainers;
    @BindView(R.id.tab_members_line)
    View tab_members_line;
    @BindView(R.id.tab_receptions_line)
    View tab_receptions_line;
    @BindView(R.id.tab_admins_line)
    View tab_admins_line;
    @BindView(R.id.tab_trainers_line)
    View tab_trainers_line;
    @BindView(R.id.add)
    MovableFloatingActionButton add;
    @BindView(R.id.addPackage)
    MovableFloatingActionButton addPackage;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    /**
     * Rows shown by the adapter; cleared when a fresh first page arrives and extended when a
     * further page arrives.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * role_id is the role asked for in getUsers, set by the tabs (members 1, admins 2, trainers 3,
     * receptions 4); page is the next page number to request and goes up by one after each
     * successful response.
     */
    int role_id = 1, page = 1;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    UsersAdapter usersAdapter;
    /**
     * more is true when the last response held a full page of 25 and is also what stops onNext
     * from clearing the list; reload is true when the next response must rebuild the adapter
     * rather than only notify it.
     */
    boolean more = false, reload = true;
    /**
     * Search text sent with every getUsers call; switching tabs keeps it, so a search still
     * applies in the new tab.
     */
    String keyword = "";
    MenuUserFragment menuUserFragment;
    MenuTrainerFragment menuTrainerFragment;

    SubscriptionUpdateFragment subscriptionUpdateFragment;

    /**
     * Row last tapped or opened from its more button; the menu actions, update and deleteTeam all
     * work on it.
     */
    Customer customer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initialization, which touches the bound views straight away.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Removing the window background drawable; the layout is left to draw the whole screen.
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.Users));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(getResources().getString(R.string.Users));
        }
        // Controls depend on the value Tools.getRoleID returns: 1 hides the tab bar and both
        // buttons, 2 shows them all, 4 shows the tabs and add but not addPackage, and any other
        // value hides all of them. The tab method called next sets addPackage again, so its choice
        // wins; for example, with 2 and no extra, tab_members hides addPackage after it was shown
        // here.
        if (Tools.getRoleID(this) == 1) {
            control.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            addPackage.setVisibility(View.GONE);
            title.setText(getResources().getString(R.string.trainers));
        } else if (Tools.getRoleID(this) == 2) {
            add.setVisibility(View.VISIBLE);
            addPackage.setVisibility(View.VISIBLE);
            control.setVisibility(View.VISIBLE);
            title.setText(getResources().getString(R.string.Users));
        }
        //rec
        else if (Tools.getRoleID(this) == 4) {
            add.setVisibility(View.VISIBLE);
            addPackage.setVisibility(View.GONE);
            control.setVisibility(View.VISIBLE);
            title.setText(getResources().getString(R.string.Users));
        } else {
            control.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
            addPackage.setVisibility(View.GONE);
            title.setText(getResources().getString(R.string.trainers));
        }
        // The "radio_selection" extra picks the starting tab: "1" members, "2" admins, "3"
        // trainers, "4" receptions; any other value or no extra falls back to members. Each of
        // these calls also starts the first fetch.
        if (getIntent().hasExtra("radio_selection")) {
            if (getIntent().getStringExtra("radio_selection").equals("1")) {
                tab_members();
            } else if (getIntent().getStringExtra("radio_selection").equals("2")) {
                tab_admins();
            } else if (getIntent().getStringExtra("radio_selection").equals("3")) {
                tab_trainers();
            } else if (getIntent().getStringExtra("radio_selection").equals("4")) {
                tab_receptions();
            } else {
                tab_members();
            }
        } else {
            tab_members();
        }

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        // Pull to refresh starts again from page 1 and hides the list until onNext or onError
        // decides whether to show it.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerview.setVisibility(View.GONE);
                page = 1;
                reload = true;
                more = false;
                getUsers();
            }
        });
    }

    /**
     * Loads one page for role_id, page and keyword, cancelling any request still held in
     * subscription so only the latest answer reaches the list.
     */
    private void getUsers() {
        Tools.log("users ", "gym_id " + settings.getGymSetting().getId());
        swipeRefreshLayout.setRefreshing(true);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // role_id is sent wrapped in brackets, e.g. "[3]", with a fixed page size of 25 and the
        // hash Tools.md5 gives for the gym id. The call runs on a new thread and its results come
        // back on the main thread, where the views are touched.
        subscription = WebService.getInstance().getRouter()
                .getUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, "[" + role_id + "]", page, keyword, 25)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UsersResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing more stops the scroll listener from asking for further pages
                        // after a failure; the list keeps what was loaded before.
                        more = false;
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(UsersListActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersListActivity.this);
                        } else
                            Tools.snack("" + errorMessage.getMessage(), UsersListActivity.this);
                        // Whatever the error, the list or the empty message is shown according to
                        // the rows already held.
                        recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A first page (more false) replaces the list; a later page (more true) is
                        // appended. Example: page 1 returns 25 rows, so the list has 25, page
                        // becomes 2 and more becomes true; page 2 then returns 10, giving 35 rows,
                        // page 3 and more false.
                        if (!more)
                            customerArrayList.clear();
                        page++;
                        if (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null)
                            customerArrayList.addAll(usersResponse.getResponse().getData());
                        // A batch shorter than 25, or a response without data, ends paging until a
                        // reset.
                        more = (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null
                                && usersResponse.getResponse().getData().size() >= 25);
                        // The first response after a reset builds a new adapter; later pages only
                        // notify the existing one, which has to exist already by then.
                        if (reload)
                            setUpUsers();
                        else
                            usersAdapter.notifyDataSetChanged();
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
        // A grid with one column, so rows are laid out as a single list.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        // The activity's own list is handed to the adapter, and later changes to it are announced
        // through notifyDataSetChanged.
        usersAdapter = new UsersAdapter(customerArrayList, this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer c, int pos) {
                customer = c;
                // Trainer rows (role_id 3) open TrainerProfileActivity; every other tab opens
                // UsersProfileActivity. Both receive the id as a string in "customer_id".
                if (role_id != 3) {
                    intent = new Intent(UsersListActivity.this, UsersProfileActivity.class);
                    intent.putExtra("customer_id", "" + c.getId());
                    startActivity(intent);
                } else {
                    intent = new Intent(UsersListActivity.this, TrainerProfileActivity.class);
                    intent.putExtra("customer_id", "" + c.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void onMore(Customer c, int pos, View anchorView) {
                customer = c;
                if (role_id == 3) {
                    menuTrainerFragment = new MenuTrainerFragment();
                    menuTrainerFragment.show(getSupportFragmentManager(), menuTrainerFragment.getTag());
                } else {
                    menuUserFragment = new MenuUserFragment();
                    menuUserFragment.show(getSupportFragmentManager(), menuUserFragment.getTag());
                }
            }
        });
        recyclerview.setAdapter(usersAdapter);
        // Clearing old listeners before adding keeps only one paging listener, however many times
        // the adapter is rebuilt.
        recyclerview.clearOnScrollListeners();

        // Added each time the adapter is rebuilt, replacing the earlier one.
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // Another page is asked for only when the list already holds at least a full page
                // and the last response was full.
                if (customerArrayList != null && customerArrayList.size() >= 25 && more) {
                    // reload false means the next page's response notifies the current adapter
                    // instead of rebuilding it.
                    reload = false;
                    getUsers();
                }
            }
        });
    }

    /**
     * Handles a trainer menu choice: 1 opens the editor, 2 asks for confirmation before
     * deleteTeam, and any other value opens the password screen. Edit and password screens use
     * request code 12 so their result can refetch the list.
     */
    public void menuOptionTrainer(int type) {
        menuTrainerFragment.dismiss();
        if (type == 1) {
            Intent intent = new Intent(UsersListActivity.this, TrainerEditActivity.class);
            intent.putExtra("customer", customer);
            startActivityForResult(intent, 12);
        } else if (type == 2) {
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteTeam))
                    .setMessage(getResources().getString(R.string.deleteTeamMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteTeam(customer);
                        }
                    })
                    .build();
        } else {
            intent = new Intent(this, UsersChangePasswordActivity.class);
            intent.putExtra("customer_id", "" + customer.getId());
            intent.putExtra("customer", customer);
            startActivityForResult(intent, 12);
        }
    }

    /**
     * Handles a member menu choice for the stored customer: 1 places a call and 3 opens a WhatsApp
     * link, both prefixing the stored mobile with "+2" and showing a snack when there is no
     * mobile; 4 opens the subscription sheet; 5 and 6 open the update and password screens with
     * request code 12; 7 deletes straight away without confirmation. Any other value only
     * dismisses the menu.
     */
    public void menuOptionUser(int type) {
        menuUserFragment.dismiss();
        if (type == 1) {
            if (customer.getMobile() != null && !customer.getMobile().isEmpty())
                Tools.call(UsersListActivity.this, "+2" + customer.getMobile());
            else
                snack(getResources().getString(R.string.noMobileAttached));
        } else if (type == 3) {
            if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=+2" + customer.getMobile()));
                startActivity(intent);
            } else
                snack(getResources().getString(R.string.noMobileAttached));
        } else if (type == 4) {
            subscriptionUpdateFragment = new SubscriptionUpdateFragment(customer);
            subscriptionUpdateFragment.show(getSupportFragmentManager(), subscriptionUpdateFragment.getTag());
        } else if (type == 5) {
            intent = new Intent(UsersListActivity.this, UsersUpdateActivity.class);
            intent.putExtra("customer_id", "" + customer.getId());
            intent.putExtra("customer", customer);
            startActivityForResult(intent, 12);
        } else if (type == 6) {
            intent = new Intent(this, UsersChangePasswordActivity.class);
            intent.putExtra("customer_id", "" + customer.getId());
            intent.putExtra("customer", customer);
            startActivityForResult(intent, 12);
        } else if (type == 7) {
            deleteTeam(customer);
        }
    }

    /**
     * Only valid after menuOptionUser with type 4, which creates subscriptionUpdateFragment.
     */
    public void close() {
        subscriptionUpdateFragment.dismiss();
    }

    /**
     * Sends the new subscription dates and member type for the stored customer; on success it only
     * shows a snack and does not refetch the list.
     */
    public void update(String start_data, String end_date, String member_type) {
        subscriptionUpdateFragment.dismiss();
        swipeRefreshLayout.setRefreshing(true);
        // Stored in subscription without cancelling the previous request, so a later getUsers call
        // cancels this one if it is still running.
        subscription = WebService.getInstance().getRouter()
                .updateSubscription(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        customer.getId(), start_data, end_date, member_type).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>() {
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
                            Intent i = new Intent(UsersListActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersListActivity.this);
                        } else
                            snack("" + errorMessage.getMessage());

                    }

                    @Override
                    public void onNext(CustomerResponse customerResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        snack(getResources().getString(R.string.subscribeDateAdded));
                    }
                });
    }

    /**
     * The row is removed only when the response status is true. Failures stop the spinner and show
     * the error.
     */
    private void deleteTeam(Customer customer) {
        swipeRefreshLayout.setRefreshing(true);
        // The parameter shadows the customer field; the menu callers pass the field itself.
        subscription = WebService.getInstance().getRouter()
                .deleteTeam(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                        customer.getId()).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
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
                            Intent i = new Intent(UsersListActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersListActivity.this);
                        } else
                            snack("" + errorMessage.getMessage());
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        if (tokenResponse.getError().isStatus()) {
                            // Removes the first row equal to the passed customer, so which row
                            // goes depends on Customer's equality.
                            customerArrayList.remove(customer);
                            usersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 12 is shared by the add, edit, update and password screens; any of them
        // returning RESULT_OK with "update" set to "true" reloads from page 1 with the current tab
        // and keyword.
        if (12 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                reload = true;
                more = false;
                page = 1;
                getUsers();
            }
        }
    }

    @BindClick(R.id.addPackage)
    private void addPackage() {
        startActivity(new Intent(this, TrainerPackageListActivity.class));
    }

    /**
     * Adds a person to the current tab: non-trainer tabs open UserAddActivity with role_id as a
     * string, so the new person gets the tab's role; the trainers tab opens TrainerAddActivity.
     */
    @BindClick(R.id.add)
    private void add() {
        if (role_id != 3) {
            Intent intent = new Intent(UsersListActivity.this, UserAddActivity.class);
            intent.putExtra("role_id", "" + role_id);
            startActivityForResult(intent, 12);
        } else
            startActivityForResult(new Intent(UsersListActivity.this, TrainerAddActivity.class), 12);
    }

    @BindClick(R.id.tab_members)
    void tab_members() {
        tab_members_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        tab_receptions_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_admins_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_trainers_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_members.setTextColor(getResources().getColor(R.color.title_text_color));
        tab_receptions.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_admins.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_trainers.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        role_id = 1;
        page = 1;
        reload = true;
        more = false;
        // Package creation is offered only on the trainers tab, so every other tab hides it.
        addPackage.setVisibility(View.GONE);
        getUsers();
    }

    @BindClick(R.id.tab_admins)
    void tab_admins() {
        tab_members_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_admins_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        tab_receptions_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_trainers_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_members.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_receptions.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_trainers.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_admins.setTextColor(getResources().getColor(R.color.title_text_color));
        role_id = 2;
        page = 1;
        reload = true;
        more = false;
        addPackage.setVisibility(View.GONE);
        getUsers();
    }

    @BindClick(R.id.tab_trainers)
    void tab_trainers() {
        tab_members_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_admins_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_receptions_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_trainers_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        tab_members.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_receptions.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_trainers.setTextColor(getResources().getColor(R.color.title_text_color));
        tab_admins.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        role_id = 3;
        page = 1;
        reload = true;
        more = false;
        // addPackage is shown on the trainers tab only for role value 2, hidden for 1, and left
        // unchanged for any other value.
        if (Tools.getRoleID(this) == 1) {
            addPackage.setVisibility(View.GONE);
        } else if (Tools.getRoleID(this) == 2) {
            addPackage.setVisibility(View.VISIBLE);
        }
        getUsers();
    }

    @BindClick(R.id.tab_receptions)
    void tab_receptions() {
        tab_members_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_admins_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_trainers_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        tab_receptions_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        tab_members.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_receptions.setTextColor(getResources().getColor(R.color.title_text_color));
        tab_admins.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        tab_trainers.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        role_id = 4;
        page = 1;
        reload = true;
        more = false;
        addPackage.setVisibility(View.GONE);
        getUsers();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only the last stored request; its callbacks would otherwise touch the views of a
        // destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar up arrow behaves like the back key, which finishes this screen.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.users_menu, menu);
        final MenuItem menuItem = menu.findItem(R.id.search_menu);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // Full width and not iconified, so the search field opens expanded across the toolbar.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchUser));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Submitting does nothing more, because each text change has already fetched the
                // matching list.
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // keyword follows every change, and every change refetches from page 1, so
                // erasing the text by keyboard shows the whole list again.
                keyword = query;
                page = 1;
                reload = true;
                more = false;
                getUsers();
                // Reports the change as handled only when the field is empty.
                return query.length() == 0;
            }
        });
        final ImageView closeBtn = (ImageView) searchView.findViewById(R.id.search_close_btn);
        final ImageView searchSearch = (ImageView) searchView.findViewById(R.id.search_mag_icon);
        // Tints the close and search icons and the field's text and hint to the title colour.
        closeBtn.setColorFilter(getResources().getColor(R.color.title_text_color));
        searchSearch.setColorFilter(getResources().getColor(R.color.title_text_color));

        EditText searchTextEdit = (EditText) searchView.findViewById(R.id.search_src_text);
        searchTextEdit.setHintTextColor(getResources().getColor(R.color.title_text_color));
        searchTextEdit.setTextColor(getResources().getColor(R.color.title_text_color));


        // The close button clears the field, resets keyword and paging, and reloads the whole list
        // for the current tab.
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchUser));
                keyword = "";
                page = 1;
                reload = true;
                more = false;
                getUsers();
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
