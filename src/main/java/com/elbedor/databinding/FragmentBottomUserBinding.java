/*
 * Holds typed references to the views of the fragment_bottom_user layout: a CoordinatorLayout root
 * and seven LinearLayout children. Both inflate overloads create the tree and pass it to bind,
 * which can also be called on a tree inflated elsewhere. bind looks up each child by ID in a fixed
 * order and reaches the private constructor only when all seven are found, so every public field
 * is non-null. All references are final, so one instance always describes the same tree.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;

public final class FragmentBottomUserBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the very View given to bind, cast to
   * CoordinatorLayout, so a root of any other type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout callBtn;

  @NonNull
  public final LinearLayout changePasswordBtn;

  @NonNull
  public final LinearLayout deleteBtn;

  @NonNull
  public final LinearLayout editBtn;

  @NonNull
  public final LinearLayout messageBtn;

  @NonNull
  public final LinearLayout updateSubscriptionBtn;

  @NonNull
  public final LinearLayout whatsappBtn;

  private FragmentBottomUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout callBtn, @NonNull LinearLayout changePasswordBtn,
      @NonNull LinearLayout deleteBtn, @NonNull LinearLayout editBtn,
      @NonNull LinearLayout messageBtn, @NonNull LinearLayout updateSubscriptionBtn,
      @NonNull LinearLayout whatsappBtn) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.changePasswordBtn = changePasswordBtn;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.messageBtn = messageBtn;
    this.updateSubscriptionBtn = updateSubscriptionBtn;
    this.whatsappBtn = whatsappBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and has no parent layout
   * parameters.
   */
  @NonNull
  public static FragmentBottomUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always uses attachToRoot false, so parent only supplies layout parameters and
   * attaching is left to the addView below; attachToParent true with a null parent throws a
   * NullPointerException from addView.
   */
  @NonNull
  public static FragmentBottomUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBottomUserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // absent view: with call_btn and change_password_btn present but delete_btn absent, the
    // exception names delete_btn and the later IDs are never checked.
    missingId: {
      id = R.id.call_btn;
      LinearLayout callBtn = (LinearLayout) rootView.findViewById(id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.change_password_btn;
      LinearLayout changePasswordBtn = (LinearLayout) rootView.findViewById(id);
      if (changePasswordBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      LinearLayout deleteBtn = (LinearLayout) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      LinearLayout editBtn = (LinearLayout) rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.message_btn;
      LinearLayout messageBtn = (LinearLayout) rootView.findViewById(id);
      if (messageBtn == null) {
        break missingId;
      }

      id = R.id.update_subscription_btn;
      LinearLayout updateSubscriptionBtn = (LinearLayout) rootView.findViewById(id);
      if (updateSubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.whatsapp_btn;
      LinearLayout whatsappBtn = (LinearLayout) rootView.findViewById(id);
      if (whatsappBtn == null) {
        break missingId;
      }

      return new FragmentBottomUserBinding((CoordinatorLayout) rootView, callBtn, changePasswordBtn,
          deleteBtn, editBtn, messageBtn, updateSubscriptionBtn, whatsappBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
