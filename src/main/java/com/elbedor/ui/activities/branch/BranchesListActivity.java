/*
 * Shows the selected gym's branches in a vertical list with pull-to-refresh, and lets admins add,
 * edit or delete them. onCreate binds the views, then initialization sets up the toolbar, builds
 * the adapter over branchArrayList in setUp and starts getBranches, which also serves every later
 * reload. The list object is shared with the adapter, so responses clear and refill it in place
 * and then notify the adapter. A row's overflow callback stores the branch in a field that
 * menuOption reads later. The add and edit screens both use request code 2, and their results come
 * back through onActivityResult.
 */
package com.elbedor.ui.activities.branch;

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
import com.elbedor.data.model.Branch;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.response.BranchResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.adapters.BranchesAdapter;
import com.elbedor.ui.fragments.bottomsheet.MenuFragment;
import com.elbedor.ui.interfaces.OnBranchClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.dialog.AlertDialog;
import com.elbedor.utilities.dialog.Animation;
import com.elbedor.utilities.dialog.OnClickListener;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_news_list)
public class BranchesListActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.empty_tv)
    View empty_tv;
    /**
     * Shared by reference with the adapter built in setUp, so responses must refill this same
     * object in place; assigning a new list here would leave the adapter drawing the old one.
     */
    ArrayList<Branch> branchArrayList = new ArrayList<>();
    BranchesAdapter branchesAdapter;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.add)
    FloatingActionButton add;
    @BindView(R.id.title)
    TextView title;
    MenuFragment menuFragment;
    /**
     * Branch whose overflow button was tapped last; set in onMore and read by menuOption and the
     * delete confirmation.
     */
    Branch branch;
    /**
     * Holds only the latest request, because each getBranches or deleteBranch call overwrites it,
     * so onDestroy can cancel only the most recent one.
     */
    Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork binds the annotated layout and views here; initialization must come after it,
        // since toolbar, title, add and the other bound fields are null until then.
        Spork.bind(this);
        initialization();
    }


    private void initialization() {

        setSupportActionBar(toolbar);
        toolbar.setTitle(getTitle());
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.branches));


        // The add button is shown only to admins; settings comes from AppActivity.
        if (settings.isAdmin())
            add.setVisibility(View.VISIBLE);
        else
            add.setVisibility(View.GONE);

        // setUp must come first because onNext calls notifyDataSetChanged on branchesAdapter,
        // which is null until setUp creates it.
        setUp();
        getBranches();

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The list stays hidden until the response or the error decides between the list
                // and the empty view.
                recyclerview.setVisibility(View.GONE);
                getBranches();
            }
        });
    }

    /**
     * Requests all branches of the selected gym, sending the gym id both as an MD5 digest and as
     * is, plus the current language. The call runs on a new thread, and results are delivered on
     * the main thread so the callbacks can change views.
     */
    private void getBranches() {
        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().
                getBranches(Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<BranchResponse>() {
                    @Override
                    public void onCompleted() {

                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On failure the earlier rows are kept, and the list or the empty view is
                        // shown depending on whether anything was loaded before. For example, if a
                        // swipe hid a list holding 5 rows and the reload fails, the 5 rows
                        // reappear.
                        recyclerview.setVisibility(branchArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                        empty_tv.setVisibility(branchArrayList.size() > 0 ? View.GONE : View.VISIBLE);

                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // A 503 clears the login, gym selection and customer login, then opens the
                        // gym list and closes this screen. A 401 goes through Tools.logout. Any
                        // other code is shown as a snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(BranchesListActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(BranchesListActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BranchResponse branchResponse) {

                        swipeRefreshLayout.setRefreshing(false);
                        // Each success replaces the whole list rather than appending to it, since
                        // this screen has no paging.
                        branchArrayList.clear();
                        branchArrayList.addAll(branchResponse.getResponse());
                        branchesAdapter.notifyDataSetChanged();

                        if (branchArrayList.size() > 0) {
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

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        branchesAdapter = new BranchesAdapter(branchArrayList, this, new OnBranchClickListener() {
            @Override
            public void onBranch(Branch branch, int pos) {
                // The details screen gets the id as a string and the whole branch as an extra.
                Intent intent = new Intent(BranchesListActivity.this, BranchDetailsActivity.class);
                intent.putExtra("branch_id", "" + branch.getId());
                intent.putExtra("branch", branch);
                startActivity(intent);
            }

            @Override
            public void onCall(Branch branch, int pos) {
                // Dials only when the branch has a non-empty mobile number; otherwise the tap does
                // nothing.
                if (branch.getMobile() != null && !branch.getMobile().isEmpty())
                    Tools.call(BranchesListActivity.this, branch.getMobile());

            }

            @Override
            public void onMap(Branch branch, int pos) {
                // A latitude of exactly 0 is treated as no location, so such a branch never opens
                // the map.
                if (branch.getLat() != 0)
                    Tools.openMap(BranchesListActivity.this, branch.getLat(), branch.getLng());

            }

            @Override
            public void onMore(Branch branch1, int pos, View view) {
                // The parameter is named branch1 so that this assignment reaches the activity
                // field; menuOption needs the branch after the menu has closed.
                branch = branch1;
                menuFragment = new MenuFragment();
                menuFragment.show(getSupportFragmentManager(), menuFragment.getTag());
            }
        });
        recyclerview.setAdapter(branchesAdapter);
    }

    /**
     * Handles the option chosen in the bottom-sheet menu: type 1 opens the editor for the stored
     * branch with request code 2, and any other value asks for delete confirmation. It dismisses
     * menuFragment first, so it relies on onMore having created one.
     */
    public void menuOption(int type) {
        menuFragment.dismiss();
        if (type == 1) {
            Intent intent = new Intent(BranchesListActivity.this, BranchEditActivity.class);
            intent.putExtra("branch", branch);
            startActivityForResult(intent, 2);

        } else {

            new AlertDialog.Builder(this).setType(10)
                    .setTitle(getResources().getString(R.string.deleteBranch))
                    .setMessage(getResources().getString(R.string.deleteBranchMessage))
                    .setImage(R.drawable.ic_toolbar_delete)
                    .setAnimation(Animation.POP)
                    .setNegativeButton(getResources().getString(R.string.cancel), null)
                    .setPositiveButton(getResources().getString(R.string.delete), new OnClickListener() {
                        @Override
                        public void onClick() {
                            // Reads the field when the button is clicked, so it deletes the branch
                            // stored when the menu was opened.
                            deleteBranch(branch);
                        }
                    })
                    .build();

        }

    }

    /**
     * Sends the customer bearer token, the hashed and plain gym id, and the id of the branch to
     * delete.
     */
    private void deleteBranch(Branch branch) {

        swipeRefreshLayout.setRefreshing(true);
        subscription = WebService.getInstance().getRouter().
                deleteBranch(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), branch.getId())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {

                        swipeRefreshLayout.setRefreshing(false);

                    }

                    @Override
                    public void onError(Throwable e) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        // Unlike getBranches, a 503 gets no special handling here and is shown as
                        // a snackbar like any other message.
                        if (errorMessage.getCode() == 401) {
                            Tools.logout(BranchesListActivity.this);
                        } else {
                            snack("" + errorMessage.getMessage());
                        }
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The row is removed locally only when the server reports success. A
                        // refusal only stops the spinner; request errors are reported in onError.
                        // List.remove(Object) drops the first element equal to it and changes
                        // nothing if none matches.
                        if (tokenResponse.getError().isStatus()) {
                            branchArrayList.remove(branch);
                            branchesAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }


    @BindClick(R.id.add)
    private void add() {
        // Uses the same request code 2 as editing, so onActivityResult handles both results alike.
        startActivityForResult(new Intent(BranchesListActivity.this, BranchAddActivity.class), 2);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads only when the result is OK and the extra "update" is exactly "true";
        // any other outcome leaves it as it is.
        if (2 == requestCode) {
            if (resultCode == RESULT_OK && data.getStringExtra("update") != null &&
                    data.getStringExtra("update").equals("true")) {
                getBranches();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Cancels the last request so that its callbacks stop touching the views of a destroyed
        // activity.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like back, which just finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }
}
