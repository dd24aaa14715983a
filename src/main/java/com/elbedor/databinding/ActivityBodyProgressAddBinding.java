/*
 * Binds the views of the activity_body_progress_add layout to typed fields so callers can reach
 * them without their own lookups. Both inflate overloads build the view tree and give its root to
 * bind. bind finds the seventeen required views in a fixed order, casts the root to
 * CoordinatorLayout partway through, and passes everything to the private constructor. If any
 * lookup returns null, bind throws a NullPointerException naming that view, so a built instance
 * never holds a null field. getRoot returns the same CoordinatorLayout, which the caller uses as
 * the screen's content or attaches to a parent.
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

public final class ActivityBodyProgressAddBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value of getRoot; the public coordinatorLayout field refers
   * to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final LocalFontTextView bmi;

  @NonNull
  public final CardView calculateLay;

  /**
   * Not looked up by id: bind fills it with the cast root view itself.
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
   * Private, so instances exist only through bind, after every view has been found.
   */
  private ActivityBodyProgressAddBinding(@NonNull CoordinatorLayout rootView,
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
  public static ActivityBodyProgressAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent leaves the root unattached and gives the inflater no container from
    // which to build its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBodyProgressAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; parent, when given, only shapes the layout parameters.
    // The explicit addView below does the attaching, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_body_progress_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBodyProgressAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id in id, so a break out of this block leaves id naming the
    // view that failed.
    missingId: {
      id = R.id.add;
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

      // The root is cast only after the add, bmi and calculate_lay lookups. If one of those is
      // missing, the missing-view error is thrown even when the root is not a CoordinatorLayout;
      // otherwise a root of another class throws ClassCastException here.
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

      // Example: with no height_et in the layout, the eight lookups before it pass, id is set to
      // R.id.height_et, the result is null and control leaves the block. The views after it are
      // never searched.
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

      // The root is cast again for the rootView argument, so the first and fifth constructor
      // arguments are the same object.
      return new ActivityBodyProgressAddBinding((CoordinatorLayout) rootView, add, bmi,
          calculateLay, coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, desc,
          frameLayout, header, heightEt, loginForm, progressLoader, resultLay, title, toolbar,
          weightEt);
    }
    // Reached only through a break; getResourceName turns the held id into a name of the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
