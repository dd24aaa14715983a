/*
 * Wraps the item_user_visitor layout, a LinearLayout root whose tree holds a section header text
 * and its container, a CardView, expiry and subscription date texts, a RoundedImageView in a
 * RelativeLayout, a name and a more_btn container. inflate creates the tree, and bind resolves
 * nine child ids, card_view first, before building the binding. If any id is absent, bind throws
 * with the first absent id's name. Because the root is a LinearLayout, cardView here is a child
 * found by id, not the root.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserVisitorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found via R.id.card_view, so it is a different object from getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView expiredDate;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView sectionHeader;

  /**
   * Required like the rest: a layout without the section header container makes bind throw rather
   * than leave this null.
   */
  @NonNull
  public final LinearLayout sectionHeaderLay;

  @NonNull
  public final LocalFontTextView subscribeDate;

  private ItemUserVisitorBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView expiredDate, @NonNull RoundedImageView image,
      @NonNull RelativeLayout img, @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView sectionHeader, @NonNull LinearLayout sectionHeaderLay,
      @NonNull LocalFontTextView subscribeDate) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.expiredDate = expiredDate;
    this.image = image;
    this.img = img;
    this.moreBtn = moreBtn;
    this.name = name;
    this.sectionHeader = sectionHeader;
    this.sectionHeaderLay = sectionHeaderLay;
    this.subscribeDate = subscribeDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserVisitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserVisitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching is done by addView so that root is the
    // inflated LinearLayout rather than parent, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_user_visitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserVisitorBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // card_view is checked first, so a layout missing both it and expired_date reports
      // card_view.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expired_date;
      LocalFontTextView expiredDate = rootView.findViewById(id);
      if (expiredDate == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.section_header;
      LocalFontTextView sectionHeader = rootView.findViewById(id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.section_header_lay;
      LinearLayout sectionHeaderLay = rootView.findViewById(id);
      if (sectionHeaderLay == null) {
        break missingId;
      }

      id = R.id.subscribe_date;
      LocalFontTextView subscribeDate = rootView.findViewById(id);
      if (subscribeDate == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups, so a non-LinearLayout root holding every
      // child throws ClassCastException here.
      return new ItemUserVisitorBinding((LinearLayout) rootView, cardView, expiredDate, image, img,
          moreBtn, name, sectionHeader, sectionHeaderLay, subscribeDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the package:type/entry name.
    // For example, it ends in id/subscribe_date when only the last lookup fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
