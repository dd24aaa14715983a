/*
 * Gives typed, non-null access to the children of the activity_clients_review layout: its card,
 * text, image, scroll picker, toolbar and YouTube player views. Callers either inflate the layout,
 * optionally under a parent, or pass an already inflated root to bind. Both routes end in bind,
 * which looks up every required child and hands them to the private constructor. The root must be
 * a CoordinatorLayout and is exposed both through getRoot and through the CoordinatorLayout field.
 * A missing child ends binding with a NullPointerException naming its resource, so any returned
 * instance has every field set.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.discretescrollview.DiscreteScrollView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class ActivityClientsReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LocalFontTextView coach;

  @NonNull
  public final LocalFontTextView desc;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final DiscreteScrollView picker;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout youtubeLay;

  @NonNull
  public final YouTubePlayerView youtubeView;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * Each field is final and is set once here.
   */
  private ActivityClientsReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull CardView cardView,
      @NonNull LocalFontTextView coach, @NonNull LocalFontTextView desc,
      @NonNull AppCompatImageView image, @NonNull LinearLayout parentLay,
      @NonNull DiscreteScrollView picker, @NonNull Toolbar toolbar,
      @NonNull LinearLayout youtubeLay, @NonNull YouTubePlayerView youtubeView) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.cardView = cardView;
    this.coach = coach;
    this.desc = desc;
    this.image = image;
    this.parentLay = parentLay;
    this.picker = picker;
    this.toolbar = toolbar;
    this.youtubeLay = youtubeLay;
    this.youtubeView = youtubeView;
  }

  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientsReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientsReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // and bind needs that root. A given parent still supplies layout params. Attaching happens
    // afterwards, and attachToParent true requires a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_clients_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientsReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Done before any lookup. A root that is not a CoordinatorLayout fails here with a
      // ClassCastException rather than with the missing-view message.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.coach;
      LocalFontTextView coach = rootView.findViewById(id);
      if (coach == null) {
        break missingId;
      }

      id = R.id.desc;
      LocalFontTextView desc = rootView.findViewById(id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.picker;
      DiscreteScrollView picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.youtube_lay;
      LinearLayout youtubeLay = rootView.findViewById(id);
      if (youtubeLay == null) {
        break missingId;
      }

      id = R.id.youtube_view;
      YouTubePlayerView youtubeView = rootView.findViewById(id);
      if (youtubeView == null) {
        break missingId;
      }

      return new ActivityClientsReviewBinding((CoordinatorLayout) rootView, coordinatorLayout,
          cardView, coach, desc, image, parentLay, picker, toolbar, youtubeLay, youtubeView);
    }
    // Runs only after a break, so id still holds the lookup that failed. Example: if coach is
    // absent, card_view passes and id is left as R.id.coach. The message then ends with that ID's
    // full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
