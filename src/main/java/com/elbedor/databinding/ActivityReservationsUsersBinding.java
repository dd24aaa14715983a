/*
 * Gives typed access to the views of the activity_reservations_users layout. inflate produces the
 * tree and forwards its root to bind. bind resolves eleven ids in a fixed order and casts the root
 * to CoordinatorLayout. Only when every lookup succeeds does it call the private constructor that
 * fills the final fields. A failed lookup ends in a NullPointerException naming the id, so a
 * created binding has no unset field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityReservationsUsersBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ProgressBar circular;

  /**
   * Holds the root itself, cast once in bind, so it and getRoot return the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView count;

  @NonNull
  public final LocalFontTextView day;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView time;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout usersLay;

  /**
   * Reached only from bind, after all eleven lookups succeed.
   */
  private ActivityReservationsUsersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ProgressBar circular,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView count,
      @NonNull LocalFontTextView day, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout parentLay, @NonNull RecyclerView recyclerviewUsers,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView time,
      @NonNull Toolbar toolbar, @NonNull LinearLayout usersLay) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.circular = circular;
    this.coordinatorLayout = coordinatorLayout;
    this.count = count;
    this.day = day;
    this.frameLayout = frameLayout;
    this.parentLay = parentLay;
    this.recyclerviewUsers = recyclerviewUsers;
    this.swiperefresh = swiperefresh;
    this.time = time;
    this.toolbar = toolbar;
    this.usersLay = usersLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReservationsUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReservationsUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root, which bind needs.
    // The attaching, if asked for, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_reservations_users, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReservationsUsersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and the first absent id stops the block. If parent_lay and
    // users_lay are both missing, the exception names parent_lay and users_lay is never searched.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.circular;
      // findViewById is generic, so the result is cast to ProgressBar on assignment; another view
      // class under circular throws ClassCastException.
      ProgressBar circular = rootView.findViewById(id);
      if (circular == null) {
        break missingId;
      }

      // The root cast comes after app_bar and circular are found, so a non-CoordinatorLayout root
      // that has both fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.count;
      LocalFontTextView count = rootView.findViewById(id);
      if (count == null) {
        break missingId;
      }

      id = R.id.day;
      LocalFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = rootView.findViewById(id);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.users_lay;
      LinearLayout usersLay = rootView.findViewById(id);
      if (usersLay == null) {
        break missingId;
      }

      // rootView is cast again for the root argument; it is the same object as coordinatorLayout.
      return new ActivityReservationsUsersBinding((CoordinatorLayout) rootView, appBar, circular,
          coordinatorLayout, count, day, frameLayout, parentLay, recyclerviewUsers, swiperefresh,
          time, toolbar, usersLay);
    }
    // Turns the numeric id into its entry name, e.g. "com.elbedor:id/users_lay", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown in place of a null return, so callers never see a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
