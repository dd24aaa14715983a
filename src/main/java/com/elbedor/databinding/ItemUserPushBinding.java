/*
 * Gives typed access to the item_user_push layout: a RelativeLayout root with a RoundedImageView
 * customer photo, an AppCompatImageView customer_photo_selected and a name text. inflate builds
 * the tree, and bind looks up the three children, throwing with the first absent id's resource
 * name. Every field of a returned binding is non-null. The root here is a RelativeLayout, and
 * there is no cardView field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserPushBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundedImageView customerPhoto;

  @NonNull
  public final AppCompatImageView customerPhotoSelected;

  @NonNull
  public final LocalFontTextView name;

  private ItemUserPushBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView customerPhoto,
      @NonNull AppCompatImageView customerPhotoSelected, @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.customerPhoto = customerPhoto;
    this.customerPhotoSelected = customerPhotoSelected;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPushBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the layout's own RelativeLayout. With true the inflater would
    // return parent instead, and bind would cast that. Attaching through addView below requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_user_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPushBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.customer_photo;
      RoundedImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_selected;
      AppCompatImageView customerPhotoSelected = rootView.findViewById(id);
      if (customerPhotoSelected == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a wrong root
      // type would be. A non-RelativeLayout root with all three children present throws
      // ClassCastException here.
      return new ItemUserPushBinding((RelativeLayout) rootView, customerPhoto,
          customerPhotoSelected, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
