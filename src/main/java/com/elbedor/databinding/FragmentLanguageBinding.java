/*
 * Holds typed references to the fragment_language layout: a CoordinatorLayout root, two
 * AppCompatImageView icons and two LinearLayout rows. Inflation in either overload ends in bind,
 * which finds the four children by ID in the order arabic_icon, arabic_lay, english_icon,
 * english_lay and builds the object only if all are present. A failed lookup raises a
 * NullPointerException naming the first ID not found instead of returning a partial binding.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;

public final class FragmentLanguageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView arabicIcon;

  @NonNull
  public final LinearLayout arabicLay;

  @NonNull
  public final AppCompatImageView englishIcon;

  @NonNull
  public final LinearLayout englishLay;

  private FragmentLanguageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView arabicIcon, @NonNull LinearLayout arabicLay,
      @NonNull AppCompatImageView englishIcon, @NonNull LinearLayout englishLay) {
    this.rootView = rootView;
    this.arabicIcon = arabicIcon;
    this.arabicLay = arabicLay;
    this.englishIcon = englishIcon;
    this.englishLay = englishLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arabic_icon;
      // findViewById searches the root and its descendants, and the cast fails with a
      // ClassCastException if the view carrying this ID is not an AppCompatImageView.
      AppCompatImageView arabicIcon = (AppCompatImageView) rootView.findViewById(id);
      if (arabicIcon == null) {
        break missingId;
      }

      id = R.id.arabic_lay;
      LinearLayout arabicLay = (LinearLayout) rootView.findViewById(id);
      if (arabicLay == null) {
        break missingId;
      }

      id = R.id.english_icon;
      AppCompatImageView englishIcon = (AppCompatImageView) rootView.findViewById(id);
      if (englishIcon == null) {
        break missingId;
      }

      id = R.id.english_lay;
      LinearLayout englishLay = (LinearLayout) rootView.findViewById(id);
      if (englishLay == null) {
        break missingId;
      }

      return new FragmentLanguageBinding((CoordinatorLayout) rootView, arabicIcon, arabicLay,
          englishIcon, englishLay);
    }
    // getResourceName turns the int held in id into its full resource name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
