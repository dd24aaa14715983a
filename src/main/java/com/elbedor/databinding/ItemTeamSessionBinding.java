/*
 * Binds the item_team_session card layout: the CardView root and fifteen children covering the
 * approve, attended, cancel and reject buttons, two control rows, status, date and time texts, and
 * the team row. The inflate overloads inflate the layout with attach off, add it to the parent
 * only on request, and then call bind. bind looks up every child by id in a fixed order and builds
 * the binding only when all fifteen are found. The first missing one is reported through a
 * NullPointerException with its resource name.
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

public final class ItemTeamSessionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView approveBtn;

  @NonNull
  public final LocalFontTextView attendedBtn;

  @NonNull
  public final LocalFontTextView cancelBtn;

  @NonNull
  public final LinearLayout controlLay;

  @NonNull
  public final LinearLayout controlUserLay;

  @NonNull
  public final LocalFontTextView date;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView rejectBtn;

  @NonNull
  public final LocalFontTextView status;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final CircleImageView teamPhoto;

  @NonNull
  public final LocalFontTextView time;

  /**
   * The constructor is reachable only through bind, after each argument has been checked for null,
   * so no field can hold null.
   */
  private ItemTeamSessionBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView approveBtn, @NonNull LocalFontTextView attendedBtn,
      @NonNull LocalFontTextView cancelBtn, @NonNull LinearLayout controlLay,
      @NonNull LinearLayout controlUserLay, @NonNull LocalFontTextView date,
      @NonNull RoundedImageView image, @NonNull RelativeLayout img, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView rejectBtn, @NonNull LocalFontTextView status,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull CircleImageView teamPhoto, @NonNull LocalFontTextView time) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.attendedBtn = attendedBtn;
    this.cancelBtn = cancelBtn;
    this.controlLay = controlLay;
    this.controlUserLay = controlUserLay;
    this.date = date;
    this.image = image;
    this.img = img;
    this.name = name;
    this.rejectBtn = rejectBtn;
    this.status = status;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time so that layout params come from the parent when there
    // is one. The actual attach happens through addView, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_team_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamSessionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // The lookups run alphabetically by id name, from approve_btn to time. A break on the first
    // null skips every later check, so the report names the earliest missing id in that order: if
    // both date and time are missing, date is named.
    missingId: {
      id = R.id.approve_btn;
      LocalFontTextView approveBtn = rootView.findViewById(id);
      if (approveBtn == null) {
        break missingId;
      }

      id = R.id.attended_btn;
      LocalFontTextView attendedBtn = rootView.findViewById(id);
      if (attendedBtn == null) {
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

      // control_user_lay is looked up separately from control_lay; the layout must contain both
      // ids, or binding fails at whichever comes first.
      id = R.id.control_user_lay;
      LinearLayout controlUserLay = rootView.findViewById(id);
      if (controlUserLay == null) {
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

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject_btn;
      LocalFontTextView rejectBtn = rootView.findViewById(id);
      if (rejectBtn == null) {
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

      id = R.id.time;
      LocalFontTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView. A layout with a different root type passes
      // every child lookup and then fails here with a ClassCastException.
      return new ItemTeamSessionBinding((CardView) rootView, approveBtn, attendedBtn, cancelBtn,
          controlLay, controlUserLay, date, image, img, name, rejectBtn, status, teamLay, teamName,
          teamPhoto, time);
    }
    // getResourceName maps the stored id back to its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
