/*
 * Binds the views of the activity_classes_details layout to typed public fields, so callers reach
 * them without their own lookups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind directly on a view that is already inflated. bind looks
 * up each required id under the root in a fixed order and throws at the first one it cannot find.
 * Only when every lookup succeeds does it build the object. The fields are final and set once in
 * the private constructor, so an instance never changes which views it holds.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * An instance exists only after bind has found every required view, so each field is non-null for
 * the object's whole life.
 */
public final class ActivityClassesDetailsBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, which is handed out through getRoot; the coordinatorLayout
   * field refers to the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LocalFontTextView book;

  @NonNull
  public final CardView bookLay;

  @NonNull
  public final LocalFontTextView capacity;

  @NonNull
  public final LinearLayout capacityLay;

  /**
   * This is not a looked-up child: bind fills it by casting the root itself, so it is the same
   * object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final LocalFontTextView duration;

  @NonNull
  public final LinearLayout durationLay;

  @NonNull
  public final AppCompatImageView editBtn;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final AppCompatImageView scanBtn;

  @NonNull
  public final LinearLayout sessionsLay;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final LinearLayout usersLay;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument; the constructor itself checks nothing.
   */
  private ActivityClassesDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull LocalFontTextView book,
      @NonNull CardView bookLay, @NonNull LocalFontTextView capacity,
      @NonNull LinearLayout capacityLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull AppCompatImageView deleteBtn, @NonNull LocalFontTextView desc,
      @NonNull LinearLayout descLay, @NonNull LocalFontTextView duration,
      @NonNull LinearLayout durationLay, @NonNull AppCompatImageView editBtn,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout imageLay, @NonNull LocalFontTextView name,
      @NonNull LinearLayout parentLay, @NonNull LocalFontTextView price,
      @NonNull ProgressBar progressLoader, @NonNull RecyclerView recyclerview,
      @NonNull RecyclerView recyclerviewUsers, @NonNull AppCompatImageView scanBtn,
      @NonNull LinearLayout sessionsLay, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull RoundedImageView teamPhoto,
      @NonNull LinearLayout usersLay) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.book = book;
    this.bookLay = bookLay;
    this.capacity = capacity;
    this.capacityLay = capacityLay;
    this.coordinatorLayout = coordinatorLayout;
    this.deleteBtn = deleteBtn;
    this.desc = desc;
    this.descLay = descLay;
    this.duration = duration;
    this.durationLay = durationLay;
    this.editBtn = editBtn;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.name = name;
    this.parentLay = parentLay;
    this.price = price;
    this.progressLoader = progressLoader;
    this.recyclerview = recyclerview;
    this.recyclerviewUsers = recyclerviewUsers;
    this.scanBtn = scanBtn;
    this.sessionsLay = sessionsLay;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.usersLay = usersLay;
  }

  /**
   * Returns the top of the inflated hierarchy, which contains every other view this binding holds.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout params from
   * a container.
   */
  @NonNull
  public static ActivityClassesDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassesDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attachToRoot false, so the layout's own root comes back rather
    // than the parent; a non-null parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_classes_details, parent, false);
    if (attachToParent) {
      // The root is added only after inflation. A null parent combined with attachToParent true
      // fails here, because addView is called on it.
      parent.addView(root);
    }
    // Lookups in bind search from the layout root, so attaching to a parent does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids, not only one built by inflate. The root
   * must be a CoordinatorLayout, or a cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityClassesDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // In this labeled block, each failed lookup jumps past the return to the throw, with id still
    // holding the view that was not found. For example, if back_btn is found but book is not, id
    // holds R.id.book when the block exits.
    missingId: {
      id = R.id.back_btn;
      // findViewById searches the root and its descendants. Its generic return type makes the
      // assignment a cast, so a view with this id but a different class throws ClassCastException
      // instead of breaking out.
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.book;
      LocalFontTextView book = rootView.findViewById(id);
      if (book == null) {
        break missingId;
      }

      id = R.id.book_lay;
      CardView bookLay = rootView.findViewById(id);
      if (bookLay == null) {
        break missingId;
      }

      id = R.id.capacity;
      LocalFontTextView capacity = rootView.findViewById(id);
      if (capacity == null) {
        break missingId;
      }

      id = R.id.capacity_lay;
      LinearLayout capacityLay = rootView.findViewById(id);
      if (capacityLay == null) {
        break missingId;
      }

      // This uses the root itself rather than a lookup, so id is left unchanged. A root that is
      // not a CoordinatorLayout throws ClassCastException here, after the five lookups above have
      // passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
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

      id = R.id.duration;
      LocalFontTextView duration = rootView.findViewById(id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.duration_lay;
      LinearLayout durationLay = rootView.findViewById(id);
      if (durationLay == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      AppCompatImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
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

      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = rootView.findViewById(id);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      AppCompatImageView scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.sessions_lay;
      LinearLayout sessionsLay = rootView.findViewById(id);
      if (sessionsLay == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      RoundedImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all 26 lookups by id found their views.
      id = R.id.users_lay;
      LinearLayout usersLay = rootView.findViewById(id);
      if (usersLay == null) {
        break missingId;
      }

      // rootView is passed both as the root and as coordinatorLayout, so getRoot and the
      // coordinatorLayout field return the same view.
      return new ActivityClassesDetailsBinding((CoordinatorLayout) rootView, backBtn, book, bookLay,
          capacity, capacityLay, coordinatorLayout, deleteBtn, desc, descLay, duration, durationLay,
          editBtn, frameLayout, image, imageLay, name, parentLay, price, progressLoader,
          recyclerview, recyclerviewUsers, scanBtn, sessionsLay, teamLay, teamName, teamPhoto,
          usersLay);
    }
    // Reached only by a break. Because lookups run in the order above, when several views are
    // missing only the first in that order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives "package:type/entry", so the message reads like "Missing required view
    // with ID: com.elbedor:id/back_btn".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
