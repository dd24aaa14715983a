/*
 * Wraps one inflated R.layout.item_assessment_customer_all view tree: a CardView root plus nine
 * typed child views looked up by ID. Callers either use an inflate overload, which inflates the
 * layout and hands the root to bind, or call bind directly on a root they already hold. bind
 * resolves every child before it builds the object, so an instance exists only when all nine views
 * were found. Otherwise bind throws, naming the first missing ID. The fields are final and set
 * once in the private constructor, so a binding keeps the same view references for its whole life.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemAssessmentCustomerAllBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the same object bind received, cast to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView comment;

  @NonNull
  public final RoundedImageView customerImage;

  @NonNull
  public final LocalFontTextView customerName;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final LocalFontTextView title;

  private ItemAssessmentCustomerAllBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView comment, @NonNull RoundedImageView customerImage,
      @NonNull LocalFontTextView customerName, @NonNull LocalFontTextView dateTv,
      @NonNull RelativeLayout img, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull RoundedImageView teamPhoto,
      @NonNull LocalFontTextView title) {
    this.rootView = rootView;
    this.comment = comment;
    this.customerImage = customerImage;
    this.customerName = customerName;
    this.dateTv = dateTv;
    this.img = img;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssessmentCustomerAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssessmentCustomerAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params here. The root is added explicitly below, which keeps the returned View the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.item_assessment_customer_all, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssessmentCustomerAllBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so on any break the variable holds exactly
    // the ID that failed. The checks run in field order and stop at the first missing view.
    missingId: {
      id = R.id.comment;
      // findViewById searches rootView and its descendants. A match of another view class fails
      // the cast with ClassCastException instead of reaching the null check.
      LocalFontTextView comment = (LocalFontTextView) rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.customer_image;
      RoundedImageView customerImage = (RoundedImageView) rootView.findViewById(id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customer_name;
      LocalFontTextView customerName = (LocalFontTextView) rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocalFontTextView dateTv = (LocalFontTextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = (RelativeLayout) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = (LinearLayout) rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = (LocalFontTextView) rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      RoundedImageView teamPhoto = (RoundedImageView) rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = (LocalFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a CardView. It is reached only
      // after all nine children were found.
      return new ItemAssessmentCustomerAllBinding((CardView) rootView, comment, customerImage,
          customerName, dateTv, img, teamLay, teamName, teamPhoto, title);
    }
    // Turns the numeric ID into its resource name so the message says which view was absent. For
    // example, a root lacking team_name reports the name of R.id.team_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure: callers get either a fully populated binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
