/*
 * Binds the item_number_picker_material layout, which consists of a single LocalFontEditText that
 * serves as both the root and npNumberpickerInput. bind performs no id lookup, so it never fails
 * for a missing child; it only checks the argument and casts it.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontEditText;

public final class ItemNumberPickerMaterialBinding implements ViewBinding {
  @NonNull
  private final LocalFontEditText rootView;

  @NonNull
  public final LocalFontEditText npNumberpickerInput;

  private ItemNumberPickerMaterialBinding(@NonNull LocalFontEditText rootView,
      @NonNull LocalFontEditText npNumberpickerInput) {
    this.rootView = rootView;
    this.npNumberpickerInput = npNumberpickerInput;
  }

  @Override
  @NonNull
  public LocalFontEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the edit text is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumberPickerMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_number_picker_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumberPickerMaterialBinding bind(@NonNull View rootView) {
    // A null argument would otherwise pass both casts and leave both fields null. This check fails
    // early with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root doubles as the input field; a root of any other class throws ClassCastException
    // here.
    LocalFontEditText npNumberpickerInput = (LocalFontEditText) rootView;

    return new ItemNumberPickerMaterialBinding((LocalFontEditText) rootView, npNumberpickerInput);
  }
}
