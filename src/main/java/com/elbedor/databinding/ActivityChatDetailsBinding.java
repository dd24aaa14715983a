/*
 * Wraps one inflated view tree in an object whose public final fields point at eighteen of its
 * views. The static inflate methods build the tree from R.layout.activity_chat_details and pass
 * its root to bind. bind looks each required view up by id and hands them all to the private
 * constructor. bind is the only path to an instance, so an object either holds every view or is
 * never created. The first id not found, in bind's fixed order, ends the search and is thrown as a
 * NullPointerException naming that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.CircleImageView;

public final class ActivityChatDetailsBinding implements ViewBinding {
  /**
   * Root of the tree that bind received; getRoot returns it, and the public coordinatorLayout
   * field refers to this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addCommentLay;

  @NonNull
  public final AppCompatImageView attach;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LocalFontEditText commentEt;

  @NonNull
  public final RelativeLayout control;

  /**
   * Not looked up by id: bind fills it by casting the root itself, so it is identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance; it stores
   * the arguments and does no checking of its own.
   */
  private ActivityChatDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addCommentLay, @NonNull AppCompatImageView attach,
      @NonNull AppCompatImageView back, @NonNull LinearLayout call,
      @NonNull LocalFontEditText commentEt, @NonNull RelativeLayout control,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView cover,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull CircleImageView image, @NonNull RelativeLayout imgLay,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout refresh, @NonNull LinearLayout send,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LocalFontTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCommentLay = addCommentLay;
    this.attach = attach;
    this.back = back;
    this.call = call;
    this.commentEt = commentEt;
    this.control = control;
    this.coordinatorLayout = coordinatorLayout;
    this.cover = cover;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.image = image;
    this.imgLay = imgLay;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.send = send;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout parameters from, so the
    // root's own layout attributes are not applied until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching layout parameters for the root, but
    // attachToRoot is false, so the inflater returns the inflated root itself and the tree is not
    // added yet.
    View root = inflater.inflate(R.layout.activity_chat_details, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; the tree is added before bind checks it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses findViewById on rootView, which searches the root and its descendants. The
   * lookups go in the fixed order below, so if several ids are absent only the first one in this
   * order is reported. rootView must be a CoordinatorLayout, or the casts throw ClassCastException
   * instead.
   */
  @NonNull
  public static ActivityChatDetailsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.addCommentLay;
      RelativeLayout addCommentLay = rootView.findViewById(id);
      if (addCommentLay == null) {
        break missingId;
      }

      id = R.id.attach;
      AppCompatImageView attach = rootView.findViewById(id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      LinearLayout call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.comment_et;
      LocalFontEditText commentEt = rootView.findViewById(id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.control;
      RelativeLayout control = rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      // The cast comes after the first six lookups, so a root of another type fails only once
      // those views were all found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cover;
      AppCompatImageView cover = rootView.findViewById(id);
      if (cover == null) {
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

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.send;
      LinearLayout send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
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

      // Reached only when every lookup above returned a view; the root is cast a second time to
      // fill the private rootView field.
      return new ActivityChatDetailsBinding((CoordinatorLayout) rootView, addCommentLay, attach,
          back, call, commentEt, control, coordinatorLayout, cover, empty, emptyTv, image, imgLay,
          recyclerview, refresh, send, swiperefresh, title, toolbar);
    }
    // getResourceName gives the full name. For example, if toolbar is absent, the message names
    // "com.elbedor:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the value left in id, which is the last id
    // tried before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
