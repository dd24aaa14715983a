/*
 * Binds the views of the activity_branch_details layout to typed fields. Either inflate overload
 * inflates the layout and passes its root to bind, which may also be called directly on an
 * existing view. bind checks eighteen views in a fixed order and stops at the first one that is
 * absent. The private constructor receives only results that were all found, so the fields of an
 * instance are never null. The root doubles as the coordinatorLayout field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

/**
 * Each public field is final and assigned once in the constructor, so a binding always points at
 * the same views as the root it was built from.
 */
public final class ActivityBranchDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView address;

  @NonNull
  public final LinearLayout addressLay;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final AppCompatImageView call;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final CardView mapLay;

  @NonNull
  public final LocalFontTextView mobile;

  @NonNull
  public final LinearLayout mobileLay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LocalFontTextView name2;

  @NonNull
  public final LinearLayout nameLay;

  @NonNull
  public final AppCompatImageView navigate;

  @NonNull
  public final LinearLayout parentLay;

  /**
   * The parameter order must match the argument order in bind, because several neighbouring
   * parameters share a type, such as the six AppCompatImageView views, and a swap would compile
   * without error.
   */
  private ActivityBranchDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView address, @NonNull LinearLayout addressLay,
      @NonNull AppCompatImageView backBtn, @NonNull AppCompatImageView call,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView deleteBtn,
      @NonNull AppCompatImageView editBtn, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLay,
      @NonNull CardView mapLay, @NonNull LocalFontTextView mobile, @NonNull LinearLayout mobileLay,
      @NonNull LocalFontTextView name, @NonNull LocalFontTextView name2,
      @NonNull LinearLayout nameLay, @NonNull AppCompatImageView navigate,
      @NonNull LinearLayout parentLay) {
    this.rootView = rootView;
    this.address = address;
    this.addressLay = addressLay;
    this.backBtn = backBtn;
    this.call = call;
    this.coordinatorLayout = coordinatorLayout;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.mapLay = mapLay;
    this.mobile = mobile;
    this.mobileLay = mobileLay;
    this.name = name;
    this.name2 = name2;
    this.nameLay = nameLay;
    this.navigate = navigate;
    this.parentLay = parentLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBranchDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and carries no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBranchDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted, so inflate returns the layout root for
    // bind. Attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_branch_details, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two-argument form is the
    // one to use without a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBranchDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.address;
      LocalFontTextView address = (LocalFontTextView) rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_lay;
      LinearLayout addressLay = (LinearLayout) rootView.findViewById(id);
      if (addressLay == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = (AppCompatImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.call;
      AppCompatImageView call = (AppCompatImageView) rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      // This cast is reached only after address, address_lay, back_btn and call have been found. A
      // root that is not a CoordinatorLayout therefore throws ClassCastException only in that
      // case.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = (AppCompatImageView) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageView editBtn = (AppCompatImageView) rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = (RelativeLayout) rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      // The id here is R.id.mapLay, while the parentLay view below is read from R.id.parent_lay.
      // The field names and the layout ids do not follow one spelling, so a renamed id must be
      // changed in that exact form.
      id = R.id.mapLay;
      CardView mapLay = (CardView) rootView.findViewById(id);
      if (mapLay == null) {
        break missingId;
      }

      id = R.id.mobile;
      LocalFontTextView mobile = (LocalFontTextView) rootView.findViewById(id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobile_lay;
      LinearLayout mobileLay = (LinearLayout) rootView.findViewById(id);
      if (mobileLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // name2 has its own id, so it is a separate view from name, and both must be present for
      // bind to succeed.
      id = R.id.name2;
      LocalFontTextView name2 = (LocalFontTextView) rootView.findViewById(id);
      if (name2 == null) {
        break missingId;
      }

      id = R.id.name_lay;
      LinearLayout nameLay = (LinearLayout) rootView.findViewById(id);
      if (nameLay == null) {
        break missingId;
      }

      id = R.id.navigate;
      AppCompatImageView navigate = (AppCompatImageView) rootView.findViewById(id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      LinearLayout parentLay = (LinearLayout) rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      // The root is cast a second time here, and this cannot fail because the same cast has
      // already succeeded above.
      return new ActivityBranchDetailsBinding((CoordinatorLayout) rootView, address, addressLay,
          backBtn, call, coordinatorLayout, deleteBtn, editBtn, frameLayout, image, imageLay, mapLay,
          mobile, mobileLay, name, name2, nameLay, navigate, parentLay);
    }
    // For example, if address, address_lay, back_btn and call are present and the root cast
    // succeeds but delete_btn is absent, id holds R.id.delete_btn when the block is left. The
    // message then names delete_btn, and edit_btn and the views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
