/*
 * Binds the item_services_history layout: a CardView root with title, subtitle, date and refund
 * texts, a nested refund CardView, and a team row holding a name and a photo. Either inflate
 * overload inflates the layout unattached, adds it to the parent when asked, and calls bind. bind
 * resolves eight IDs in order and throws on the first one absent. The fields match the last eight
 * of ItemServicesHistoryAllBinding and use the same IDs, without the customer image, customer name
 * and img views.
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

public final class ItemServicesHistoryBinding implements ViewBinding {
  /**
   * This is the root CardView returned by getRoot(). It is a separate view from the nested
   * refundCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView refund;

  /**
   * This is a CardView inside the root, resolved by the refund_card ID. It is separate from the
   * refund text view.
   */
  @NonNull
  public final CardView refundCard;

  @NonNull
  public final LocalFontTextView subTitleTv;

  /**
   * This container holds the team name and photo, so callers can act on the row as a whole.
   */
  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final AppCompatImageView teamPhoto;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemServicesHistoryBinding(@NonNull CardView rootView, @NonNull LocalFontTextView dateTv,
      @NonNull LocalFontTextView refund, @NonNull CardView refundCard,
      @NonNull LocalFontTextView subTitleTv, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull AppCompatImageView teamPhoto,
      @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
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
  public static ItemServicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. The view joins the parent solely through the
    // addView call below.
    View root = inflater.inflate(R.layout.item_services_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServicesHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so on a break id identifies the missing view. The
    // order is date_tv, refund, refund_card, subTitle_tv, team_lay, team_name, team_photo,
    // title_tv.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.refund;
      LocalFontTextView refund = rootView.findViewById(id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.refund_card;
      // The expected type comes from the assignment target. A refund_card view that is not a
      // CardView throws ClassCastException here.
      CardView refundCard = rootView.findViewById(id);
      if (refundCard == null) {
        break missingId;
      }

      // The ID keeps its mixed-case spelling subTitle_tv, and this reference must match the layout
      // exactly.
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

      // The root is cast only after every child is found. A non-CardView root is therefore caught
      // here and not by the missing-ID path.
      return new ItemServicesHistoryBinding((CardView) rootView, dateTv, refund, refundCard,
          subTitleTv, teamLay, teamName, teamPhoto, titleTv);
    }
    // The failing integer ID is converted to its full resource name, for example the team_photo
    // entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
