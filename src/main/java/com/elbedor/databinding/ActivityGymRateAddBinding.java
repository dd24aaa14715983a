/*
 * Binds the views of the gym rating entry layout (a toolbar, a cover image, a rating bar, a
 * comment field, a progress loader) to typed fields. The inflate overloads build the view tree and
 * pass it to bind, which checks nine IDs, casts the root to CoordinatorLayout and calls the
 * private constructor. A missing ID stops bind with a NullPointerException that names the
 * resource, so no half-filled binding is ever returned.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityGymRateAddBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the same instance later stored in coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final LocalFontEditText commentEt;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView gymName;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final AppCompatRatingBar rate;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only reachable from bind, which guarantees that every reference passed here is non-null.
   */
  private ActivityGymRateAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull LocalFontEditText commentEt,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView cover,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontTextView gymName,
      @NonNull ProgressBar progressLoader, @NonNull AppCompatRatingBar rate,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.commentEt = commentEt;
    this.coordinatorLayout = coordinatorLayout;
    this.cover = cover;
    this.frameLayout = frameLayout;
    this.gymName = gymName;
    this.progressLoader = progressLoader;
    this.rate = rate;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymRateAddBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as calling the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymRateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs. Attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_gym_rate_add, parent, false);
    if (attachToParent) {
      // parent is annotated @Nullable but is dereferenced here, so callers that pass true must
      // also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymRateAddBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its ID.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID whose view
    // was absent.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.comment_et;
      LocalFontEditText commentEt = rootView.findViewById(id);
      if (commentEt == null) {
        break missingId;
      }

      // The cast is not null-checked like the lookups are. A root that is not a CoordinatorLayout
      // fails here with ClassCastException after add and comment_et were found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_name;
      LocalFontTextView gymName = rootView.findViewById(id);
      if (gymName == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatRatingBar rate = rootView.findViewById(id);
      if (rate == null) {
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

      // rootView is cast again for the private field, so rootView and coordinatorLayout end up
      // pointing at one object.
      return new ActivityGymRateAddBinding((CoordinatorLayout) rootView, add, commentEt,
          coordinatorLayout, cover, frameLayout, gymName, progressLoader, rate, title, toolbar);
    }
    // For example, if progress_loader was absent, id still holds R.id.progress_loader, and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
