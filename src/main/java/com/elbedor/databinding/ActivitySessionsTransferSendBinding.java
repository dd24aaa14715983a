/*
 * Wraps the activity_sessions_transfer_send layout in typed final fields. The layout covers a
 * receiver row with an image and name, cards for choosing and showing selected members, a
 * select-all control, a sessions-count input, a submit control, a progress loader, a scroll
 * container and a toolbar inside an app bar. The inflate overloads build the view tree and
 * delegate to bind. bind performs fifteen lookups and a root cast, in field order. It throws
 * naming the first id it cannot find; otherwise it passes every view to the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivitySessionsTransferSendBinding implements ViewBinding {
  /**
   * Holds the same object as coordinatorLayout, since bind casts the single root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView filterImg;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RoundedImageView receiverImage;

  @NonNull
  public final LinearLayout receiverLay;

  @NonNull
  public final LocalFontTextView receiverName;

  @NonNull
  public final LinearLayout selectAll;

  @NonNull
  public final CardView selectCard;

  @NonNull
  public final CardView selectedCard;

  @NonNull
  public final LocalFontTextView selectedMembers;

  @NonNull
  public final LocalFontEditText sessionsCount;

  @NonNull
  public final LocalFontTextView submit;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind once every view has been found, so all sixteen public fields are
   * non-null.
   */
  private ActivitySessionsTransferSendBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView filterImg, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull ProgressBar progressLoader,
      @NonNull RoundedImageView receiverImage, @NonNull LinearLayout receiverLay,
      @NonNull LocalFontTextView receiverName, @NonNull LinearLayout selectAll,
      @NonNull CardView selectCard, @NonNull CardView selectedCard,
      @NonNull LocalFontTextView selectedMembers, @NonNull LocalFontEditText sessionsCount,
      @NonNull LocalFontTextView submit, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.filterImg = filterImg;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.progressLoader = progressLoader;
    this.receiverImage = receiverImage;
    this.receiverLay = receiverLay;
    this.receiverName = receiverName;
    this.selectAll = selectAll;
    this.selectCard = selectCard;
    this.selectedCard = selectedCard;
    this.selectedMembers = selectedMembers;
    this.sessionsCount = sessionsCount;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySessionsTransferSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySessionsTransferSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params only. Attaching happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sessions_transfer_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySessionsTransferSendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The first null result breaks out, and id keeps that lookup's value for the message. For
    // example, with receiver_lay absent, receiver_image is the last view found, and the exception
    // names receiver_lay.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // No search is needed for the root. Once app_bar has been found, a root that is not a
      // CoordinatorLayout fails here with a ClassCastException instead of the named message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.filter_img;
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

      id = R.id.receiver_image;
      // The declared type drives the cast inside findViewById. A plain image view under
      // receiver_image would fail with a ClassCastException rather than a null check.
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

      // selectCard and selectedCard are both CardViews, so only their separate ids tell them
      // apart. Pointing one at the other's id compiles cleanly.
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

      // Of the views found here, only sessionsCount is a LocalFontEditText.
      id = R.id.sessions_count;
      LocalFontEditText sessionsCount = rootView.findViewById(id);
      if (sessionsCount == null) {
        break missingId;
      }

      id = R.id.submit;
      LocalFontTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Several arguments share a type: the two CardViews, the two LinearLayouts, and three
      // LocalFontTextViews. A reordered argument list would compile but put views in the wrong
      // fields.
      return new ActivitySessionsTransferSendBinding((CoordinatorLayout) rootView, appBar,
          coordinatorLayout, filterImg, frameLayout, loginForm, progressLoader, receiverImage,
          receiverLay, receiverName, selectAll, selectCard, selectedCard, selectedMembers,
          sessionsCount, submit, toolbar);
    }
    // A missing toolbar, as the last lookup, would be reported only after all fourteen earlier
    // views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
