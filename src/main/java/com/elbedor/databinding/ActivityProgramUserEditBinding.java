/*
 * Gives typed references to the views of the program edit layout,
 * R.layout.activity_program_user_edit, in which name and desc are editable text fields. inflate
 * builds the tree and hands it to bind, which checks each required id in order and throws at the
 * first one absent, so a returned instance has no null fields. The root must be a
 * CoordinatorLayout and serves as both getRoot and coordinatorLayout.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ActivityProgramUserEditBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final CardView addCard;

  @NonNull
  public final LocalFontTextView addDate;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout datesLay;

  @NonNull
  public final LocalFontEditText desc;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontEditText name;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerviewDates;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after checking every view. name and desc share a type, as do add
   * and addDate, so swapping them in the call would compile but bind the wrong view.
   */
  private ActivityProgramUserEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView add, @NonNull CardView addCard,
      @NonNull LocalFontTextView addDate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout datesLay, @NonNull LocalFontEditText desc,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontEditText name,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView recyclerviewDates,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.addCard = addCard;
    this.addDate = addDate;
    this.coordinatorLayout = coordinatorLayout;
    this.datesLay = datesLay;
    this.desc = desc;
    this.frameLayout = frameLayout;
    this.name = name;
    this.progressLoader = progressLoader;
    this.recyclerviewDates = recyclerviewDates;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProgramUserEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProgramUserEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params and is never attached by the inflater, so the returned
    // view is the layout's own root; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_program_user_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProgramUserEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Any break jumps past the return to the exception below, with id holding the lookup that
    // failed; for example, if add_card is absent, id is R.id.add_card and the message names it.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_card;
      CardView addCard = rootView.findViewById(id);
      if (addCard == null) {
        break missingId;
      }

      id = R.id.add_date;
      LocalFontTextView addDate = rootView.findViewById(id);
      if (addDate == null) {
        break missingId;
      }

      // Cast rather than looked up, so it cannot take the missing-id path; a root of another type
      // fails here with ClassCastException after add, add_card and add_date were already found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.dates_lay;
      LinearLayout datesLay = rootView.findViewById(id);
      if (datesLay == null) {
        break missingId;
      }

      id = R.id.desc;
      // The same id name is a LocalFontTextView in the details layout; each binding casts to its
      // own layout's class, so the two layouts can differ here.
      LocalFontEditText desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontEditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview_dates;
      RecyclerView recyclerviewDates = rootView.findViewById(id);
      if (recyclerviewDates == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten lookups pass; rootView and coordinatorLayout are the same
      // object.
      return new ActivityProgramUserEditBinding((CoordinatorLayout) rootView, add, addCard,
          addDate, coordinatorLayout, datesLay, desc, frameLayout, name, progressLoader,
          recyclerviewDates, toolbar);
    }
    // Only the first missing id is reported, in package:type/entry form; ids after it were never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
