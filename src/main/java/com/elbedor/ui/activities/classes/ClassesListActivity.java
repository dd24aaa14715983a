/*
 * Shows the gym's classes inside a tab hosted by MainActivity, with all/my tabs, booking and
 * cancelling, and admin edit and delete. getClasses fetches the whole list and copies it into both
 * allClassesArrayList and myClassesArrayList. setUp then rebuilds the adapter over
 * myClassesArrayList and filters it by the current type. Book and cancel responses, tab switches
 * and "update" results call getClasses again to reload from the server, while delete removes the
 * row from the lists in place. The classes and menuFragment fields carry the chosen row from
 * onEdit to menuOption.
 */
package com.elbedor.ui.activities.classes;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Classes;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.ClassesResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.classes.ClassesAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnClassesClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.ClassAlertDialog;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_classes_list)
public class ClassesListActivity extends AppActivity {
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    ClassesAdapter classesAdapter;
    /**
     * Holds the same rows as myClassesArrayList after each fetch. It is used for the empty check
     * and by delete, while the adapter is given myClassesArrayList.
     */
    ArrayList<Classes> allClassesArrayList = new ArrayList<>();
    ArrayList<Classes> myClassesArrayList = new ArrayList<>();
    Subscription subscription;
    @BindView(R.id.allClasses)
    TextView allClasses;
    @BindView(R.id.myClasses)
    TextView myClasses;
    @BindView(R.id.allClasses_line)
    View allClasses_line;
    @BindView(R.id.myClasses_line)
    View myClasses_line;
    /**
     * Selected tab: 1 for all classes, 2 for my classes. setUp reads it to choose the filter
     * string.
     */
    int type = 1;

    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;

    /**
     * Row chosen by onEdit, kept for menuOption's edit or delete.
     */
    Classes classes;
    MenuFragment menuFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Spork.bind(this);

