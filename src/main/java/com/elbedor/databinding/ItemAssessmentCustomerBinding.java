/*
 * Holds typed references into the R.layout.item_assessment_customer tree: a CardView root plus
 * seven child views found by ID. The inflate overloads inflate the layout and delegate to bind.
 * bind checks each child in turn and either builds the binding or throws, naming the first ID it
 * could not find. The public cardView field is not looked up: bind uses the root itself, so
 * cardView and getRoot() return the same object.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAssessmentCustomerBinding implements ViewBinding {
  /**
   * Same object as cardView. It is kept private so the root is reached through the ViewBinding
   * contract via getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout img;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final LocalFontTextView title;

  private ItemAssessmentCustomerBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView dateTv, @NonNull AppCompatImageView image,
      @NonNull LinearLayout img, @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull RoundedImageView teamPhoto, @NonNull LocalFontTextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.dateTv = dateTv;
    this.image = image;
    this.img = img;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so parent only contributes layout params. Attaching is done by addView
    // below when requested, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_assessment_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as cardView, so no ID lookup is made for it and it cannot cause a
      // missing-ID failure. A root that is not a CardView throws ClassCastException here, before
      // any child lookup.
      CardView cardView = (CardView) rootView;

      // id is reassigned before each search, so the failure path below reports the ID that was
      // just tried.
      id = R.id.date_tv;
      LocalFontTextView dateTv = (LocalFontTextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.img;
      LinearLayout img = (LinearLayout) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = (LinearLayout) rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = (LocalFontTextView) rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      RoundedImageView teamPhoto = (RoundedImageView) rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = (LocalFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time for the root field, so both arguments refer to the one
      // CardView.
      return new ItemAssessmentCustomerBinding((CardView) rootView, cardView, dateTv, image, img,
          teamLay, teamName, teamPhoto, title);
    }
    // Reached only through a break, when one lookup returned null. It resolves the stored ID to
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
