/*
 * Wraps the item_classes_history layout, whose root is a CardView, and keeps direct references to
 * eight child views so callers need no repeated lookups. Both inflate overloads end in bind. bind
 * finds each child by ID, and the private constructor runs only after every lookup has succeeded.
 * The fields are final and set once, so a binding reflects the view tree as it was when bind ran.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemClassesHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView customerImage;

  @NonNull
  public final LocalFontTextView customerName;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final LocalFontTextView titleTv;

  @NonNull
  public final LinearLayout userLay;

  private ItemClassesHistoryBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView customerImage, @NonNull LocalFontTextView customerName,
      @NonNull LocalFontTextView dateTv, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull RoundedImageView teamPhoto,
      @NonNull LocalFontTextView titleTv, @NonNull LinearLayout userLay) {
    this.rootView = rootView;
    this.customerImage = customerImage;
    this.customerName = customerName;
    this.dateTv = dateTv;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.titleTv = titleTv;
    this.userLay = userLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent and no attach, so the root gets no layout params from a parent and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, while attach
    // stays false. The inflater therefore returns the inflated root itself, not the parent, and
    // that root is what bind must receive.
    View root = inflater.inflate(R.layout.item_classes_history, parent, false);
    if (attachToParent) {
      // Although parent is marked nullable, passing null here with attachToParent true throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassesHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // id is reassigned before each lookup, so when a lookup returns null and breaks out, id still
    // holds the ID that failed. Falling through to the return means all eight views were found.
    missingId: {
      id = R.id.customer_image;
      RoundedImageView customerImage = rootView.findViewById(id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customer_name;
      LocalFontTextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      RoundedImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.user_lay;
      LinearLayout userLay = rootView.findViewById(id);
      if (userLay == null) {
        break missingId;
      }

      // The cast requires the given root to be a CardView; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemClassesHistoryBinding((CardView) rootView, customerImage, customerName,
          dateTv, teamLay, teamName, teamPhoto, titleTv, userLay);
    }
    // Converts the numeric ID into its resource name so the message names the view. For example, a
    // layout lacking team_lay reports that name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
