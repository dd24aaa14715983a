/*
 * Maps the item_videos layout, whose root is a CardView, to typed fields for its text, image,
 * container and YouTubePlayerView children. Callers either inflate the layout through inflate,
 * which passes the new view on to bind, or hand an existing view straight to bind. bind looks up
 * eight child ids in a fixed order and builds an instance only when every one is found. As a
 * result, each public field refers to a real view whenever an instance exists, and a missing id
 * ends in a NullPointerException instead.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.pierfrancescosoffritti.youtubeplayer.player.YouTubePlayerView;

public final class ItemVideosBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LocalFontTextView duration;

  @NonNull
  public final LinearLayout durationLay;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView play;

  @NonNull
  public final RelativeLayout videoViewLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private, so bind is the only caller, and it gets here only after all eight lookups returned
   * non-null views.
   */
  private ItemVideosBinding(@NonNull CardView rootView, @NonNull LocalFontTextView duration,
      @NonNull LinearLayout durationLay, @NonNull AppCompatImageView image,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull AppCompatImageView play, @NonNull RelativeLayout videoViewLay,
      @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.duration = duration;
    this.durationLay = durationLay;
    this.image = image;
    this.moreBtn = moreBtn;
    this.name = name;
    this.play = play;
    this.videoViewLay = videoViewLay;
    this.youtubeView = youtubeView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to create layout params from, so the root
    // CardView's layout_width and layout_height are not turned into params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards, so parent is used only to build the
    // root's layout params; with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_videos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideosBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup; if image is absent, id equals R.id.image and the two views
    // already found are dropped.
    missingId: {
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

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play;
      AppCompatImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.videoView_lay;
      RelativeLayout videoViewLay = rootView.findViewById(id);
      if (videoViewLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root type passed to bind
      // fails here with a ClassCastException, after all lookups have passed.
      return new ItemVideosBinding((CardView) rootView, duration, durationLay, image, moreBtn, name,
          play, videoViewLay, youtubeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
