/*
 * Binds the item_revenues layout, a CardView root holding eleven children: nine text views for
 * dates, names, membership type and amount, two LinearLayout containers and an image view. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * then call bind. bind resolves all eleven IDs one after another and builds the instance only when
 * every one is found. Otherwise it throws a NullPointerException carrying the resource name of the
 * first ID it could not find.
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

public final class ItemRevenuesBinding implements ViewBinding {
  /**
   * This is the CardView passed to bind, and it is returned unchanged by getRoot().
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView endDate;

  @NonNull
  public final LocalFontTextView memberName;

  @NonNull
  public final LocalFontTextView membershipType;

  @NonNull
  public final LocalFontTextView paidAmount;

  @NonNull
  public final LocalFontTextView paymentDate;

  @NonNull
  public final LocalFontTextView salesName;

  /**
   * This is the container around salesName, kept as its own field so a caller can act on the whole
   * row separately from its text.
   */
  @NonNull
  public final LinearLayout salesNameLay;

  @NonNull
  public final LocalFontTextView startDate;

  @NonNull
  public final AppCompatImageView teamPhoto;

  @NonNull
  public final LocalFontTextView trainerName;

  /**
   * This is the container around trainerName, resolved by its own ID in the same way as
   * salesNameLay.
   */
  @NonNull
  public final LinearLayout trainerNameLay;

  private ItemRevenuesBinding(@NonNull CardView rootView, @NonNull LocalFontTextView endDate,
      @NonNull LocalFontTextView memberName, @NonNull LocalFontTextView membershipType,
      @NonNull LocalFontTextView paidAmount, @NonNull LocalFontTextView paymentDate,
      @NonNull LocalFontTextView salesName, @NonNull LinearLayout salesNameLay,
      @NonNull LocalFontTextView startDate, @NonNull AppCompatImageView teamPhoto,
      @NonNull LocalFontTextView trainerName, @NonNull LinearLayout trainerNameLay) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.memberName = memberName;
    this.membershipType = membershipType;
    this.paidAmount = paidAmount;
    this.paymentDate = paymentDate;
    this.salesName = salesName;
    this.salesNameLay = salesNameLay;
    this.startDate = startDate;
    this.teamPhoto = teamPhoto;
    this.trainerName = trainerName;
    this.trainerNameLay = trainerNameLay;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevenuesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params from a parent are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevenuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is ignored here and handled by addView below, so the root gets its parent's
    // layout params whether or not it is attached.
    View root = inflater.inflate(R.layout.item_revenues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevenuesBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when the block is left by break it still names the
    // view that came back null. The lookups follow a fixed order: end_date, member_name,
    // membership_type, paid_amount, payment_date, sales_name, sales_name_lay, start_date,
    // team_photo, trainer_name, trainer_name_lay.
    missingId: {
      id = R.id.end_date;
      LocalFontTextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.member_name;
      LocalFontTextView memberName = rootView.findViewById(id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.membership_type;
      LocalFontTextView membershipType = rootView.findViewById(id);
      if (membershipType == null) {
        break missingId;
      }

      id = R.id.paid_amount;
      LocalFontTextView paidAmount = rootView.findViewById(id);
      if (paidAmount == null) {
        break missingId;
      }

      id = R.id.payment_date;
      LocalFontTextView paymentDate = rootView.findViewById(id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.sales_name;
      LocalFontTextView salesName = rootView.findViewById(id);
      if (salesName == null) {
        break missingId;
      }

      id = R.id.sales_name_lay;
      // The target type is inferred from the assignment. If the view with this ID is not a
      // LinearLayout, ClassCastException is thrown here rather than the missing-ID exception.
      LinearLayout salesNameLay = rootView.findViewById(id);
      if (salesNameLay == null) {
        break missingId;
      }

      id = R.id.start_date;
      LocalFontTextView startDate = rootView.findViewById(id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.team_photo;
      // team_photo must be an AppCompatImageView or a subclass of it, because the inferred cast
      // applies in the same way as for the text views.
      AppCompatImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.trainer_name;
      LocalFontTextView trainerName = rootView.findViewById(id);
      if (trainerName == null) {
        break missingId;
      }

      id = R.id.trainer_name_lay;
      LinearLayout trainerNameLay = rootView.findViewById(id);
      if (trainerNameLay == null) {
        break missingId;
      }

      // The root itself is not checked for null or type beforehand. A non-CardView root fails at
      // this cast only after all eleven lookups have succeeded.
      return new ItemRevenuesBinding((CardView) rootView, endDate, memberName, membershipType,
          paidAmount, paymentDate, salesName, salesNameLay, startDate, teamPhoto, trainerName,
          trainerNameLay);
    }
    // getResourceName turns the stored integer into its full name. For example, a layout lacking
    // trainer_name_lay while having all the others reports that name, because it is the last
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
