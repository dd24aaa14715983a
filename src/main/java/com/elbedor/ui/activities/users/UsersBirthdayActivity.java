/*
 * Lists members whose birth date is readable, with the nearest birthday from today first, and lets
 * staff act on one member through a bottom-sheet menu. initialization wires the list and, when a
 * customer login is stored, calls reload, which resets paging and calls getUsers. getUsers reads
 * pages of LIMIT members into loadedArrayList and calls itself again until a short page arrives.
 * showBirthdays then filters and sorts them into customerArrayList, the list the adapter shows.
 * onMore stores the tapped member and the open menu for menuOptionUser to use, and edits or
 * password changes that come back through onActivityResult trigger a full reload.
 */
package com.elbedor.ui.activities.users;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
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
import com.elbedor.ui.adapters.users.UsersBirthdayAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuUserFragment;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Members' birthdays report: every member (role 1) with a birth date, the next birthday first
 * (today's at the top). The row menu is MenuUserFragment, answered by menuOptionUser.
 */
@BindLayout(R.layout.activity_user_list)
public class UsersBirthdayActivity extends AppActivity {

    /**
     * Members are read in pages of this size until a shorter page arrives.
     */
    static final int LIMIT = 200;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add)
    View add;
    @BindView(R.id.addPackage)
    View addPackage;
    @BindView(R.id.control)
    View control;
    @BindView(R.id.todayVisitors_lay)
    View todayVisitors_lay;
    @BindView(R.id.empty_tv)
    View empty_tv;
    /**
     * Holds every member read across all pages of the current load. customerArrayList is built
     * from it by showBirthdays and is the list the adapter holds, so it is cleared and refilled in
     * place rather than replaced.
     */
    ArrayList<Customer> loadedArrayList = new ArrayList<>();
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Next page to request: reload resets it to 1, and getUsers advances it while full pages keep
     * arriving.
     */
    int page = 1;
    /**
     * Keeps only the most recent request, so onDestroy can cancel whichever page or delete call is
     * still pending.
     */
    Subscription subscription;
    UsersBirthdayAdapter usersAdapter;
    Intent intent;
    /**
     * Member whose row menu was opened last; menuOptionUser acts on it.
     */
    Customer customer;
    MenuUserFragment menuUserFragment;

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
        // These controls of the list layout are hidden, which leaves this screen as a report.
        add.setVisibility(View.GONE);
        addPackage.setVisibility(View.GONE);
        control.setVisibility(View.GONE);
        todayVisitors_lay.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        usersAdapter = new UsersBirthdayAdapter(customerArrayList, this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int pos) {
                intent = new Intent(UsersBirthdayActivity.this, UsersProfileActivity.class);
                // The id is passed as a string extra.
                intent.putExtra("customer_id", customer.getId() + "");
                startActivity(intent);
            }

            @Override
            public void onMore(Customer customer, int i, View view) {
                // Stored for menuOptionUser, which runs later when the menu reports a choice.
                UsersBirthdayActivity.this.customer = customer;
                menuUserFragment = new MenuUserFragment();
                menuUserFragment.show(getSupportFragmentManager(), menuUserFragment.getTag());
            }
        });
        recyclerview.setAdapter(usersAdapter);
        // Without a stored customer login nothing is loaded and pull-to-refresh gets no listener,
        // so the list stays empty.
        if (settings.isCustomerLogin()) {
            swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    reload();
                }
            });
            reload();
        }
    }

    private void reload() {
        // Starting again at page 1 with an emptied buffer keeps a refresh from adding a second
        // copy of members already read.
        page = 1;
        loadedArrayList.clear();
        getUsers();
    }

    private void getUsers() {
        swipeRefreshLayout.setRefreshing(true);
        // Asks for role "[1]" members with an empty keyword and LIMIT per page. The call runs on a
        // new thread and its answer is handled on the main thread.
        subscription = WebService.getInstance().getRouter().getUsers(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language, "[1]", page, "", LIMIT)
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
                        // A 503 clears the stored login and gym choice and sends the user back to
                        // the gym list. A 401 goes through Tools.logout, and other errors only
                        // show the message. Pages read before the failure stay in loadedArrayList
                        // but are not shown.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(UsersBirthdayActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(UsersBirthdayActivity.this);
                        } else
                            Tools.snack(errorMessage.getMessage() + "", UsersBirthdayActivity.this);
                    }

                    @Override
                    public void onNext(UsersResponse usersResponse) {
                        int size = 0;
                        // A missing response or data list counts as an empty page, which ends the
                        // paging.
                        if (usersResponse.getResponse() != null && usersResponse.getResponse().getData() != null) {
                            size = usersResponse.getResponse().getData().size();
                            loadedArrayList.addAll(usersResponse.getResponse().getData());
                        }
                        // A full page means more may follow. With 450 members the pages hold 200,
                        // 200 and 50: the first two trigger requests for pages 2 and 3, and the
                        // short third page ends the load. With exactly 200 members, page 2 comes
                        // back empty and ends it.
                        if (size >= LIMIT) {
                            page++;
                            getUsers();
                        } else {
                            swipeRefreshLayout.setRefreshing(false);
                            showBirthdays();
                        }
                    }
                });
    }

    /**
     * Keeps the members whose birth_date starts with "yyyy-MM-dd" and orders them by the next
     * birthday: month-day from today to 31 December first, then those from 1 January.
     */
    private void showBirthdays() {
        // The month and day are zero-padded, so plain string comparison orders dates within a
        // year. Locale.US makes the format use ASCII digits.
        final String today = new SimpleDateFormat("MM-dd", Locale.US).format(new Date());
        customerArrayList.clear();
        for (Customer member : loadedArrayList) {
            // The pattern guarantees at least ten characters with the month and day at positions 5
            // to 9, which key relies on. Members without such a date are left out.
            if (member.getBirth_date() != null && member.getBirth_date().matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                customerArrayList.add(member);
            }
        }
        Collections.sort(customerArrayList, new Comparator<Customer>() {
            @Override
            public int compare(Customer a, Customer b) {
                // Collections.sort is stable, so members who share a birthday keep the order the
                // server sent.
                return key(a, today).compareTo(key(b, today));
            }
        });
        usersAdapter.notifyDataSetChanged();
        // An empty result shows empty_tv instead of the list.
        recyclerview.setVisibility(customerArrayList.size() > 0 ? View.VISIBLE : View.GONE);
        empty_tv.setVisibility(customerArrayList.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private static String key(Customer member, String today) {
        // Example with today as "06-15": "1990-06-20" gives "06-20", which is not before today, so
        // its key is "006-20". "1985-03-01" gives "03-01", which is before today, so its key is
        // "103-01". Today's birthdays get "006-15" and sort first, then the rest of the year, then
        // the dates from January on.
        String monthDay = member.getBirth_date().substring(5, 10);
        return (monthDay.compareTo(today) >= 0 ? "0" : "1") + monthDay;
    }

    /**
     * Option ids from MenuUserFragment: 1 call, 3 WhatsApp, 5 edit, 6 change password (both for
     * result 12), 7 delete. 2 and 4 (message, subscription, which does not answer this screen) only
     * close the menu.
     */
    public void menuOptionUser(int id) {
        // Needs onMore to have run first, since both menuUserFragment and customer are set there.
        menuUserFragment.dismiss();
        if (id == 1) {
            // An absent or empty mobile shows noMobileAttached instead of dialling. Otherwise the
            // number is dialled with "+2" put in front of it.
            if (customer.getMobile() != null && !customer.getMobile().isEmpty())
                Tools.call(UsersBirthdayActivity.this, "+2" + customer.getMobile());
            else
                snack(getResources().getString(R.string.noMobileAttached));
        } else if (id == 3) {
            if (customer.getMobile() != null && !customer.getMobile().isEmpty()) {
                intent = new Intent(Intent.ACTION_VIEW);
                // Opens the WhatsApp send link with the same number, also prefixed with "+2".
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + "+2" + customer.getMobile()));
                startActivity(intent);
            } else {
                snack(getResources().getString(R.string.noMobileAttached));
            }
        } else if (id == 5) {
            intent = new Intent(this, UsersUpdateActivity.class);
            intent.putExtra("customer_id", customer.getId() + "");
            intent.putExtra("customer", customer);
            // Request code 12 is shared with the password screen, and onActivityResult handles
            // both the same way.
            startActivityForResult(intent, 12);
        } else if (id == 6) {
            intent = new Intent(this, UsersChangePasswordActivity.class);
            intent.putExtra("customer_id", customer.getId() + "");
            intent.putExtra("customer", customer);
            startActivityForResult(intent, 12);
        } else if (id == 7) {
            // Deletes through the server; the lists change only after the server answers.
            deleteTeam(customer);
        }
    }

    private void deleteTeam(final Customer customer) {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().deleteTeam(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId())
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
                        if (errorMessage.getCode() == 401)
                            Tools.logout(UsersBirthdayActivity.this);
                        else
                            Tools.snack(errorMessage.getMessage() + "", UsersBirthdayActivity.this);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The row leaves both lists only when the response's error status is set;
                        // otherwise nothing changes and no message appears. ArrayList.remove finds
                        // it by equals, and here it is the same object the row held.
                        if (tokenResponse.getError().isStatus()) {
                            loadedArrayList.remove(customer);
                            customerArrayList.remove(customer);
                            usersAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the child screen reported "update" as "true", so a cancelled edit or a
        // failed password change keeps the current list.
        if (12 == requestCode && resultCode == RESULT_OK && data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
            reload();
        }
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
        // Finishes directly and sets no result.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending request so its callbacks do not touch views after the screen is
        // gone.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        super.onDestroy();
    }
}
