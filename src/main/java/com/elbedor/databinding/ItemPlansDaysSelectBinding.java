/*
 * Binds the item_plans_days_select layout, a CardView root holding one required text view. bind
 * looks up that view by id and exposes the root both through getRoot and as parentLay. When the
 * day view is absent, bind throws a NullPointerException carrying its resource name. The inflate
 * overloads build the tree and defer to bind.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemPlansDaysSelectBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView day;

  /**
   * Same object as rootView, assigned from the root rather than found by id.
   */
  @NonNull
  public final CardView parentLay;

  private ItemPlansDaysSelectBinding(@NonNull CardView rootView, @NonNull LocalFontTextView day,
      @NonNull CardView parentLay) {
    this.rootView = rootView;
    this.day = day;
    this.parentLay = parentLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlansDaysSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlansDaysSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; addView below attaches only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_plans_days_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlansDaysSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.day;
      LocalFontTextView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      // Needs no null check because it is the argument itself; a root of another class throws
      // ClassCastException.
      CardView parentLay = (CardView) rootView;

      return new ItemPlansDaysSelectBinding((CardView) rootView, day, parentLay);
    }
    // Only day can fail, so this always names day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
