/*
 * Collects the views of the R.layout.dialog_mobile_add tree into typed final fields, eight
 * children plus the root. Inflating through either inflate overload ends in bind, which can also
 * take a tree inflated elsewhere. bind resolves the ids in a fixed order, stops at the first that
 * is missing and throws a NullPointerException with its resource name. Otherwise it builds the
 * instance with every view present.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogMobileAddBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot. bind's cast makes a LinearLayout top element a
   * requirement of the layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView cancel;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final CardView layPositive;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontEditText phone;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, reached only from bind once all eight lookups have returned views.
   */
  private DialogMobileAddBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView add,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView cancel,
      @NonNull CardView cvBackgroundAlertdialog, @NonNull CardView layPositive,
      @NonNull LinearLayout llButtons, @NonNull LocalFontEditText phone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.phone = phone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMobileAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMobileAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. attachToRoot false makes inflate return the
    // layout's root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_mobile_add, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root as the layout's own root for bind to cast and search.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMobileAddBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Each failed lookup breaks here past the return, so the throw below runs with id set to that
    // lookup's id.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LocalFontTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.lay_positive;
      CardView layPositive = rootView.findViewById(id);
      if (layPositive == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.phone;
      // findViewById casts at this assignment, so a phone view of another type throws
      // ClassCastException rather than reaching the missing-view path.
      LocalFontEditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogMobileAddBinding((LinearLayout) rootView, add, appBar, cancel,
          cvBackgroundAlertdialog, layPositive, llButtons, phone, toolbar);
    }
    // Example: if every view before toolbar is found and toolbar is not, id is R.id.toolbar, and
    // the message ends with a name of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
