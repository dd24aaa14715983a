/*
 * Binds the views of the activity_assessment_list layout to typed fields so callers can reach them
 * without their own lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind casts the root to CoordinatorLayout, finds each required child and passes them to the
 * private constructor, so every field of a built instance refers to a view in that one tree.
 * getRoot returns that root so the caller can use it as content or attach it elsewhere.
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

public final class ActivityAssessmentListBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; the public CoordinatorLayout field holds this
   * same object, because bind passes the one cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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

  /**
   * Private, so bind is the only way to build an instance, and each argument has already been
   * checked to be non-null.
   */
  private ActivityAssessmentListBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityAssessmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build the root's layout parameters
    // from, and the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; the root is
    // then added by hand only when attachToParent is true, so parent must be non-null in that
    // case.
    View root = inflater.inflate(R.layout.activity_assessment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class throws ClassCastException
      // rather than the missing-view error.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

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

      // Example: if the layout had no recyclerview child, the four earlier lookups succeed, id
      // becomes R.id.recyclerview, findViewById returns null and the break skips the return with
      // that id still held.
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

      return new ActivityAssessmentListBinding((CoordinatorLayout) rootView, CoordinatorLayout, add,
          animationView, empty, emptyTv, recyclerview, swiperefresh, toolbar);
    }
    // getResourceName turns the failed id into a name of the form package:id/entry for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
