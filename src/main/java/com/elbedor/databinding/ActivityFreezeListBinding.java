/*
 * Binds the activity_freeze_list layout and exposes its views as final typed fields. inflate
 * creates the tree without attaching it through the inflater, adds it to a parent only on request,
 * and hands it to bind. bind casts the root to CoordinatorLayout and looks up ten ids in a fixed
 * order. It either builds the binding from all of them or throws a NullPointerException naming the
 * first that is absent. Every public field of a returned binding is therefore set.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityFreezeListBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot is its only accessor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Named exactly like its type, and holds the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final LocalFontTextView freezeDays;

  @NonNull
  public final LocalFontTextView freezeDaysText;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout totalRevenuesLay;

  /**
   * Reachable only from bind, which passes nothing until every lookup has succeeded.
   */
  private ActivityFreezeListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull FloatingActionButton add,
      @NonNull LottieAnimationView animationView, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull LocalFontTextView freezeDays,
      @NonNull LocalFontTextView freezeDaysText, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar,
      @NonNull LinearLayout totalRevenuesLay) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.add = add;
    this.animationView = animationView;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.freezeDays = freezeDays;
    this.freezeDaysText = freezeDaysText;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.totalRevenuesLay = totalRevenuesLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreezeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller adds the returned root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreezeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, it returns the layout's own root, which is what
    // bind must search.
    View root = inflater.inflate(R.layout.activity_freeze_list, parent, false);
    // A caller that passes true must also pass a parent, or this line throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView and its descendants for each id in turn. The first null result
   * aborts the whole bind.
   */
  @NonNull
  public static ActivityFreezeListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Leaving this block by break bypasses the return, so control reaches the throw only with id
    // set to the missing view.
    missingId: {
      // The root cast happens before any lookup, so the wrong root type raises ClassCastException
      // before the missing-view check.
      CoordinatorLayout CoordinatorLayout1 = (CoordinatorLayout) rootView;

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

      id = R.id.freeze_days;
      LocalFontTextView freezeDays = rootView.findViewById(id);
      if (freezeDays == null) {
        break missingId;
      }

      id = R.id.freeze_days_text;
      LocalFontTextView freezeDaysText = rootView.findViewById(id);
      if (freezeDaysText == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Final lookup. Only when this one also succeeds does control reach the return.
      id = R.id.total_revenues_lay;
      LinearLayout totalRevenuesLay = rootView.findViewById(id);
      if (totalRevenuesLay == null) {
        break missingId;
      }

      // rootView is cast again here, so the private root and the public CoordinatorLayout field
      // are one object.
      return new ActivityFreezeListBinding((CoordinatorLayout) rootView, CoordinatorLayout1, add,
          animationView, empty, emptyTv, freezeDays, freezeDaysText, recyclerview, swiperefresh,
          toolbar, totalRevenuesLay);
    }
    // Resolves the failing id to its resource name. If freeze_days is absent after add,
    // animationView, empty and empty_tv are found, the message names freeze_days.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
