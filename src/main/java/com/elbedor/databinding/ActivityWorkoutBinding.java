/*
 * Holds the views of the activity_workout layout, among them two RecyclerViews, a
 * SwipeRefreshLayout, a Lottie animation and a floating action button, each in a typed final
 * field. inflate produces the layout and passes its root to bind. bind resolves the views by ID
 * one after another and throws a NullPointerException naming the first ID not found; otherwise it
 * builds the instance through the private constructor. Every field of a returned binding is
 * therefore non-null, and the root serves both as getRoot's result and as coordinatorLayout.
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

/**
 * Built only by bind, so holding an instance means every listed view was found.
 */
public final class ActivityWorkoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView calendar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView month;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewDays;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Positional assignment: recyclerview and recyclerviewDays share a type, as do empty and month.
   * Swapping either pair in the call from bind still compiles but binds each field to the other
   * view.
   */
  private ActivityWorkoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton add, @NonNull LottieAnimationView animationView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView calendar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontTextView month, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerviewDays, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.animationView = animationView;
    this.appBar = appBar;
    this.calendar = calendar;
    this.coordinatorLayout = coordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.month = month;
    this.recyclerview = recyclerview;
    this.recyclerviewDays = recyclerviewDays;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached and its XML layout params are not
    // resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root; attachment happens through
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_workout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutBinding bind(@NonNull View rootView) {
    // Written before every lookup so that, on a break, it names the view that failed.
    int id;
    // A null result at any step breaks out of this labeled block to the throw that follows; the
    // return inside is reached only when all lookups succeed.
    missingId: {
      id = R.id.add;
      FloatingActionButton add = (FloatingActionButton) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.calendar;
      // The cast fails with a ClassCastException if the view under R.id.calendar is not an
      // AppCompatImageView.
      AppCompatImageView calendar = (AppCompatImageView) rootView.findViewById(id);
      if (calendar == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so the layout root must be a
      // CoordinatorLayout.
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

      id = R.id.month;
      LocalFontTextView month = (LocalFontTextView) rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_days;
      // Looked up by its own ID; if both lists shared one ID, findViewById would return the same
      // first match for both fields.
      RecyclerView recyclerviewDays = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewDays == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWorkoutBinding((CoordinatorLayout) rootView, add, animationView, appBar,
          calendar, coordinatorLayout, empty, emptyTv, frameLayout, month, recyclerview,
          recyclerviewDays, swiperefresh, toolbar);
    }
    // Example: a layout without R.id.month passes the checks before it, breaks with id set to
    // R.id.month, and the message ends with a name of the form package:id/month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
