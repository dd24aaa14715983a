/*
 * Shows a chat with one other user, whose data comes from the "customer" extra, and lets the
 * logged-in customer send text or an image. A visitor who is not logged in is sent to login and
 * the screen closes. The partner id serves as the target both for loading history (getChatList)
 * and for sending (send). Messages live in chatArrayList, a list shared with ChatDetailsAdapter,
 * so each change to it is followed by notifyDataSetChanged. An attachment travels through
 * AttachBottomFragment, menuOption, SelectImageActivity and onActivityResult, which stores the
 * file path and sends it at once. The swipe-refresh spinner serves as the busy indicator for both
 * loading and sending.
 */
package com.elbedor.ui.activities.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Chat;
import com.elbedor.data.model.Customer;
import com.elbedor.data.response.ChatDetailsResponse;
import com.elbedor.data.response.ChatSendResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.adapters.chat.ChatDetailsAdapter;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.PermissionUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_chat_details)
public class ChatDetailsActivity extends AppActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.call)
    View call;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.comment_et)
    EditText comment_et;
    @BindView(R.id.empty_tv)
    View empty_tv;

    ChatDetailsAdapter chatAdapter;
    AttachBottomFragment attachFragment;

    /**
     * Partner data is filled from the "customer" extra; without that extra these fields stay null.
     */
    String id, mobile, name, imageCustomer;
    Customer customer;
    /**
     * Block flag copied from the latest history response.
     */
    int isBlocked = 0;
    /**
     * The adapter uses this same list, so every clear or add must be followed by
     * notifyDataSetChanged before the view is drawn again.
     */
    ArrayList<Chat> chatArrayList = new ArrayList<>();
    Subscription subscription;
    /**
     * Returned to the caller as the "update" extra in onBackPressed.
     */
    String status = "false";

    /**
     * Chosen attachment: when non-null, the next send uploads it. It is reset to null after a
     * successful send.
     */
    File imagePath = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        // Without a login no token exists, so initialization and its requests are skipped
        // entirely.
        if (!settings.isCustomerLogin()) {
            Tools.goLogin2(this);
            finish();
        } else {
            initialization();
        }

    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The toolbar up arrow is hidden; the screen is left through the back view, which is
            // bound to onBackPressed.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        if (getIntent().getSerializableExtra("customer") != null) {
            customer = (Customer) getIntent().getSerializableExtra("customer");
            call.setVisibility(View.VISIBLE);
            // The numeric id is turned into text because it is sent as a request value.
            id = customer.getId() + "";
            mobile = customer.getMobile();
            name = customer.getName();
            // The customer's image path is relative, so the base image URL is put in front of it.
            imageCustomer = Constants.APP_BASE_IMAGE_URL + customer.getImage();
            setUser(id, name, imageCustomer, false);
        }
        // SetUp must run before getChatList, because the response handler calls
        // chatAdapter.notifyDataSetChanged and the adapter must already exist.
        SetUp();
        getChatList();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // The list is cleared because onNext appends with addAll; without this, a
                // pull-to-refresh would show every message twice.
                chatArrayList.clear();
                getChatList();
            }
        });

    }

    private void setUser(String _userId, String _userName, String _userImage, final boolean focus) {

        // If no name was passed in, the name and image are read again from the "customer" extra.
        if ((_userName == null || _userName.isEmpty()) && getIntent().getSerializableExtra("customer") != null) {
            customer = (Customer) getIntent().getSerializableExtra("customer");
            if (customer != null) {
                _userName = customer.getName();
                _userImage = Constants.APP_BASE_IMAGE_URL + customer.getImage();
            }
        }
        title.setText(_userName);
        // An empty URL shows the placeholder at once. Both caches are skipped, so a changed photo
        // at the same URL is loaded fresh.
        if (!_userImage.isEmpty())
            Picasso
                    .with(this)
                    .load(_userImage)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .into(this.image, new Callback() {
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError() {
                            // On a failed load, the image falls back to the default person
                            // picture.
                            ChatDetailsActivity.this.image.setImageResource(R.drawable.personalpic);
                        }
                    });

        else ChatDetailsActivity.this.image.setImageResource(R.drawable.personalpic);
    }

    @BindClick(R.id.title)
    private void openProfile2() {
        openProfile();
    }

    @BindClick(R.id.image)
    private void openProfile() {

        // With no partner data there is no profile to open.
        if (customer == null) return;
        Intent ii = new Intent(this, UsersProfileActivity.class);
        ii.putExtra("customer", customer);
        ii.putExtra("customer_id", customer.getId() + "");
        startActivity(ii);
    }

    @BindClick(R.id.attach)
    private void updatePhoto() {
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 both open SelectImageActivity with request code 1 and differ only in the
     * "type" extra ("1" or "2"). Any other value only closes the sheet.
     */
    public void menuOption(int option) {
        attachFragment.dismiss();
        if (option == 1) {

            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (option == 2) {
            Intent intent = new Intent(this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Once image permissions are granted, the attachment sheet opens again so the user can
        // continue.
        if (PermissionUtils.areImagePermissionsGranted(this)) {
            updatePhoto();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // -1 is Activity.RESULT_OK. The picker signals a chosen file with update "true" and a
            // "file" path. The image is sent immediately, together with any text already typed.
            if (resultCode == -1) {
                if (data.getStringExtra("update") != null) {
                    if (data.getStringExtra("update").equals("true")) {
                        imagePath = new File(data.getStringExtra("file"));
                        send();
                    }
                }
            }
        }
    }

    private void getChatList() {

        // The spinner is turned off again by onCompleted or onError.
        swipeRefreshLayout.setRefreshing(true);
        Router api = WebService.getInstance().getRouter();
        // Arguments are the bearer token, the MD5 of the gym id, the gym id, the value from
        // Tools.getID, the partner id and the current language.
        subscription = api.getChatMessage(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(this),
                        id, language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChatDetailsResponse>() {
                    @Override
                    public void onCompleted() {
                        ChatDetailsActivity.this.swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ChatDetailsActivity.this.swipeRefreshLayout.setRefreshing(false);
                        snack(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                    }

                    @Override
                    public void onNext(ChatDetailsResponse response) {
                        // On success the messages are appended and the view scrolls to the last
                        // index; for example, 5 messages scroll to position 4.
                        if (response.getError().isStatus()) {
                            ChatDetailsActivity.this.swipeRefreshLayout.setRefreshing(false);
                            ChatDetailsActivity.this.chatArrayList.addAll(response.getResponse().getMessages().getData());
                            ChatDetailsActivity.this.isBlocked = response.getResponse().getIs_block();
                            ChatDetailsActivity.this.chatAdapter.notifyDataSetChanged();
                            ChatDetailsActivity.this.recyclerview.scrollToPosition(ChatDetailsActivity.this.chatArrayList.size() - 1);
                            // Swaps the empty-state view and the list depending on whether any
                            // messages were loaded.
                            if (chatArrayList.size() > 0) {
                                empty_tv.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                            } else {
                                empty_tv.setVisibility(View.VISIBLE);
                                recyclerview.setVisibility(View.GONE);
                            }
                        } else {
                            // On a server-side failure the description is shown, and onCompleted
                            // later stops the spinner.
                            snack(response.getError().getDesc());
                        }
                    }
                });

    }

    private void SetUp() {
        // A vertical, non-reversed layout puts the oldest message at the top, which is why new
        // content is reached by scrolling to the last index.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        chatAdapter = new ChatDetailsAdapter(chatArrayList, this);
        recyclerview.setAdapter(chatAdapter);

    }

    @BindClick(R.id.send)
    private void send() {
        // A message needs text or an attachment; an image with empty text is allowed.
        if (comment_et.getText().toString().isEmpty() && imagePath == null) {
            comment_et.setError(getResources().getString(R.string.error_field_required));
        } else {
            swipeRefreshLayout.setRefreshing(true);
            MultipartBody.Part attachmentPart = null;
            if (imagePath != null) {
                // A wildcard image type is declared for the file part, whatever the real format
                // is.
                String mimeType = "image/*";
                RequestBody attachmentRequestBody = RequestBody
                        .create(MediaType.parse(mimeType), imagePath);
                try {
                    // The file name in the part header is URL-encoded as UTF-8. The catch keeps
                    // the raw name, but Java requires every platform to support UTF-8.
                    attachmentPart = MultipartBody.Part
                            .createFormData("image", URLEncoder
                                            .encode(imagePath
                                                    .getName(), "utf-8"),
                                    attachmentRequestBody);
                } catch (UnsupportedEncodingException e) {
                    attachmentPart = MultipartBody.Part
                            .createFormData(
                                    "image",
                                    imagePath.getName(), attachmentRequestBody);
                }

            }

            // Each field goes as its own text/plain part; appending "" turns numbers and null into
            // text.
            RequestBody _language = RequestBody.create(MediaType
                    .parse("text/plain"), language + "");
            // The part named _gymId carries the gym id.
            RequestBody _gymId = RequestBody.create(MediaType
                    .parse("text/plain"), settings.getGymSetting().getId() + "");
            RequestBody _message = RequestBody.create(MediaType
                    .parse("text/plain"), comment_et.getText().toString() + "");
            // The sender is the logged-in customer and the recipient is the chat partner's id.
            RequestBody _fromUserId = RequestBody.create(MediaType
                    .parse("text/plain"), settings.getCustomerInfo(this).getId() + "");
            RequestBody _toUserId = RequestBody.create(MediaType
                    .parse("text/plain"), id + "");
            hideInputType();
            Router api = WebService.getInstance().getRouter();
            subscription = api.sendChatMessage(
                            settings.getCustomerTokenBearer(),
                            Tools.md5(settings.getGymSetting().getId()),
                            _gymId,
                            _fromUserId,
                            _toUserId,
                            _message,
                            _language,
                            attachmentPart)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ChatSendResponse>() {
                        @Override
                        public void onCompleted() {
                            ChatDetailsActivity.this.swipeRefreshLayout.setRefreshing(false);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            ChatDetailsActivity.this.swipeRefreshLayout.setRefreshing(false);
                            snack(throwable.getMessage() != null ? throwable.getMessage() : throwable.toString());
                        }

                        @Override
                        public void onNext(ChatSendResponse response) {
                            // On success the attachment and text box are reset, and the message
                            // returned by the server is added at the end of the list.
                            if (response.getError().isStatus()) {
                                ChatDetailsActivity.this.swipeRefreshLayout.setRefreshing(false);
                                ChatDetailsActivity.this.imagePath = null;
                                ChatDetailsActivity.this.comment_et.clearFocus();
                                ChatDetailsActivity.this.comment_et.setText("");
                                ChatDetailsActivity.this.chatArrayList.add(ChatDetailsActivity.this.chatArrayList.size(), response.getResponse());
                                ChatDetailsActivity.this.chatAdapter.notifyDataSetChanged();
                                empty_tv.setVisibility(View.GONE);
                                recyclerview.setVisibility(View.VISIBLE);
                                // Scrolls only when the list holds more than two messages; with
                                // exactly two after the add, no scroll happens.
                                if (chatArrayList.size() > 2) {
                                    recyclerview.scrollToPosition(chatArrayList.size() - 1);
                                }
                            } else {
                                snack(response.getError().getDesc());
                            }
                        }
                    });
        }

    }

    @BindClick(R.id.call)
    private void call() {
        if (mobile != null && !mobile.isEmpty()) {
            Tools.call(this, mobile);
        }
    }

    @BindClick(R.id.refresh)
    private void refresh() {
        // Ignores the tap while a load or send is running, so no second fetch appends duplicate
        // messages.
        if (swipeRefreshLayout.isRefreshing()) return;
        chatArrayList.clear();
        chatAdapter.notifyDataSetChanged();
        getChatList();
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Each request overwrites subscription, so only the most recent one is cancelled here.
        if (subscription != null) subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves both the system back key and the back view, and always reports RESULT_OK with the
     * status flag.
     */
    @Override
    @BindClick(R.id.back)
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }
}
