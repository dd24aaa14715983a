/*
 * Connects the views of the workout-details layout to typed, final fields so that callers never
 * look them up by ID themselves. The inflate overloads build the view tree from
 * R.layout.activity_program_user_workout_details and pass its root to bind. bind resolves every
 * child by ID in a fixed sequence and hands the results to the private constructor, or throws if
 * any one is absent. Once built, the object only exposes references; getRoot returns the
 * CoordinatorLayout at the top of the tree.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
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

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ActivityProgramUserWorkoutDetailsBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot hands out. bind casts it to CoordinatorLayout,
   * so a tree with any other root type cannot produce a binding.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView addNote;

  @NonNull
  public final CardView addNoteCard;

  @NonNull
  public final LinearLayout animationFinishLay;

  @NonNull
  public final LinearLayout animationStartLay;

  @NonNull
  public final AppCompatImageView backBtn;

  /**
   * Holds the very same object as rootView. bind fills it by casting the root rather than by an ID
   * lookup, so the layout needs no separate ID for it.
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
  public final LinearLayout endTimeLay;

  @NonNull
  public final LocalFontTextView endTimeText;

  @NonNull
  public final LottieAnimationView finishIcon;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final LinearLayout memberNote;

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

  /**
   * A platform Chronometer, so its ticking is driven by calls on this reference, such as setBase,
   * start and stop. The binding itself never starts or configures it.
   */
  @NonNull
  public final Chronometer simpleChronometer;

  @NonNull
  public final LottieAnimationView startIcon;

  @NonNull
  public final LinearLayout startTimeLay;

  @NonNull
  public final LocalFontTextView startTimeText;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final RoundedImageView teamPhoto;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The only editable text view in the binding; all other text fields here are display views of
   * type LocalFontTextView.
   */
  @NonNull
  public final LocalFontEditText userNote;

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
   * Stores each argument as given, with no checks of its own. It relies on bind having already
   * rejected any null lookup before calling it.
   */
  private ActivityProgramUserWorkoutDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView addNote, @NonNull CardView addNoteCard,
      @NonNull LinearLayout animationFinishLay, @NonNull LinearLayout animationStartLay,
      @NonNull AppCompatImageView backBtn, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView dateTv, @NonNull AppCompatImageView deleteBtn,
      @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
      @NonNull AppCompatImageView editBtn, @NonNull LinearLayout endTimeLay,
      @NonNull LocalFontTextView endTimeText, @NonNull LottieAnimationView finishIcon,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout imageLay, @NonNull LinearLayout memberNote,
      @NonNull LocalFontTextView name, @NonNull LinearLayout parentLay,
      @NonNull ProgressBar progressLoader, @NonNull LocalFontTextView repeat,
      @NonNull LinearLayout repeatLay, @NonNull LocalFontTextView rest,
      @NonNull LinearLayout restLay, @NonNull LocalFontTextView sets,
      @NonNull LinearLayout setsLay, @NonNull Chronometer simpleChronometer,
      @NonNull LottieAnimationView startIcon, @NonNull LinearLayout startTimeLay,
      @NonNull LocalFontTextView startTimeText, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView teamName, @NonNull RoundedImageView teamPhoto,
      @NonNull Toolbar toolbar, @NonNull LocalFontEditText userNote, @NonNull VideoView videoView,
      @NonNull CardView videoViewLay, @NonNull LocalFontTextView weight,
      @NonNull LinearLayout weightLay, @NonNull CardView youtubeLay,
      @NonNull YouTubePlayerView youtubeView, @NonNull RelativeLayout youtubeViewIcon) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.addNoteCard = addNoteCard;
    this.animationFinishLay = animationFinishLay;
    this.animationStartLay = animationStartLay;
    this.backBtn = backBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.desc = desc;
    this.descLay = descLay;
    this.editBtn = editBtn;
    this.endTimeLay = endTimeLay;
    this.endTimeText = endTimeText;
    this.finishIcon = finishIcon;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.memberNote = memberNote;
    this.name = name;
    this.parentLay = parentLay;
    this.progressLoader = progressLoader;
    this.repeat = repeat;
    this.repeatLay = repeatLay;
    this.rest = rest;
    this.restLay = restLay;
    this.sets = sets;
    this.setsLay = setsLay;
    this.simpleChronometer = simpleChronometer;
    this.startIcon = startIcon;
    this.startTimeLay = startTimeLay;
    this.startTimeText = startTimeText;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
    this.toolbar = toolbar;
    this.userNote = userNote;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
    this.weight = weight;
    this.weightLay = weightLay;
    this.youtubeLay = youtubeLay;
    this.youtubeView = youtubeView;
    this.youtubeViewIcon = youtubeViewIcon;
  }

  /**
   * Satisfies ViewBinding by returning the stored root, the same object that the coordinatorLayout
   * field holds.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent, the
   * inflater has no container to build layout params from, so the root's own width and height
   * attributes are not applied until something adds the view to a parent.
   */
  @NonNull
  public static ActivityProgramUserWorkoutDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the method then calls parent.addView
   * directly.
   */
  @NonNull
  public static ActivityProgramUserWorkoutDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. With true,
    // LayoutInflater would return the parent instead of the inflated root, and bind would then
    // search from the wrong view. Attaching is instead done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_program_user_workout_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the binding is built from the layout's own root, not
    // from the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityProgramUserWorkoutDetailsBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labelled block to the code after it. Success returns
    // from inside the block, so execution only reaches the lines after it when a view was missing.
    // Because id is set before each lookup, it still holds the failing ID at that point. If
    // several views are missing, only the first in this sequence is reported.
    missingId: {
      id = R.id.add_note;
      // findViewById searches the root and all of its descendants and returns null when nothing
      // matches. If the matching view is of another class, the implicit cast on this assignment
      // throws a ClassCastException instead of taking the missing-view path.
      LocalFontTextView addNote = rootView.findViewById(id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.add_note_card;
      CardView addNoteCard = rootView.findViewById(id);
      if (addNoteCard == null) {
        break missingId;
      }

      id = R.id.animation_finish_lay;
      LinearLayout animationFinishLay = rootView.findViewById(id);
      if (animationFinishLay == null) {
        break missingId;
      }

      id = R.id.animation_start_lay;
      LinearLayout animationStartLay = rootView.findViewById(id);
      if (animationStartLay == null) {
        break missingId;
      }

      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // Taken from the root itself rather than found by ID. A root that is not a CoordinatorLayout
      // therefore fails here with a ClassCastException, after the five lookups above have already
      // succeeded.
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

      id = R.id.end_time_lay;
      LinearLayout endTimeLay = rootView.findViewById(id);
      if (endTimeLay == null) {
        break missingId;
      }

      id = R.id.end_time_text;
      LocalFontTextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.finish_icon;
      LottieAnimationView finishIcon = rootView.findViewById(id);
      if (finishIcon == null) {
        break missingId;
      }

      // Although named frameLayout, this ID is looked up and stored as a RelativeLayout; the field
      // type must match whatever class the layout declares for it.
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

      id = R.id.member_note;
      LinearLayout memberNote = rootView.findViewById(id);
      if (memberNote == null) {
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

      id = R.id.simpleChronometer;
      Chronometer simpleChronometer = rootView.findViewById(id);
      if (simpleChronometer == null) {
        break missingId;
      }

      id = R.id.start_icon;
      LottieAnimationView startIcon = rootView.findViewById(id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_time_lay;
      LinearLayout startTimeLay = rootView.findViewById(id);
      if (startTimeLay == null) {
        break missingId;
      }

      id = R.id.start_time_text;
      LocalFontTextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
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

      // Typed as the AndroidX Toolbar, so the layout must declare that class; a platform
      // android.widget.Toolbar under this ID would fail the cast.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_note;
      LocalFontEditText userNote = rootView.findViewById(id);
      if (userNote == null) {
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
      // Found like any other view; the binding neither initializes the YouTube player nor ties it
      // to a lifecycle, so that stays with the code that uses this field.
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      id = R.id.youtube_view_icon;
      RelativeLayout youtubeViewIcon = rootView.findViewById(id);
      if (youtubeViewIcon == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, so every argument is non-null. The root is cast
      // once more for the rootView parameter, which yields the same object as coordinatorLayout.
      return new ActivityProgramUserWorkoutDetailsBinding((CoordinatorLayout) rootView, addNote,
          addNoteCard, animationFinishLay, animationStartLay, backBtn, coordinatorLayout, dateTv,
          deleteBtn, desc, descLay, editBtn, endTimeLay, endTimeText, finishIcon, frameLayout, image,
          imageLay, memberNote, name, parentLay, progressLoader, repeat, repeatLay, rest, restLay,
          sets, setsLay, simpleChronometer, startIcon, startTimeLay, startTimeText, teamLay,
          teamName, teamPhoto, toolbar, userNote, videoView, videoViewLay, weight, weightLay,
          youtubeLay, youtubeView, youtubeViewIcon);
    }
    // Converts the numeric ID that failed back into its full resource name, in the form
    // package:id/entry, so the error names the view instead of a bare integer. The ID comes from
    // R, so the lookup should resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The message reads "Missing required view with ID: " followed by that name; for example, a
    // layout without add_note fails on the first check and its message ends in id/add_note. A
    // NullPointerException is thrown rather than returning null, so callers never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
