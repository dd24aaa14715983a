/*
 * Binds the views of the activity_classes_list layout to typed public fields. Callers obtain an
 * instance either from inflate, which inflates the layout and forwards the root to bind, or from
 * bind on an existing view. bind walks the required ids in a fixed order, stops at the first one
 * missing and throws a NullPointerException naming it. Otherwise it passes every found view to the
 * private constructor, which stores them in final fields.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Every field is non-null, since the only path to the constructor runs through bind's checks.
 */
public final class ActivityClassesListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LocalFontTextView allClasses;

  @NonNull
  public final LocalFontTextView allClassesLine;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This is filled by casting the root in bind rather than by a lookup, so it is the same object
   * as rootView and getRoot.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LocalFontTextView myClasses;

  @NonNull
  public final LocalFontTextView myClassesLine;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * The constructor is private and does no checks; bind is responsible for supplying only found
   * views.
   */
  private ActivityClassesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull LocalFontTextView allClasses,
      @NonNull LocalFontTextView allClassesLine, @NonNull LottieAnimationView animationView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout header, @NonNull LocalFontTextView myClasses,
      @NonNull LocalFontTextView myClassesLine, @NonNull RecyclerView recyclerview,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.add = add;
    this.allClasses = allClasses;
    this.allClassesLine = allClassesLine;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.header = header;
    this.myClasses = myClasses;
    this.myClassesLine = myClassesLine;
    this.recyclerview = recyclerview;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassesListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root is returned unattached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is always the layout's own root. A non-null parent
    // is used only to build its layout params.
    View root = inflater.inflate(R.layout.activity_classes_list, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation, and needs a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // A lookup that returns null breaks out of this block with id naming that view. For example,
    // if add and allClasses are found but allClasses_line is not, id is R.id.allClasses_line and
    // the return is skipped.
    missingId: {
      id = R.id.add;
      // findViewById searches the root and its descendants. The generic return makes this
      // assignment a cast, so a view of another class under this id throws ClassCastException.
      FloatingActionButton add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.allClasses;
      LocalFontTextView allClasses = rootView.findViewById(id);
      if (allClasses == null) {
        break missingId;
      }

      id = R.id.allClasses_line;
      LocalFontTextView allClassesLine = rootView.findViewById(id);
      if (allClassesLine == null) {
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

      // The root is cast only after five lookups succeed. A root that is not a CoordinatorLayout
      // therefore fails here, with a ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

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

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.myClasses;
      LocalFontTextView myClasses = rootView.findViewById(id);
      if (myClasses == null) {
        break missingId;
      }

      id = R.id.myClasses_line;
      LocalFontTextView myClassesLine = rootView.findViewById(id);
      if (myClassesLine == null) {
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

      // Reached only when all twelve lookups above succeeded; rootView serves as both the root and
      // coordinatorLayout.
      return new ActivityClassesListBinding((CoordinatorLayout) rootView, add, allClasses,
          allClassesLine, animationView, appBar, coordinatorLayout, emptyTv, frameLayout, header,
          myClasses, myClassesLine, recyclerview, swiperefresh);
    }
    // Reached only by a break, so id is the first missing id in lookup order; any later missing
    // views go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, such as "com.elbedor:id/add".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
