/*
 * Binds the views of the activity_category_list layout to typed fields. Either inflate overload
 * inflates the layout and hands its root to bind, which may also be given an already inflated
 * view. bind resolves seven children by id in a fixed order and stops at the first absent one. The
 * private constructor then receives all of them together with the root, which also serves as
 * coordinatorLayout. Because bind throws on any miss, no field of a built instance is null.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Callers reach the views through the final public fields, which the private constructor sets once
 * from the values that bind resolved.
 */
public final class ActivityCategoryListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Here add is a FloatingActionButton, unlike the text views that carry the same id in the other
   * bindings, so the cast in bind follows this layout's own type for that id.
   */
  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * The parameter order must match the argument order in bind, because the arguments are passed by
   * position.
   */
  private ActivityCategoryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull LottieAnimationView animationView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull RecyclerView recyclerview, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.add = add;
    this.animationView = animationView;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching returns a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so bind can cast it to CoordinatorLayout.
    // Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_category_list, parent, false);
    // parent must be non-null when this is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.add;
      FloatingActionButton add = (FloatingActionButton) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.animationView;
      // A view that has this id but is not a LottieAnimationView throws ClassCastException at this
      // cast instead of reaching the null check.
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      // The root is taken by cast after add and animationView have been found. A root of another
      // type throws ClassCastException here and not the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty;
      LocalFontTextView empty = (LocalFontTextView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      LinearLayout emptyTv = (LinearLayout) rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      // swiperefresh is the last lookup, so reaching the return means all seven children were
      // found.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      return new ActivityCategoryListBinding((CoordinatorLayout) rootView, add, animationView,
          coordinatorLayout, empty, emptyTv, frameLayout, recyclerview, swiperefresh);
    }
    // For example, if add, animationView, empty and empty_tv resolve but frameLayout does not, id
    // holds R.id.frameLayout. getResourceName turns it into a full name ending in id/frameLayout,
    // and that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
