/*
 * Wraps the item_slider_home layout so callers reach its root FrameLayout and the banner image
 * through typed fields instead of repeated id lookups. Both inflate overloads read the layout and
 * pass the resulting root to bind, which looks up the view by id and builds the object. Callers
 * can also use bind on a view that is already inflated. If the banner is absent, binding stops
 * with a NullPointerException that names the missing resource.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSliderHomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedImageView banner;

  private ItemSliderHomeBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSliderHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSliderHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when a parent is given, so the parent still supplies
    // layout params. The view is added by hand only when attachToParent is true, and a null parent
    // combined with true throws at addView.
    View root = inflater.inflate(R.layout.item_slider_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSliderHomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      id = R.id.banner;
      RoundedImageView banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemSliderHomeBinding((FrameLayout) rootView, banner);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
