/*
 * Holds typed references to the views of the program-details layout,
 * R.layout.activity_program_details, so callers can reach them without repeated lookups. An
 * instance comes only from bind, either directly on an existing view tree or through inflate,
 * which builds the tree and then calls bind. bind looks up each required view by id in a fixed
 * order and stops at the first one that is absent, throwing with that id's resource name, so a
 * returned instance never has a null field. The root must be a CoordinatorLayout, and that same
 * object backs both getRoot and the coordinatorLayout field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

/**
 * All fields are final and set once by the private constructor, so a binding stays tied to the one
 * view tree it was built from; inflating again yields a new binding and new views.
 */
public final class ActivityProgramDetailsBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same object as coordinatorLayout
   * because bind passes the cast root for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView addExercises;

  @NonNull
  public final LinearLayout animationFinishLay;

  @NonNull
  public final LinearLayout animationStartLay;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final LinearLayout childrenLay;

  @NonNull
  public final LinearLayout controlLay;

  /**
   * Not found by id: bind fills it with the root view cast to CoordinatorLayout, so it is
   * identical to rootView rather than a child view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final LinearLayout datesLay;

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
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RecyclerView recyclerviewDates;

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
  public final LottieAnimationView startIcon;

  @NonNull
  public final LinearLayout startTimeLay;

  @NonNull
  public final LocalFontTextView startTimeText;

  @NonNull
  public final CardView teamLay;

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
   * Private, so bind is the only caller and every argument has passed its null check first. Many
   * parameters share a type (several LinearLayout, LocalFontTextView and CardView), so a swapped
   * argument in the call would still compile but wire the wrong view; the order here must match
   * the call in bind.
   */
  private ActivityProgramDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView addExercises, @NonNull LinearLayout animationFinishLay,
      @NonNull LinearLayout animationStartLay, @NonNull AppCompatImageView backBtn,
      @NonNull LinearLayout childrenLay, @NonNull LinearLayout controlLay,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView dateTv,
      @NonNull LinearLayout datesLay, @NonNull AppCompatImageView deleteBtn,
      @NonNull LocalFontTextView desc, @NonNull LinearLayout descLay,
      @NonNull AppCompatImageView editBtn, @NonNull LinearLayout endTimeLay,
      @NonNull LocalFontTextView endTimeText, @NonNull LottieAnimationView finishIcon,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout imageLay, @NonNull LocalFontTextView name,
      @NonNull LinearLayout parentLay, @NonNull ProgressBar progressLoader,
      @NonNull RecyclerView recyclerview, @NonNull RecyclerView recyclerviewDates,
      @NonNull LocalFontTextView repeat, @NonNull LinearLayout repeatLay,
      @NonNull LocalFontTextView rest, @NonNull LinearLayout restLay,
      @NonNull LocalFontTextView sets, @NonNull LinearLayout setsLay,
      @NonNull LottieAnimationView startIcon, @NonNull LinearLayout startTimeLay,
      @NonNull LocalFontTextView startTimeText, @NonNull CardView teamLay,
      @NonNull LocalFontTextView teamName, @NonNull RoundedImageView teamPhoto,
      @NonNull Toolbar toolbar, @NonNull VideoView videoView, @NonNull CardView videoViewLay,
      @NonNull LocalFontTextView weight, @NonNull LinearLayout weightLay,
      @NonNull CardView youtubeLay, @NonNull YouTubePlayerView youtubeView,
      @NonNull RelativeLayout youtubeViewIcon) {
    this.rootView = rootView;
    this.addExercises = addExercises;
    this.animationFinishLay = animationFinishLay;
    this.animationStartLay = animationStartLay;
    this.backBtn = backBtn;
    this.childrenLay = childrenLay;
    this.controlLay = controlLay;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTv = dateTv;
    this.datesLay = datesLay;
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
    this.name = name;
    this.parentLay = parentLay;
    this.progressLoader = progressLoader;
    this.recyclerview = recyclerview;
    this.recyclerviewDates = recyclerviewDates;
    this.repeat = repeat;
    this.repeatLay = repeatLay;
    this.rest = rest;
    this.restLay = restLay;
    this.sets = sets;
    this.setsLay = setsLay;
    this.startIcon = startIcon;
    this.startTimeLay = startTimeLay;
    this.startTimeText = startTimeText;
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
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the
   * coordinator-specific API without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching: the root gets no layout params from a container, and
   * the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static ActivityProgramDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params of parent's kind for the root;
    // attach stays false so the call returns the layout's own root and not parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.activity_program_details, parent, false);
    if (attachToParent) {
      // Adds the root with the params made during inflation; with attachToParent true and a null
      // parent this throws NullPointerException.
      parent.addView(root);
    }
    // A missing view surfaces here as the exception from bind, after the root may already have
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the layout's ids. The root itself must be a
   * CoordinatorLayout, or the cast at the coordinatorLayout step throws ClassCastException, unless
   * an earlier lookup has already failed.
   */
  @NonNull
  public static ActivityProgramDetailsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Labeled block: any break skips the remaining lookups and the return, landing at the code
    // after the block with id still set to the lookup that failed. Example: if back_btn is absent,
    // the first three lookups succeed, id is R.id.back_btn at the break, and the message names
    // that id.
    missingId: {
      id = R.id.add_exercises;
      // findViewById searches rootView and its descendants. Its generic result is cast to the
      // local's type, so a view of another class under this id throws ClassCastException instead
      // of taking the missing-id path.
      LocalFontTextView addExercises = rootView.findViewById(id);
      if (addExercises == null) {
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

      id = R.id.children_lay;
      LinearLayout childrenLay = rootView.findViewById(id);
      if (childrenLay == null) {
        break missingId;
      }

      id = R.id.control_lay;
      LinearLayout controlLay = rootView.findViewById(id);
      if (controlLay == null) {
        break missingId;
      }

      // No lookup is done, so this step can never break out and id keeps the value from
      // control_lay. A root of another type fails here with ClassCastException, not with the
      // missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.date_tv;
      LocalFontTextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.dates_lay;
      LinearLayout datesLay = rootView.findViewById(id);
      if (datesLay == null) {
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

      // Typed as RelativeLayout whatever the id suggests; the layout must declare a view of that
      // class under this id, or the assignment's cast fails.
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.recyclerview_dates;
      RecyclerView recyclerviewDates = rootView.findViewById(id);
      if (recyclerviewDates == null) {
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
      CardView teamLay = rootView.findViewById(id);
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

      // Last check; passing it means every one of the required ids was found.
      id = R.id.youtube_view_icon;
      RelativeLayout youtubeViewIcon = rootView.findViewById(id);
      if (youtubeViewIcon == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast and coordinatorLayout refer to the
      // same view, and the argument order must track the constructor's parameter list exactly.
      return new ActivityProgramDetailsBinding((CoordinatorLayout) rootView, addExercises,
          animationFinishLay, animationStartLay, backBtn, childrenLay, controlLay,
          coordinatorLayout, dateTv, datesLay, deleteBtn, desc, descLay, editBtn, endTimeLay,
          endTimeText, finishIcon, frameLayout, image, imageLay, name, parentLay, progressLoader,
          recyclerview, recyclerviewDates, repeat, repeatLay, rest, restLay, sets, setsLay,
          startIcon, startTimeLay, startTimeText, teamLay, teamName, teamPhoto, toolbar, videoView,
          videoViewLay, weight, weightLay, youtubeLay, youtubeView, youtubeViewIcon);
    }
    // getResourceName turns the failed id into its full package:type/entry form; it throws
    // Resources.NotFoundException instead if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, even if later ones are absent too; callers that
    // handle this failure must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
