/*
 * Shows a full-height bottom sheet listing users fetched from the web service with the filter
 * "[3]". The list is searched as the user types, and its rows can be marked selected for
 * TrainerPackageAddActivity. getUsers keeps one live subscription, and each response rebuilds the
 * adapter in setUpUsers, while the row callback stores selected flags on the shared list.
 * selectTeam rebuilds the id list and the list of selected Customer objects from those flags and
 * hands them, with the last tapped customer, to the host. Nothing is sent when any other activity
 * hosts the sheet.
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
import com.elbedor.ui.activities.trainers.TrainerPackageAddActivity;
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

public class TrainersSelectionFragment extends BottomSheetDialogFragment {
    /**
     * Last row tapped, whether that tap selected or deselected it; null until any row is tapped.
     */
    Customer customer;
    @BindView(R.id.empty_tv)
    View empty_tv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.searchView)
    SearchView searchView;
    Settings settings;
    /**
     * The in-flight users request, replaced by each getUsers call and released in onDestroy.
     */
    Subscription subscription;
    TrainerSelectAdapter usersAdapter;
    View view;
    /**
     * Backing list shared with the adapter; each response clears it, so flags set on rows of an
     * earlier result are lost.
     */
    ArrayList<Customer> customerArrayList = new ArrayList<>();
    /**
     * Customer objects behind the current member_ids. The same list instance is passed to the host
     * on every call.
     */
    ArrayList<Customer> customerSelectedArrayList = new ArrayList<>();
    ArrayList<Integer> usersArray = new ArrayList<>();
    String keyword = "";
    /**
     * Starts as "[]", the value clear_text sends before selectTeam has run.
     */
    String member_ids = "[]";
    /**
     * Request page number; each fetch path here resets it to 1.
     */
    int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding needs the view inflated by onCreateView and must precede initialization, which
        // uses the bound views.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        if (!isAdded()) {
            return;
        }
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());
        // Only "en" gets left-to-right layout; every other language sets the activity window to
        // right-to-left.
        if (settings.getLanguage().equals("en")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // The first fetch uses the empty keyword, so the full list loads on open.
        getUsers();
        SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setIconifiedByDefault(false);
        searchView.setQueryHint(getResources().getString(R.string.searchTeam));
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                // Returning true marks the submit as handled, so SearchView skips its default
                // action; filtering already follows each text change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(final String query) {
                // Clearing the text refetches too, so the unfiltered list comes back.
                keyword = query;
                // Either branch resets to page 1 and refetches with the new keyword; only the
                // returned flag differs.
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
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        ImageView magIcon = searchView.findViewById(R.id.search_mag_icon);
        closeButton.setColorFilter(getResources().getColor(R.color.title_text_color_gray));
        magIcon.setColorFilter(getResources().getColor(R.color.title_text_color_gray));
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHintTextColor(getResources().getColor(R.color.title_text_color_gray));
        searchEditText.setTextColor(getResources().getColor(R.color.title_text_color_gray));
        // Overrides the clear button: it empties the field without submitting, restores the hint
        // and refetches the unfiltered list.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchView.setQuery("", false);
                searchView.setQueryHint(getResources().getString(R.string.searchTeam));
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
        // Cancels the previous request, so a late reply to an older keyword cannot overwrite newer
        // results.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Same request shape as elsewhere, with the filter "[3]" and a page size of 200. The work
        // runs on a new thread, and the response is observed on the main thread so the views can
        // be updated.
        subscription = WebService.getInstance().getRouter().getUsers(settings.getCustomerTokenBearer(), Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(), settings.getLanguage(), "[3]", page, keyword, 200).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<UsersResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(UsersResponse response) {
                // Replaces the previous results; a null response body or null data leaves the list
                // empty.
                customerArrayList.clear();
                if (response.getResponse() != null && response.getResponse().getData() != null)
                    customerArrayList.addAll(response.getResponse().getData());
                // A new adapter is built over the refilled list on each response.
                setUpUsers();
                // An empty list hides the recycler and shows empty_tv.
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
        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        usersAdapter = new TrainerSelectAdapter(customerArrayList, getActivity(), new OnUsersClickListener() {
            @Override
            public void onUser(Customer customer1, int position) {
                // Mirrors the adapter's selected flag onto the list entry at that position, where
                // selectTeam reads it.
                customer = customer1;
                customerArrayList.get(position).setSelected(customer1.isSelected());
            }

            @Override
            public void onMore(Customer customer1, int position, View view) {

            }
        });
        recyclerview.setAdapter(usersAdapter);
    }

    @BindClick(R.id.close_iv)
    private void close() {
        // Only TrainerPackageAddActivity is recognised as host; otherwise the press does nothing.
        if (getActivity().getClass().getSimpleName().equals("TrainerPackageAddActivity")) {
            ((TrainerPackageAddActivity) getActivity()).close();
        }
    }

    @BindClick(R.id.toolbar_text)
    private void clear_text() {
        // Sends false and a null customer, with whatever member_ids and selected list the last
        // selectTeam left, or "[]" and an empty list if it has not run.
        if (getActivity().getClass().getSimpleName().equals("TrainerPackageAddActivity")) {
            ((TrainerPackageAddActivity) getActivity()).trainerSelection(false, null, member_ids, customerSelectedArrayList);
        }
    }

    @BindClick(R.id.selectTeam)
    private void selectTeam() {
        // Both collections are cleared first, so each press reflects only the flags currently set.
        // With rows 4 and 9 selected, member_ids becomes "[4, 9]" and the list holds those two
        // customers.
        usersArray.clear();
        customerSelectedArrayList.clear();
        if (customerArrayList.size() > 0) {
            for (int i = 0; i < customerArrayList.size(); i++) {
                if (customerArrayList.get(i).isSelected()) {
                    usersArray.add(customerArrayList.get(i).getId());
                    customerSelectedArrayList.add(customerArrayList.get(i));
                }
            }
        }
        member_ids = usersArray.toString();
        // Passes true, the last tapped customer, the id string and the selected objects to the
        // host.
        if (getActivity().getClass().getSimpleName().equals("TrainerPackageAddActivity")) {
            ((TrainerPackageAddActivity) getActivity()).trainerSelection(true, customer, member_ids, customerSelectedArrayList);
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Once the dialog is shown, the sheet is expanded fully instead of opening at its
        // collapsed peek height.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            // If the Material container view is not found, the default sheet state is kept.
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public void onDestroy() {
        // Stops a pending request, so its callback cannot reach views after the fragment is
        // destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }
}