        initialization();
    }

    private void initialization() {
        ((MainActivity)getParent()).changeTitle(getResources().getString(R.string.Classes),3);

        // The tab bar is shown only to logged-in customers and the add button only to logged-in
        // admins. The fetch below runs either way.
        if(settings.isCustomerLogin()) {
            app_bar.setVisibility(View.VISIBLE);
            if(settings.isAdmin()) add.setVisibility(View.VISIBLE);
            else add.setVisibility(View.GONE);
        } else {
            app_bar.setVisibility(View.GONE);
            add.setVisibility(View.GONE);
        }

        getClasses();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the whole list; this screen has no paging.
                getClasses();
            }
        });
    }

    private void getClasses() {
        Tools.log("classes ", Tools.md5(settings.getGymSetting().getId()) +"\ngym_id "+ settings.getGymSetting().getId()+" - user_id "+Tools.getID(this));
        swipeRefreshLayout.setRefreshing(true);
        // The network work runs on a new thread and the callbacks on the main thread. The handle
        // replaces any earlier one, so onDestroy can cancel only the latest request.
        subscription = WebService.getInstance().getRouter().getAllClasses(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassesResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable error) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(error);

                        // A 503 clears the login and gym choice and returns to the gym list. A 401
                        // logs out through Tools.logout. Other errors go to a snackbar, and the
                        // empty view is left as it was.
                        if(errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent i = new Intent(ClassesListActivity.this, GymListActivity.class);
                            startActivity(i);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(ClassesListActivity.this);
                        } else {
                            snack(""+errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(ClassesResponse c) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Both lists are cleared and refilled from the same response, so a refresh
                        // replaces the rows instead of appending.
                        allClassesArrayList.clear();
                        myClassesArrayList.clear();
                        allClassesArrayList.addAll(c.getResponse());
                        myClassesArrayList.addAll(c.getResponse());

                        // The adapter is rebuilt on every response, which also reapplies the
                        // filter for the current tab.
                        setUp();

                        // Visibility follows the unfiltered count in allClassesArrayList, not what
                        // the current tab's filter leaves in the adapter.
                        if(allClassesArrayList.size() > 0) {
                            recyclerview.setVisibility(View.VISIBLE);
                            empty_tv.setVisibility(View.GONE);
                        } else {
                            recyclerview.setVisibility(View.GONE);
                            empty_tv.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void setUp() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        // A row click opens details. The add action needs a login and then offers booking or
        // cancelling. Edit opens the admin menu sheet. Every screen opened from this class uses
        // request code 7, so onActivityResult can reload.
        classesAdapter = new ClassesAdapter(myClassesArrayList, this, new OnClassesClickListener() {
            @Override
            public void onClick(Classes classes) {
                Intent classesDetailsIntent = new Intent(ClassesListActivity.this,ClassesDetailsActivity.class);
                classesDetailsIntent.putExtra("classes",classes);
                startActivityForResult(classesDetailsIntent, 7);
            }

            @Override
            public void onAdd(Classes classes1) {
                if(!settings.isCustomerLogin()) {
                    Tools.goLogin2(ClassesListActivity.this);
                } else {
                    // Both the label and the action depend on is_booked. bookClass makes the same
                    // choice, so the dialog's wording matches the request that is sent.
                    new ClassAlertDialog.Builder(ClassesListActivity.this)
                            .setClasses(classes1)
                            .setPositiveButton(classes1.getIs_booked() == -1 ? getResources().getString(R.string.book) : getResources().getString(R.string.bookCancel), new OnClickListener() {
                                @Override
                                public void onClick() {
                                    bookClass(classes1);
                                }
                            })
                            .build();
                }
            }

            @Override
            public void onEdit(Classes classes1, View view) {
                // Stored before the sheet shows, because menuOption later receives only an option
                // id.
                classes = classes1;

                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(classesAdapter);
        // The adapter's filter does the selection: it is passed an empty string for tab 1 and "-1"
        // for tab 2.
        if(type == 1) classesAdapter.getFilter().filter("");
        else classesAdapter.getFilter().filter("-1");
    }

    /**
     * Receives the option picked in the menu sheet. Id 1 opens the edit screen for the stored row;
     * any other id asks to confirm the delete. onEdit must have run first, because both
     * menuFragment and classes are set there.
     */
    public void menuOption(int id){
        menuFragment.dismiss();

        if(id==1){
            Intent classesEditEditIntent = new Intent(this, ClassEditActivity.class);
            classesEditEditIntent.putExtra("classes",classes);
            startActivityForResult(classesEditEditIntent, 7);
        } else {
            new AlertDialog.Builder(this)
                    .setType(10)
                    .setTitle(getResources().getString(R.string.deleteClass))
                    .setMessage(getResources().getString(R.string.deleteClassMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            deleteClass(classes);
                        }
                    })
                    .build();
        }
    }

    /**
     * Deletes one class on the server, then removes it from both lists and refreshes the adapter
     * without fetching again.
     */
    private void deleteClass(Classes classes) {
        swipeRefreshLayout.setRefreshing(true);

        subscription = WebService.getInstance().getRouter()
                .deleteClass(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), classes.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable error) {
                        swipeRefreshLayout.setRefreshing(false);

                        // Connection and HTTP failures give the user feedback here. Other
                        // errors just stop the spinner.
                        if (error instanceof HttpException) {
                            HttpException responseBody = (HttpException) error;
                            if (responseBody.code() == 401) Tools.logout(ClassesListActivity.this);
                            else snack(""+Tools.errorMessage(error).getMessage());
                        } else if (error instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            String errorDescription = error.getMessage();
                        }
                    }

                    @Override
                    public void onNext(TokenResponse c) {
                        swipeRefreshLayout.setRefreshing(false);
                        // A true status in the reply's error object means success. Otherwise its
                        // description is shown and the lists are left alone.
                        if(c.getError().isStatus()) {
                            // remove(Object) matches by equals and drops the first match from each
                            // list.
                            myClassesArrayList.remove(classes);
                            allClassesArrayList.remove(classes);
                            classesAdapter.notifyDataSetChanged();
                            snack(getResources().getString(R.string.classDeleted));
                        } else {
                            snack(c.getError().getDesc());
                        }
                    }
                });
    }

    /**
     * Books the class or cancels its booking, using the same is_booked test as the dialog.
     * Cancelling also sends the row's book id.
     */
    private void bookClass(Classes c) {
        swipeRefreshLayout.setRefreshing(true);

        Router router = WebService.getInstance().getRouter();
        // not yet booked (-1): book it, otherwise cancel the existing booking
        Observable<TokenResponse> observable = c.getIs_booked() == -1 ? router.bookClass(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), c.getId(),0)
                                                                        : router.cancelClass(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), Tools.getID(this), c.getBook_id(), c.getId(), 4);

        subscription =
                observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable error) {
                        swipeRefreshLayout.setRefreshing(false);

                        // An HTTP error is shown and the list is then reloaded from the server. A
                        // connection failure only updates the connection status and leaves the
                        // list as it was.
                        if (error instanceof HttpException) {
                            HttpException responseBody = (HttpException) error;
                            snack(""+Tools.errorMessage(error).getMessage());
                            getClasses();
                        } else if (error instanceof IOException) {
                            showConnectionStatus(false);
                        } else {
                            String errorDescription = error.getMessage();
                        }
                    }

                    @Override
                    public void onNext(TokenResponse response) {
                        swipeRefreshLayout.setRefreshing(false);

                        // c is the row as it was before the call, so is_booked still tells whether
                        // this was a booking or a cancellation when picking the message.
                        if(response.getError().isStatus()) {
                            snack(c.getIs_booked() == -1 ? getResources().getString(R.string.classBooked) : getResources().getString(R.string.classCancelled));
                        }

                        // Reloads whatever the status, so the row's booked state is taken from the
                        // server.
                        getClasses();
                    }
                });
    }

    @BindClick(R.id.add)
    private void add() {
        // Also uses request code 7, so the list reloads when the add screen returns "update" as
        // "true".
        Intent classesAddEditIntent = new Intent(ClassesListActivity.this, ClassAddActivity.class);
        startActivityForResult(classesAddEditIntent, 7);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 7 with RESULT_OK and an "update" extra equal to "true" triggers a
        // reload. Any other value, such as "false", does nothing.
        if (7 == requestCode && resultCode == Activity.RESULT_OK && data.getStringExtra("update") != null) {
            if(data.getStringExtra("update").equals("true")) {
                getClasses();
            }
        }
    }

    @BindClick(R.id.allClasses)
    void allClasses(){
        // Switching tabs restyles the underlines and text colors and then fetches again. The new
        // type takes effect when setUp runs on the response.
        type = 1;
        allClasses_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        myClasses_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        allClasses.setTextColor(getResources().getColor(R.color.title_text_color));
        myClasses.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        recyclerview.setVisibility(View.VISIBLE);
        getClasses();
    }

    @BindClick(R.id.myClasses)
    void myClasses(){
        // Same steps as allClasses, with type 2 and the highlight on the my-classes tab.
        type = 2;
        allClasses_line.setBackgroundColor(getResources().getColor(R.color.screen_background_color));
        myClasses_line.setBackgroundColor(getResources().getColor(R.color.title_text_color));
        allClasses.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        myClasses.setTextColor(getResources().getColor(R.color.title_text_color));
        recyclerview.setVisibility(View.VISIBLE);
        getClasses();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels only the latest held request, so its callbacks do not reach destroyed views.
        if (subscription != null && !subscription.isUnsubscribed()) subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * Back moves the host MainActivity to tab 0 instead of finishing this activity.
     */
    @Override
    public void onBackPressed() {
        ((MainActivity) getParent()).switchTab(0);
    }
}
