/*
 * Binds the views of the activity_users_select layout into final, typed fields. inflate builds the
 * tree and passes the root to bind. bind looks up twelve children by id in a fixed order and
 * throws on the first absent one. Unlike a binding that exposes a separate coordinatorLayout
 * field, this one keeps the CoordinatorLayout root only in the private rootView, reachable through
 * getRoot.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUsersSelectBinding implements ViewBinding {
  /**
   * The only reference to the root; no public field duplicates it, so callers reach it through
   * getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LocalFontTextView clearText;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LocalFontTextView selectTeam;

  @NonNull
  public final CardView selectTeamLay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind constructs instances, after confirming every view exists.
   */
  private ActivityUsersSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView backBtn, @NonNull LocalFontTextView clearText,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView recyclerview,
      @NonNull SearchView searchView, @NonNull LocalFontTextView selectTeam,
      @NonNull CardView selectTeamLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.appBar = appBar;
    this.backBtn = backBtn;
    this.clearText = clearText;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.progressLoader = progressLoader;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.selectTeam = selectTeam;
    this.selectTeamLay = selectTeamLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsersSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned unattached and without
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsersSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent but with attachToRoot false lets the parent shape the root's layout
    // params while still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_users_select, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsersSelectBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Every lookup below sets id before searching, so on exit id names the first absent view. For
    // example, if back_btn exists but clear_text does not, id is R.id.clear_text, and empty and
    // the later ids are never searched.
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

      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clear_text;
      LocalFontTextView clearText = rootView.findViewById(id);
      if (clearText == null) {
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

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectTeam;
      LocalFontTextView selectTeam = rootView.findViewById(id);
      if (selectTeam == null) {
        break missingId;
      }

      id = R.id.selectTeam_lay;
      CardView selectTeamLay = rootView.findViewById(id);
      if (selectTeamLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast is the only check on the root's type and runs after all twelve lookups, so a
      // missing view is reported before a non-CoordinatorLayout root causes a ClassCastException.
      return new ActivityUsersSelectBinding((CoordinatorLayout) rootView, animationView, appBar,
          backBtn, clearText, empty, emptyTv, progressLoader, recyclerview, searchView, selectTeam,
          selectTeamLay, toolbar);
    }
    // getResourceName yields the package:type/entry form of id, making the message name the absent
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
