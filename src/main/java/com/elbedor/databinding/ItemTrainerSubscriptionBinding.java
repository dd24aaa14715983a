/*
 * Holds typed references to the views of the item_trainer_subscription layout, whose CardView root
 * contains name, description, price, duration, session-count and subscribe views, plus a more_btn
 * container. inflate creates the tree from R.layout.item_trainer_subscription and passes it to
 * bind. bind casts the root, then looks up eleven children in a fixed order. It either returns a
 * binding with every field set or throws naming the first absent id. getRoot() and cardView return
 * the same CardView object.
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

public final class ItemTrainerSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so changes
   * made through either field affect the root card.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LocalFontTextView duration;

  @NonNull
  public final LinearLayout durationLay;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final LocalFontTextView sessionsCount;

  @NonNull
  public final LinearLayout sessionsCountLay;

  @NonNull
  public final LocalFontTextView subscribe;

  @NonNull
  public final CardView subscribeLay;

  private ItemTrainerSubscriptionBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LocalFontTextView desc, @NonNull LocalFontTextView duration,
      @NonNull LinearLayout durationLay, @NonNull LinearLayout moreBtn,
      @NonNull LocalFontTextView name, @NonNull LocalFontTextView price,
      @NonNull LinearLayout priceLay, @NonNull LocalFontTextView sessionsCount,
      @NonNull LinearLayout sessionsCountLay, @NonNull LocalFontTextView subscribe,
      @NonNull CardView subscribeLay) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.desc = desc;
    this.duration = duration;
    this.durationLay = durationLay;
    this.moreBtn = moreBtn;
    this.name = name;
    this.price = price;
    this.priceLay = priceLay;
    this.sessionsCount = sessionsCount;
    this.sessionsCountLay = sessionsCountLay;
    this.subscribe = subscribe;
    this.subscribeLay = subscribeLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Without a parent the inflater cannot derive layout params for the root from any container, and
   * the returned view stays detached.
   */
  @NonNull
  public static ItemTrainerSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout's own CardView rather than parent.
    // Attaching is done separately with addView, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_trainer_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainerSubscriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing-view check runs.
      CardView cardView = (CardView) rootView;

      id = R.id.desc;
      // findViewById is generic and searches the root and its descendants. A view with this id but
      // a different class therefore surfaces as ClassCastException at the assignment, not as the
      // missing-view error.
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.duration;
      LocalFontTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_lay;
      LinearLayout durationLay = rootView.findViewById(id);
      if (durationLay == null) {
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

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLay = rootView.findViewById(id);
      if (priceLay == null) {
        break missingId;
      }

      id = R.id.sessions_count;
      LocalFontTextView sessionsCount = rootView.findViewById(id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.sessions_count_lay;
      LinearLayout sessionsCountLay = rootView.findViewById(id);
      if (sessionsCountLay == null) {
        break missingId;
      }

      id = R.id.subscribe;
      LocalFontTextView subscribe = rootView.findViewById(id);
      if (subscribe == null) {
        break missingId;
      }

      id = R.id.subscribe_lay;
      CardView subscribeLay = rootView.findViewById(id);
      if (subscribeLay == null) {
        break missingId;
      }

      return new ItemTrainerSubscriptionBinding((CardView) rootView, cardView, desc, duration,
          durationLay, moreBtn, name, price, priceLay, sessionsCount, sessionsCountLay, subscribe,
          subscribeLay);
    }
    // Example: if both price and subscribe are absent, price is checked first, so id holds
    // R.id.price. The message then carries getResourceName's package:type/entry form, ending in
    // id/price. getResourceName itself throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure type is NullPointerException, so callers that want to handle a missing view must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
