/*
 * Wraps the dialog_update_coins layout so callers reach its ten named child views through typed
 * final fields instead of repeated lookups. Callers either call an inflate overload, which builds
 * the view tree and passes it to bind, or call bind directly on a tree that already exists. bind
 * looks up each required id in a fixed order and calls the private constructor only when every
 * view is found, so a returned binding never holds a null field. A missing view stops the lookups
 * and ends in a NullPointerException that names the first absent id.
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

/**
 * Instances come only from bind, since the constructor is private, so each field is set once and
 * keeps the same view for the life of the binding.
 */
public final class DialogUpdateCoinsBinding implements ViewBinding {
  /**
   * Top of the tree, exposed through getRoot; bind casts it to LinearLayout, so the layout root
   * has to be one.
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
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontTextView removeWallet;

  @NonNull
  public final LocalFontTextView tvMessage;

  @NonNull
  public final LocalFontTextView tvTitle;

  private DialogUpdateCoinsBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView addCoins, @NonNull LottieAnimationView animationView,
      @NonNull LocalFontTextView cancel, @NonNull CardView cvBackgroundAlertdialog,
      @NonNull LocalFontEditText etMessage, @NonNull AppCompatImageView ivImage,
      @NonNull LinearLayout llButtons, @NonNull LocalFontTextView removeWallet,
      @NonNull LocalFontTextView tvMessage, @NonNull LocalFontTextView tvTitle) {
    this.rootView = rootView;
    this.addCoins = addCoins;
    this.animationView = animationView;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.etMessage = etMessage;
    this.ivImage = ivImage;
    this.llButtons = llButtons;
    this.removeWallet = removeWallet;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUpdateCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached to anything and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent but leaves attaching to the step below, so root is always the layout's own top
    // view.
    View root = inflater.inflate(R.layout.dialog_update_coins, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateCoinsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id holding the one that
      // failed; findViewById searches rootView itself and all its descendants.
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

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.removeWallet;
      LocalFontTextView removeWallet = rootView.findViewById(id);
      if (removeWallet == null) {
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

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogUpdateCoinsBinding((LinearLayout) rootView, addCoins, animationView, cancel,
          cvBackgroundAlertdialog, etMessage, ivImage, llButtons, removeWallet, tvMessage, tvTitle);
    }
    // Turns the numeric id into its package:type/entry resource name for the message; for example,
    // if addCoins is found but animationView is not, the message names animationView, and the ids
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
