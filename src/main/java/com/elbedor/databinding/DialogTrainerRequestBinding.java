/*
 * Collects the views of the R.layout.dialog_trainer_request tree into typed final fields, eleven
 * children plus the root. The inflate overloads inflate the layout and pass the tree to bind; bind
 * can also take a tree inflated elsewhere. bind looks up each required id in order, throws a
 * NullPointerException naming the first one absent, and otherwise hands all views to the private
 * constructor. Both image and img must be present: they are separate ids bound to a
 * RoundedImageView and a RelativeLayout.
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

public final class DialogTrainerRequestBinding implements ViewBinding {
  /**
   * Private root, given out by getRoot as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView approveBtn;

  @NonNull
  public final LocalFontTextView cancelBtn;

  @NonNull
  public final LinearLayout controlLay;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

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

  /**
   * Private, so instances come only from bind, after each of the eleven views has been found.
   */
  private DialogTrainerRequestBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView approveBtn, @NonNull LocalFontTextView cancelBtn,
      @NonNull LinearLayout controlLay, @NonNull CardView cvBackgroundAlertdialog,
      @NonNull LocalFontTextView date, @NonNull RoundedImageView image,
      @NonNull RelativeLayout img, @NonNull LocalFontTextView name, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull CircleImageView teamPhoto) {
    this.rootView = rootView;
    this.approveBtn = approveBtn;
    this.cancelBtn = cancelBtn;
    this.controlLay = controlLay;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrainerRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without a container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrainerRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params while inflate
    // still returns the layout's root, not the parent.
    View root = inflater.inflate(R.layout.dialog_trainer_request, parent, false);
    if (attachToParent) {
      // Attaching separately keeps the bound view the layout's root, which bind requires to be a
      // LinearLayout.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrainerRequestBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // A null from any lookup breaks past the return to the throw. The order matches the fields, so
    // of several missing views only the earliest is reported.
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

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.date;
      LocalFontTextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // The id image must resolve to a RoundedImageView. findViewById casts at this assignment, so
      // another view type throws ClassCastException instead of the missing-view error.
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

      // The LinearLayout cast fails with ClassCastException if the layout's top element is any
      // other type.
      return new DialogTrainerRequestBinding((LinearLayout) rootView, approveBtn, cancelBtn,
          controlLay, cvBackgroundAlertdialog, date, image, img, name, teamLay, teamName,
          teamPhoto);
    }
    // Example: if approve_btn and cancel_btn are found but control_lay is not, id holds
    // R.id.control_lay, and the message ends with a name of the form package:id/control_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
