/*
 * Binds the views of the activity_category_add layout, with a coordinator root and six child
 * views, to typed fields. The inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each child by id in turn and throws, naming the first missing one, before the private
 * constructor can run. An instance therefore holds six views that are all non-null, and a root
 * that is also kept as coordinatorLayout.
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

/**
 * The only instances are those built by bind after all lookups succeed.
 */
public final class ActivityCategoryAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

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

  /**
   * Only bind calls this constructor, so every field it assigns has already passed a null check or
   * comes from the root cast.
   */
  private ActivityCategoryAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontEditText name,
      @NonNull ProgressBar progressLoader, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.coordinatorLayout = coordinatorLayout;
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
  public static ActivityCategoryAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root that container's layout params, and false keeps inflate
    // returning the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_category_add, parent, false);
    // parent must be non-null whenever this is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryAddBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.add;
      LocalFontTextView add = (LocalFontTextView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of another type throws ClassCastException here,
      // once the add lookup has passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = (LocalFontEditText) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = (ProgressBar) rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      // title is the fifth lookup, so it is checked only when add, frameLayout, name and
      // progress_loader are all present.
      id = R.id.title;
      LocalFontTextView title = (LocalFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCategoryAddBinding((CoordinatorLayout) rootView, add, coordinatorLayout,
          frameLayout, name, progressLoader, title, toolbar);
    }
    // For example, if add is found but frameLayout is not, id holds R.id.frameLayout when the
    // block is left. The message then ends with a resource name whose entry is frameLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
