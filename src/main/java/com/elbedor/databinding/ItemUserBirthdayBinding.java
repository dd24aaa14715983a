/*
 * Exposes the views of the item_user_birthday layout: a CardView root holding a birth date text, a
 * RoundedImageView in a RelativeLayout, a name, a more_btn container, and a team_lay container
 * with a team photo. inflate produces the tree and bind resolves seven child ids. bind builds the
 * binding only once all are present; otherwise it throws with the resource name of the first
 * absent one. cardView is the root itself, not a separate child.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemUserBirthdayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView birthDate;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final AppCompatImageView teamPhoto;

  private ItemUserBirthdayBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView birthDate, @NonNull CardView cardView,
      @NonNull RoundedImageView image, @NonNull RelativeLayout img, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView name, @NonNull LinearLayout teamLay,
      @NonNull AppCompatImageView teamPhoto) {
    this.rootView = rootView;
    this.birthDate = birthDate;
    this.cardView = cardView;
    this.image = image;
    this.img = img;
    this.moreBtn = moreBtn;
    this.name = name;
    this.teamLay = teamLay;
    this.teamPhoto = teamPhoto;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned View is the layout root. With true, the
    // inflater would return parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_user_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserBirthdayBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // birth_date is checked before the root cast. A non-CardView root that lacks birth_date
      // therefore fails with the missing-view NullPointerException. A non-CardView root that has
      // birth_date fails at the cast below with ClassCastException.
      id = R.id.birth_date;
      LocalFontTextView birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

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

      // team_lay and team_photo are both required. A layout without them makes bind throw rather
      // than leave these fields null.
      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_photo;
      AppCompatImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      return new ItemUserBirthdayBinding((CardView) rootView, birthDate, cardView, image, img,
          moreBtn, name, teamLay, teamPhoto);
    }
    // Example: with only team_photo absent, every earlier check passes and id is R.id.team_photo,
    // so the message ends with id/team_photo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
