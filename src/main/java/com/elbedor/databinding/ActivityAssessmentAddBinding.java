/*
 * Wraps an inflated assessment-add layout and exposes its views as typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads build the view tree from
 * activity_assessment_add and hand its root to bind. bind looks up every child by id and calls the
 * private constructor only after all of them are found. The root must be a CoordinatorLayout, and
 * it is held twice: as rootView behind getRoot and as the public coordinatorLayout field.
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

public final class ActivityAssessmentAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontEditText nameAr;

  @NonNull
  public final LocalFontEditText nameEn;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAssessmentAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontEditText nameAr,
      @NonNull LocalFontEditText nameEn, @NonNull ProgressBar progressLoader,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.nameAr = nameAr;
    this.nameEn = nameEn;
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
  public static ActivityAssessmentAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is built without parent layout params and stays outside any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root matching layout params;
    // attaching is left to the explicit addView below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_assessment_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // id always holds the most recent id looked up, so a break leaves it naming the first missing
    // view; on success the return inside the block skips the throw.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // The root doubles as the coordinatorLayout field; the cast throws ClassCastException if the
      // layout's root is another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.name_ar;
      LocalFontEditText nameAr = rootView.findViewById(id);
      if (nameAr == null) {
        break missingId;
      }

      id = R.id.name_en;
      LocalFontEditText nameEn = rootView.findViewById(id);
      if (nameEn == null) {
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

      return new ActivityAssessmentAddBinding((CoordinatorLayout) rootView, add, coordinatorLayout,
          frameLayout, nameAr, nameEn, progressLoader, title, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a layout
    // without name_en is reported by that entry rather than by a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
