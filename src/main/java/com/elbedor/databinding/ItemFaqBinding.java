/*
 * Wraps the item_faq layout, rooted in a RelativeLayout, with an image, a progress bar, two text
 * views and a content container. inflate builds the tree and hands the root to bind. bind finds
 * the children by ID, except the content container, which is the root itself. Construction happens
 * only once the ID lookups all succeed.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemFaqBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView imgSlider;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final RelativeLayout relContent;

  @NonNull
  public final LocalFontTextView txtSubtitle;

  @NonNull
  public final LocalFontTextView txtTitle;

  private ItemFaqBinding(@NonNull RelativeLayout rootView, @NonNull RoundedImageView imgSlider,
      @NonNull ProgressBar loadingIndicator, @NonNull RelativeLayout relContent,
      @NonNull LocalFontTextView txtSubtitle, @NonNull LocalFontTextView txtTitle) {
    this.rootView = rootView;
    this.imgSlider = imgSlider;
    this.loadingIndicator = loadingIndicator;
    this.relContent = relContent;
    this.txtSubtitle = txtSubtitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the returned root is detached and lacks parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root; the optional attach is done
    // separately below.
    View root = inflater.inflate(R.layout.item_faq, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id is updated before each of the four lookups, so a break reports the ID that was not found.
    missingId: {
      id = R.id.img_slider;
      RoundedImageView imgSlider = rootView.findViewById(id);
      if (imgSlider == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // relContent is the root view itself, not a looked-up child, so this step never breaks out
      // of the block and leaves id unchanged. A non-RelativeLayout root throws ClassCastException
      // here, partway through the lookups.
      RelativeLayout relContent = (RelativeLayout) rootView;

      id = R.id.txt_subtitle;
      LocalFontTextView txtSubtitle = rootView.findViewById(id);
      if (txtSubtitle == null) {
        break missingId;
      }

      id = R.id.txt_title;
      LocalFontTextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as relContent, so getRoot and
      // relContent refer to the same object.
      return new ItemFaqBinding((RelativeLayout) rootView, imgSlider, loadingIndicator, relContent,
          txtSubtitle, txtTitle);
    }
    // Converts the failing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
