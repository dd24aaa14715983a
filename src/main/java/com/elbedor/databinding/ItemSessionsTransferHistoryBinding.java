/*
 * Binds the item_sessions_transfer_history layout, a CardView root that pairs a sender and a
 * receiver, each with a rounded image, a name text and an enclosing LinearLayout, plus date and
 * session-count texts. The inflate overloads create the tree unattached, add it to the parent on
 * request, and hand it to bind. bind resolves eight IDs in a fixed order and constructs the
 * binding only if all are present. Otherwise it throws a NullPointerException naming the first ID
 * it could not find.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSessionsTransferHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView dateTv;

  /**
   * This is a RoundedImageView from the makeramen library. The view with the receiver_image ID
   * must be of that class.
   */
  @NonNull
  public final RoundedImageView receiverImage;

  /**
   * This is the receiver's container, exposed separately from its image and name so the whole
   * group can be handled at once.
   */
  @NonNull
  public final LinearLayout receiverLay;

  @NonNull
  public final LocalFontTextView receiverName;

  @NonNull
  public final RoundedImageView senderImage;

  /**
   * This is the sender's container, the counterpart of receiverLay, found by the sender_lay ID.
   */
  @NonNull
  public final LinearLayout senderLay;

  @NonNull
  public final LocalFontTextView senderName;

  @NonNull
  public final LocalFontTextView sessionsCount;

  private ItemSessionsTransferHistoryBinding(@NonNull CardView rootView,
      @NonNull LocalFontTextView dateTv, @NonNull RoundedImageView receiverImage,
      @NonNull LinearLayout receiverLay, @NonNull LocalFontTextView receiverName,
      @NonNull RoundedImageView senderImage, @NonNull LinearLayout senderLay,
      @NonNull LocalFontTextView senderName, @NonNull LocalFontTextView sessionsCount) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.receiverImage = receiverImage;
    this.receiverLay = receiverLay;
    this.receiverName = receiverName;
    this.senderImage = senderImage;
    this.senderLay = senderLay;
    this.senderName = senderName;
    this.sessionsCount = sessionsCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionsTransferHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root keeps only the layout params it declares itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionsTransferHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below. Requesting it with a null parent fails there with a
    // NullPointerException that carries no ID message.
    View root = inflater.inflate(R.layout.item_sessions_transfer_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionsTransferHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that a break leaves the missing view's ID in it. The
    // receiver views are checked before the sender views, in the order date_tv, receiver_image,
    // receiver_lay, receiver_name, sender_image, sender_lay, sender_name, sessions_count.
    missingId: {
      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.receiver_image;
      RoundedImageView receiverImage = rootView.findViewById(id);
      if (receiverImage == null) {
        break missingId;
      }

      id = R.id.receiver_lay;
      LinearLayout receiverLay = rootView.findViewById(id);
      if (receiverLay == null) {
        break missingId;
      }

      id = R.id.receiver_name;
      LocalFontTextView receiverName = rootView.findViewById(id);
      if (receiverName == null) {
        break missingId;
      }

      id = R.id.sender_image;
      // The type is inferred from the assignment. A sender_image view of another class throws
      // ClassCastException here instead of reporting a missing ID.
      RoundedImageView senderImage = rootView.findViewById(id);
      if (senderImage == null) {
        break missingId;
      }

      id = R.id.sender_lay;
      LinearLayout senderLay = rootView.findViewById(id);
      if (senderLay == null) {
        break missingId;
      }

      id = R.id.sender_name;
      LocalFontTextView senderName = rootView.findViewById(id);
      if (senderName == null) {
        break missingId;
      }

      id = R.id.sessions_count;
      LocalFontTextView sessionsCount = rootView.findViewById(id);
      if (sessionsCount == null) {
        break missingId;
      }

      // The root is cast to CardView only at this point. A root of another type passes every
      // lookup and then throws ClassCastException.
      return new ItemSessionsTransferHistoryBinding((CardView) rootView, dateTv, receiverImage,
          receiverLay, receiverName, senderImage, senderLay, senderName, sessionsCount);
    }
    // For example, a layout missing both receiver_name and sender_name reports receiver_name,
    // since that check comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
