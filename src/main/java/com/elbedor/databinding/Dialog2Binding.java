/*
 * Gives typed access to the views of the dialog2 layout. inflate reads the layout and hands its
 * root to bind. bind finds each of the eleven required children by id and throws, naming the first
 * one missing. The private constructor then stores the root and the children for use by dialog
 * code.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are final and non-null after a successful bind, so a binding never exposes a partly found
 * layout.
 */
public final class Dialog2Binding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView btNegative;

  @NonNull
  public final LocalFontTextView btPositive;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final LocalFontEditText etMessage;

  @NonNull
  public final TextInputLayout etMessageLay;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final CardView layPositive;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontTextView tvMessage;

  @NonNull
  public final LocalFontTextView tvTitle;

  @NonNull
  public final LinearLayout vSeparator;

  private Dialog2Binding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView btNegative,
      @NonNull LocalFontTextView btPositive, @NonNull CardView cvBackgroundAlertdialog,
      @NonNull LocalFontEditText etMessage, @NonNull TextInputLayout etMessageLay,
      @NonNull AppCompatImageView ivImage, @NonNull CardView layPositive,
      @NonNull LinearLayout llButtons, @NonNull LocalFontTextView tvMessage,
      @NonNull LocalFontTextView tvTitle, @NonNull LinearLayout vSeparator) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btPositive = btPositive;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.etMessage = etMessage;
    this.etMessageLay = etMessageLay;
    this.ivImage = ivImage;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.vSeparator = vSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent; the caller is responsible for placing getRoot.
   */
  @NonNull
  public static Dialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null. Inflation always passes false so the
   * returned view is the layout root, and the root is added to the parent afterwards only on
   * request.
   */
  @NonNull
  public static Dialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the order listed and stops at the first absent one; if bt_positive and
   * tv_title are both missing, only bt_positive is named, since later lookups never run.
   */
  @NonNull
  public static Dialog2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failing lookup, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.bt_negative;
      LocalFontTextView btNegative = rootView.findViewById(id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.bt_positive;
      LocalFontTextView btPositive = rootView.findViewById(id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.et_message;
      LocalFontEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_message_lay;
      TextInputLayout etMessageLay = rootView.findViewById(id);
      if (etMessageLay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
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

      id = R.id.tv_message;
      LocalFontTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_title;
      LocalFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_separator;
      LinearLayout vSeparator = rootView.findViewById(id);
      if (vSeparator == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException, not the missing-view error, if the bound view
      // is not a LinearLayout.
      return new Dialog2Binding((LinearLayout) rootView, btNegative, btPositive,
          cvBackgroundAlertdialog, etMessage, etMessageLay, ivImage, layPositive, llButtons,
          tvMessage, tvTitle, vSeparator);
    }
    // Resolves the failing id to its full resource name, ending in id/bt_positive in the example
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
