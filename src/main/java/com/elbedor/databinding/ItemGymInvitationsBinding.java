/*
 * Binds a card layout rooted in a CardView to typed references: the root, reachable through
 * getRoot and the public cardView field, plus five descendants found by ID. inflate builds the
 * tree and defers to bind, which returns a fully populated instance or throws for the first absent
 * ID, so a caller never holds a partial binding.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemGymInvitationsBinding implements ViewBinding {
  /**
   * Same instance as cardView; both come from the rootView given to bind.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView from;

  @NonNull
  public final LinearLayout guestLay;

  @NonNull
  public final LocalFontTextView guestName;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LocalFontTextView to;

  private ItemGymInvitationsBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView from, @NonNull LinearLayout guestLay,
      @NonNull LocalFontTextView guestName, @NonNull RoundedImageView image,
      @NonNull LocalFontTextView to) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.from = from;
    this.guestLay = guestLay;
    this.guestName = guestName;
    this.image = image;
    this.to = to;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymInvitationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymInvitationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false and attaching is done by addView, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.item_gym_invitations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymInvitationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself serves as cardView, so it needs no lookup or null check.
      CardView cardView = (CardView) rootView;

      id = R.id.from;
      LocalFontTextView from = (LocalFontTextView) rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.guest_lay;
      LinearLayout guestLay = (LinearLayout) rootView.findViewById(id);
      if (guestLay == null) {
        break missingId;
      }

      id = R.id.guest_name;
      LocalFontTextView guestName = (LocalFontTextView) rootView.findViewById(id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.image;
      // Each found view is cast to its declared type; a view of another class under this ID throws
      // ClassCastException instead.
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.to;
      LocalFontTextView to = (LocalFontTextView) rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      return new ItemGymInvitationsBinding((CardView) rootView, cardView, from, guestLay, guestName,
          image, to);
    }
    // getResourceName turns the stored numeric ID into its resource name; e.g. a missing
    // guest_name reports the name of R.id.guest_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
