/*
 * Wraps the item_comment layout, rooted in a LinearLayout, and binds seven children: text views,
 * an image, a rating bar and a delete icon. inflate builds the view tree and passes its root to
 * bind. bind resolves each child by ID in a fixed order and constructs the binding only when none
 * is missing. Otherwise it throws a NullPointerException naming the first absent ID.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final AppCompatImageView delete;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final AppCompatRatingBar rate;

  @NonNull
  public final LocalFontTextView rateValue;

  @NonNull
  public final LocalFontTextView userName;

  private ItemCommentBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView dateTv,
      @NonNull AppCompatImageView delete, @NonNull LocalFontTextView desc,
      @NonNull RoundedImageView image, @NonNull AppCompatRatingBar rate,
      @NonNull LocalFontTextView rateValue, @NonNull LocalFontTextView userName) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.delete = delete;
    this.desc = desc;
    this.image = image;
    this.rate = rate;
    this.rateValue = rateValue;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller owns placing getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value equal to the item's own root, which bind
    // needs. The parent still lets the inflater produce matching layout params.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // The caller must pass a non-null parent whenever attachToParent is true, or this line
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Seven lookups run from date_tv to user_name. id tracks the current one, so a break reports
    // exactly the view that findViewById could not locate in the root or its descendants.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete;
      AppCompatImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatRatingBar rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_value;
      LocalFontTextView rateValue = rootView.findViewById(id);
      if (rateValue == null) {
        break missingId;
      }

      id = R.id.user_name;
      LocalFontTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type raises ClassCastException at this
      // cast.
      return new ItemCommentBinding((LinearLayout) rootView, dateTv, delete, desc, image, rate,
          rateValue, userName);
    }
    // Turns the failing integer ID into its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
