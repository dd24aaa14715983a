/*
 * Binds the customer assessment-list layout to typed final fields: an add button, a Lottie
 * animation, an empty-state text and block, a list inside swipe refresh, and a toolbar. Both
 * inflate overloads build the tree from activity_assessment_customer_list and pass its root to
 * bind. bind checks seven child ids in a fixed order and builds the instance only when all are
 * present. The root must be a CoordinatorLayout and is also exposed as the public field named
 * CoordinatorLayout.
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

public final class ActivityAssessmentCustomerListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Refers to the same view as rootView; bind takes it from the cast root, not from an id lookup.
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
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAssessmentCustomerListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull FloatingActionButton add,
      @NonNull LottieAnimationView animationView, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.add = add;
    this.animationView = animationView;
    this.empty = empty;
    this.emptyTv = emptyTv;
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
  public static ActivityAssessmentCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the returned root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentCustomerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so adding to parent happens only through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assessment_customer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentCustomerListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // On any failed lookup id still holds that view's id when control leaves this labelled block;
    // only the return inside it avoids the exception.
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type throws ClassCastException
      // and never reaches the missing-view message.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      // In this layout the add id must resolve to a FloatingActionButton; findViewById casts its
      // result, so another view class there throws ClassCastException rather than breaking out.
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

      // rootView is cast again for the private root, so getRoot and the CoordinatorLayout field
      // return one and the same view.
      return new ActivityAssessmentCustomerListBinding((CoordinatorLayout) rootView,
          CoordinatorLayout, add, animationView, empty, emptyTv, recyclerview, swiperefresh,
          toolbar);
    }
    // The exception message carries the resolved resource name; if both empty and toolbar are
    // missing, only empty is named, because lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
