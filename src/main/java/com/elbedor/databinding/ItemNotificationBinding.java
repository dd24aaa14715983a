/*
 * Binds the item_notification layout, whose root is a LinearLayout. bind requires three text views
 * by id and exposes the root twice: once through getRoot and once as parentLay, so both refer to
 * the same object. The inflate overloads build the tree and defer to bind, which throws with the
 * first absent id instead of returning a partly filled binding.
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

public final class ItemNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  /**
   * Not a separate child: bind assigns the root view here, so it is identical to what getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final LocalFontTextView subTitleTv;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemNotificationBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView dateTv,
      @NonNull LinearLayout parentLay, @NonNull LocalFontTextView subTitleTv,
      @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.parentLay = parentLay;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does when attachToParent is true, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      // Taken from the root rather than looked up by id, so no null check is needed and this step
      // cannot leave the block. A root of another class throws ClassCastException.
      LinearLayout parentLay = (LinearLayout) rootView;

      // If date_tv is present but this view is absent, the message reports subTitle_tv.
      id = R.id.subTitle_tv;
      LocalFontTextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      return new ItemNotificationBinding((LinearLayout) rootView, dateTv, parentLay, subTitleTv,
          titleTv);
    }
    // Reached only by a break, with id holding whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
