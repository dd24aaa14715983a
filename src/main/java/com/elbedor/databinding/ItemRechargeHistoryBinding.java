/*
 * Binds the item_recharge_history layout, whose root is a LinearLayout, to typed fields for the
 * title, subtitle and date texts and for the team row with its name text and photo. The inflate
 * overloads create the view tree and hand its root to bind. bind finds the six children by id in a
 * fixed order and builds the binding only when all exist. The root is cast only at that point, so
 * a missing id is reported before a root of the wrong type. A missing view ends bind with an
 * exception naming its id.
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

public final class ItemRechargeHistoryBinding implements ViewBinding {
  /**
   * getRoot exposes this as a LinearLayout; the layout has no card field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView subTitleTv;

  /**
   * The container row for the team views; teamName and teamPhoto are looked up separately from the
   * root, not through this field.
   */
  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final AppCompatImageView teamPhoto;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemRechargeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView dateTv, @NonNull LocalFontTextView subTitleTv,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull AppCompatImageView teamPhoto, @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.subTitleTv = subTitleTv;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind always receives the layout's root; a
    // non-null parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_recharge_history, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each null lookup breaks out here, skipping the constructor and reaching the
    // throw.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      // The id uses mixed case, subTitle_tv, and the lookup must match it exactly.
      id = R.id.subTitle_tv;
      LocalFontTextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      AppCompatImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast happens only after all six lookups, so a root that is not a LinearLayout fails
      // here with ClassCastException.
      return new ItemRechargeHistoryBinding((LinearLayout) rootView, dateTv, subTitleTv, teamLay,
          teamName, teamPhoto, titleTv);
    }
    // Example: if team_photo is missing, id still holds R.id.team_photo, and the message ends with
    // id/team_photo; views after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
