/*
 * Holds typed references to the views of the activity_news_add layout: a CoordinatorLayout root
 * with three LocalFontEditText inputs, a rounded photo inside a RelativeLayout, a text view named
 * add, a ScrollView, a toolbar and a progress bar. Both inflate methods end in bind, and so does a
 * caller that already has an inflated tree. bind looks up every child by id and then builds the
 * instance through the private constructor. The fields are final and all point into that one view
 * tree, so a binding is only as valid as the tree it was built from.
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

public final class ActivityNewsAddBinding implements ViewBinding {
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

  @NonNull
  public final LocalFontEditText url;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivityNewsAddBinding(@NonNull CoordinatorLayout rootView, @NonNull LocalFontTextView add,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull LocalFontEditText details,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText newsTitle, @NonNull ProgressBar progressLoader,
      @NonNull Toolbar toolbar, @NonNull LocalFontEditText url) {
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
    this.url = url;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; with attach set it would return the parent
    // instead of the inflated root. The parent is still used to build the root's layout params,
    // and attaching is done by hand below. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_news_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsAddBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before calling findViewById, so a break out of this labeled block
    // leaves id holding the first view that was not found. For example, if add and customer_photo
    // exist but customer_photo_lay does not, id equals R.id.customer_photo_lay at the throw.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout. This cast, like the one in the constructor
      // call, throws ClassCastException if the layout's root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      // findViewById searches the root and all of its descendants. A view with this id but a
      // different class makes the assignment throw ClassCastException, not take the null branch.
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

      id = R.id.url;
      LocalFontEditText url = rootView.findViewById(id);
      if (url == null) {
        break missingId;
      }

      return new ActivityNewsAddBinding((CoordinatorLayout) rootView, add, coordinatorLayout,
          customerPhoto, customerPhotoLay, details, frameLayout, loginForm, newsTitle,
          progressLoader, toolbar, url);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the missing view, ending in id/customer_photo_lay in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
