/*
 * Holds typed references to the three child views of the partial_pausable_progress layout, whose
 * root is a FrameLayout. Both inflate overloads end in bind, and bind can also wrap a tree that is
 * already inflated. bind finds each child by id in the order back, front, max and throws a
 * NullPointerException naming the first absent one, so a returned instance has every field set.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;

public final class PartialPausableProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backProgress;

  @NonNull
  public final View frontProgress;

  @NonNull
  public final View maxProgress;

  /**
   * Private so instances come only from bind, after all three lookups have succeeded.
   */
  private PartialPausableProgressBinding(@NonNull FrameLayout rootView,
      @NonNull View backProgress, @NonNull View frontProgress, @NonNull View maxProgress) {
    this.rootView = rootView;
    this.backProgress = backProgress;
    this.frontProgress = frontProgress;
    this.maxProgress = maxProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialPausableProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialPausableProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, so a non-null parent only lends layout parameters.
    // The addView below attaches the view when asked, which fails if parent is null.
    View root = inflater.inflate(R.layout.partial_pausable_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialPausableProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_progress;
      View backProgress = rootView.findViewById(id);
      if (backProgress == null) {
        break missingId;
      }

      id = R.id.front_progress;
      View frontProgress = rootView.findViewById(id);
      if (frontProgress == null) {
        break missingId;
      }

      id = R.id.max_progress;
      View maxProgress = rootView.findViewById(id);
      if (maxProgress == null) {
        break missingId;
      }

      return new PartialPausableProgressBinding((FrameLayout) rootView, backProgress, frontProgress,
          maxProgress);
    }
    // Reached only by break, with id left on the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
