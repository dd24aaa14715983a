/*
 * Gives typed access to the views of the activity_program_add layout. inflate builds the tree from
 * that resource and passes its root to bind. bind looks up each required id, then either builds an
 * immutable binding through the private constructor or throws naming the first missing id.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ActivityProgramAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontEditText desc;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProgramAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontEditText desc, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontEditText name, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.coordinatorLayout = coordinatorLayout;
    this.desc = desc;
    this.frameLayout = frameLayout;
    this.name = name;
    this.progressLoader = progressLoader;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_program_add, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // Only add has been checked at this point. A root that has add but is not a
      // CoordinatorLayout therefore throws ClassCastException here, before the remaining ids are
      // checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.desc;
      LocalFontEditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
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

      // desc and name are both LocalFontEditText, and add and title are both LocalFontTextView.
      // Swapping either pair would still compile yet bind the wrong view, so the order must follow
      // the constructor's parameters.
      return new ActivityProgramAddBinding((CoordinatorLayout) rootView, add, coordinatorLayout,
          desc, frameLayout, name, progressLoader, title, toolbar);
    }
    // Only the first absent view is named. A missing progress bar, for example, gives "Missing
    // required view with ID: com.elbedor:id/progress_loader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
