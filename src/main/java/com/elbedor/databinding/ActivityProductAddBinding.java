/*
 * Binds the views of the product add form layout into final fields: editable text fields, a
 * switch, image and layout containers, a toolbar and a progress loader. Either inflate overload
 * inflates the layout detached and hands the root to bind, which resolves each required id in a
 * fixed order. The binding is built only when all lookups succeed. Otherwise bind throws a
 * NullPointerException carrying the resource name of the first id that was not found. The root
 * must be a CoordinatorLayout; it backs both getRoot and the coordinatorLayout field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityProductAddBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; both come from the single view handed to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final RelativeLayout customerPhotoLay;

  /**
   * details, price, priceAfter and productName share the LocalFontEditText type. If two of their
   * ids were swapped in the layout, the binding would still succeed, only with the fields pointing
   * at the wrong inputs.
   */
  @NonNull
  public final LocalFontEditText details;

  @NonNull
  public final SwitchCompat discountBtn;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText price;

  @NonNull
  public final LocalFontEditText priceAfter;

  @NonNull
  public final TextInputLayout priceAfterLay;

  @NonNull
  public final LocalFontEditText productName;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only caller, and it calls this only after all of its null checks have
   * passed.
   */
  private ActivityProductAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull LocalFontEditText details,
      @NonNull SwitchCompat discountBtn, @NonNull LinearLayout discountLay,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull LocalFontEditText price, @NonNull LocalFontEditText priceAfter,
      @NonNull TextInputLayout priceAfterLay, @NonNull LocalFontEditText productName,
      @NonNull ProgressBar progressLoader, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.details = details;
    this.discountBtn = discountBtn;
    this.discountLay = discountLay;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.price = price;
    this.priceAfter = priceAfter;
    this.priceAfterLay = priceAfterLay;
    this.productName = productName;
    this.progressLoader = progressLoader;
    this.toolbar = toolbar;
  }

  /**
   * Returns the view that bind received, typed as CoordinatorLayout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params come from a container and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done separately below, because inflating with attachToRoot true would
    // return the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_product_add, parent, false);
    // Asking for attachment with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so at a break it holds the failing view's id. The checks
    // run in a fixed order, and only the first missing view is reported, even if several are
    // absent.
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

      // The root is used as coordinatorLayout without a lookup. This cast runs only after add and
      // app_bar are found, so a root of any other class fails here with ClassCastException.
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

      id = R.id.discount_btn;
      SwitchCompat discountBtn = rootView.findViewById(id);
      if (discountBtn == null) {
        break missingId;
      }

      id = R.id.discount_lay;
      LinearLayout discountLay = rootView.findViewById(id);
      if (discountLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      // A ScrollView is required under login_form; a view of another class there fails the
      // inferred cast with ClassCastException.
      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontEditText price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_after;
      LocalFontEditText priceAfter = rootView.findViewById(id);
      if (priceAfter == null) {
        break missingId;
      }

      id = R.id.price_after_lay;
      TextInputLayout priceAfterLay = rootView.findViewById(id);
      if (priceAfterLay == null) {
        break missingId;
      }

      id = R.id.product_name;
      LocalFontEditText productName = rootView.findViewById(id);
      if (productName == null) {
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

      return new ActivityProductAddBinding((CoordinatorLayout) rootView, add, appBar,
          coordinatorLayout, customerPhoto, customerPhotoLay, details, discountBtn, discountLay,
          frameLayout, loginForm, price, priceAfter, priceAfterLay, productName, progressLoader,
          toolbar);
    }
    // For example, if only toolbar is missing, the fourteen earlier lookups succeed and the break
    // leaves id equal to R.id.toolbar. getResourceName then supplies that entry's full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
