/*
 * Gives typed access to the item_questionnaire layout: a card root holding a checkbox icon, a
 * rounded image, and question and subtitle texts. inflate creates the views and passes the root to
 * bind. bind casts the root to CardView and looks up the four children by id in order, building
 * the binding only when all are found. Otherwise it throws, naming the first id that was missing.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView; bind casts the root rather than searching for a child.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView checkbox;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final LocalFontTextView question;

  @NonNull
  public final LocalFontTextView subtitle;

  /**
   * Only bind calls this, and only after every view lookup succeeded.
   */
  private ItemQuestionnaireBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView checkbox, @NonNull RoundedImageView image,
      @NonNull LocalFontTextView question, @NonNull LocalFontTextView subtitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.checkbox = checkbox;
    this.image = image;
    this.question = question;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the layout root rather than the parent; attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.item_questionnaire, parent, false);
    // When true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block, past the return, to the throw.
    missingId: {
      // The root is cast before any lookup, so a non-CardView root throws ClassCastException
      // first.
      CardView cardView = (CardView) rootView;

      id = R.id.checkbox;
      AppCompatImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.question;
      LocalFontTextView question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.subtitle;
      LocalFontTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only with checkbox, image, question and subtitle all found.
      return new ItemQuestionnaireBinding((CardView) rootView, cardView, checkbox, image, question,
          subtitle);
    }
    // Example: if subtitle is absent, id still holds R.id.subtitle, and the message ends with
    // id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
