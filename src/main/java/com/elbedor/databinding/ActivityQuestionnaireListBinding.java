/*
 * Looks up the views of the questionnaire list layout once and keeps them as final fields, so
 * callers reach each child directly instead of calling findViewById again. Either inflate call
 * builds the layout and hands its root to bind, or a caller passes an already inflated root to
 * bind. bind resolves every id in a fixed order and builds the object only when all 25 lookups
 * succeed. Otherwise it throws a NullPointerException naming the first id it could not find. The
 * root must be a CoordinatorLayout, since both bind and getRoot treat it as one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.elbedor.utilities.numberpicker.NumberPicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances are immutable and exist only through bind, so every public field is non-null once a
 * caller holds one.
 */
public final class ActivityQuestionnaireListBinding implements ViewBinding {
  /**
   * The inflated or supplied root view, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final LinearLayout buttonsLay;

  @NonNull
  public final FloatingActionButton edit;

  /**
   * The same object as rootView, taken from the cast in bind rather than found by id; the field
   * keeps the type's name as its own.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final LocalFontTextView header;

  @NonNull
  public final NumberPicker horizontalPicker;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final RelativeLayout imageLay;

  @NonNull
  public final LocalFontTextView next;

  @NonNull
  public final CardView nextLay;

  @NonNull
  public final LocalFontTextView previous;

  @NonNull
  public final CardView previousLay;

  @NonNull
  public final LocalFontTextView progress;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final LinearLayout progressbarLay;

  @NonNull
  public final RelativeLayout propertiesLay;

  @NonNull
  public final LocalFontTextView question;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout successTv;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontEditText valueEt;

  @NonNull
  public final TextInputLayout valueLayout;

  /**
   * Private, so the all-found check in bind cannot be skipped; it only stores references and
   * checks nothing itself.
   */
  private ActivityQuestionnaireListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull com.airbnb.lottie.LottieAnimationView animationView,
      @NonNull LinearLayout buttonsLay, @NonNull FloatingActionButton edit,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull LocalFontTextView empty,
      @NonNull LinearLayout emptyTv, @NonNull LocalFontTextView header,
      @NonNull NumberPicker horizontalPicker, @NonNull RoundedImageView image,
      @NonNull RelativeLayout imageLay, @NonNull LocalFontTextView next,
      @NonNull CardView nextLay, @NonNull LocalFontTextView previous,
      @NonNull CardView previousLay, @NonNull LocalFontTextView progress,
      @NonNull ProgressBar progressbar, @NonNull LinearLayout progressbarLay,
      @NonNull RelativeLayout propertiesLay, @NonNull LocalFontTextView question,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout successTv,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull Toolbar toolbar,
      @NonNull LocalFontEditText valueEt, @NonNull TextInputLayout valueLayout) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.buttonsLay = buttonsLay;
    this.edit = edit;
    this.CoordinatorLayout = CoordinatorLayout;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.header = header;
    this.horizontalPicker = horizontalPicker;
    this.image = image;
    this.imageLay = imageLay;
    this.next = next;
    this.nextLay = nextLay;
    this.previous = previous;
    this.previousLay = previousLay;
    this.progress = progress;
    this.progressbar = progressbar;
    this.progressbarLay = progressbarLay;
    this.propertiesLay = propertiesLay;
    this.question = question;
    this.recyclerview = recyclerview;
    this.successTv = successTv;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.valueEt = valueEt;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until a caller
   * adds it somewhere.
   */
  @NonNull
  public static ActivityQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach branch calls addView
   * on it directly.
   */
  @NonNull
  public static ActivityQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the inflated root itself and
    // not parent, which bind needs. When a parent is given it still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.activity_questionnaire_list, parent, false);
    // Attaching after inflation matches inflating with attachment, but it leaves the returned view
    // as the new root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also serves views inflated elsewhere, such as by Activity.setContentView, as long as rootView
   * is this layout's root.
   */
  @NonNull
  public static ActivityQuestionnaireListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; a full pass
    // returns from inside it.
    missingId: {
      // Cast before any lookup, so a root of the wrong type fails here with ClassCastException
      // rather than with a missing-id message.
      CoordinatorLayout CoordinatorLayout = (CoordinatorLayout) rootView;

      // The lookup order sets which id is reported. If both header and toolbar are absent, header
      // is checked first, so the message names header's id and toolbar is never searched.
      id = R.id.animationView;
      com.airbnb.lottie.LottieAnimationView animationView = rootView.findViewById(id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.buttons_lay;
      LinearLayout buttonsLay = rootView.findViewById(id);
      if (buttonsLay == null) {
        break missingId;
      }

      id = R.id.edit;
      FloatingActionButton edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.empty;
      LocalFontTextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      LinearLayout emptyTv = rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.header;
      LocalFontTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.horizontal_picker;
      NumberPicker horizontalPicker = rootView.findViewById(id);
      if (horizontalPicker == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_lay;
      RelativeLayout imageLay = rootView.findViewById(id);
      if (imageLay == null) {
        break missingId;
      }

      id = R.id.next;
      LocalFontTextView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_lay;
      CardView nextLay = rootView.findViewById(id);
      if (nextLay == null) {
        break missingId;
      }

      id = R.id.previous;
      LocalFontTextView previous = rootView.findViewById(id);
      if (previous == null) {
        break missingId;
      }

      id = R.id.previous_lay;
      CardView previousLay = rootView.findViewById(id);
      if (previousLay == null) {
        break missingId;
      }

      id = R.id.progress;
      LocalFontTextView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = rootView.findViewById(id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.progressbar_lay;
      LinearLayout progressbarLay = rootView.findViewById(id);
      if (progressbarLay == null) {
        break missingId;
      }

      id = R.id.propertiesLay;
      RelativeLayout propertiesLay = rootView.findViewById(id);
      if (propertiesLay == null) {
        break missingId;
      }

      id = R.id.question;
      LocalFontTextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.success_tv;
      LinearLayout successTv = rootView.findViewById(id);
      if (successTv == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.value_et;
      LocalFontEditText valueEt = rootView.findViewById(id);
      if (valueEt == null) {
        break missingId;
      }

      id = R.id.value_layout;
      TextInputLayout valueLayout = rootView.findViewById(id);
      if (valueLayout == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public
      // CoordinatorLayout field, so both name the same view.
      return new ActivityQuestionnaireListBinding((CoordinatorLayout) rootView, animationView,
          buttonsLay, edit, CoordinatorLayout, empty, emptyTv, header, horizontalPicker, image,
          imageLay, next, nextLay, previous, previousLay, progress, progressbar, progressbarLay,
          propertiesLay, question, recyclerview, successTv, swiperefresh, toolbar, valueEt,
          valueLayout);
    }
    // id still holds the last value set before the break, which is exactly the lookup that
    // returned null; getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout that lacks a required view fails fast at bind
    // time, not later at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
