/*
 * Binds one item_chat row: a LinearLayout root holding date, new-marker, title and subtitle
 * LocalFontTextView fields, a RoundedImageView, an imgLay RelativeLayout and a seen icon. Both
 * inflate overloads read the layout and pass its root to bind, the only place an instance is made.
 * bind looks up each required id under the root and throws a NullPointerException naming the first
 * id it fails to find. Once built, the fields never change, so callers reach each view without
 * further lookups.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LocalFontTextView isNew;

  @NonNull
  public final AppCompatImageView isSeenImg;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final LocalFontTextView subTitleTv;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemChatBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView dateTv,
      @NonNull RoundedImageView image, @NonNull RelativeLayout imgLay,
      @NonNull LocalFontTextView isNew, @NonNull AppCompatImageView isSeenImg,
      @NonNull LinearLayout parentLay, @NonNull LocalFontTextView subTitleTv,
      @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.image = image;
    this.imgLay = imgLay;
    this.isNew = isNew;
    this.isSeenImg = isSeenImg;
    this.parentLay = parentLay;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so the root's layout attributes
    // become layout params for that parent; attaching, if asked, is done by addView below.
    View root = inflater.inflate(R.layout.item_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the one-argument inflate always
      // passes false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break leaves id at the lookup that failed; if date_tv and title_tv were both missing, only
    // date_tv would be named, since it is checked first.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.is_new;
      LocalFontTextView isNew = rootView.findViewById(id);
      if (isNew == null) {
        break missingId;
      }

      id = R.id.is_seen_img;
      AppCompatImageView isSeenImg = rootView.findViewById(id);
      if (isSeenImg == null) {
        break missingId;
      }

      // No lookup for the parent layout, as it is the root itself; this cast throws
      // ClassCastException for a non-LinearLayout root before subTitle_tv and title_tv are
      // checked.
      LinearLayout parentLay = (LinearLayout) rootView;

      id = R.id.subTitle_tv;
      LocalFontTextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemChatBinding((LinearLayout) rootView, dateTv, image, imgLay, isNew, isSeenImg,
          parentLay, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
