/*
 * Binds a card layout with many descendants to typed final fields, covering text views, nested
 * LinearLayout groups, an image, a RelativeLayout and an inner CardView. inflate produces the view
 * tree with the inflater and delegates to bind, which runs seventeen lookups in a fixed order and
 * constructs the instance only if all succeed; otherwise it throws with the name of the first
 * absent ID. The root card has no public field and is reached only through getRoot.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMembershipBinding implements ViewBinding {
  /**
   * Returned by getRoot; its CardView cast happens in bind, after all seventeen lookups succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout capacityLay;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LocalFontTextView duration;

  @NonNull
  public final LinearLayout durationLay;

  @NonNull
  public final LocalFontTextView freeze;

  @NonNull
  public final LinearLayout freezeLay;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LocalFontTextView invitation;

  @NonNull
  public final LinearLayout invitationLay;

  /**
   * Typed as LinearLayout, so bind throws ClassCastException if the layout gives more_btn to a
   * view of another class.
   */
  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LocalFontTextView sessions;

  @NonNull
  public final LinearLayout sessionsLay;

  @NonNull
  public final LocalFontTextView subscribe;

  /**
   * Found by ID like the others; findViewById searches the root and all its descendants, so this
   * card may sit at any depth.
   */
  @NonNull
  public final CardView subscribeCard;

  /**
   * Takes views already checked non-null by bind and only assigns them; many arguments share a
   * type, so a swapped argument order would still compile but wire the wrong views.
   */
  private ItemMembershipBinding(@NonNull CardView rootView, @NonNull LinearLayout capacityLay,
      @NonNull LocalFontTextView desc, @NonNull LocalFontTextView duration,
      @NonNull LinearLayout durationLay, @NonNull LocalFontTextView freeze,
      @NonNull LinearLayout freezeLay, @NonNull RoundedImageView image,
      @NonNull LocalFontTextView invitation, @NonNull LinearLayout invitationLay,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull LocalFontTextView price,
      @NonNull LocalFontTextView sessions, @NonNull LinearLayout sessionsLay,
      @NonNull LocalFontTextView subscribe, @NonNull CardView subscribeCard) {
    this.rootView = rootView;
    this.capacityLay = capacityLay;
    this.desc = desc;
    this.duration = duration;
    this.durationLay = durationLay;
    this.freeze = freeze;
    this.freezeLay = freezeLay;
    this.image = image;
    this.invitation = invitation;
    this.invitationLay = invitationLay;
    this.moreBtn = moreBtn;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.price = price;
    this.sessions = sessions;
    this.sessionsLay = sessionsLay;
    this.subscribe = subscribe;
    this.subscribeCard = subscribeCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attachment, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; with true it would return the
    // parent and the CardView cast in bind would fail.
    View root = inflater.inflate(R.layout.item_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up; the label lets any failed check jump straight to the error
    // path below the block.
    int id;
    missingId: {
      // Order matters for the error message: the first missing ID in this sequence is the one
      // reported.
      id = R.id.capacity_lay;
      LinearLayout capacityLay = (LinearLayout) rootView.findViewById(id);
      if (capacityLay == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = (LocalFontTextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.duration;
      LocalFontTextView duration = (LocalFontTextView) rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_lay;
      LinearLayout durationLay = (LinearLayout) rootView.findViewById(id);
      if (durationLay == null) {
        break missingId;
      }

      id = R.id.freeze;
      LocalFontTextView freeze = (LocalFontTextView) rootView.findViewById(id);
      if (freeze == null) {
        break missingId;
      }

      id = R.id.freeze_lay;
      LinearLayout freezeLay = (LinearLayout) rootView.findViewById(id);
      if (freezeLay == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invitation;
      LocalFontTextView invitation = (LocalFontTextView) rootView.findViewById(id);
      if (invitation == null) {
        break missingId;
      }

      id = R.id.invitation_lay;
      LinearLayout invitationLay = (LinearLayout) rootView.findViewById(id);
      if (invitationLay == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = (LinearLayout) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offer_image_lay;
      RelativeLayout offerImageLay = (RelativeLayout) rootView.findViewById(id);
      if (offerImageLay == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = (LocalFontTextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.sessions;
      LocalFontTextView sessions = (LocalFontTextView) rootView.findViewById(id);
      if (sessions == null) {
        break missingId;
      }

      id = R.id.sessions_lay;
      LinearLayout sessionsLay = (LinearLayout) rootView.findViewById(id);
      if (sessionsLay == null) {
        break missingId;
      }

      id = R.id.subscribe;
      LocalFontTextView subscribe = (LocalFontTextView) rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_card;
      CardView subscribeCard = (CardView) rootView.findViewById(id);
      if (subscribeCard == null) {
        break missingId;
      }

      // Reached only when all seventeen views exist; the root is cast to CardView here, so a root
      // of another type throws ClassCastException at this point.
      return new ItemMembershipBinding((CardView) rootView, capacityLay, desc, duration, durationLay,
          freeze, freezeLay, image, invitation, invitationLay, moreBtn, name, offerImageLay, price,
          sessions, sessionsLay, subscribe, subscribeCard);
    }
    // Example: if capacity_lay through price are all found but sessions is absent, id holds
    // R.id.sessions and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
