/*
 * Gives typed access to the views of the gym info layout, such as text fields for name, address,
 * story and email, the sections that hold them, a cover image, a list and a loader. Both inflate
 * overloads create the view tree and delegate to bind. bind finds each required child by id, uses
 * the root itself as the CoordinatorLayout, and constructs the binding only once all lookups
 * succeed. If a view is absent, it throws a NullPointerException naming the first missing id in
 * lookup order. The object holds nothing besides these final references.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Obtainable only from bind, since the constructor is private.
 */
public final class ActivityGymInfoBinding implements ViewBinding {
  /**
   * The view that bind received, cast to CoordinatorLayout and returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView address;

  @NonNull
  public final LinearLayout addressLay;

  /**
   * Same object as rootView, assigned from the root cast rather than found as a child.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RoundedImageView cover;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final LocalFontTextView email;

  @NonNull
  public final LinearLayout emailLay;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView gymName;

  @NonNull
  public final LinearLayout loginForm;

  @NonNull
  public final LinearLayout mobileLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontTextView story;

  @NonNull
  public final LinearLayout storyLay;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout updateGym;

  /**
   * Plain assignment of the references; their non-null state is checked in bind beforehand.
   */
  private ActivityGymInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView address, @NonNull LinearLayout addressLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RoundedImageView cover,
      @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
      @NonNull LocalFontTextView email, @NonNull LinearLayout emailLay,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontTextView gymName,
      @NonNull LinearLayout loginForm, @NonNull LinearLayout mobileLay,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView recyclerview,
      @NonNull LocalFontTextView story, @NonNull LinearLayout storyLay,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout updateGym) {
    this.rootView = rootView;
    this.address = address;
    this.addressLay = addressLay;
    this.coordinatorLayout = coordinatorLayout;
    this.cover = cover;
    this.desc = desc;
    this.descLay = descLay;
    this.email = email;
    this.emailLay = emailLay;
    this.frameLayout = frameLayout;
    this.gymName = gymName;
    this.loginForm = loginForm;
    this.mobileLay = mobileLay;
    this.progressLoader = progressLoader;
    this.recyclerview = recyclerview;
    this.story = story;
    this.storyLay = storyLay;
    this.title = title;
    this.toolbar = toolbar;
    this.updateGym = updateGym;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root comes back detached.
   */
  @NonNull
  @CheckResult
  public static ActivityGymInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it. A parent given
   * without attaching still lets the inflater build matching LayoutParams for the root.
   */
  @NonNull
  @CheckResult
  public static ActivityGymInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root instead of the parent; attaching
    // is handled just below.
    View root = inflater.inflate(R.layout.activity_gym_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws while the root remains in the parent.
    return bind(root);
  }

  /**
   * Accepts any root whose subtree holds this layout's ids. findViewById also checks the root
   * itself, and the root must be a CoordinatorLayout.
   */
  @NonNull
  @CheckResult
  public static ActivityGymInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so the id in hand at a break is exactly the one that
    // returned null. If both desc and title were absent, desc would be named because it is looked
    // up earlier.
    missingId: {
      id = R.id.address;
      // The cast target comes from the declared local, so a view with this id but of an unexpected
      // class throws ClassCastException instead of breaking out.
      LocalFontTextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_lay;
      LinearLayout addressLay = rootView.findViewById(id);
      if (addressLay == null) {
        break missingId;
      }

      // The root cast runs after the address and address_lay lookups. If either is missing, that
      // exception is raised before a wrong root type could cause a ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cover;
      RoundedImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_lay;
      LinearLayout descLay = rootView.findViewById(id);
      if (descLay == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_lay;
      LinearLayout emailLay = rootView.findViewById(id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gym_name;
      LocalFontTextView gymName = rootView.findViewById(id);
      if (gymName == null) {
        break missingId;
      }

      id = R.id.login_form;
      LinearLayout loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.mobile_lay;
      LinearLayout mobileLay = rootView.findViewById(id);
      if (mobileLay == null) {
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

      id = R.id.story;
      LocalFontTextView story = rootView.findViewById(id);
      if (story == null) {
        break missingId;
      }

      id = R.id.story_lay;
      LinearLayout storyLay = rootView.findViewById(id);
      if (storyLay == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updateGym;
      LinearLayout updateGym = rootView.findViewById(id);
      if (updateGym == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. Casting the root again yields the same object as
      // coordinatorLayout.
      return new ActivityGymInfoBinding((CoordinatorLayout) rootView, address, addressLay,
          coordinatorLayout, cover, desc, descLay, email, emailLay, frameLayout, gymName, loginForm,
          mobileLay, progressLoader, recyclerview, story, storyLay, title, toolbar, updateGym);
    }
    // getResourceName maps the numeric id to its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resolved name is thrown, and a partial binding is never
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
