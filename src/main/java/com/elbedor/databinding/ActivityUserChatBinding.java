/*
 * Wraps the activity_user_chat view tree in an object with a final, typed reference to the root
 * CoordinatorLayout and to each listed view, among them a RecyclerView, two CardViews and a
 * ScrollView. Both inflate overloads inflate the layout and hand it to bind, and bind can also be
 * called on a tree inflated elsewhere. bind checks the ids one after another and constructs the
 * object only when all are present, so no field of a returned instance is null. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserChatBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontEditText enquiry;

  @NonNull
  public final AppCompatImageView filterImg;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar progressLoader;

  /**
   * Only the RecyclerView reference is held here; nothing in this class sets an adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final LinearLayout selectAll;

  /**
   * selectCard and selectedCard come from separate lookups under R.id.select_card and
   * R.id.selected_card. Because the ids differ only slightly, each field follows whichever view
   * carries its exact id.
   */
  @NonNull
  public final CardView selectCard;

  @NonNull
  public final CardView selectedCard;

  @NonNull
  public final LocalFontTextView selectedMembers;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final LocalFontEditText titleBody;

  @NonNull
  public final Toolbar toolbar;

  private ActivityUserChatBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontEditText enquiry, @NonNull AppCompatImageView filterImg,
      @NonNull RelativeLayout frameLayout, @NonNull ScrollView loginForm,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView recyclerviewUsers,
      @NonNull LinearLayout selectAll, @NonNull CardView selectCard, @NonNull CardView selectedCard,
      @NonNull LocalFontTextView selectedMembers, @NonNull LocalFontTextView submit,
      @NonNull LocalFontEditText titleBody, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.enquiry = enquiry;
    this.filterImg = filterImg;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.progressLoader = progressLoader;
    this.recyclerviewUsers = recyclerviewUsers;
    this.selectAll = selectAll;
    this.selectCard = selectCard;
    this.selectedCard = selectedCard;
    this.selectedMembers = selectedMembers;
    this.submit = submit;
    this.titleBody = titleBody;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is created without layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, letting the inflater derive layout params from
    // parent. The addView call below decides whether the root is attached.
    View root = inflater.inflate(R.layout.activity_user_chat, parent, false);
    if (attachToParent) {
      // Needs a non-null parent: with attachToParent true and parent null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserChatBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If every view from app_bar through recyclerview_users is found but R.id.selectAll is
    // missing, the break leaves id at R.id.selectAll. The message then names only that id,
    // whatever else is missing after it.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup happens here: the root itself is cast. A root that is not a CoordinatorLayout
      // throws ClassCastException at this point, after only the app_bar lookup has run.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.enquiry;
      LocalFontEditText enquiry = rootView.findViewById(id);
      if (enquiry == null) {
        break missingId;
      }

      id = R.id.filter_img;
      // The found view is cast to AppCompatImageView at this assignment. A view of an incompatible
      // class under filter_img therefore throws ClassCastException instead of the missing-id
      // error.
      AppCompatImageView filterImg = rootView.findViewById(id);
      if (filterImg == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = rootView.findViewById(id);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.selectAll;
      LinearLayout selectAll = rootView.findViewById(id);
      if (selectAll == null) {
        break missingId;
      }

      id = R.id.select_card;
      CardView selectCard = rootView.findViewById(id);
      if (selectCard == null) {
        break missingId;
      }

      id = R.id.selected_card;
      CardView selectedCard = rootView.findViewById(id);
      if (selectedCard == null) {
        break missingId;
      }

      id = R.id.selected_members;
      LocalFontTextView selectedMembers = rootView.findViewById(id);
      if (selectedMembers == null) {
        break missingId;
      }

      id = R.id.submit;
      LocalFontTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_body;
      LocalFontEditText titleBody = rootView.findViewById(id);
      if (titleBody == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The root is cast again for rootView, so it
      // and coordinatorLayout are the same object.
      return new ActivityUserChatBinding((CoordinatorLayout) rootView, appBar, coordinatorLayout,
          enquiry, filterImg, frameLayout, loginForm, progressLoader, recyclerviewUsers, selectAll,
          selectCard, selectedCard, selectedMembers, submit, titleBody, toolbar);
    }
    // Converts the id left by the failed lookup into its package:id/entry name, which is appended
    // to the fixed message prefix on the next line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
