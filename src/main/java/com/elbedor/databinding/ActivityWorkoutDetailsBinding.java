/*
 * Wraps the workout-details screen layout: inflate turns the layout resource into a view tree, and
 * bind looks up each required child by id and keeps a typed, final reference to it. Lookups run in
 * one fixed order inside a labeled block. The first id that yields no view ends the block, and an
 * exception names that id, so a binding object exists only when every view was found. The root
 * view must itself be a CoordinatorLayout, and it is stored twice: as the private root and as the
 * public coordinatorLayout field.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * The constructor is private, so instances come only from bind or the inflate overloads that call
 * it. Every reference is final and non-null from then on, so one instance can serve for the
 * lifetime of its view tree.
 */
public final class ActivityWorkoutDetailsBinding implements ViewBinding {
  /**
   * Same object as coordinatorLayout; it is kept private and handed out through getRoot as the
   * ViewBinding contract requires.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Not found by id: bind casts the root view itself into this field, so it and getRoot always
   * return the same instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final LinearLayout descLay;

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
  public final ProgressBar progressLoader;

  @NonNull
  public final LocalFontTextView repeat;

  @NonNull
  public final LinearLayout repeatLay;

  @NonNull
  public final LocalFontTextView rest;

  @NonNull
  public final LinearLayout restLay;

  @NonNull
  public final LocalFontTextView sets;

  @NonNull
  public final LinearLayout setsLay;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both a VideoView and a YouTubePlayerView are required here, so the layout must declare both
   * ids or bind throws.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final CardView videoViewLay;

  @NonNull
  public final LocalFontTextView weight;

  @NonNull
  public final LinearLayout weightLay;

  @NonNull
  public final CardView youtubeLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  @NonNull
  public final RelativeLayout youtubeViewIcon;

  /**
   * Stores references without checking them; bind has already confirmed that each one is non-null
   * before calling this.
   */
  private ActivityWorkoutDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView dateTv, @NonNull AppCompatImageView deleteBtn,
      @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
      @NonNull AppCompatImageView editBtn, @NonNull RelativeLayout frameLayout,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout imageLay,
      @NonNull LocalFontTextView name, @NonNull LinearLayout parentLay,
      @NonNull ProgressBar progressLoader, @NonNull LocalFontTextView repeat,
      @NonNull LinearLayout repeatLay, @NonNull LocalFontTextView rest,
      @NonNull LinearLayout restLay, @NonNull LocalFontTextView sets,
      @NonNull LinearLayout setsLay, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull RoundedImageView teamPhoto,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView, @NonNull CardView videoViewLay,
      @NonNull LocalFontTextView weight, @NonNull LinearLayout weightLay,
      @NonNull CardView youtubeLay, @NonNull YouTubePlayerView youtubeView,
      @NonNull RelativeLayout youtubeViewIcon) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.desc = desc;
    this.descLay = descLay;
    this.editBtn = editBtn;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.name = name;
    this.parentLay = parentLay;
    this.progressLoader = progressLoader;
    this.repeat = repeat;
    this.repeatLay = repeatLay;
    this.rest = rest;
    this.restLay = restLay;
    this.sets = sets;
    this.setsLay = setsLay;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
    this.weight = weight;
    this.weightLay = weightLay;
    this.youtubeLay = youtubeLay;
    this.youtubeView = youtubeView;
    this.youtubeViewIcon = youtubeViewIcon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the top of the bound tree, which is the very object also exposed as
    // coordinatorLayout.
    return rootView;
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view, so attaching stays under this method's control.
    View root = inflater.inflate(R.layout.activity_workout_details, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflating and binding an existing view go through exactly the
    // same checks and error.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutDetailsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up and is set just before each lookup, so after any break it still
    // names the view that was missing.
    int id;
    // Any failed lookup breaks out of this block to the throw below; the block's return is reached
    // only when every lookup succeeded.
    missingId: {
      id = R.id.back_btn;
      // findViewById searches the root and its descendants; if a view with this id exists but has
      // another class, the cast throws ClassCastException instead of the missing-view error.
      AppCompatImageView backBtn = (AppCompatImageView) rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // No lookup is needed here, because the root is the coordinator; if the layout's top element
      // were another type, this cast would throw ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      // Lookups go in this fixed order and only the first absent id is reported; for example, if
      // both date_tv and weight are missing, the message names date_tv.
      id = R.id.date_tv;
      LocalFontTextView dateTv = (LocalFontTextView) rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      AppCompatImageView deleteBtn = (AppCompatImageView) rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = (LocalFontTextView) rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.desc_lay;
      LinearLayout descLay = (LinearLayout) rootView.findViewById(id);
      if (descLay == null) {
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

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = (LinearLayout) rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = (ProgressBar) rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.repeat;
      LocalFontTextView repeat = (LocalFontTextView) rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeat_lay;
      LinearLayout repeatLay = (LinearLayout) rootView.findViewById(id);
      if (repeatLay == null) {
        break missingId;
      }

      id = R.id.rest;
      LocalFontTextView rest = (LocalFontTextView) rootView.findViewById(id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.rest_lay;
      LinearLayout restLay = (LinearLayout) rootView.findViewById(id);
      if (restLay == null) {
        break missingId;
      }

      id = R.id.sets;
      LocalFontTextView sets = (LocalFontTextView) rootView.findViewById(id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.sets_lay;
      LinearLayout setsLay = (LinearLayout) rootView.findViewById(id);
      if (setsLay == null) {
        break missingId;
      }

      id = R.id.team_lay;
      LinearLayout teamLay = (LinearLayout) rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.team_name;
      LocalFontTextView teamName = (LocalFontTextView) rootView.findViewById(id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_photo;
      RoundedImageView teamPhoto = (RoundedImageView) rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = (VideoView) rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_lay;
      CardView videoViewLay = (CardView) rootView.findViewById(id);
      if (videoViewLay == null) {
        break missingId;
      }

      id = R.id.weight;
      LocalFontTextView weight = (LocalFontTextView) rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_lay;
      LinearLayout weightLay = (LinearLayout) rootView.findViewById(id);
      if (weightLay == null) {
        break missingId;
      }

      id = R.id.youtube_lay;
      CardView youtubeLay = (CardView) rootView.findViewById(id);
      if (youtubeLay == null) {
        break missingId;
      }

      // The player view is looked up like any other child, so a layout without youtube_view fails
      // here even if the player is never used.
      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = (YouTubePlayerView) rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      id = R.id.youtube_view_icon;
      RelativeLayout youtubeViewIcon = (RelativeLayout) rootView.findViewById(id);
      if (youtubeViewIcon == null) {
        break missingId;
      }

      // rootView is cast again for the root slot, and coordinatorLayout is passed as the same
      // object, so the two fields always agree.
      return new ActivityWorkoutDetailsBinding((CoordinatorLayout) rootView, backBtn,
          coordinatorLayout, dateTv, deleteBtn, desc, descLay, editBtn, frameLayout, image, imageLay,
          name, parentLay, progressLoader, repeat, repeatLay, rest, restLay, sets, setsLay,
          teamLay, teamName, teamPhoto, toolbar, videoView, videoViewLay, weight, weightLay,
          youtubeLay, youtubeView, youtubeViewIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry form so the message names the view, for example ending in id/back_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // This method never returns null: a missing view always ends in this NullPointerException
    // carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
