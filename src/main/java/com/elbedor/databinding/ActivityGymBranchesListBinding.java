/*
 * Gives typed access to the views of the gym branches list layout, including its list, search
 * field, refresh container and continue button. inflate builds the view tree, optionally attaches
 * it, and then hands the root to bind. bind resolves each required id in a fixed order and treats
 * the root itself as the CoordinatorLayout. It builds the binding only if every lookup succeeds,
 * and otherwise it throws with the name of the first missing id. The resulting object keeps just
 * these final references and exposes the root through getRoot.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Created only through bind, because the constructor is private.
 */
public final class ActivityGymBranchesListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is filled by casting whatever view reaches bind, so only a
   * CoordinatorLayout root can be bound.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView buttonContinue;

  @NonNull
  public final CardView buttonContinueLay;

  @NonNull
  public final CardView cardView;

  /**
   * The same object as rootView, taken from the root cast rather than from a child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final RoundedImageView gymImage;

  @NonNull
  public final LinearLayout gymLay;

  @NonNull
  public final LocalFontTextView gymText;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView welcomeText;

  @NonNull
  public final LocalFontTextView welcomeText2;

  /**
   * Stores the references unchanged; bind has already checked that none are null.
   */
  private ActivityGymBranchesListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView buttonContinue,
      @NonNull CardView buttonContinueLay, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull RoundedImageView gymImage, @NonNull LinearLayout gymLay,
      @NonNull LocalFontTextView gymText, @NonNull LinearLayout header, @NonNull RelativeLayout img,
      @NonNull RecyclerView recyclerview, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView welcomeText,
      @NonNull LocalFontTextView welcomeText2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLay = buttonContinueLay;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.gymImage = gymImage;
    this.gymLay = gymLay;
    this.gymText = gymText;
    this.header = header;
    this.img = img;
    this.recyclerview = recyclerview;
    this.searchView = searchView;
    this.swiperefresh = swiperefresh;
    this.welcomeText = welcomeText;
    this.welcomeText2 = welcomeText2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, and returns a detached root.
   */
  @NonNull
  @CheckResult
  public static ActivityGymBranchesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, since addView is called on it. A non-null
   * parent also lets the inflater create LayoutParams suited to that container.
   */
  @NonNull
  @CheckResult
  public static ActivityGymBranchesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the call returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.activity_gym_branches_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing view throws while the root stays attached to the
    // parent.
    return bind(root);
  }

  /**
   * Works on any root already holding this layout's views, and findViewById searches the root and
   * all its descendants.
   */
  @NonNull
  @CheckResult
  public static ActivityGymBranchesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that came back
    // null. For example, with both gym_image and header absent, gym_image is reported because it
    // is checked first.
    missingId: {
      id = R.id.app_bar;
      // The declared local fixes the cast type, so a view with this id but of another class throws
      // ClassCastException instead of being reported missing.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.button_continue;
      LocalFontTextView buttonContinue = rootView.findViewById(id);
      if (buttonContinue == null) {
        break missingId;
      }

      id = R.id.button_continue_lay;
      CardView buttonContinueLay = rootView.findViewById(id);
      if (buttonContinueLay == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // The root cast happens after the app_bar, button_continue, button_continue_lay and
      // card_view lookups. If one of those is absent, the missing-view exception wins over a
      // ClassCastException for a wrong root type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_image;
      RoundedImageView gymImage = rootView.findViewById(id);
      if (gymImage == null) {
        break missingId;
      }

      id = R.id.gym_lay;
      LinearLayout gymLay = rootView.findViewById(id);
      if (gymLay == null) {
        break missingId;
      }

      id = R.id.gym_text;
      LocalFontTextView gymText = rootView.findViewById(id);
      if (gymText == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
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

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      LocalFontTextView welcomeText = rootView.findViewById(id);
      if (welcomeText == null) {
        break missingId;
      }

      id = R.id.welcome_text2;
      LocalFontTextView welcomeText2 = rootView.findViewById(id);
      if (welcomeText2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The second cast gives the same object already
      // held in coordinatorLayout.
      return new ActivityGymBranchesListBinding((CoordinatorLayout) rootView, appBar, buttonContinue,
          buttonContinueLay, cardView, coordinatorLayout, frameLayout, gymImage, gymLay, gymText,
          header, img, recyclerview, searchView, swiperefresh, welcomeText, welcomeText2);
    }
    // Converts the numeric id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
