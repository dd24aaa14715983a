/*
 * Wraps the item_country layout, whose root is a LinearLayout, and holds three child views. The
 * inflate overloads create the view tree and delegate to bind. bind checks that each child exists
 * before building the binding, so a successful result always has all three fields set.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView countryCode;

  @NonNull
  public final AppCompatImageView countryFlag;

  @NonNull
  public final LocalFontTextView countryName;

  private ItemCountryBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView countryCode, @NonNull AppCompatImageView countryFlag,
      @NonNull LocalFontTextView countryName) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns this item's root, not the parent, and bind receives
    // the right view.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      // This line throws a NullPointerException when the parent is null and attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // The IDs are checked as country_code, country_flag, country_name. A break leaves id at the
    // last attempted ID, which the code after the block reports.
    missingId: {
      id = R.id.country_code;
      LocalFontTextView countryCode = rootView.findViewById(id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_flag;
      AppCompatImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      LocalFontTextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the supplied root is not a LinearLayout.
      return new ItemCountryBinding((LinearLayout) rootView, countryCode, countryFlag, countryName);
    }
    // getResourceName turns the integer ID into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
