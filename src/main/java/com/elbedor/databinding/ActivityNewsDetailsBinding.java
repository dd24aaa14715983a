/*
 * Holds typed references to the views of the activity_news_details layout: back, edit and delete
 * image buttons, name, date and description text views, an image with an overlay, a VideoView and
 * a YouTubePlayerView each inside a CardView, a LinearLayout, a progress bar and a
 * CoordinatorLayout root. Construction always runs through bind. bind is reached directly, or
 * through either inflate method after the layout is inflated, and it either returns a binding
 * whose 17 public views are all non-null or throws. Callers reach the views only through the
 * fields and getRoot.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ActivityNewsDetailsBinding implements ViewBinding {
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
  public final AppCompatImageView imageOverlay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final CardView videoViewLay;

  @NonNull
  public final CardView youtubeLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private, so the only way to obtain an instance is bind, which checks each argument before
   * passing it in.
   */
  private ActivityNewsDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LocalFontTextView dateTv, @NonNull AppCompatImageView deleteBtn,
      @NonNull LocalFontTextView description, @NonNull AppCompatImageView editBtn,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView image,
      @NonNull RelativeLayout imageLay, @NonNull AppCompatImageView imageOverlay,
      @NonNull LocalFontTextView name, @NonNull LinearLayout parentLay,
      @NonNull ProgressBar progressLoader, @NonNull VideoView videoView,
      @NonNull CardView videoViewLay, @NonNull CardView youtubeLay,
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
    this.imageOverlay = imageOverlay;
    this.name = name;
    this.parentLay = parentLay;
    this.progressLoader = progressLoader;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
    this.youtubeLay = youtubeLay;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root has no container layout params until someone adds it to a
    // ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value as the inflated root rather than the parent. The
    // parent only supplies layout params, and the manual addView below does the attaching. A true
    // flag with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_news_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Control leaves this labeled block either by returning a finished binding or by a break. On a
    // break, id holds the last id that was assigned, which is the view that was not found. All 16
    // findViewById lookups must succeed; if, say, everything through image_lay is present but
    // image_overlay is absent, the loop of checks stops there with id equal to R.id.image_overlay.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      // Not looked up: the root is cast and reused. This throws ClassCastException if the layout
      // root is of another type, and that happens after back_btn has been found.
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

      id = R.id.image_overlay;
      AppCompatImageView imageOverlay = rootView.findViewById(id);
      if (imageOverlay == null) {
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
      // Class mismatches still surface as ClassCastException on assignment, so a view with this id
      // must really be a YouTubePlayerView, or a subclass of it.
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // The second cast of rootView repeats the one above, so rootView and coordinatorLayout end
      // up as the same object.
      return new ActivityNewsDetailsBinding((CoordinatorLayout) rootView, backBtn, coordinatorLayout,
          dateTv, deleteBtn, description, editBtn, frameLayout, image, imageLay, imageOverlay, name,
          parentLay, progressLoader, videoView, videoViewLay, youtubeLay, youtubeView);
    }
    // Resolves the saved id to its full package:type/entry resource name for the message. With the
    // example above, the message ends in id/image_overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
