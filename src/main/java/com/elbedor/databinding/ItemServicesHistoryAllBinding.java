/*
 * Binds the item_services_history_all layout, a CardView root with eleven children: a rounded
 * customer image, customer and team name texts, title, subtitle, date and refund texts, a nested
 * refund CardView, an image container and a team row with its photo. Both inflate overloads
 * inflate the layout unattached, optionally add it to the given parent, and delegate to bind. bind
 * looks up the eleven IDs in a fixed sequence. It returns a fully populated instance, or it throws
 * naming the first ID not found. The layout shares eight of its IDs with item_services_history,
 * plus customer_image, customer_name and img.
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

public final class ItemServicesHistoryAllBinding implements ViewBinding {
  /**
   * This is the CardView that bind received, exposed through getRoot(). It is a different view
   * from refundCard.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This is a RoundedImageView from the makeramen roundedimageview library. The layout's view with
   * this ID must be that class or a subclass.
   */
  @NonNull
  public final RoundedImageView customerImage;

  @NonNull
  public final LocalFontTextView customerName;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView refund;

  /**
   * This is a CardView nested inside the root, found by its own ID. It is not the root card.
   */
  @NonNull
  public final CardView refundCard;

  @NonNull
  public final LocalFontTextView subTitleTv;

  /**
   * This is the container for teamName and teamPhoto, so the team row can be handled as one view.
   */
  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final AppCompatImageView teamPhoto;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemServicesHistoryAllBinding(@NonNull CardView rootView,
      @NonNull RoundedImageView customerImage, @NonNull LocalFontTextView customerName,
      @NonNull LocalFontTextView dateTv, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView refund, @NonNull CardView refundCard,
      @NonNull LocalFontTextView subTitleTv, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull AppCompatImageView teamPhoto,
      @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.customerImage = customerImage;
    this.customerName = customerName;
    this.dateTv = dateTv;
    this.img = img;
    this.refund = refund;
    this.refundCard = refundCard;
    this.subTitleTv = subTitleTv;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServicesHistoryAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesHistoryAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, and the explicit addView below performs
    // attachment. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.item_services_history_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesHistoryAllBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it naming the absent view. The order
    // is customer_image, customer_name, date_tv, img, refund, refund_card, subTitle_tv, team_lay,
    // team_name, team_photo, title_tv.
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

      id = R.id.img;
      // img is looked up as a RelativeLayout. If the view with that ID has another type, the
      // inferred cast throws ClassCastException, not the missing-ID exception.
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.refund;
      LocalFontTextView refund = rootView.findViewById(id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refund_card;
      CardView refundCard = rootView.findViewById(id);
      if (refundCard == null) {
        break missingId;
      }

      // The resource ID is written subTitle_tv, with mixed case, while the field is named
      // subTitleTv. Renaming the ID in the layout requires changing this reference.
      id = R.id.subTitle_tv;
      LocalFontTextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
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
      AppCompatImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast happens only here, after all child lookups, so a root that is not a CardView
      // fails late with ClassCastException.
      return new ItemServicesHistoryAllBinding((CardView) rootView, customerImage, customerName,
          dateTv, img, refund, refundCard, subTitleTv, teamLay, teamName, teamPhoto, titleTv);
    }
    // For example, if refund and title_tv are both absent, the message names refund, because it is
    // checked first and the block exits at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
