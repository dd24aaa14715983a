/*
 * Binds one item_chat_bubble row whose LinearLayout root carries two sides: each has a
 * LinearLayout, a RelativeLayout, two dates, an image and a title, and the right side also has two
 * seen icons. Both inflate overloads read the layout and pass the root to bind, the only way to
 * get an instance. bind checks all fourteen ids in a fixed order and throws a NullPointerException
 * naming the first one missing. Only when all are found does it build the binding, whose final
 * fields are then fixed.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemChatBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView dateLeft;

  @NonNull
  public final LocalFontTextView dateLeft2;

  @NonNull
  public final LocalFontTextView dateRight;

  @NonNull
  public final LocalFontTextView dateRight2;

  @NonNull
  public final AppCompatImageView imageLeft;

  @NonNull
  public final AppCompatImageView imageRight;

  @NonNull
  public final AppCompatImageView isSeenImgRight;

  @NonNull
  public final AppCompatImageView isSeenImgRight2;

  @NonNull
  public final LinearLayout layLeft;

  @NonNull
  public final RelativeLayout layLeft2;

  @NonNull
  public final LinearLayout layRight;

  @NonNull
  public final RelativeLayout layRight2;

  @NonNull
  public final LocalFontTextView titleLeft;

  @NonNull
  public final LocalFontTextView titleRight;

  private ItemChatBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView dateLeft, @NonNull LocalFontTextView dateLeft2,
      @NonNull LocalFontTextView dateRight, @NonNull LocalFontTextView dateRight2,
      @NonNull AppCompatImageView imageLeft, @NonNull AppCompatImageView imageRight,
      @NonNull AppCompatImageView isSeenImgRight, @NonNull AppCompatImageView isSeenImgRight2,
      @NonNull LinearLayout layLeft, @NonNull RelativeLayout layLeft2,
      @NonNull LinearLayout layRight, @NonNull RelativeLayout layRight2,
      @NonNull LocalFontTextView titleLeft, @NonNull LocalFontTextView titleRight) {
    this.rootView = rootView;
    this.dateLeft = dateLeft;
    this.dateLeft2 = dateLeft2;
    this.dateRight = dateRight;
    this.dateRight2 = dateRight2;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.isSeenImgRight = isSeenImgRight;
    this.isSeenImgRight2 = isSeenImgRight2;
    this.layLeft = layLeft;
    this.layLeft2 = layLeft2;
    this.layRight = layRight;
    this.layRight2 = layRight2;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for it from
    // the root's attributes without adding the view yet.
    View root = inflater.inflate(R.layout.item_chat_bubble, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null; the
      // single-argument overload never hits this, as it passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatBubbleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every step sets id before its lookup, so after a break id is the one that failed; with
    // dateLeft2 and titleRight both absent, the message names dateLeft2 alone.
    missingId: {
      id = R.id.dateLeft;
      // findViewById searches the root and its descendants; the assignment casts the result, so a
      // view found under this id but of another class throws ClassCastException rather than the
      // missing-id error.
      LocalFontTextView dateLeft = rootView.findViewById(id);
      if (dateLeft == null) {
        break missingId;
      }

      id = R.id.dateLeft2;
      LocalFontTextView dateLeft2 = rootView.findViewById(id);
      if (dateLeft2 == null) {
        break missingId;
      }

      id = R.id.dateRight;
      LocalFontTextView dateRight = rootView.findViewById(id);
      if (dateRight == null) {
        break missingId;
      }

      id = R.id.dateRight2;
      LocalFontTextView dateRight2 = rootView.findViewById(id);
      if (dateRight2 == null) {
        break missingId;
      }

      id = R.id.imageLeft;
      AppCompatImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.imageRight;
      AppCompatImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.is_seen_img_right;
      AppCompatImageView isSeenImgRight = rootView.findViewById(id);
      if (isSeenImgRight == null) {
        break missingId;
      }

      id = R.id.is_seen_img_right2;
      AppCompatImageView isSeenImgRight2 = rootView.findViewById(id);
      if (isSeenImgRight2 == null) {
        break missingId;
      }

      id = R.id.layLeft;
      LinearLayout layLeft = rootView.findViewById(id);
      if (layLeft == null) {
        break missingId;
      }

      id = R.id.layLeft2;
      RelativeLayout layLeft2 = rootView.findViewById(id);
      if (layLeft2 == null) {
        break missingId;
      }

      id = R.id.layRight;
      LinearLayout layRight = rootView.findViewById(id);
      if (layRight == null) {
        break missingId;
      }

      id = R.id.layRight2;
      RelativeLayout layRight2 = rootView.findViewById(id);
      if (layRight2 == null) {
        break missingId;
      }

      id = R.id.titleLeft;
      LocalFontTextView titleLeft = rootView.findViewById(id);
      if (titleLeft == null) {
        break missingId;
      }

      id = R.id.titleRight;
      LocalFontTextView titleRight = rootView.findViewById(id);
      if (titleRight == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups succeed, so a root that is not a
      // LinearLayout shows up as a ClassCastException only once every id has been found.
      return new ItemChatBubbleBinding((LinearLayout) rootView, dateLeft, dateLeft2, dateRight,
          dateRight2, imageLeft, imageRight, isSeenImgRight, isSeenImgRight2, layLeft, layLeft2,
          layRight, layRight2, titleLeft, titleRight);
    }
    // getResourceName gives the failing id in package:type/entry form, so the message names the
    // exact entry, such as one ending in id/dateLeft2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
