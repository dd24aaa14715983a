/*
 * Collects the views of the R.layout.dialog_invitation_create tree into typed final fields, eight
 * children plus the root. The inflate overloads build the tree and delegate to bind, which also
 * accepts an already inflated tree. bind looks up each required id in order and throws a
 * NullPointerException naming the first one absent. An instance exists only when all eight were
 * found.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;

public final class DialogInvitationCreateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as the LinearLayout that bind casts it to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView cancel;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final LocalFontEditText guestName;

  @NonNull
  public final CardView layPositive;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; only bind calls it, after confirming every argument is non-null.
   */
  private DialogInvitationCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView add, @NonNull AppBarLayout appBar,
      @NonNull LocalFontTextView cancel, @NonNull CardView cvBackgroundAlertdialog,
      @NonNull LocalFontEditText guestName, @NonNull CardView layPositive,
      @NonNull LinearLayout llButtons, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.add = add;
    this.appBar = appBar;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.guestName = guestName;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's root; the parent is passed only to
    // generate that root's layout params.
    View root = inflater.inflate(R.layout.dialog_invitation_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationCreateBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // A missing view breaks out of this block, past the return, to the throw below, so only the
    // first absent id in field order is named.
    missingId: {
      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cancel;
      LocalFontTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.guest_name;
      LocalFontEditText guestName = rootView.findViewById(id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.lay_positive;
      CardView layPositive = rootView.findViewById(id);
      if (layPositive == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      // The declared type is the androidx appcompat Toolbar; if the layout held a different
      // Toolbar class, this assignment would throw ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogInvitationCreateBinding((LinearLayout) rootView, add, appBar, cancel,
          cvBackgroundAlertdialog, guestName, layPositive, llButtons, toolbar);
    }
    // Example: if add, app_bar and cancel are found but cv_background_alertdialog is not, id is
    // R.id.cv_background_alertdialog, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
