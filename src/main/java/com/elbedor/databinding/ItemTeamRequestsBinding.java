/*
 * Binds the item_team_requests card layout, exposing its CardView root and ten child views, among
 * them the approve and cancel buttons, the team row and two images. inflate always builds the view
 * tree with attach off, optionally adds it to the parent, and delegates to bind. bind performs the
 * id lookups in the fixed order below and calls the private constructor only when all ten are
 * present. Any absent view produces a NullPointerException carrying that view's resource name.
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

public final class ItemTeamRequestsBinding implements ViewBinding {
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
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final CircleImageView teamPhoto;

  private ItemTeamRequestsBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView approveBtn, @NonNull LocalFontTextView cancelBtn,
      @NonNull LinearLayout controlLay, @NonNull LocalFontTextView date,
      @NonNull RoundedImageView image, @NonNull RelativeLayout img, @NonNull LocalFontTextView name,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull CircleImageView teamPhoto) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.cancelBtn = cancelBtn;
    this.controlLay = controlLay;
    this.date = date;
    this.image = image;
    this.img = img;
    this.name = name;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and then calling addView separately keeps the same result for both
    // values of attachToParent. Passing true with a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_team_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamRequestsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // The block runs the lookups in the order approve_btn, cancel_btn, control_lay, date, image,
    // img, name, team_lay, team_name, team_photo. The first null breaks out with id pointing at
    // that entry, so only one missing view is ever reported per call.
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

      // image and img are separate ids with different view types, a RoundedImageView and a
      // RelativeLayout. Swapping them in the layout would make findViewById return the wrong type
      // and fail with a ClassCastException rather than the missing-id error.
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

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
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
      CircleImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      // The root is cast to CardView; if the layout's root were something else, binding fails here
      // after all child lookups succeed.
      return new ItemTeamRequestsBinding((CardView) rootView, approveBtn, cancelBtn, controlLay,
          date, image, img, name, teamLay, teamName, teamPhoto);
    }
    // The id is converted to its package:type/entry form, so a failure reads as a resource name
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
