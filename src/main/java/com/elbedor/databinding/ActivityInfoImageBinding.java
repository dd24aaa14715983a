/*
 * Holds direct references to the views of the activity_info_image layout, which has an image area
 * with a PhotoView and a progress bar and a video area with a YouTubePlayerView. inflate inflates
 * the layout and passes the root to bind. bind checks five IDs in order and builds the binding, or
 * throws naming the first one that is missing. The root doubles as the field named
 * CoordinatorLayout.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.utilities.photoview.PhotoView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ActivityInfoImageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Named CoordinatorLayout, like its type; it is the same object as rootView and is set from the
   * constructor parameter coordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final PhotoView productImage;

  @NonNull
  public final ProgressBar productProgress;

  @NonNull
  public final RelativeLayout videoLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  private ActivityInfoImageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull RelativeLayout imageLay,
      @NonNull PhotoView productImage, @NonNull ProgressBar productProgress,
      @NonNull RelativeLayout videoLay, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.CoordinatorLayout = coordinatorLayout;
    this.imageLay = imageLay;
    this.productImage = productImage;
    this.productProgress = productProgress;
    this.videoLay = videoLay;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent-derived layout parameters are applied and the root is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The addView below attaches only when asked, and it
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_info_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported with root already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInfoImageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported by name if it is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a CoordinatorLayout throws
      // ClassCastException before any ID is checked.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.image_lay;
      // A null from findViewById means no view in the tree has this ID, and it jumps to the error
      // path.
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.product_image;
      PhotoView productImage = rootView.findViewById(id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_progress;
      ProgressBar productProgress = rootView.findViewById(id);
      if (productProgress == null) {
        break missingId;
      }

      id = R.id.video_lay;
      RelativeLayout videoLay = rootView.findViewById(id);
      if (videoLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityInfoImageBinding((CoordinatorLayout) rootView, coordinatorLayout, imageLay,
          productImage, productProgress, videoLay, youtubeView);
    }
    // id is the first ID that failed. For example, a layout without youtube_view produces a
    // message ending in id/youtube_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
