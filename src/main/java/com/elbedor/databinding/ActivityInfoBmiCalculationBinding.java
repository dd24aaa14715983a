/*
 * Holds direct references to the views of the activity_info_bmi_calculation layout, so callers
 * read fields instead of searching the view tree. A binding comes from inflate, which inflates the
 * layout and passes the root to bind, or from bind on a tree the caller already has. bind looks up
 * each required view by ID in a fixed order. It either builds the binding from all of them or
 * throws at the first one that is absent. The root must be a CoordinatorLayout, and it is exposed
 * both through getRoot and through the coordinatorLayout field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * The constructor is private, so instances come only from bind, and every field is final and set
 * once for a single inflated tree.
 */
public final class ActivityInfoBmiCalculationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final LocalFontTextView bmi;

  @NonNull
  public final CardView calculateLay;

  /**
   * Same object as rootView: bind casts the root itself and does not look up a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final AppCompatImageView customerProgress;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView header;

  @NonNull
  public final LocalFontEditText heightEt;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final LinearLayout resultLay;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText weightEt;

  /**
   * Only stores views that bind has already found and checked as non-null; it does no lookups
   * itself.
   */
  private ActivityInfoBmiCalculationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull LocalFontTextView bmi,
      @NonNull CardView calculateLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RoundedImageView customerPhoto, @NonNull RelativeLayout customerPhotoLay,
      @NonNull AppCompatImageView customerProgress, @NonNull LocalFontTextView desc,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontTextView header,
      @NonNull LocalFontEditText heightEt, @NonNull ScrollView loginForm,
      @NonNull ProgressBar progressLoader, @NonNull LinearLayout resultLay,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText weightEt) {
    this.rootView = rootView;
    this.add = add;
    this.bmi = bmi;
    this.calculateLay = calculateLay;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.desc = desc;
    this.frameLayout = frameLayout;
    this.header = header;
    this.heightEt = heightEt;
    this.loginForm = loginForm;
    this.progressLoader = progressLoader;
    this.resultLay = resultLay;
    this.title = title;
    this.toolbar = toolbar;
    this.weightEt = weightEt;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBmiCalculationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBmiCalculationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater only uses parent to build layout parameters, and
    // adding the view is left to the step below.
    View root = inflater.inflate(R.layout.activity_info_bmi_calculation, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach happens before bind, so when a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBmiCalculationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    // Every failed lookup breaks out of this labeled block, and the success path returns from
    // inside it, so the code after the block runs only for a missing view.
    missingId: {
      id = R.id.add;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the ID.
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bmi;
      LocalFontTextView bmi = rootView.findViewById(id);
      if (bmi == null) {
        break missingId;
      }

      id = R.id.calculate_lay;
      CardView calculateLay = rootView.findViewById(id);
      if (calculateLay == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root that is not a CoordinatorLayout throws
      // ClassCastException here, and only after add, bmi and calculate_lay were found.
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

      id = R.id.customer_progress;
      AppCompatImageView customerProgress = rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.header;
      LocalFontTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.height_et;
      LocalFontEditText heightEt = rootView.findViewById(id);
      if (heightEt == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.result_lay;
      LinearLayout resultLay = rootView.findViewById(id);
      if (resultLay == null) {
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

      id = R.id.weight_et;
      LocalFontEditText weightEt = rootView.findViewById(id);
      if (weightEt == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null; rootView is passed twice, as the
      // root and as coordinatorLayout.
      return new ActivityInfoBmiCalculationBinding((CoordinatorLayout) rootView, add, bmi,
          calculateLay, coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, desc,
          frameLayout, header, heightEt, loginForm, progressLoader, resultLay, title, toolbar,
          weightEt);
    }
    // id still holds the first ID that failed, and the views after it are never checked, so one
    // call reports one missing view. For example, if height_et is absent, the message ends with a
    // name of the form package:id/height_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
