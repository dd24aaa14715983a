/*
 * Binds the customer assessment-add layout to typed final fields: name and comment inputs with
 * their TextInputLayout wrappers, a list with swipe refresh and an empty-state block, a submit
 * card and a toolbar. Both inflate overloads build the tree from activity_assessment_customer_add
 * and pass its root to bind. bind resolves eleven child ids in a fixed order and constructs the
 * instance only when none is missing. The public field named CoordinatorLayout is the root itself,
 * the same object getRoot returns.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAssessmentCustomerAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final TextInputLayout addCommentLay;

  @NonNull
  public final TextInputLayout addNameLay;

  @NonNull
  public final LocalFontEditText commentEt;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final LocalFontEditText nameEt;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final CardView submitLay;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  private ActivityAssessmentCustomerAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull TextInputLayout addCommentLay,
      @NonNull TextInputLayout addNameLay, @NonNull LocalFontEditText commentEt,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull LocalFontEditText nameEt, @NonNull RecyclerView recyclerview,
      @NonNull LocalFontTextView submit, @NonNull CardView submitLay,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.addCommentLay = addCommentLay;
    this.addNameLay = addNameLay;
    this.commentEt = commentEt;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.nameEt = nameEt;
    this.recyclerview = recyclerview;
    this.submit = submit;
    this.submitLay = submitLay;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssessmentCustomerAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a free-standing root, for
    // example to pass to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssessmentCustomerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // attach happens only through addView, which needs parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_assessment_customer_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssessmentCustomerAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the failing id;
    // only a full set of views reaches the return inside it.
    missingId: {
      // The root cast comes before any lookup, so a root of another type fails with
      // ClassCastException before any id is assigned; that path never reads id.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups run in this fixed order and stop at the first miss, so if both comment_et and
      // toolbar are absent only comment_et is named in the exception.
      id = R.id.addCommentLay;
      TextInputLayout addCommentLay = rootView.findViewById(id);
      if (addCommentLay == null) {
        break missingId;
      }

      id = R.id.addNameLay;
      TextInputLayout addNameLay = rootView.findViewById(id);
      if (addNameLay == null) {
        break missingId;
      }

      id = R.id.comment_et;
      LocalFontEditText commentEt = rootView.findViewById(id);
      if (commentEt == null) {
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

      id = R.id.name_et;
      LocalFontEditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.submit;
      LocalFontTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_lay;
      CardView submitLay = rootView.findViewById(id);
      if (submitLay == null) {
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

      // rootView is passed both as the private root and, through the earlier cast, as the public
      // CoordinatorLayout field, so both refer to one view.
      return new ActivityAssessmentCustomerAddBinding((CoordinatorLayout) rootView,
          CoordinatorLayout, addCommentLay, addNameLay, commentEt, empty, emptyTv, nameEt,
          recyclerview, submit, submitLay, swiperefresh, toolbar);
    }
    // The resource name is resolved only on failure, so a successful bind does no string work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
