/*
 * Collects the views of the R.layout.dialog_class tree into one object whose twelve final fields
 * give typed access to each child. The inflate overloads build the tree and pass it to bind; bind
 * can also be called on a tree that is already inflated. bind resolves every child id in a fixed
 * order and stops at the first one that is absent, throwing a NullPointerException that carries
 * that id's resource name. Only a complete set of views reaches the private constructor, so the
 * public fields are never null once an instance exists.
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
import com.elbedor.utilities.CircleImageView;

public final class DialogClassBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the root to LinearLayout, so the layout's
   * top element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView book;

  @NonNull
  public final LocalFontTextView cancel;

  @NonNull
  public final CardView cvBackgroundAlertdialog;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final CardView layPositive;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final RelativeLayout offerImageLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView teamName;

  @NonNull
  public final CircleImageView teamPhoto;

  /**
   * Private, so bind is the only route to an instance, and it only calls this after all twelve
   * lookups have returned non-null.
   */
  private DialogClassBinding(@NonNull LinearLayout rootView, @NonNull LocalFontTextView book,
      @NonNull LocalFontTextView cancel, @NonNull CardView cvBackgroundAlertdialog,
      @NonNull AppCompatImageView image, @NonNull CardView layPositive,
      @NonNull LinearLayout llButtons, @NonNull LocalFontTextView name,
      @NonNull RelativeLayout offerImageLay, @NonNull LocalFontTextView price,
      @NonNull LinearLayout teamLay, @NonNull LocalFontTextView teamName,
      @NonNull CircleImageView teamPhoto) {
    this.rootView = rootView;
    this.book = book;
    this.cancel = cancel;
    this.cvBackgroundAlertdialog = cvBackgroundAlertdialog;
    this.image = image;
    this.layPositive = layPositive;
    this.llButtons = llButtons;
    this.name = name;
    this.offerImageLay = offerImageLay;
    this.price = price;
    this.teamLay = teamLay;
    this.teamName = teamName;
    this.teamPhoto = teamPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes have no container to turn them into
    // layout params and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root receives params made by it. attachToRoot stays false so
    // inflate returns the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.dialog_class, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through inflate keeps the returned view the layout's
      // root, which bind casts and searches.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClassBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing view.
    int id;
    // A null result from any lookup breaks to the code after this block, bypassing the return.
    // Lookups go in the same order as the fields, so when several views are missing the message
    // names the earliest.
    missingId: {
      id = R.id.book;
      LocalFontTextView book = rootView.findViewById(id);
      if (book == null) {
        break missingId;
      }

      id = R.id.cancel;
      LocalFontTextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cv_background_alertdialog;
      CardView cvBackgroundAlertdialog = rootView.findViewById(id);
      if (cvBackgroundAlertdialog == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lay_positive;
      CardView layPositive = rootView.findViewById(id);
      if (layPositive == null) {
        break missingId;
      }

      id = R.id.ll_buttons;
      LinearLayout llButtons = rootView.findViewById(id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.offer_image_lay;
      RelativeLayout offerImageLay = rootView.findViewById(id);
      if (offerImageLay == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = rootView.findViewById(id);
      if (price == null) {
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
      // findViewById casts to the declared type at this assignment, so a team_photo view that is
      // not a CircleImageView throws ClassCastException instead of breaking out.
      CircleImageView teamPhoto = rootView.findViewById(id);
      if (teamPhoto == null) {
        break missingId;
      }

      return new DialogClassBinding((LinearLayout) rootView, book, cancel, cvBackgroundAlertdialog,
          image, layPositive, llButtons, name, offerImageLay, price, teamLay, teamName, teamPhoto);
    }
    // Example: if every lookup up to price succeeds but team_lay is absent, id holds
    // R.id.team_lay, and the message ends with a name of the form package:id/team_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
