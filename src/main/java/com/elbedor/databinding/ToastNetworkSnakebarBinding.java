/*
 * Binds the toast_network_snakebar layout, a RelativeLayout root with one LocalFontTextView child,
 * so callers reach the text view without a lookup of their own. Both inflate forms end in bind,
 * which throws a NullPointerException naming the id when the text view is absent.
 */
package com.elbedor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elbedor.R;
import com.elbedor.ui.components.font.LocalFontTextView;

public final class ToastNetworkSnakebarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LocalFontTextView text;

  private ToastNetworkSnakebarBinding(@NonNull RelativeLayout rootView,
      @NonNull LocalFontTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastNetworkSnakebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastNetworkSnakebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toast_network_snakebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastNetworkSnakebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.text is searched only within this root and its descendants, so a view with the same
      // id outside the passed tree cannot be picked up.
      id = R.id.text;
      LocalFontTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ToastNetworkSnakebarBinding((RelativeLayout) rootView, text);
    }
    // Reached only through the break, with id still R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
