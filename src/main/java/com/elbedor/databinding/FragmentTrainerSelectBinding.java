/*
 * Holds typed references to the fragment_trainer_select layout: a CoordinatorLayout root and ten
 * children, among them a LottieAnimationView, a SearchView, a RecyclerView, a CardView, a
 * LinearLayout, an AppCompatImageView and four LocalFontTextView views. Either inflate overload
 * creates the tree and passes it to bind, which can also wrap a tree inflated elsewhere. bind
 * resolves the children by ID in a fixed order and builds the object only if every one is present;
 * otherwise it throws, so no caller receives a binding with a null field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class FragmentTrainerSelectBinding implements ViewBinding {
  /**
   * Private and handed out only through getRoot, which returns it typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LocalFontTextView clearText;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final LocalFontTextView selectTeam;

  @NonNull
  public final CardView selectTeamLay;

  @NonNull
  public final LocalFontTextView users;

  /**
   * Private, so bind is the only path to an instance and its null checks always run first.
   */
  private FragmentTrainerSelectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatImageView backBtn,
      @NonNull LocalFontTextView clearText, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull RecyclerView recyclerview,
      @NonNull SearchView searchView, @NonNull LocalFontTextView selectTeam,
      @NonNull CardView selectTeamLay, @NonNull LocalFontTextView users) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.backBtn = backBtn;
    this.clearText = clearText;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.selectTeam = selectTeam;
    this.selectTeamLay = selectTeamLay;
    this.users = users;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrainerSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrainerSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent is consulted only for layout parameters and
    // attaching waits for addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_trainer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrainerSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw after it, with id
    // holding the ID that failed; if back_btn is absent, for instance, the message names back_btn
    // and clear_text onward are never searched.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = (LottieAnimationView) rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = (AppCompatImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.clear_text;
      LocalFontTextView clearText = (LocalFontTextView) rootView.findViewById(id);
      if (clearText == null) {
        break missingId;
      }

      id = R.id.empty;
      LocalFontTextView empty = (LocalFontTextView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      LinearLayout emptyTv = (LinearLayout) rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = (SearchView) rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.selectTeam;
      LocalFontTextView selectTeam = (LocalFontTextView) rootView.findViewById(id);
      if (selectTeam == null) {
        break missingId;
      }

      // The ID selectTeam_lay backs the field selectTeamLay, while selectTeam on the lookup above
      // backs a different view of a different type.
      id = R.id.selectTeam_lay;
      CardView selectTeamLay = (CardView) rootView.findViewById(id);
      if (selectTeamLay == null) {
        break missingId;
      }

      id = R.id.users;
      LocalFontTextView users = (LocalFontTextView) rootView.findViewById(id);
      if (users == null) {
        break missingId;
      }

      return new FragmentTrainerSelectBinding((CoordinatorLayout) rootView, animationView, backBtn,
          clearText, empty, emptyTv, recyclerview, searchView, selectTeam, selectTeamLay, users);
    }
    // getResourceName yields the full package-qualified name of id, so the message points at the
    // exact layout ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
