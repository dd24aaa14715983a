/*
 * Holds typed references to the views of the trainer package details screen, so callers avoid
 * repeated lookups. Both inflate overloads read R.layout.activity_trainer_package_details and hand
 * the resulting tree to bind. bind resolves each ID in a fixed order and only then calls the
 * private constructor with all references at once. If the layout lacks any required ID, bind
 * throws a NullPointerException naming the first absent ID instead of returning a partly filled
 * object. The root view is stored twice, as rootView and as coordinatorLayout, and every field is
 * final, so the references never change after binding.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityTrainerPackageDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object as coordinatorLayout,
   * because bind passes the one cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView;

  /**
   * Not found by ID: bind fills it by casting the root itself, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LocalFontTextView duration;

  @NonNull
  public final LinearLayout durationLay;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final RecyclerView recyclerviewTrainers;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final LocalFontTextView sessionsCount;

  @NonNull
  public final LinearLayout sessionsCountLay;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView trainerText;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found and is non-null.
   */
  private ActivityTrainerPackageDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull CardView cardView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView desc, @NonNull LocalFontTextView duration,
      @NonNull LinearLayout durationLay, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull RelativeLayout frameLayout,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull LocalFontTextView price, @NonNull LinearLayout priceLay,
      @NonNull RecyclerView recyclerviewTrainers, @NonNull RecyclerView recyclerviewUsers,
      @NonNull LocalFontTextView sessionsCount, @NonNull LinearLayout sessionsCountLay,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar,
      @NonNull LocalFontTextView trainerText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.desc = desc;
    this.duration = duration;
    this.durationLay = durationLay;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.frameLayout = frameLayout;
    this.moreBtn = moreBtn;
    this.name = name;
    this.price = price;
    this.priceLay = priceLay;
    this.recyclerviewTrainers = recyclerviewTrainers;
    this.recyclerviewUsers = recyclerviewUsers;
    this.sessionsCount = sessionsCount;
    this.sessionsCountLay = sessionsCountLay;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.trainerText = trainerText;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, letting callers use
   * coordinator-specific methods without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, there is nothing to turn the root's own layout attributes into LayoutParams,
   * so those attributes are dropped.
   */
  @NonNull
  public static ActivityTrainerPackageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater lets parent supply LayoutParams for the root while the returned
   * View stays the layout root rather than parent, which bind needs to cast to CoordinatorLayout.
   * When attachToParent is true, parent must be non-null, or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static ActivityTrainerPackageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trainer_package_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts either a freshly inflated tree or one inflated elsewhere. rootView must be a
   * CoordinatorLayout, otherwise the cast below throws ClassCastException rather than the
   * missing-ID error.
   */
  @NonNull
  public static ActivityTrainerPackageDetailsBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it names exactly the view
    // that failed.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it, and only the final
    // return skips that code. Lookups stop at the first miss, so only one absent ID is reported
    // even when several are missing.
    missingId: {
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

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, so there is no null check, and id is
      // still R.id.card_view at this point.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.duration;
      LocalFontTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_lay;
      LinearLayout durationLay = rootView.findViewById(id);
      if (durationLay == null) {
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

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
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

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLay = rootView.findViewById(id);
      if (priceLay == null) {
        break missingId;
      }

      id = R.id.recyclerview_trainers;
      RecyclerView recyclerviewTrainers = rootView.findViewById(id);
      if (recyclerviewTrainers == null) {
        break missingId;
      }

      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = rootView.findViewById(id);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.sessions_count;
      LocalFontTextView sessionsCount = rootView.findViewById(id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.sessions_count_lay;
      LinearLayout sessionsCountLay = rootView.findViewById(id);
      if (sessionsCountLay == null) {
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

      id = R.id.trainer_text;
      LocalFontTextView trainerText = rootView.findViewById(id);
      if (trainerText == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast again here and is the
      // same object passed as coordinatorLayout.
      return new ActivityTrainerPackageDetailsBinding((CoordinatorLayout) rootView, animationView,
          appBar, cardView, coordinatorLayout, desc, duration, durationLay, empty, emptyTv,
          frameLayout, moreBtn, name, price, priceLay, recyclerviewTrainers, recyclerviewUsers,
          sessionsCount, sessionsCountLay, swiperefresh, toolbar, trainerText);
    }
    // Example: if animationView, app_bar and card_view are found but desc is not, id still equals
    // R.id.desc here, so getResourceName returns the package-qualified name ending in id/desc and
    // the message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown even though no null was dereferenced; the exception signals a layout that lacks a
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
