/*
 * Gives typed, non-null access to the children of the activity_faq_add layout: an add control, a
 * rounded photo with its container, title and details inputs, a progress loader and a toolbar.
 * Callers either inflate the layout, optionally under a parent, or pass an existing root to bind.
 * bind checks each child in order and constructs the binding only when all are found. Otherwise it
 * throws a NullPointerException naming the first missing ID. The root is stored both as rootView
 * and as coordinatorLayout.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityFaqAddBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as coordinatorLayout, because bind passes the one
   * cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText newsTitle;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only producer of instances and has already checked every argument for
   * null. All fields are final.
   */
  private ActivityFaqAddBinding(@NonNull CoordinatorLayout rootView, @NonNull LocalFontTextView add,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull LocalFontEditText details,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText newsTitle, @NonNull ProgressBar progressLoader,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.details = details;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.newsTitle = newsTitle;
    this.progressLoader = progressLoader;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless form: the root is left unattached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root rather than the parent, so
    // bind receives the right view. The parent, when given, still supplies layout params.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_faq_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqAddBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // This cast comes after the add lookup. A layout missing add is reported as a missing view
      // whatever its root type, while a wrong root with add present fails here with
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.details;
      LocalFontEditText details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.news_title;
      LocalFontEditText newsTitle = rootView.findViewById(id);
      if (newsTitle == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and coordinatorLayout receive the same cast root.
      return new ActivityFaqAddBinding((CoordinatorLayout) rootView, add, coordinatorLayout,
          customerPhoto, customerPhotoLay, details, frameLayout, loginForm, newsTitle,
          progressLoader, toolbar);
    }
    // Only reached via a break, with id left at the lookup that failed. Example: if news_title is
    // absent, the earlier checks pass and id equals R.id.news_title. The message then carries its
    // full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
