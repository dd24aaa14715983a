/*
 * Binds the fragment_bottom_story layout to four typed fields: two LocalFontTextView views, a
 * LocalFontEditText and a RoundedImageView, under a CoordinatorLayout root. The inflate overloads
 * build the tree and pass it to bind. bind checks the ids in field order and returns an instance
 * only when all four are present; otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentBottomStoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView addStory;

  @NonNull
  public final LocalFontEditText etMessage;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LocalFontTextView title;

  private FragmentBottomStoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView addStory, @NonNull LocalFontEditText etMessage,
      @NonNull RoundedImageView image, @NonNull LocalFontTextView title) {
    // Only bind calls this constructor, after checking every argument against null, so each public
    // field is non-null for the binding's whole life.
    this.rootView = rootView;
    this.addStory = addStory;
    this.etMessage = etMessage;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is left detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout params while
    // leaving attachment to the check below.
    View root = inflater.inflate(R.layout.fragment_bottom_story, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomStoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order is add_story, et_message, image, title; if image and title are both missing, id
      // still holds image when the block exits.
      id = R.id.add_story;
      LocalFontTextView addStory = rootView.findViewById(id);
      if (addStory == null) {
        break missingId;
      }

      id = R.id.et_message;
      LocalFontEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four views were found; the root must be a CoordinatorLayout, or the
      // cast throws ClassCastException.
      return new FragmentBottomStoryBinding((CoordinatorLayout) rootView, addStory, etMessage,
          image, title);
    }
    // The resource name of the failed id makes the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
