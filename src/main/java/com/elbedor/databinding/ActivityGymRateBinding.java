/*
 * Binds the views of the gym reviews layout to typed fields: an app bar with a toolbar, an
 * aggregate rating with totals, a refreshable list, an empty-state layout, an animation view and
 * an add-review card. inflate creates the tree from R.layout.activity_gym_rate and optionally
 * attaches it, then delegates to bind. bind checks thirteen IDs in a fixed order and treats the
 * root itself as the CoordinatorLayout. It builds the binding only when all of them are present,
 * and otherwise throws with the name of the first absent one.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityGymRateBinding implements ViewBinding {
  /**
   * Private copy of the root that getRoot returns; the public coordinatorLayout field holds the
   * same view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView addReview;

  @NonNull
  public final CardView addReviewCard;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatRatingBar rate;

  @NonNull
  public final LinearLayout rateLay;

  @NonNull
  public final LocalFontTextView rateTotal;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontTextView reviewsTotal;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order must match the field order used in the call at the end of bind. All fifteen
   * references are assigned once and never change.
   */
  private ActivityGymRateBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView addReview, @NonNull CardView addReviewCard,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout emptyTv,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatRatingBar rate,
      @NonNull LinearLayout rateLay, @NonNull LocalFontTextView rateTotal,
      @NonNull RecyclerView recyclerview, @NonNull LocalFontTextView reviewsTotal,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addReview = addReview;
    this.addReviewCard = addReviewCard;
    this.animationView = animationView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.rate = rate;
    this.rateLay = rateLay;
    this.rateTotal = rateTotal;
    this.recyclerview = recyclerview;
    this.reviewsTotal = reviewsTotal;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGymRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the inflated root and not parent, which lets
    // bind search from the right view.
    View root = inflater.inflate(R.layout.activity_gym_rate, parent, false);
    // addView is called on parent without a null check, so attachToParent true requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymRateBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its ID.
    int id;
    // Each break skips the constructor call and jumps to the throw. id is set before each lookup
    // so that the message reports the view that was not found.
    missingId: {
      id = R.id.add_review;
      // findViewById also checks rootView itself, not only its descendants, so an ID placed on the
      // root would match here too.
      LocalFontTextView addReview = rootView.findViewById(id);
      if (addReview == null) {
        break missingId;
      }

      id = R.id.add_review_card;
      CardView addReviewCard = rootView.findViewById(id);
      if (addReviewCard == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // This cast comes after four lookups, so a missing add_review, add_review_card,
      // animationView or app_bar is reported before a wrong root type raises ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.rate;
      AppCompatRatingBar rate = rootView.findViewById(id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.rate_lay;
      LinearLayout rateLay = rootView.findViewById(id);
      if (rateLay == null) {
        break missingId;
      }

      id = R.id.rate_total;
      LocalFontTextView rateTotal = rootView.findViewById(id);
      if (rateTotal == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.reviews_total;
      LocalFontTextView reviewsTotal = rootView.findViewById(id);
      if (reviewsTotal == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what lets the fields be
      // annotated @NonNull.
      return new ActivityGymRateBinding((CoordinatorLayout) rootView, addReview, addReviewCard,
          animationView, appBar, coordinatorLayout, emptyTv, frameLayout, rate, rateLay, rateTotal,
          recyclerview, reviewsTotal, swiperefresh, toolbar);
    }
    // Converts the numeric ID, for example R.id.rate_total if that lookup failed, into its
    // package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
