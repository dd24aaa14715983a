/*
 * Binds one item_class card: a CardView root holding a RoundedImageView, an offer_image_lay
 * RelativeLayout, name, price and reserve texts, a more_btn LinearLayout, and a team_lay
 * LinearLayout with a team name and a CircleImageView team photo. Both inflate overloads read the
 * layout and give its root to bind, which is the only way to build an instance. bind checks nine
 * ids in a fixed order, stops at the first one not found and throws a NullPointerException
 * carrying its resource name. The root's type is checked last, by the cast that builds the
 * binding.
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

public final class ItemClassBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LocalFontTextView reserve;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final CircleImageView teamPhoto;

  private ItemClassBinding(@NonNull CardView rootView, @NonNull RoundedImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull LocalFontTextView price,
      @NonNull LocalFontTextView reserve, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull CircleImageView teamPhoto) {
    this.rootView = rootView;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.price = price;
    this.reserve = reserve;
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
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent to make layout params from the root's
    // attributes; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is assigned before each lookup, so a break leaves it at the failing one; if image and
    // team_photo were both missing, only image would be reported.
    missingId: {
      id = R.id.image;
      // The found view is cast by assignment, so a view with this id but another class throws
      // ClassCastException instead of the missing-id error.
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = R.id.offer_image_lay;
      RelativeLayout offerImageLay = rootView.findViewById(id);
      if (offerImageLay == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.reserve;
      LocalFontTextView reserve = rootView.findViewById(id);
      if (reserve == null) {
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

      return new ItemClassBinding((CardView) rootView, image, moreBtn, name, offerImageLay, price,
          reserve, teamLay, teamName, teamPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
