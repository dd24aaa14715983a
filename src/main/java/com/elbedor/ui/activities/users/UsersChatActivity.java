/*
 * Lets the user write a titled message and send it either to every member or to a chosen subset
 * through the web service router. The subset comes back from UserSelectionActivity under request
 * code 12 as a JSON customer list plus a member_ids string. onActivityResult loads that list into
 * customerArrayList, which is the same list the horizontal adapter strip shows. sendMessage turns
 * the allMembers flag and the selected customers into the member_ids string sent to the server,
 * checks both text fields, and runs the request off the main thread. The request's subscription is
 * kept so that onDestroy can cancel it.
 */
package com.elbedor.ui.activities.users;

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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.adapters.users.UsersPushAdapter;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.elbedor.utilities.AppActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_user_chat)
public class UsersChatActivity extends AppActivity {

    @BindView(R.id.selected_card)
    CardView selected_card;
    @BindView(R.id.select_card)
    CardView select_card;

    @BindView(R.id.selected_members)
    TextView selected_members;
    @BindView(R.id.title_body)
    EditText title_body;
    @BindView(R.id.enquiry)
    EditText enquiry;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.progress_loader)
    ProgressBar progress_loader;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;

    @BindView(R.id.recyclerview_users)
    RecyclerView recyclerview_users;
    UsersPushAdapter usersAdapter;
    /**
     * Backing list of the horizontal strip. The same instance is handed to UsersPushAdapter, so
     * any change here appears once notifyDataSetChanged is called.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Scratch list of member ids that is rebuilt on each send. It is cleared first so ids from an
     * earlier send are not carried over.
     */
    ArrayList<String> usersArray = new ArrayList<String>();

    /**
     * Member id list sent to the server and passed to the selection screen. "[]" is the value used
     * whenever allMembers is true.
     */
    String member_ids = "[]";

    /**
     * True means the message goes to all members. It becomes false once a selection is loaded or a
     * member is removed from the strip.
     */
    boolean allMembers = true;
    /**
     * Holds the in-flight send so onDestroy can unsubscribe from it.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork must bind the annotated views and click handlers before initialization touches
        // them; otherwise those fields would still be null.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        getWindow().setBackgroundDrawable(null);
        title.setText(getResources().getString(R.string.sendMessageUsers));
        setSupportActionBar(toolbar);  // Setting toolbar as the ActionBar with setSupportActionBar() call
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setUpUsers();
    }

    //Set-up users
    private void setUpUsers() {
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(UsersChatActivity.this, LinearLayoutManager.HORIZONTAL, false);
        recyclerview_users.setLayoutManager(layoutManager);
        // Tapping a member removes it from the strip and turns off all-members mode, so the next
        // send targets only the members still shown and selected. onMore does nothing.
        usersAdapter = new UsersPushAdapter(customerArrayList, UsersChatActivity.this, new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer, int position) {
                allMembers = false;
                customerArrayList.remove(customer);
                usersAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMore(Customer customer, int position, View view) {
            }
        });
        recyclerview_users.setAdapter(usersAdapter);
    }



    //Send the message to all or the selected members
    @BindClick(R.id.send_message_btn)
    private void sendMessage() {

        usersArray.clear();
        if (allMembers) {
            member_ids = "[]";
        } else {
            if (customerArrayList.size() > 0) {
                for (int i = 0; i < customerArrayList.size(); i++) {
                    if (customerArrayList.get(i).isSelected()) {
                        usersArray.add(customerArrayList.get(i).getMember_id());
                    }
                }
            }
            // Only customers still in the strip whose isSelected is true are collected.
            // ArrayList.toString formats ids a and b as "[a, b]", and gives "[]" when none are
            // selected.
            member_ids = usersArray.toString();

        }

        // Hide keyboard
        hideKeyboard(UsersChatActivity.this, findViewById(R.id.login_form));

        //Check network connection
        if (!Tools.isNetworkAvailable(getApplicationContext())) {

            // With no network the send is not attempted, and the typed title and message are left
            // in place.
            showConnectionStatus2(false, coordinatorLayout, UsersChatActivity.this);

        } else {

            // Clears old errors so that only fields failing this attempt show one.
            title_body.setError(null);
            enquiry.setError(null);

            // Store values at the time of the send attempt.
            String bodyTitle = title_body.getText().toString();
            String message = enquiry.getText().toString();
            boolean cancel = false;
            View focusView = null;

            // Check for a valid body title.
            if (TextUtils.isEmpty(bodyTitle)) {
                title_body.setError(getString(R.string.error_field_required));
                focusView = title_body;
                cancel = true;
            }

            // Check for a valid message
            if (TextUtils.isEmpty(message)) {
                enquiry.setError(getString(R.string.error_field_required));
                focusView = enquiry;
                cancel = true;
            }

            // Both fields are checked before stopping, so both can show an error at once. When
            // both are empty, focus ends on enquiry because it is checked last.
            if (cancel) {
                // There was an error; don't attempt to send message and focus the last
                // form field with an error.
                focusView.requestFocus();
            } else {

                // Logs the same gym id, its md5, member_ids, title and message that are passed to
                // sendUserMessage below.
                Tools.log("send message ", Tools.md5(settings.getGymSetting().getId()) + "\n" + "gym " + settings.getGymSetting().getId() + " - member_ids " + member_ids + " - title " + bodyTitle + " - message " + message);
                progress_loader.setVisibility(View.VISIBLE);

                // The request runs on a new thread, and its callbacks are delivered on the main
                // thread because they update views.
                subscription = WebService.getInstance()
                        .getRouter()
                        .sendUserMessage(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), member_ids, bodyTitle, message)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<TokenResponse>() {
                            @Override
                            public void onCompleted() {
                                progress_loader.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {
                                progress_loader.setVisibility(View.GONE);
                                // HTTP errors show the server message from Tools.errorMessage, and
                                // IO errors show the offline state. Anything else shows its
                                // message, or its toString when the message is null.
                                if (e instanceof HttpException) {
                                    HttpException err = (HttpException) e;
                                    snack("" + Tools.errorMessage(err).getMessage());
                                } else if (e instanceof IOException) {
                                    showConnectionStatus(false);
                                } else {
                                    String er = e.getMessage();
                                    snack(er != null ? er : e.toString());
                                }
                            }

                            @Override
                            public void onNext(TokenResponse messageResponse) {
                                progress_loader.setVisibility(View.GONE);
                                title_body.setText("");
                                enquiry.setText("");
                                snack(getResources().getString(R.string.messageSent));
                                // A successful send returns to all-members mode only when the
                                // strip is empty; otherwise the next send keeps the members shown.
                                allMembers = customerArrayList.isEmpty();
                            }
                        });

            }

        }


    }



    /**
     * Does the same thing as tapping the select card.
     */
    @BindClick(R.id.filter_img)
    private void filter_img() {
        selectAll();
    }

    @BindClick(R.id.select_card)
    private void selectAll() {
        // Passes the current member_ids so the selection screen can start from it. Request code 12
        // is the one matched in onActivityResult.
        Intent intent = new Intent(UsersChatActivity.this, UserSelectionActivity.class);
        intent.putExtra("member_ids", member_ids);
        startActivityForResult(intent, 12);
    }
    @BindClick(R.id.imgFilter)
    private void toolbarFilter() {
        // Same launch as selectAll, reached from the toolbar icon.
        Intent intent = new Intent(UsersChatActivity.this, UserSelectionActivity.class);
        intent.putExtra("member_ids", member_ids);
        startActivityForResult(intent, 12);
    }

    /**
     * Applies a selection result only when request code 12 returns RESULT_OK with the "update"
     * extra equal to "true". In every other case the current strip, flag and member_ids stay as
     * they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (12 == requestCode) {
            // Make sure the request was successful
            if (resultCode == RESULT_OK) {
                if (null != data.getStringExtra("update")) {
                    if (data.getStringExtra("update").equals("true")) {
                        // A null or "[]" member_ids means no subset was chosen. The strip is then
                        // emptied and the select card shown again, and allMembers is left
                        // unchanged in that branch.
                        if (null != data.getStringExtra("member_ids") && !data.getStringExtra("member_ids").equals("[]")) {
                            String data_users = data.getStringExtra("customers");
                            // Strings of four characters or fewer are treated as holding no
                            // customers and are not parsed as JSON; an empty JSON array "[]" is
                            // only two characters long.
                            if (null != data_users && data_users.length() > 4) {
                                ArrayList<Customer> mCustomersList = new Gson().fromJson(data_users, new TypeToken<ArrayList<Customer>>() {
                                }.getType());
                                if (null != mCustomersList && mCustomersList.size() > 0) {
                                    // The contents are replaced in place rather than assigning a
                                    // new list, because the adapter holds this same instance.
                                    customerArrayList.clear();
                                    customerArrayList.addAll(mCustomersList);
                                    allMembers = false;
                                    usersAdapter.notifyDataSetChanged();
                                    recyclerview_users.setVisibility(View.VISIBLE);
                                    select_card.setVisibility(View.GONE);
                                    selected_card.setVisibility(View.VISIBLE);
                                    // For example, three parsed customers give "3 " followed by
                                    // the selected_members string.
                                    selected_members.setText(mCustomersList.size() + " " + getResources().getString(R.string.selected_members));
                                } else {
                                    // customerArrayList keeps its previous contents here while the
                                    // strip is hidden.
                                    recyclerview_users.setVisibility(View.GONE);
                                    selected_card.setVisibility(View.GONE);
                                    select_card.setVisibility(View.VISIBLE);
                                }
                            } else {
                                recyclerview_users.setVisibility(View.GONE);
                                selected_card.setVisibility(View.GONE);
                                select_card.setVisibility(View.VISIBLE);
                            }
                        } else {
                            customerArrayList.clear();
                            recyclerview_users.setVisibility(View.GONE);
                            selected_card.setVisibility(View.GONE);
                            select_card.setVisibility(View.VISIBLE);
                        }
                        // member_ids is taken from the result in every branch where the update is
                        // "true", including the branches above that load no customers.
                        member_ids = data.getStringExtra("member_ids");
                    }
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, which simply finishes the activity.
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
        // Unsubscribing stops the send callbacks from touching the views of a destroyed activity.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
