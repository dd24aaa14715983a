/*
 * Collects seventeen views of the toolbar_app_bar_main layout, whose root is a CoordinatorLayout,
 * into public final fields. They are the app bar and toolbar, four image views, four text views
 * and several LinearLayout and RelativeLayout containers. inflate builds the tree from the
 * resource and passes it to bind, and bind may also be given a tree inflated elsewhere. bind
 * checks every id in a fixed sequence and builds the binding only when all are found, so a single
 * missing view aborts the whole binding with a NullPointerException rather than leaving a field
 * null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ToolbarAppBarMainBinding implements ViewBinding {
  /**
   * This is the CoordinatorLayout returned by getRoot; it is the view bind was called on.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView chat;

  @NonNull
  public final LocalFontTextView chatCount;

  /**
   * Typed as RoundedImageView here, while the view under the same customer_image id in the story
   * item layout is bound as an AppCompatImageView. Each binding resolves the id only within its
   * own tree.
   */
  @NonNull
  public final RoundedImageView customerImage;

  @NonNull
  public final LocalFontTextView customerName2;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final AppCompatImageView notifications;

  @NonNull
  public final LocalFontTextView notificationsCount;

  @NonNull
  public final AppCompatImageView push;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBarcode;

  @NonNull
  public final RelativeLayout toolbarChat;

  @NonNull
  public final LinearLayout toolbarIcon;

  @NonNull
  public final RelativeLayout toolbarNotification;

  @NonNull
  public final RelativeLayout toolbarPush;

  @NonNull
  public final LinearLayout userProfileLay2;

  /**
   * Takes eighteen arguments in field order. Only bind calls it, with every view already checked
   * for null.
   */
  private ToolbarAppBarMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView chat, @NonNull LocalFontTextView chatCount,
      @NonNull RoundedImageView customerImage, @NonNull LocalFontTextView customerName2,
      @NonNull RelativeLayout img, @NonNull AppCompatImageView notifications,
      @NonNull LocalFontTextView notificationsCount, @NonNull AppCompatImageView push,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarBarcode, @NonNull RelativeLayout toolbarChat,
      @NonNull LinearLayout toolbarIcon, @NonNull RelativeLayout toolbarNotification,
      @NonNull RelativeLayout toolbarPush, @NonNull LinearLayout userProfileLay2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chat = chat;
    this.chatCount = chatCount;
    this.customerImage = customerImage;
    this.customerName2 = customerName2;
    this.img = img;
    this.notifications = notifications;
    this.notificationsCount = notificationsCount;
    this.push = push;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBarcode = toolbarBarcode;
    this.toolbarChat = toolbarChat;
    this.toolbarIcon = toolbarIcon;
    this.toolbarNotification = toolbarNotification;
    this.toolbarPush = toolbarPush;
    this.userProfileLay2 = userProfileLay2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, and a non-null parent contributes layout parameters. It joins
    // the parent only through the addView call when attachToParent is true, so a null parent with
    // true throws.
    View root = inflater.inflate(R.layout.toolbar_app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAppBarMainBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in declaration order from app_bar to user_profile_Lay2, and id is reassigned
    // before every search. On a break it names the first id in that order that the tree lacks; a
    // tree missing both chat_count and title reports chat_count.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chat;
      AppCompatImageView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_count;
      LocalFontTextView chatCount = rootView.findViewById(id);
      if (chatCount == null) {
        break missingId;
      }

      id = R.id.customer_image;
      RoundedImageView customerImage = rootView.findViewById(id);
      if (customerImage == null) {
        break missingId;
      }

      id = R.id.customer_name2;
      LocalFontTextView customerName2 = rootView.findViewById(id);
      if (customerName2 == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.notifications;
      AppCompatImageView notifications = rootView.findViewById(id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_count;
      LocalFontTextView notificationsCount = rootView.findViewById(id);
      if (notificationsCount == null) {
        break missingId;
      }

      id = R.id.push;
      AppCompatImageView push = rootView.findViewById(id);
      if (push == null) {
        break missingId;
      }

      // The title id is also used by the charts toolbar layout. The search covers only this root
      // and its descendants, so the result depends only on the tree passed in.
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

      id = R.id.toolbarBarcode;
      LinearLayout toolbarBarcode = rootView.findViewById(id);
      if (toolbarBarcode == null) {
        break missingId;
      }

      id = R.id.toolbarChat;
      RelativeLayout toolbarChat = rootView.findViewById(id);
      if (toolbarChat == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      LinearLayout toolbarIcon = rootView.findViewById(id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbarNotification;
      RelativeLayout toolbarNotification = rootView.findViewById(id);
      if (toolbarNotification == null) {
        break missingId;
      }

      id = R.id.toolbarPush;
      RelativeLayout toolbarPush = rootView.findViewById(id);
      if (toolbarPush == null) {
        break missingId;
      }

      id = R.id.user_profile_Lay2;
      LinearLayout userProfileLay2 = rootView.findViewById(id);
      if (userProfileLay2 == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a CoordinatorLayout surfaces as
      // ClassCastException only after all seventeen lookups have succeeded.
      return new ToolbarAppBarMainBinding((CoordinatorLayout) rootView, appBar, chat, chatCount,
          customerImage, customerName2, img, notifications, notificationsCount, push, title,
          toolbar, toolbarBarcode, toolbarChat, toolbarIcon, toolbarNotification, toolbarPush,
          userProfileLay2);
    }
    // Only reached via break; getResourceName renders the failing id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
