/*
 * A bottom sheet that lets the user pick one member from a searchable list and reports the pick to
 * the host, which getActivity() is cast to as SessionsTransferActivity. After the view is created,
 * initialization sets the locale and layout direction, loads the first list and wires the search
 * box so that each text change reloads with the new keyword. getUsers replaces customerArrayList
 * with the first page of up to 200 role "[1]" members, leaving out the one that matches
 * Tools.getID, and setUpUsers builds a fresh adapter over it. customer holds the current pick;
 * each reload or clear_text clears it, and selectTeam or close reports it to the host.
 */
package com.elbedor.ui.fragments.bottomsheet;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Customer;
import com.elbedor.data.response.UsersResponse;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.memberships.sessions.SessionsTransferActivity;
import com.elbedor.ui.adapters.trainer.TrainerSelectAdapter;
import com.elbedor.ui.interfaces.OnUsersClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindView;

import java.util.ArrayList;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Member picker of SessionsTransferActivity: members (role "[1]") other than the logged-in one,
 * searchable, one pick at a time, reported through userSelection(boolean, Customer).
 */
public class UserSelectionFragment extends BottomSheetDialogFragment {
    /**
     * The current pick, or null. onUser, clear_text and each reload keep it in step with the
     * adapter's selected flags.
     */
    Customer customer;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.searchView)
    SearchView searchView;
    Settings settings;
    Subscription subscription;
    TrainerSelectAdapter usersAdapter;
    View view;
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Search text sent with every request; the close button resets it to "".
     */
    String keyword = "";
    /**
     * Stays at 1, so only the first page of each search is ever requested.
     */
    int page = 1;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        // Skips setup when the fragment is not attached, because getActivity() would then be null.
        if (!isAdded()) {
            return;
        }
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());
        // Only "en" is laid out left to right; any other language sets the whole window right to
        // left.
        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // Loads the list with no keyword before the search box is set up.
        getUsers();
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchUser));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Typing and clearing both start again at page 1 with the new keyword. getUsers
                // drops the previous request, so only the result for the latest text is shown.
                keyword = query;
                if (query.length() > 0) {
                    page = 1;
                    getUsers();
                    return false;
                } else {
                    page = 1;
                    getUsers();
                    return true;
                }
            }
        });
        // Tints the search box's close and search icons and its text with the gray title colour.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        ImageView magIcon = searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.title_text_color_gray));
        magIcon.setColorFilter(getResources().getColor(R.color.title_text_color_gray));
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.title_text_color_gray));
        searchEditText.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        // Empties the query and the keyword, then reloads the list with no keyword.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchUser));
                keyword = "";
                page = 1;
                getUsers();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_trainer_select, container, false);
        return view;
    }

    private void getUsers() {
        // Unsubscribing the earlier request stops a slower answer for old text from replacing a
        // newer one.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        subscription = WebService.getInstance().getRouter().getUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getLanguage(), "[1]", page, keyword, 200).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UsersResponse>() {
            @Override
            public void onCompleted() {

            }

            // Errors are ignored, so the list already shown stays as it was.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UsersResponse response) {
                // Drops a response that arrives after the sheet is detached.
                if (!isAdded()) {
                    return;
                }
                // A reload forgets the previous pick together with the old list.
                customerArrayList.clear();
                customer = null;
                if (response.getResponse() != null && response.getResponse().getData() != null) {
                    for (Customer member : response.getResponse().getData()) {
                        // Leaves out the member whose id equals Tools.getID for this activity, so
                        // that account can't be picked.
                        if (member.getId() != Tools.getID(getActivity())) {
                            customerArrayList.add(member);
                        }
                    }
                }
                setUpUsers();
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
        // A new layout manager and adapter are set on every response, over the same
        // customerArrayList.
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        usersAdapter = new TrainerSelectAdapter(customerArrayList, getActivity(), new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer1, int position) {
                // One receiver only: a new pick clears the previous one.
                for (Customer member : customerArrayList) {
                    // Only the other members are cleared here; the tapped member's flag is left
                    // alone. That flag decides whether the tapped member becomes the pick or the
                    // pick is cleared to null.
                    if (member != customer1 && member.isSelected()) {
                        member.setSelected(false);
                    }
                }
                customer = customer1.isSelected() ? customer1 : null;
                usersAdapter.notifyDataSetChanged();
            }

            @Override
            public void onMore(Customer customer1, int position, View view) {

            }
        });
        recyclerview.setAdapter(usersAdapter);
    }

    @BindClick(R.id.back_btn)
    private void back() {
        // Back and close both report that no member was picked.
        close();
    }

    /**
     * Reports no pick to the host. The cast means the sheet only works when shown by a
     * SessionsTransferActivity.
     */
    @BindClick(R.id.close_iv)
    private void close() {
        ((SessionsTransferActivity) getActivity()).userSelection(false, null);
    }

    /**
     * Unselects every member and forgets the pick, without reloading.
     */
    @BindClick(R.id.clear_text)
    private void clear_text() {
        for (Customer member : customerArrayList) {
            member.setSelected(false);
        }
        customer = null;
        if (usersAdapter != null) {
            usersAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reports true with the member when one is picked, otherwise false with null.
     */
    @BindClick(R.id.selectTeam)
    private void selectTeam() {
        ((SessionsTransferActivity) getActivity()).userSelection(customer != null, customer);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Opens the sheet fully expanded as soon as it is shown, rather than at its peek height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Cancels a pending search request when the fragment is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
