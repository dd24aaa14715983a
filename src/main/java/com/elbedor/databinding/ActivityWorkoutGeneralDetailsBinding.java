/*
 * Holds direct references to the views of the workout general details layout so callers can reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * methods, which then call bind, or passes an already inflated root straight to bind. bind looks
 * up each child by id in a fixed order, stops at the first one it cannot find, and throws with
 * that id's resource name. Only when every child is found does it call the private constructor,
 * which keeps the root for getRoot and exposes each child as a final public field.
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
 * Immutable holder: every field is set once in the constructor and is non-null when bind succeeds,
 * so callers may use the fields without null checks.
 */
public final class ActivityWorkoutGeneralDetailsBinding implements ViewBinding {
  /**
   * The inflated layout's top-level view, returned by getRoot and cast from the view passed to
   * bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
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
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private ActivityWorkoutGeneralDetailsBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * Returns the top-level view a caller would show or attach; the CoordinatorLayout return type
   * narrows the View that the ViewBinding contract asks for.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a root that has no container: no parent is given and nothing is attached, so the
   * caller must place getRoot itself.
   */
  @NonNull
  public static ActivityWorkoutGeneralDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and no parent,
   * the addView call throws NullPointerException.
   */
  @NonNull
  public static ActivityWorkoutGeneralDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root from it, but
    // attaching is always left false here and done separately below.
    View root = inflater.inflate(R.layout.activity_workout_general_details, parent, false);
    if (attachToParent) {
      // Adding the view here, after inflation, keeps the returned view the layout root; letting
      // the inflater attach would make it return the parent instead.
      parent.addView(root);
    }
    // All lookups and the missing-view check happen in bind, so both inflate paths share the same
    // failure behavior.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. Lookups run in the order shown, and the
   * first null ends the block; for example, if both date_tv and rest are absent, only date_tv is
   * reported because the rest lookup is never reached. A child of the wrong class fails with
   * ClassCastException at the assignment rather than through this check.
   */
  @NonNull
  public static ActivityWorkoutGeneralDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the id of the lookup that failed.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // No lookup here: the root itself is used, so id keeps the previous value, and a root that
      // is not a CoordinatorLayout fails with ClassCastException instead of the missing-view
      // error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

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

      id = R.id.edit_btn;
      AppCompatImageView editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      // The local's declared type, RelativeLayout, fixes the class this view must have, whatever
      // the id is called.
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

      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = rootView.findViewById(id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.repeat;
      LocalFontTextView repeat = rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeat_lay;
      LinearLayout repeatLay = rootView.findViewById(id);
      if (repeatLay == null) {
        break missingId;
      }

      id = R.id.rest;
      LocalFontTextView rest = rootView.findViewById(id);
      if (rest == null) {
        break missingId;
      }

      id = R.id.rest_lay;
      LinearLayout restLay = rootView.findViewById(id);
      if (restLay == null) {
        break missingId;
      }

      id = R.id.sets;
      LocalFontTextView sets = rootView.findViewById(id);
      if (sets == null) {
        break missingId;
      }

      id = R.id.sets_lay;
      LinearLayout setsLay = rootView.findViewById(id);
      if (setsLay == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_lay;
      CardView videoViewLay = rootView.findViewById(id);
      if (videoViewLay == null) {
        break missingId;
      }

      id = R.id.weight;
      LocalFontTextView weight = rootView.findViewById(id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weight_lay;
      LinearLayout weightLay = rootView.findViewById(id);
      if (weightLay == null) {
        break missingId;
      }

      id = R.id.youtube_lay;
      CardView youtubeLay = rootView.findViewById(id);
      if (youtubeLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      id = R.id.youtube_view_icon;
      RelativeLayout youtubeViewIcon = rootView.findViewById(id);
      if (youtubeViewIcon == null) {
        break missingId;
      }

      // Reached only when all 29 id lookups returned a view; the root is passed twice, as rootView
      // and as coordinatorLayout, so both fields refer to the same object.
      return new ActivityWorkoutGeneralDetailsBinding((CoordinatorLayout) rootView, backBtn,
          coordinatorLayout, dateTv, deleteBtn, desc, descLay, editBtn, frameLayout, image, imageLay,
          name, parentLay, progressLoader, repeat, repeatLay, rest, restLay, sets, setsLay, teamLay,
          teamName, teamPhoto, toolbar, videoView, videoViewLay, weight, weightLay, youtubeLay,
          youtubeView, youtubeViewIcon);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, which ends in
    // id/date_tv for the example above, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals that a required view was null; the message carries the resource
    // name from the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
