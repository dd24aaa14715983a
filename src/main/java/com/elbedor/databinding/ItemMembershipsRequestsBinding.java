/*
 * Binds the item_memberships_requests layout to typed fields so callers can reach its views
 * without repeated lookups. Either inflate overload builds the view tree and hands it to bind.
 * bind can also be called directly on a tree inflated elsewhere. bind looks up eleven child ids in
 * a fixed order and, only when all are found, builds the instance through the private constructor.
 * A failed lookup ends bind with an exception naming the first absent id, so no instance is ever
 * created with a null field.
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
import com.elbedor.utilities.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMembershipsRequestsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView approveBtn;

  @NonNull
  public final LocalFontTextView cancelBtn;

  @NonNull
  public final LinearLayout controlLay;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView membershipName;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView status;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final CircleImageView teamPhoto;

  /**
   * Private so that bind is the only way to create an instance, which means every field has
   * already passed its null check.
   */
  private ItemMembershipsRequestsBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView approveBtn, @NonNull LocalFontTextView cancelBtn,
      @NonNull LinearLayout controlLay, @NonNull LocalFontTextView date,
      @NonNull RoundedImageView image, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView membershipName, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView status, @NonNull LinearLayout teamLay,
      @NonNull CircleImageView teamPhoto) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.cancelBtn = cancelBtn;
    this.controlLay = controlLay;
    this.date = date;
    this.image = image;
    this.img = img;
    this.membershipName = membershipName;
    this.name = name;
    this.status = status;
    this.teamLay = teamLay;
    this.teamPhoto = teamPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipsRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipsRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent is passed only so the root's layout params are
    // generated from it. Attaching happens in the next step instead, and a true attachToParent
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.item_memberships_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipsRequestsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below, so when several views are absent only the first in this
    // order is reported. For example, with both cancel_btn and date absent, the message names
    // cancel_btn. Each findViewById result is assigned to a typed local, so a view of another
    // class under a listed id throws ClassCastException rather than breaking out.
    missingId: {
      id = R.id.approve_btn;
      LocalFontTextView approveBtn = rootView.findViewById(id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      LocalFontTextView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.control_lay;
      LinearLayout controlLay = rootView.findViewById(id);
      if (controlLay == null) {
        break missingId;
      }

      id = R.id.date;
      LocalFontTextView date = rootView.findViewById(id);
      if (date == null) {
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

      id = R.id.membership_name;
      LocalFontTextView membershipName = rootView.findViewById(id);
      if (membershipName == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.status;
      LocalFontTextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_photo;
      CircleImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      // The cast runs only after all eleven lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new ItemMembershipsRequestsBinding((CardView) rootView, approveBtn, cancelBtn,
          controlLay, date, image, img, membershipName, name, status, teamLay, teamPhoto);
    }
    // Converts the numeric id left by the broken-out block into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
