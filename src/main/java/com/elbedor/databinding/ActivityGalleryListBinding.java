/*
 * Wraps the activity_gallery_list layout in an object holding a typed reference to each of its
 * thirteen public views. Inflating goes through inflate, which never lets the inflater attach.
 * inflate adds the root to a parent only on request and then calls bind. bind looks up twelve ids
 * in a fixed order and takes the root itself, cast to CoordinatorLayout, as the thirteenth view.
 * Only when every lookup succeeds does it call the private constructor; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class ActivityGalleryListBinding implements ViewBinding {
  /**
   * Private root of the layout, returned by getRoot.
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
   * Same instance as rootView, filled from the root cast rather than from a lookup.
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
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from R.id.view. The field shares its name with the Android View type but is an
   * AppCompatImageView.
   */
  @NonNull
  public final AppCompatImageView view;

  @NonNull
  public final LinearLayout viewLay;

  /**
   * Private and called only by bind, so no field can hold null.
   */
  private ActivityGalleryListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull LottieAnimationView animationView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar, @NonNull AppCompatImageView view,
      @NonNull LinearLayout viewLay) {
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
    this.title = title;
    this.toolbar = toolbar;
    this.view = view;
    this.viewLay = viewLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGalleryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Two-argument shorthand: inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGalleryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root, which bind then searches; parent, if
    // present, only provides layout parameters.
    View root = inflater.inflate(R.layout.activity_gallery_list, parent, false);
    // This addView has no null guard, so attachToParent true needs a real parent or a
    // NullPointerException follows.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById for each id in the order below. It
   * stops at the first lookup that yields null.
   */
  @NonNull
  public static ActivityGalleryListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break out of this label lands on the throw below with id identifying the view that was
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

      // Comes after three successful lookups. A root that is not a CoordinatorLayout therefore
      // throws ClassCastException here, even though add, animationView and app_bar were found.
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

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view;
      AppCompatImageView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // Last lookup. If this is the only view absent, every earlier check passes and the message
      // names view_lay.
      id = R.id.view_lay;
      LinearLayout viewLay = rootView.findViewById(id);
      if (viewLay == null) {
        break missingId;
      }

      // The root appears twice among the arguments: as the private root and as the
      // coordinatorLayout field.
      return new ActivityGalleryListBinding((CoordinatorLayout) rootView, add, animationView,
          appBar, coordinatorLayout, empty, emptyTv, frameLayout, recyclerview, swiperefresh, title,
          toolbar, view, viewLay);
    }
    // Maps the failing id to its resource name. For example, a layout lacking title but holding
    // all views before it stops at R.id.title, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
