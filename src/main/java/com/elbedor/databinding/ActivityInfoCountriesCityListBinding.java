/*
 * Holds direct references to the views of the activity_info_countries_city_list layout, which
 * include separate RecyclerViews for countries and cities. inflate inflates the layout and passes
 * the root to bind. bind checks seven IDs in order and either returns a binding with every view or
 * throws naming the first missing one. The root is cast to CoordinatorLayout and serves both as
 * getRoot and as the coordinatorLayout field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Only bind can create an instance, and all fields are final, so a binding never switches to
 * another tree.
 */
public final class ActivityInfoCountriesCityListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView; it comes from a cast in bind, not from a lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  /**
   * recyclerviewCity and recyclerviewCountry are found through different IDs, recyclerview_city
   * and recyclerview_country, so each field maps to exactly one list view.
   */
  @NonNull
  public final RecyclerView recyclerviewCity;

  @NonNull
  public final RecyclerView recyclerviewCountry;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInfoCountriesCityListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull RecyclerView recyclerviewCity,
      @NonNull RecyclerView recyclerviewCountry, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.recyclerviewCity = recyclerviewCity;
    this.recyclerviewCountry = recyclerviewCountry;
    this.searchView = searchView;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoCountriesCityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoCountriesCityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. The addView below does that only
    // when asked, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_info_countries_city_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach has already happened when bind runs, so a missing view is reported after root is
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoCountriesCityListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      // findViewById covers rootView and its descendants and returns null when the ID is absent;
      // each null breaks to the error path.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the app_bar lookup. A missing app_bar is therefore reported first,
      // and a root of the wrong type fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview_city;
      RecyclerView recyclerviewCity = rootView.findViewById(id);
      if (recyclerviewCity == null) {
        break missingId;
      }

      id = R.id.recyclerview_country;
      RecyclerView recyclerviewCountry = rootView.findViewById(id);
      if (recyclerviewCountry == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null.
      return new ActivityInfoCountriesCityListBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, frameLayout, recyclerviewCity, recyclerviewCountry, searchView,
          swiperefresh, toolbar);
    }
    // id is the first ID that failed; later IDs are never checked. For example, if swiperefresh is
    // missing, toolbar is not looked up and the message ends with id/swiperefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
