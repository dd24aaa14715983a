/*
 * Binds one item_city_select row, a LinearLayout root holding a single LocalFontTextView for the
 * city name. inflate reads the layout and hands its root to bind, which looks up city_name and
 * throws a NullPointerException with that id's resource name if it is absent.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemCitySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView cityName;

  private ItemCitySelectBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView cityName) {
    this.rootView = rootView;
    this.cityName = cityName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_city_select, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCitySelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // city_name is the only id, so it is always the one reported on failure.
    missingId: {
      id = R.id.city_name;
      LocalFontTextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      // The root is cast only after the lookup, so a non-LinearLayout root throws
      // ClassCastException here.
      return new ItemCitySelectBinding((LinearLayout) rootView, cityName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
