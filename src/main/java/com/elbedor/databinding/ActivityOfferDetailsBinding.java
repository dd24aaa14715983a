/*
 * Holds direct references to the views of the offer details layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout detached and then pass the
 * root to bind. bind looks up each required view by id under that root and hands the results to
 * the private constructor. A binding therefore exists only when every looked-up view was found;
 * the first absent id stops bind with a NullPointerException naming it. The root must be a
 * CoordinatorLayout, and it is exposed through both getRoot and the coordinatorLayout field.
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
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ActivityOfferDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object as coordinatorLayout, because bind casts the one
   * root view for both.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView dateTv;

  @NonNull
  public final AppCompatImageView deleteBtn;

  @NonNull
  public final LocalFontTextView description;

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
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView valid;

  @NonNull
  public final CardView validLay;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final CardView videoViewLay;

  @NonNull
  public final CardView youtubeLay;

  /**
   * Player view from the imported YouTube player library; like every other field it is assigned
   * once in the constructor, and bind never passes null for it.
   */
  @NonNull
  public final YouTubePlayerView youtubeView;

  private ActivityOfferDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView dateTv, @NonNull AppCompatImageView deleteBtn,
      @NonNull LocalFontTextView description, @NonNull AppCompatImageView editBtn,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout imageLay, @NonNull LocalFontTextView name,
      @NonNull LinearLayout parentLay, @NonNull ProgressBar progressLoader,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView valid, @NonNull CardView validLay,
      @NonNull VideoView videoView, @NonNull CardView videoViewLay, @NonNull CardView youtubeLay,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.coordinatorLayout = coordinatorLayout;
    this.dateTv = dateTv;
    this.deleteBtn = deleteBtn;
    this.description = description;
    this.editBtn = editBtn;
    this.frameLayout = frameLayout;
    this.image = image;
    this.imageLay = imageLay;
    this.name = name;
    this.parentLay = parentLay;
    this.progressLoader = progressLoader;
    this.toolbar = toolbar;
    this.valid = valid;
    this.validLay = validLay;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
    this.youtubeLay = youtubeLay;
    this.youtubeView = youtubeView;
  }

  /**
   * Returns the root that bind received, typed as CoordinatorLayout rather than plain View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and stays
   * unattached.
   */
  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it returns the parent
    // instead of the layout root, and bind needs the layout root. Here the parent only supplies
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_offer_details, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException, so
    // callers must pass a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOfferDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before calling findViewById, so when a lookup returns null, id still
    // names that view for the error below. For example, if date_tv is absent, the break happens
    // with id equal to R.id.date_tv, and the message carries that entry's resource name.
    missingId: {
      id = R.id.back_btn;
      // findViewById infers its return type from the assignment. If the layout holds a different
      // view class under this id, the implied cast throws ClassCastException instead of reporting
      // a missing view.
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout without a lookup. A root of any other class
      // fails here with ClassCastException, after back_btn has already been found.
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

      id = R.id.description;
      LocalFontTextView description = rootView.findViewById(id);
      if (description == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.valid;
      LocalFontTextView valid = rootView.findViewById(id);
      if (valid == null) {
        break missingId;
      }

      id = R.id.valid_lay;
      CardView validLay = rootView.findViewById(id);
      if (validLay == null) {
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

      return new ActivityOfferDetailsBinding((CoordinatorLayout) rootView, backBtn,
          coordinatorLayout, dateTv, deleteBtn, description, editBtn, frameLayout, image, imageLay,
          name, parentLay, progressLoader, toolbar, valid, validLay, videoView, videoViewLay,
          youtubeLay, youtubeView);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, which tells far more in the exception than the bare integer would.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
