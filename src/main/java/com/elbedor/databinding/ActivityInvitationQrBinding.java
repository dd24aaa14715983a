/*
 * Binds the invitation QR screen layout. inflate builds it from R.layout.activity_invitation_qr.
 * bind first casts the root, then looks up ten child views by ID in a fixed order, throwing on the
 * first that is missing. The private constructor stores them with the root, and the fields never
 * change afterwards.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityInvitationQrBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Holds the same object as rootView. The field shares its name with its type. Java still reads
   * that name as the type in declarations and casts, but where a name could be either, such as the
   * qualifier in CoordinatorLayout.LayoutParams, the variable is preferred. Inside this class,
   * such references need the package-qualified type name.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final LocalFontTextView cancelInvitation;

  @NonNull
  public final CardView cancelInvitationLay;

  @NonNull
  public final LocalFontTextView from;

  @NonNull
  public final LinearLayout fromLay;

  @NonNull
  public final LocalFontTextView guestName;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final FloatingActionButton shareQr;

  @NonNull
  public final LocalFontTextView to;

  @NonNull
  public final LinearLayout toLay;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only. It is private so every instance comes from bind with all lookups done.
   */
  private ActivityInvitationQrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout,
      @NonNull LocalFontTextView cancelInvitation, @NonNull CardView cancelInvitationLay,
      @NonNull LocalFontTextView from, @NonNull LinearLayout fromLay,
      @NonNull LocalFontTextView guestName, @NonNull RoundedImageView image,
      @NonNull FloatingActionButton shareQr, @NonNull LocalFontTextView to,
      @NonNull LinearLayout toLay, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.cancelInvitation = cancelInvitation;
    this.cancelInvitationLay = cancelInvitationLay;
    this.from = from;
    this.fromLay = fromLay;
    this.guestName = guestName;
    this.image = image;
    this.shareQr = shareQr;
    this.to = to;
    this.toLay = toLay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvitationQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvitationQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params and returns
    // the root itself for bind. An attach request then calls addView, so parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.activity_invitation_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvitationQrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class fails with ClassCastException
      // before any ID is checked.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      // From here each lookup sets id first, so a break leaves id naming the view that was absent.
      // The fixed order decides which name is reported when several are missing.
      id = R.id.cancel_invitation;
      LocalFontTextView cancelInvitation = rootView.findViewById(id);
      if (cancelInvitation == null) {
        break missingId;
      }

      id = R.id.cancel_invitation_lay;
      CardView cancelInvitationLay = rootView.findViewById(id);
      if (cancelInvitationLay == null) {
        break missingId;
      }

      id = R.id.from;
      LocalFontTextView from = rootView.findViewById(id);
      if (from == null) {
        break missingId;
      }

      id = R.id.from_lay;
      LinearLayout fromLay = rootView.findViewById(id);
      if (fromLay == null) {
        break missingId;
      }

      id = R.id.guest_name;
      LocalFontTextView guestName = rootView.findViewById(id);
      if (guestName == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.share_qr;
      // Typed as FloatingActionButton. findViewById's result is cast on assignment, so an element
      // of another class with this ID throws ClassCastException instead of reaching the missing-ID
      // exception.
      FloatingActionButton shareQr = rootView.findViewById(id);
      if (shareQr == null) {
        break missingId;
      }

      id = R.id.to;
      LocalFontTextView to = rootView.findViewById(id);
      if (to == null) {
        break missingId;
      }

      id = R.id.to_lay;
      LinearLayout toLay = rootView.findViewById(id);
      if (toLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityInvitationQrBinding((CoordinatorLayout) rootView, CoordinatorLayout,
          cancelInvitation, cancelInvitationLay, from, fromLay, guestName, image, shareQr, to, toLay,
          toolbar);
    }
    // Converts the recorded ID to its resource name. The exception replaces a null return, so bind
    // keeps its @NonNull result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
