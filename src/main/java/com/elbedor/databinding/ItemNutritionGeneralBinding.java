/*
 * Binds the item_nutrition_general layout to twelve typed child fields plus its CardView root. The
 * inflate overloads create the tree and pass it to bind, which is the only path to the private
 * constructor. bind resolves each id in a fixed order and stops at the first absent one, throwing
 * with its resource name. The returned binding therefore either holds every listed view or does
 * not exist.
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

public final class ItemNutritionGeneralBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to CardView only after all lookups
   * succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView calories;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  /**
   * Holds an image view, not a boolean flag.
   */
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

  @NonNull
  public final LocalFontTextView time;

  /**
   * Private, so every instance comes from bind with all twelve views already found.
   */
  private ItemNutritionGeneralBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView calories, @NonNull LocalFontTextView dateTv,
      @NonNull LocalFontTextView desc, @NonNull RoundedImageView image,
      @NonNull RelativeLayout imageLay, @NonNull AppCompatImageView isPublic,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull CircleImageView teamPhoto, @NonNull LocalFontTextView time) {
    this.rootView = rootView;
    this.calories = calories;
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
    this.time = time;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNutritionGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNutritionGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent is used only for layout params. attachToParent triggers
    // addView below, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_nutrition_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNutritionGeneralBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order of checks: calories, date_tv, desc, image, image_lay, is_public, more_btn, name,
    // team_lay, team_name, team_photo, time. If both image_lay and time are absent, the message
    // names image_lay. A view found under one of these ids but of another class throws
    // ClassCastException on assignment rather than breaking out.
    missingId: {
      id = R.id.calories;
      LocalFontTextView calories = rootView.findViewById(id);
      if (calories == null) {
        break missingId;
      }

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

      // The CardView cast comes last, so a wrong root class is reported only when every child id
      // was present.
      return new ItemNutritionGeneralBinding((CardView) rootView, calories, dateTv, desc, image,
          imageLay, isPublic, moreBtn, name, teamLay, teamName, teamPhoto, time);
    }
    // id still holds the last value assigned before the break, which is the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
