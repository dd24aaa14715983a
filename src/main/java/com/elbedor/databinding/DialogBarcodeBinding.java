/*
 * Binds the views of the dialog_barcode layout to typed fields. Callers get an instance from
 * inflate, which inflates the layout and delegates to bind, or call bind on a root they inflated
 * themselves. bind resolves fourteen children by id in a fixed order, uses the root itself as
 * coordinatorLayout, and throws with the resource name of the first child not found. Only a full
 * set reaches the private constructor.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Every public field is final and set once; a successful bind guarantees none is null.
 */
public final class DialogBarcodeBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; both come from casting the view given to bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final LinearLayout barcodeLay;

  @NonNull
  public final LocalFontTextView barcodeText;

  @NonNull
  public final FloatingActionButton close;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView customerName;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final LocalFontTextView expireAt;

  @NonNull
  public final LinearLayout expireAtLay;

  @NonNull
  public final CardView frameLayout;

  @NonNull
  public final LocalFontTextView memberSince;

  @NonNull
  public final LinearLayout memberSinceLay;

  @NonNull
  public final LocalFontTextView memberType;

  @NonNull
  public final LinearLayout memberTypeLay;

  @NonNull
  public final RoundedImageView walletPhoto;

  /**
   * Private so construction only follows bind's checks; arguments are stored unchanged.
   */
  private DialogBarcodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView barcodeImage, @NonNull LinearLayout barcodeLay,
      @NonNull LocalFontTextView barcodeText, @NonNull FloatingActionButton close,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView customerName,
      @NonNull RoundedImageView customerPhoto, @NonNull LocalFontTextView expireAt,
      @NonNull LinearLayout expireAtLay, @NonNull CardView frameLayout,
      @NonNull LocalFontTextView memberSince, @NonNull LinearLayout memberSinceLay,
      @NonNull LocalFontTextView memberType, @NonNull LinearLayout memberTypeLay,
      @NonNull RoundedImageView walletPhoto) {
    this.rootView = rootView;
    this.barcodeImage = barcodeImage;
    this.barcodeLay = barcodeLay;
    this.barcodeText = barcodeText;
    this.close = close;
    this.coordinatorLayout = coordinatorLayout;
    this.customerName = customerName;
    this.customerPhoto = customerPhoto;
    this.expireAt = expireAt;
    this.expireAtLay = expireAtLay;
    this.frameLayout = frameLayout;
    this.memberSince = memberSince;
    this.memberSinceLay = memberSinceLay;
    this.memberType = memberType;
    this.memberTypeLay = memberTypeLay;
    this.walletPhoto = walletPhoto;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is added with addView after
   * inflation rather than by the inflater, which keeps the return value the layout root.
   */
  @NonNull
  public static DialogBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and end at the first null; with both close and walletPhoto
   * missing, only close is reported. A child whose class does not match its local's type fails
   * with ClassCastException at the assignment.
   */
  @NonNull
  public static DialogBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break jumps past the return to the throw, carrying the id of the failed lookup in id.
    missingId: {
      id = R.id.barcode_image;
      ImageView barcodeImage = rootView.findViewById(id);
      if (barcodeImage == null) {
        break missingId;
      }

      id = R.id.barcode_lay;
      LinearLayout barcodeLay = rootView.findViewById(id);
      if (barcodeLay == null) {
        break missingId;
      }

      id = R.id.barcode_text;
      LocalFontTextView barcodeText = rootView.findViewById(id);
      if (barcodeText == null) {
        break missingId;
      }

      id = R.id.close;
      FloatingActionButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so id is left at R.id.close; a root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_name;
      LocalFontTextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.customer_photo;
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.expireAt;
      LocalFontTextView expireAt = rootView.findViewById(id);
      if (expireAt == null) {
        break missingId;
      }

      id = R.id.expireAt_lay;
      LinearLayout expireAtLay = rootView.findViewById(id);
      if (expireAtLay == null) {
        break missingId;
      }

      // The view under frameLayout must be a CardView in this layout, matching the local's
      // declared type.
      id = R.id.frameLayout;
      CardView frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.memberSince;
      LocalFontTextView memberSince = rootView.findViewById(id);
      if (memberSince == null) {
        break missingId;
      }

      id = R.id.memberSince_lay;
      LinearLayout memberSinceLay = rootView.findViewById(id);
      if (memberSinceLay == null) {
        break missingId;
      }

      id = R.id.memberType;
      LocalFontTextView memberType = rootView.findViewById(id);
      if (memberType == null) {
        break missingId;
      }

      id = R.id.memberType_lay;
      LinearLayout memberTypeLay = rootView.findViewById(id);
      if (memberTypeLay == null) {
        break missingId;
      }

      id = R.id.wallet_photo;
      RoundedImageView walletPhoto = rootView.findViewById(id);
      if (walletPhoto == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; rootView and coordinatorLayout are passed as the same
      // object.
      return new DialogBarcodeBinding((CoordinatorLayout) rootView, barcodeImage, barcodeLay,
          barcodeText, close, coordinatorLayout, customerName, customerPhoto, expireAt,
          expireAtLay, frameLayout, memberSince, memberSinceLay, memberType, memberTypeLay,
          walletPhoto);
    }
    // Converts the failed id to its full resource name, ending in id/close for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the missing view, so a layout change that drops or renames an id shows up
    // here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
