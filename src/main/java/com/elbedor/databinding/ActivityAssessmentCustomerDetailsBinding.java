/*
 * Binds the customer assessment-details layout to typed final fields: a Lottie animation, customer
 * and team names with rounded photos, date and comment texts, a list with an empty-state block,
 * and a toolbar. Both inflate overloads build the tree from activity_assessment_customer_details
 * and pass its root to bind. bind resolves fourteen child ids in a fixed order and constructs the
 * instance only when every one is found. The root must be a CoordinatorLayout and is exposed both
 * through getRoot and through the public field named CoordinatorLayout.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityAssessmentCustomerDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; bind fills it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LocalFontTextView comment;

  @NonNull
  public final RoundedImageView customerImage;

  @NonNull
  public final LocalFontTextView customerName;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAssessmentCustomerDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull LottieAnimationView animationView,
      @NonNull LocalFontTextView comment, @NonNull RoundedImageView customerImage,
      @NonNull LocalFontTextView customerName, @NonNull LocalFontTextView dateTv,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView name, @NonNull RecyclerView recyclerview,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull RoundedImageView teamPhoto, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.animationView = animationView;
    this.comment = comment;
    this.customerImage = customerImage;
    this.customerName = customerName;
    this.dateTv = dateTv;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.img = img;
    this.name = name;
    this.recyclerview = recyclerview;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, giving a root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentCustomerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_assessment_customer_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already attached when bind runs, so a missing view throws after the root has
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentCustomerDetailsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each break leaves id set to the id just looked up, so the exception names the first missing
    // view in lookup order; full success returns from inside the block.
    missingId: {
      // Cast before any lookup, so a root of the wrong type throws ClassCastException before id
      // has been assigned; id is not read on that path.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      // Lottie's LottieAnimationView must sit under this id; findViewById casts its result to the
      // declared type, so a different view class here throws ClassCastException instead of
      // returning null.
      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.comment;
      LocalFontTextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.customer_image;
      RoundedImageView customerImage = rootView.findViewById(id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customer_name;
      LocalFontTextView customerName = rootView.findViewById(id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.empty;
      LocalFontTextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      // img resolves to a RelativeLayout container, so the layout must hold that class, or a
      // subclass of it, under this id.
      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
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
      RoundedImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast once more for the private root; it and the public CoordinatorLayout field
      // end up as the same view.
      return new ActivityAssessmentCustomerDetailsBinding((CoordinatorLayout) rootView,
          CoordinatorLayout, animationView, comment, customerImage, customerName, dateTv, empty,
          emptyTv, img, name, recyclerview, teamLay, teamName, teamPhoto, toolbar);
    }
    // The full package:type/entry name replaces the bare integer, so for example a missing
    // team_photo is reported by that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
