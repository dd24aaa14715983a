/*
 * Holds direct references to the views of the activity_info_pick_location layout, which include a
 * toolbar, an app bar, a floating action button and a done image. inflate inflates the layout and
 * passes the root to bind. bind looks up seven IDs in order and returns a binding holding every
 * view, or throws naming the first one absent. The root must be a CoordinatorLayout and also fills
 * the coordinatorLayout field.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The only way to build an instance is bind, and every field is final and set once.
 */
public final class ActivityInfoPickLocationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found through R.id.Close; the field keeps the capitalized spelling of that ID.
   */
  @NonNull
  public final LinearLayout Close;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView, obtained by casting the root in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView done;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInfoPickLocationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout Close, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView done,
      @NonNull FloatingActionButton fab, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Close = Close;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.done = done;
    this.fab = fab;
    this.frameLayout = frameLayout;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoPickLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoPickLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView below does so only when attachToParent is
    // true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_info_pick_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any attach precedes bind, so a missing view is reported with root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoPickLocationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      id = R.id.Close;
      // findViewById searches the root and its descendants and returns null when no view has the
      // ID; a null breaks to the error path.
      LinearLayout Close = rootView.findViewById(id);
      if (Close == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the Close and app_bar lookups, so those are reported first when
      // missing, and a root of another type then fails here with ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.done;
      AppCompatImageView done = rootView.findViewById(id);
      if (done == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = rootView.findViewById(id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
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

      // Reached only after all seven lookups returned non-null; rootView is passed as both the
      // root and coordinatorLayout.
      return new ActivityInfoPickLocationBinding((CoordinatorLayout) rootView, Close, appBar,
          coordinatorLayout, done, fab, frameLayout, title, toolbar);
    }
    // id is the first ID not found, and the lookups after it never run. For example, without fab,
    // frameLayout, title and toolbar are skipped and the message ends with id/fab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
