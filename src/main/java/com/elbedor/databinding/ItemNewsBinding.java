/*
 * Binds the item_news layout. bind looks up five child views by id, requires each one, and passes
 * them with the root, cast to CardView, to the private constructor. The inflate overloads only
 * create the view tree and delegate to bind. A layout missing any listed id therefore fails the
 * same way whether it was inflated here or elsewhere.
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
import com.skyhope.showmoretextview.ShowMoreTextView;

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final ShowMoreTextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  /**
   * Reachable only from bind, so each field holds a view that was actually found.
   */
  private ItemNewsBinding(@NonNull CardView rootView, @NonNull LocalFontTextView dateTv,
      @NonNull ShowMoreTextView desc, @NonNull AppCompatImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.desc = desc;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so inflation never attaches; parent only supplies layout params.
    // addView below attaches the view when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run date_tv, desc, image, more_btn, name; with desc and name both absent, the
    // exception names desc.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.desc;
      ShowMoreTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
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

      // Throws ClassCastException if the root is not a CardView, raised only after every child
      // lookup has passed.
      return new ItemNewsBinding((CardView) rootView, dateTv, desc, image, moreBtn, name);
    }
    // getResourceName turns the int id into a readable name so the exception identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
