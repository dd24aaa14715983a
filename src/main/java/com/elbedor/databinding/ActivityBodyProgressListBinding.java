/*
 * Binds the views of the activity_body_progress_list layout to typed fields: a list with
 * swipe-to-refresh, an empty-state block with an animation, a floating add button, an app bar and
 * a toolbar. The inflate overloads create the tree from that layout and pass its root to bind.
 * bind resolves each child by id, uses the root itself as the CoordinatorLayout, and builds an
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * absent view. getRoot returns the root for the caller to show or attach.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityBodyProgressListBinding implements ViewBinding {
  /**
   * Root of the tree and the value of getRoot; the public coordinatorLayout field refers to the
   * same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the root view itself, not from a findViewById lookup.
   */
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

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private: bind is the only caller, so each argument has already been checked to be non-null.
   */
  private ActivityBodyProgressListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull LottieAnimationView animationView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBodyProgressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent gives the root no container-derived layout parameters and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyProgressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only in the explicit addView below. That
    // call dereferences parent, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_body_progress_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyProgressListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // A break from this block skips the constructor call and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.add;
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast follows the add, animationView and app_bar lookups. A root of another class fails
      // here with ClassCastException, but only when those three views were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty;
      LocalFontTextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // Example: without a recyclerview in the layout, six lookups and the cast pass, id becomes
      // R.id.recyclerview, and findViewById returns null. The swiperefresh and toolbar lookups
      // never run.
      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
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

      // rootView is cast again for the first argument; it and coordinatorLayout are one object.
      return new ActivityBodyProgressListBinding((CoordinatorLayout) rootView, add, animationView,
          appBar, coordinatorLayout, empty, emptyTv, frameLayout, recyclerview, swiperefresh,
          toolbar);
    }
    // getResourceName converts the held id into a package:id/entry name, and the exception message
    // ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
