/*
 * Binds the toolbar_charts layout, a RelativeLayout root holding a title text view and a
 * LinearLayout, to two public fields. inflate feeds the new tree into bind. bind looks up title
 * before toolbarProgress and throws a NullPointerException naming the first one it cannot find.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ToolbarChartsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final LinearLayout toolbarProgress;

  private ToolbarChartsBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalFontTextView title, @NonNull LinearLayout toolbarProgress) {
    this.rootView = rootView;
    this.title = title;
    this.toolbarProgress = toolbarProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the addView below so a true flag attaches exactly once; that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_charts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarChartsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbarProgress;
      LinearLayout toolbarProgress = rootView.findViewById(id);
      if (toolbarProgress == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The RelativeLayout cast throws
      // ClassCastException for a root of any other type.
      return new ToolbarChartsBinding((RelativeLayout) rootView, title, toolbarProgress);
    }
    // At this point id still holds the failing lookup, title or toolbarProgress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
