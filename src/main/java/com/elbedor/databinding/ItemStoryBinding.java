/*
 * Binds the item_story layout: the root LinearLayout plus two circular images, a RelativeLayout
 * and a text view, each exposed as a non-null field. The inflate overloads inflate the layout and
 * hand the root to bind. bind resolves the four children by id, one at a time, and constructs the
 * binding only when every one is found. Otherwise it reports the first missing id with a
 * NullPointerException.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.CircleImageView;

public final class ItemStoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final CircleImageView select;

  private ItemStoryBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView image,
      @NonNull RelativeLayout imgLay, @NonNull LocalFontTextView name,
      @NonNull CircleImageView select) {
    this.rootView = rootView;
    this.image = image;
    this.imgLay = imgLay;
    this.name = name;
    this.select = select;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so that attaching happens only below, through addView, when
    // attachToParent asks for it. With the one-argument overload the parent is null and nothing is
    // attached.
    View root = inflater.inflate(R.layout.item_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    // Any failed lookup breaks out of this block, which skips the constructor and falls through to
    // the throw with id still set to that lookup. Because the lookups run in a fixed order, the
    // error names the first missing view: if both name and select are absent, name is reported.
    missingId: {
      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select;
      CircleImageView select = rootView.findViewById(id);
      if (select == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is not checked like the child lookups, so a
      // different root type gives a ClassCastException instead.
      return new ItemStoryBinding((LinearLayout) rootView, image, imgLay, name, select);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
