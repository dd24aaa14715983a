/*
 * Wraps the dialog_update_sessions layout and exposes ten of its child views, among them a
 * TextInputLayout, as typed final fields. The inflate overloads build the view tree and pass it to
 * bind, while bind can also be called on a tree that already exists. bind looks the views up in
 * field order and calls the private constructor only when all of them are present, so no field of
 * a returned binding is null. The first id whose lookup returns null is reported in a
 * NullPointerException, and the lookups after it are skipped.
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

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind creates instances, because the constructor is private, and every field is final, so a
 * binding always refers to the same views.
 */
public final class DialogUpdateSessionsBinding implements ViewBinding {
  /**
   * Root of the tree returned by getRoot; bind casts it to LinearLayout, so the layout must have
   * that root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView addCoins;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LocalFontTextView cancel;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final LocalFontEditText etMessage;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextInputLayout layMessage;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontTextView tvMessage;

  @NonNull
  public final LocalFontTextView tvTitle;

  private DialogUpdateSessionsBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView addCoins, @NonNull LottieAnimationView animationView,
      @NonNull LocalFontTextView cancel, @NonNull CardView cvBackgroundAlertdialog,
      @NonNull LocalFontEditText etMessage, @NonNull AppCompatImageView ivImage,
      @NonNull TextInputLayout layMessage, @NonNull LinearLayout llButtons,
      @NonNull LocalFontTextView tvMessage, @NonNull LocalFontTextView tvTitle) {
    this.rootView = rootView;
    this.addCoins = addCoins;
    this.animationView = animationView;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.layMessage = layMessage;
    this.llButtons = llButtons;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateSessionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateSessionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can build layout params for the root; attachToRoot is
    // false so that attaching happens in the check below.
    View root = inflater.inflate(R.layout.dialog_update_sessions, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateSessionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it still names the view that was
      // not found under rootView or its descendants.
      id = R.id.addCoins;
      LocalFontTextView addCoins = rootView.findViewById(id);
      if (addCoins == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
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

      id = R.id.et_message;
      LocalFontEditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // layMessage is checked after iv_image and before ll_buttons; if both lay_message and
      // ll_buttons are absent, the message names lay_message.
      id = R.id.lay_message;
      TextInputLayout layMessage = rootView.findViewById(id);
      if (layMessage == null) {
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

      // Runs only when all ten views were found; a root that is not a LinearLayout makes the cast
      // throw ClassCastException.
      return new DialogUpdateSessionsBinding((LinearLayout) rootView, addCoins, animationView,
          cancel, cvBackgroundAlertdialog, etMessage, ivImage, layMessage, llButtons, tvMessage,
          tvTitle);
    }
    // Looks up the resource name of the failing id so the exception names a readable
    // package:type/entry string instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
