/*
 * Binds the item_terms layout, a LinearLayout root holding a title and a subtitle text view, each
 * exposed as a field. inflate builds the view tree and passes it to bind. bind resolves both text
 * views by id and throws a NullPointerException naming the first one it cannot find.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ItemTermsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LocalFontTextView subTitleTv;

  @NonNull
  public final LocalFontTextView titleTv;

  private ItemTermsBinding(@NonNull LinearLayout rootView,
      @NonNull LocalFontTextView subTitleTv, @NonNull LocalFontTextView titleTv) {
    this.rootView = rootView;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches via addView only if attachToParent is true. A null parent
    // with true throws at addView.
    View root = inflater.inflate(R.layout.item_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTermsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error below can name it.
    int id;
    missingId: {
      // The resource id subTitle_tv keeps its mixed case, while the field becomes subTitleTv. The
      // subtitle is checked before the title, so when both are missing the subtitle is reported.
      id = R.id.subTitle_tv;
      LocalFontTextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      LocalFontTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast without a check; it must be a LinearLayout or this throws a
      // ClassCastException.
      return new ItemTermsBinding((LinearLayout) rootView, subTitleTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
