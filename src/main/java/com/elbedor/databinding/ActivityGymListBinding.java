/*
 * Holds typed references to the views of the gym list layout, so a screen can reach them without
 * repeated ID lookups. Both inflate overloads end in bind, and callers that already have an
 * inflated root can call bind directly. bind checks ten views by ID and reuses the root itself as
 * coordinatorLayout, then hands everything to the private constructor. Every field is final and
 * set once there, so a binding stays tied to the one view tree it was built from.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public final class ActivityGymListBinding implements ViewBinding {
  /**
   * This is the same object as coordinatorLayout. It stays private and is reached through getRoot,
   * which the ViewBinding interface requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView buttonContinue;

  @NonNull
  public final CardView buttonContinueLay;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView gymText;

  @NonNull
  public final LinearLayout header;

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
   * The constructor is private, so bind is the only way to build an instance, and every argument
   * has already passed a null check.
   */
  private ActivityGymListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView buttonContinue, @NonNull CardView buttonContinueLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontTextView gymText, @NonNull LinearLayout header,
      @NonNull RecyclerView recyclerview, @NonNull SearchView searchView,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView welcomeText,
      @NonNull LocalFontTextView welcomeText2) {
    this.rootView = rootView;
    this.buttonContinue = buttonContinue;
    this.buttonContinueLay = buttonContinueLay;
    this.coordinatorLayout = coordinatorLayout;
    this.frameLayout = frameLayout;
    this.gymText = gymText;
    this.header = header;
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

  @NonNull
  public static ActivityGymListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself rather than
    // parent. When a parent is given, it still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_gym_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGymListBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by its ID.
    int id;
    // Each failed lookup leaves id holding that view's ID and breaks to the throw below. Reaching
    // the return means all ten lookups found a view.
    missingId: {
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

      // The root doubles as the coordinatorLayout field, so this cast throws ClassCastException if
      // the layout root is another type. It runs only after button_continue and
      // button_continue_lay were found, so a missing one of those is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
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

      return new ActivityGymListBinding((CoordinatorLayout) rootView, buttonContinue,
          buttonContinueLay, coordinatorLayout, frameLayout, gymText, header, recyclerview,
          searchView, swiperefresh, welcomeText, welcomeText2);
    }
    // getResourceName turns the int ID into its full name, of the form package:id/entry, for
    // example ending in id/gym_text when that lookup failed. The exception then names the view
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
