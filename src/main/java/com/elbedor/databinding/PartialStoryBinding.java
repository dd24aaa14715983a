/*
 * Wraps the partial_story layout, whose root is a PullDismissLayout, and exposes its
 * ConstraintLayout, ImageButton, StoriesProgressView and ViewPager children as public fields. Both
 * inflate overloads funnel into bind, which resolves the children in a fixed order and throws on
 * the first missing id. The pullDismissLayout field is not looked up: it is the root view itself,
 * so it and getRoot() return the same object.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.elbedor.R;
import com.elbedor.utilities.storyview.progress.StoriesProgressView;
import com.elbedor.utilities.storyview.utils.PullDismissLayout;

public final class PartialStoryBinding implements ViewBinding {
  @NonNull
  private final PullDismissLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final PullDismissLayout pullDismissLayout;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final ViewPager storiesViewPager;

  private PartialStoryBinding(@NonNull PullDismissLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imageButton,
      @NonNull PullDismissLayout pullDismissLayout,
      @NonNull StoriesProgressView storiesProgressView, @NonNull ViewPager storiesViewPager) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.imageButton = imageButton;
    this.pullDismissLayout = pullDismissLayout;
    this.storiesProgressView = storiesProgressView;
    this.storiesViewPager = storiesViewPager;
  }

  @Override
  @NonNull
  public PullDismissLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartialStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here. The view is added afterwards
    // only if attachToParent is true, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.partial_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialStoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the missing view. For example,
    // a layout that lacks the pager reaches the throw with id equal to R.id.storiesViewPager.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.imageButton;
      ImageButton imageButton = rootView.findViewById(id);
      if (imageButton == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a PullDismissLayout
      // fails with ClassCastException even if later children are absent.
      PullDismissLayout pullDismissLayout = (PullDismissLayout) rootView;

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = rootView.findViewById(id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storiesViewPager;
      ViewPager storiesViewPager = rootView.findViewById(id);
      if (storiesViewPager == null) {
        break missingId;
      }

      return new PartialStoryBinding((PullDismissLayout) rootView, constraintLayout, imageButton,
          pullDismissLayout, storiesProgressView, storiesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
