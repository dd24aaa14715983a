/*
 * Shows the logged-in customer's chat conversations in a paged, pull-to-refresh list, and opens a
 * conversation or the other person's profile on tap. Every fetch goes through getChatList, whose
 * callback either replaces or extends chatArrayList depending on the isRefresh, more and reload
 * flags. It then either rebuilds the adapter through SetUp or just notifies it. onResume and the
 * swipe gesture reset paging to offset 0 before fetching, while the endless-scroll listener asks
 * for the next page using offset as the count already loaded. Back navigation hands the status
 * string back to the caller as a result.
 */
package com.elbedor.ui.activities.chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Chat;
import com.elbedor.data.response.ChatResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.EndlessRecyclerOnScrollListener;
import com.elbedor.ui.adapters.chat.ChatAdapter;
import com.elbedor.ui.interfaces.OnChatClickListener;
import com.elbedor.utilities.AppActivity;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_chat_list)
public class ChatListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Holds only the latest list request so onDestroy can cancel it; each call to getChatList
     * overwrites it.
     */
    Subscription subscription;
    /**
     * Backing list shared by reference with the adapter built in SetUp, so clearing or appending
     * here followed by notifyDataSetChanged updates the screen.
     */
    ArrayList<Chat> chatArrayList = new ArrayList<>();
    ChatAdapter chatAdapter;
    /**
     * Returned to the caller as the update extra in onBackPressed; nothing in this class changes
     * it.
     */
    String status = "false";
    /**
     * Page size sent with each request; a response at least this long sets more, allowing another
     * page.
     */
    int limit = 100;
    int offset = 0;
    /**
     * isRefresh true means a reload over rows already shown: the spinner stays hidden and the
     * callback clears the list. more means the last page was full, so another may exist. reload
     * means the next successful response rebuilds the adapter instead of notifying it.
     */
    boolean isRefresh = false;
    boolean more = false;
    boolean reload = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Spork.bind(this);

        // For a logged-out customer, finish() inside onCreate sends the activity straight to
        // onDestroy, so onResume and its fetch never run.
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(ChatListActivity.this);
            finish();
        } else {
            initialization();
        }
    }

    private void initialization() {

        setSupportActionBar(toolbar);
        ActionBar toolBar = getSupportActionBar();
        if (toolBar != null) {
            toolBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.chat));

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging; with isRefresh and more both false, the spinner shows and
                // the next response replaces the whole list.
                offset = 0;
                isRefresh = false;
                reload = true;
                more = false;
                getChatList();
            }
        });
    }

    private void getChatList() {
        // The spinner shows unless onResume set isRefresh over an already filled list.
        swipeRefreshLayout.setRefreshing(!isRefresh);

        // Loads on a new thread and delivers on the main thread, so every view update in the
        // callbacks runs on the UI thread.
        subscription = WebService.getInstance()
                .getRouter()
                .getChatList(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(ChatListActivity.this),
                        offset,
                        limit,
                        language
                )
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        isRefresh = false;
                        snack(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(ChatResponse chatResponse) {

                        // isStatus true means success; otherwise the server's description is shown
                        // and the list is left as it was.
                        if (chatResponse.getError().isStatus()) {
                            swipeRefreshLayout.setRefreshing(false);
                            // Replace rather than append on a refresh or on a first-page load
                            // (more false); only a follow-up page requested while more is true
                            // appends.
                            if ((isRefresh) || (!more)) {
                                isRefresh = false;
                                chatArrayList.clear();
                            }
                            if (chatResponse.getResponse() != null) {
                                chatArrayList.addAll(chatResponse.getResponse());
                            }
                            // Worked example with limit 100: a first page of 100 rows sets more
                            // true and offset 100, so scrolling fetches from 100. A second page of
                            // 40 leaves 140 rows, more false and offset 140, which ends paging.
                            more = chatResponse.getResponse() != null && chatResponse.getResponse().size() >= limit;

                            // The first success after onResume or a pull rebuilds the layout
                            // manager, adapter and scroll listener; later pages only notify the
                            // existing adapter.
                            if (reload) {
                                SetUp();
                            } else {
                                chatAdapter.notifyDataSetChanged();
                            }
                            reload = false;

                            if (chatArrayList.size() > 0) {
                                empty_tv.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {

                                empty_tv.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }

                            // The offset is the number of rows already held, which is where the
                            // next page starts.
                            offset = chatArrayList.size();
                        } else {
                            snack(chatResponse.getError().getDesc());
                        }
                    }
                });
    }

    /**
     * Builds a fresh vertical layout manager, adapter and endless-scroll listener over
     * chatArrayList. clearOnScrollListeners keeps listeners from earlier calls from piling up and
     * firing duplicate page loads.
     */
    private void SetUp() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);

        chatAdapter = new ChatAdapter(chatArrayList, this, new OnChatClickListener() {
            @Override
            public void onItemClick(Chat item, int pos) {
                Intent inte = new Intent(ChatListActivity.this, ChatDetailsActivity.class);
                // The other party is the receiver when the current customer sent the chat, and the
                // sender otherwise; it is passed as the customer extra along with the chat itself.
                if (item.getSender_id() == settings.getCustomerInfo(ChatListActivity.this).getId()) {
                    inte.putExtra("customer", item.getReceiver());
                } else {
                    inte.putExtra("customer", item.getSender());
                }
                inte.putExtra("chat", item);
                startActivityForResult(inte, 100);
            }

            @Override
            public void onPersonClick(Chat item, int pos) {
                Intent intent = new Intent(ChatListActivity.this, UsersProfileActivity.class);
                if (item.getSender_id() == settings.getCustomerInfo(ChatListActivity.this).getId()) {
                    intent.putExtra("customer", item.getReceiver());
                    // customer_id is passed as the decimal text of the other party's id, chosen by
                    // the same sender check as the customer extra.
                    intent.putExtra("customer_id", "" + item.getReceiver().getId());
                } else {
                    intent.putExtra("customer", item.getSender());
                    intent.putExtra("customer_id", "" + item.getSender().getId());
                }
                startActivity(intent);
            }
        });

        recyclerview.setAdapter(chatAdapter);

        recyclerview.clearOnScrollListeners();
        recyclerview.addOnScrollListener(new EndlessRecyclerOnScrollListener(recyclerview.getLayoutManager()) {
            @Override
            public void onLoadMore() {
                // The next page is requested only once at least 100 rows are held and the last
                // page was full.
                if (chatArrayList != null && chatArrayList.size() >= 100 && more) {
                    getChatList();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen restarts from the first page and rebuilds the adapter. When
        // rows are already shown, isRefresh hides the spinner and the response replaces them.
        offset = 0;
        more = false;
        reload = true;
        if (chatArrayList != null && chatArrayList.size() > 0) isRefresh = true;
        getChatList();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps a late response from touching the views of a destroyed activity.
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
            ChatListActivity.this.onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK with status under update, whether the user leaves by the back
        // key or the toolbar's up arrow.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("update", status);
        setResult(RESULT_OK, returnIntent);
        finish();
    }
}
