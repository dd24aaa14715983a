/*
 * Maps the item_workout_general layout, whose root is a CardView, to typed fields for ten
 * children. These include date and description text, an image inside an image container, an
 * is_public image, and a team block made of a container, a name and a photo. inflate builds the
 * view, optionally attaches it, and calls bind. bind searches the ids in a fixed order and
 * constructs the binding only when each of them resolves; otherwise it throws a
 * NullPointerException naming the first id it could not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemWorkoutGeneralBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final AppCompatImageView isPublic;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final CircleImageView teamPhoto;

  /**
   * Only bind calls this, after every lookup succeeded, so no field is ever left null.
   */
  private ItemWorkoutGeneralBinding(@NonNull CardView rootView, @NonNull LocalFontTextView dateTv,
      @NonNull LocalFontTextView desc, @NonNull RoundedImageView image,
      @NonNull RelativeLayout imageLay, @NonNull AppCompatImageView isPublic,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull CircleImageView teamPhoto) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.desc = desc;
    this.image = image;
    this.imageLay = imageLay;
    this.isPublic = isPublic;
    this.moreBtn = moreBtn;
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
  public static ItemWorkoutGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for callers with no container; it behaves like the three-argument form called
    // with a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed to the inflater even when attaching, so the root is added by the explicit
    // addView below; this needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_workout_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutGeneralBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out with id still set to the view just searched, so the message
    // below reports that one id; the remaining ids are never looked up.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.is_public;
      AppCompatImageView isPublic = rootView.findViewById(id);
      if (isPublic == null) {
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

      // The last lookup; reaching the return below means all ten views were found under rootView.
      id = R.id.team_photo;
      CircleImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      // The cast demands a CardView root, matching the layout's top-level element; a view of
      // another type passed to bind throws ClassCastException here.
      return new ItemWorkoutGeneralBinding((CardView) rootView, dateTv, desc, image, imageLay,
          isPublic, moreBtn, name, teamLay, teamName, teamPhoto);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. com.elbedor:id/date_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
