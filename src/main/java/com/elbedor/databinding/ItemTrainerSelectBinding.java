/*
 * Binds the item_trainer_select layout: a LinearLayout root with a rounded image, the
 * RelativeLayout around it, a name text and a select image, each exposed as a field. inflate
 * inflates the layout and calls bind. bind looks up the four children in order and builds the
 * binding only when all are present. A missing child leads to a NullPointerException naming its
 * resource.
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

public final class ItemTrainerSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LocalFontTextView name;

  /**
   * Here select is an AppCompatImageView, so the layout's select id must resolve to a view of that
   * type or the assignment from findViewById fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView select;

  private ItemTrainerSelectBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout imgLay,
      @NonNull LocalFontTextView name, @NonNull AppCompatImageView select) {
    this.rootView = rootView;
    this.image = image;
    this.imgLay = imgLay;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached and added with addView only when attachToParent is
    // true; passing true with a null parent throws there.
    View root = inflater.inflate(R.layout.item_trainer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainerSelectBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // The lookup order is image, imgLay, name, select. The first null breaks out, leaving id at
    // that entry, so the exception below names exactly one view: the earliest missing one.
    missingId: {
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

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      AppCompatImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so another root type throws a
      // ClassCastException here.
      return new ItemTrainerSelectBinding((LinearLayout) rootView, image, imgLay, name, select);
    }
    // Converts the numeric id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
