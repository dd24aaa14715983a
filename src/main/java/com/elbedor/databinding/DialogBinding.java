/*
 * Collects the views of the R.layout.dialog tree into one object so callers reach each child
 * through a typed final field instead of repeated lookups. Callers either inflate the layout
 * through an inflate overload, which hands the new tree to bind, or pass an already inflated tree
 * straight to bind. bind looks up all eleven child ids in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Only when every lookup succeeds does
 * the private constructor run, so a built instance never holds a null view.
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

public final class DialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It stays private and is handed out only through getRoot, typed as
   * LinearLayout because bind casts the root to that type.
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

  /**
   * Private, so an instance can only come from bind, which passes each view here only after
   * checking that it is non-null.
   */
  private DialogBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView btNegative,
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

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its layout_
    // attributes are dropped; use the three-argument form when the tree will sit in a known
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the root gets layout params
    // built by that parent, and inflate then returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflating leaves root pointing at the layout's root view, so the
      // LinearLayout cast in bind still holds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skips the return, and falls through to the
    // throw below. The checks run in field order, so only the first missing view is ever reported.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, not the missing-view error.
      return new DialogBinding((LinearLayout) rootView, btNegative, btPositive,
          cvBackgroundAlertdialog, etMessage, etMessageLay, ivImage, layPositive, llButtons,
          tvMessage, tvTitle, vSeparator);
    }
    // Example: if bt_negative is found but bt_positive is not, id still holds R.id.bt_positive,
    // getResourceName gives a name of the form package:id/bt_positive, and the exception message
    // ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
