/*
 * Shows the gym's invitations in a paged, pull-to-refresh list and lets a customer with
 * invitations left create one. getInvitationsList fetches one page at a time using the shared page
 * and more fields: the first page rebuilds the adapter through setUp, later pages append, and the
 * endless-scroll listener asks for another page only while more is true. Each loaded page also
 * calls getProfile to refresh the stored customer and the count label. A create here or a change
 * reported by InvitationsQRActivity sets status to "true" and reloads from page one, and back
 * returns that status to the caller as the "update" extra.
 */
package com.elbedor.ui.activities.invitations;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Invitations;
import com.elbedor.data.response.CustomerResponse;
import com.elbedor.data.response.InvitationsResp;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.Invitations.InvitationsAdapter;
import com.elbedor.ui.interfaces.InvitationsClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.InvitationsCreateDialog;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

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

@BindLayout(R.layout.activity_freeze_list)
public class InvitationsListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.freeze_days_text)
    TextView freeze_days_text;
    @BindView(R.id.freeze_days)
    TextView freeze_days;

    /**
     * Each request method stores its subscription here, replacing the one held before; onDestroy
     * unsubscribes whichever is held.
     */
    Subscription subscription;
    Customer customer;
    ArrayList<Invitations> invitationsArrayList = new ArrayList<>();
    InvitationsAdapter invitationsAdapter;
    /**
     * Next page number to request. It goes up by one after each successful response and is reset
     * to 1 by refresh, by a create and by the QR result.
     */
    int page = 1;
    /**
     * True when the last response reported pages beyond the one just loaded; while false, the next
     * response replaces the list instead of appending to it.
     */
    boolean more = false;
    /**
     * Returned to the caller as the "update" extra, and set to "true" once an invitation is
     * created here or changed on the QR screen.
     */
    String status = "false";
    /**
     * True when the starting intent carries an "isGeneral" extra of any value. The list is then
     * fetched without a customer id, and the add button stays hidden.
     */
    boolean isGeneral = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization()
    {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        customer = settings.getCustomerInfo(this);
        isGeneral = getIntent().hasExtra("isGeneral");
        // The add button appears only on a customer's own list and only when the stored count
        // parses above zero: "2" shows it, "0" does not.
        if(!isGeneral && customer.getInvitations() != null
            && Integer.parseInt(customer.getInvitations()) > 0)
        {
            add.setVisibility(View.VISIBLE);
        }

        // The freeze-list layout is reused, so its title and freeze_days views are relabelled to
        // show the invitation count.
        title.setText(getString(R.string.invitations));
        freeze_days_text.setText(getString(R.string.invitations_count));
        freeze_days.setText(customer.getInvitations() + "");

        // setUp runs before the first fetch so the RecyclerView has an adapter and an empty view
        // at once; the first response rebuilds both.
        setUp();
        getInvitationsList();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh()
            {
                // Refresh restarts paging; page 1 with more false makes the next response replace
                // the list.
                page = 1;
                more = false;
                recyclerview.setVisibility(View.GONE);
                getInvitationsList();
            }
        });

    }

    private void getInvitationsList()
    {
        Tools.log("Invitations  ", Tools.md5(settings.getGymSetting().getId()) + "\n" +
                "gym_id " + settings.getGymSetting().getId() + " - user_id " + customer.getId());
        // The list stays hidden and the spinner shown until onNext or onError chooses which view
        // to show.
        recyclerview.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(true);

        Router router = WebService.getInstance().getRouter();
        Observable<InvitationsResp> observable;
        // Both endpoints send the bearer token, Tools.md5 of the gym id, the gym id, the language
        // and the page; only the customer's own list also sends customer.getId().
        if(isGeneral){
            observable = router.getInvitationsListGeneral(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                    language, page);
        }
        else {
            observable = router.getInvitationsList(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), customer.getId(),
                    language, page);
        }

        subscription = observable.subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<InvitationsResp>()
        {
            @Override
            public void onCompleted()
            {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e)
            {
                swipeRefreshLayout.setRefreshing(false);
                ErrorMessage message = Tools.errorMessage(e);
                // A 503 clears the saved login and gym selection and restarts at GymListActivity.
                // A 401 goes through Tools.logout, and any other code shows its message in a
                // snackbar.
                if (message.getCode() == 503)
                {
                    settings.logout();
                    settings.setGymSelected(false);
                    settings.setCustomerLogin(false);
                    Intent intent = new Intent(InvitationsListActivity.this, GymListActivity.class);
                    startActivity(intent);
                    finish();
                }
                else if(message.getCode() == 401)
                {
                    Tools.logout(InvitationsListActivity.this);
                }
                else
                {
                    Tools.snack(message.getMessage() + "", InvitationsListActivity.this);
                }
                // Rows already loaded are shown again; the empty view only when there are none.
                recyclerview.setVisibility(invitationsArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                empty_tv.setVisibility(invitationsArrayList.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNext(InvitationsResp invitationsResp)
            {
                swipeRefreshLayout.setRefreshing(false);
                // more still holds the previous page's value here, so a fresh load (more false)
                // clears old rows and a continuation appends to them.
                if (!more) {
                    invitationsArrayList.clear();
                }

                // Compared against page before it is incremented. With last_page 3, loading page 1
                // sets more true and page to 2, and page 2 sets more true and page to 3. Page 3
                // sets more false and page to 4, which stops the scroll listener.
                more = invitationsResp.getResponse().getLast_page() > page;
                invitationsArrayList.addAll(invitationsResp.getResponse().getData());
                // After the first page the adapter and scroll listener are rebuilt; later pages
                // only notify the existing adapter of the appended rows.
                if(page == 1){
                    page++;
                    setUp();
                }
                else {
                    page++;
                    invitationsAdapter.notifyDataSetChanged();
                }

                if(invitationsArrayList.size() > 0){
                    recyclerview.setVisibility(View.VISIBLE);
                    empty_tv.setVisibility(View.GONE);
                }
                else {
                    recyclerview.setVisibility(View.GONE);
                    empty_tv.setVisibility(View.VISIBLE);
                }

                // Every successful page triggers a profile reload so the remaining-invitations
                // count shown stays current.
                getProfile();
            }
        });
    }

    private void setUp()
    {
        if(invitationsArrayList.size() > 0){
            recyclerview.setVisibility(View.VISIBLE);
            empty_tv.setVisibility(View.GONE);
        }
        else {
            recyclerview.setVisibility(View.GONE);
            empty_tv.setVisibility(View.VISIBLE);
        }

        // A one-column grid lays the rows out as a plain vertical list.
        GridLayoutManager ll = new GridLayoutManager(this, 1);
        recyclerview.setLayoutManager(ll);
        invitationsAdapter = new InvitationsAdapter(
                invitationsArrayList, this, new InvitationsClickListener() {
            @Override
            public void onItemClick(Invitations invitations, int position)
            {
                // Opens the QR screen with request code 24; onActivityResult reloads when that
                // screen reports an update.
                Intent intent = new Intent(InvitationsListActivity.this, InvitationsQRActivity.class);
                intent.putExtra("invitations", invitations);
                startActivityForResult(intent, 24);
            }
        });
        recyclerview.setAdapter(invitationsAdapter);

        // Old listeners are removed first, because setUp runs again after each first page and
        // load-more listeners would otherwise pile up.
        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore()
            {
                // Asks for the next page only while the server said more pages exist.
                if(invitationsArrayList != null && more){
                    getInvitationsList();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if(24 == requestCode)
        {
            if(resultCode == RESULT_OK)
            {
                // Reloads from page one only when the QR screen returns "update" equal to "true".
                // It also sets status so the change reaches this screen's own caller.
                if(data.getStringExtra("update") != null && data.getStringExtra("update").equals("true"))
                {
                    status = "true";
                    page = 1;
                    more = false;
                    recyclerview.setVisibility(View.GONE);
                    getInvitationsList();
                }
            }
        }
    }

    @BindClick(R.id.add)
    void add()
    {
        InvitationsCreateDialog.Builder builder = new InvitationsCreateDialog.Builder(this);
        // The positive button reads the name typed into the dialog and passes it to
        // createInvitation.
        builder.setEdit(false).setPositiveButton(new OnClickListener() {
            @Override
            public void onClick()
            {
                createInvitation(builder.getName());
            }
        }).build();
    }

    private void createInvitation(String name)
    {
        swipeRefreshLayout.setRefreshing(true);
        // Sends the token, the hashed and plain gym id, Tools.getID(this) and the guest name.
        subscription = WebService.getInstance().getRouter().createInvitations(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), name)
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>()
        {
            @Override
            public void onCompleted() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e)
            {
                swipeRefreshLayout.setRefreshing(false);
                ErrorMessage message = Tools.errorMessage(e);
                // Same 503 and 401 handling as the list request; no reload follows an error.
                if (message.getCode() == 503)
                {
                    settings.logout();
                    settings.setGymSelected(false);
                    settings.setCustomerLogin(false);
                    Intent intent = new Intent(InvitationsListActivity.this, GymListActivity.class);
                    startActivity(intent);
                    finish();
                }
                else if(message.getCode() == 401)
                {
                    Tools.logout(InvitationsListActivity.this);
                }
                else
                {
                    Tools.snack(message.getMessage() + "", InvitationsListActivity.this);
                }
            }

            @Override
            public void onNext(TokenResponse response)
            {
                swipeRefreshLayout.setRefreshing(false);
                // A refused create only shows the server's message.
                if (!response.getError().isStatus()) {
                    Tools.snack(response.getError().getDesc(), InvitationsListActivity.this);
                    return;
                }
                // Marks a change for the caller, then fetches the list again from the first page.
                status = "true";
                page = 1;
                more = false;
                getInvitationsList();
            }
        });
    }

    private void getProfile()
    {
        // Errors are ignored here, leaving the stored customer and the count label unchanged.
        subscription = WebService.getInstance().getRouter()
                .getUserProfile(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this),
                        settings.getLanguage())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomerResponse>()
                {
                    @Override
                    public void onCompleted() { }

                    @Override
                    public void onError(Throwable e) { }

                    @Override
                    public void onNext(CustomerResponse customerResponse)
                    {
                        swipeRefreshLayout.setRefreshing(false);
                        // Saves the fresh customer to settings so later screens read the updated
                        // invitation count too.
                        settings.setCustomerInfo(InvitationsListActivity.this, customerResponse.getResponse());
                        customer = customerResponse.getResponse();
                        freeze_days.setText(customer.getInvitations() + "");
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops the held request from delivering callbacks to this destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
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

    @Override
    public void onBackPressed()
    {
        // Always returns RESULT_OK; the caller reads the "update" extra, "true" or "false", to
        // learn whether anything changed.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
