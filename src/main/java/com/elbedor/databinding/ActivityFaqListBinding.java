/*
 * Inflates or wraps the activity_faq_list layout and keeps a typed reference to each of its views,
 * so callers never repeat lookups. Both inflate overloads lead to bind. bind finds every required
 * view under the given root and hands them to the private constructor, which only stores them. The
 * root must be a CoordinatorLayout. A missing view stops binding with a NullPointerException that
 * names it, so any instance that exists has all eleven public fields set.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.smoothviewpager.Smoolider.SmoothViewpager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityFaqListBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView btnSkip;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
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
  public final SmoothViewpager smoolider;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check there.
   */
  private ActivityFaqListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull LottieAnimationView animationView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView btnSkip,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull SmoothViewpager smoolider, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.animationView = animationView;
    this.appBar = appBar;
    this.btnSkip = btnSkip;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.smoolider = smoolider;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() wherever it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which bind
    // needs to search; a non-null parent still supplies that root's layout parameters.
    View root = inflater.inflate(R.layout.activity_faq_list, parent, false);
    // Attaching by hand keeps the returned view the layout root. A true flag with a null parent
    // fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in a fixed order with findViewById, which searches rootView and its
   * descendants. It stops at the first one that returns null.
   */
  @NonNull
  public static ActivityFaqListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the return and falls through to the throw, with id
    // still holding the view that failed.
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

      id = R.id.btn_skip;
      LocalFontTextView btnSkip = rootView.findViewById(id);
      if (btnSkip == null) {
        break missingId;
      }

      // The root itself stands in for this view, so a root of any other type fails with
      // ClassCastException instead of the missing-view message.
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

      id = R.id.smoolider;
      SmoothViewpager smoolider = rootView.findViewById(id);
      if (smoolider == null) {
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

      return new ActivityFaqListBinding((CoordinatorLayout) rootView, add, animationView, appBar,
          btnSkip, coordinatorLayout, empty, emptyTv, frameLayout, smoolider, swiperefresh,
          toolbar);
    }
    // Turns the id into its full resource name for the message. For example, if add, animationView
    // and app_bar are found but btn_skip is not, id still holds R.id.btn_skip and the exception
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
