/*
 * Wraps the inflated activity_profile_scan layout and exposes its RelativeLayout root and the
 * ZXingScannerView inside it. Either inflate overload builds the view tree and hands it to bind.
 * bind looks up the scanner view and only then calls the private constructor. If that view is
 * absent, binding stops with a NullPointerException naming its resource id.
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

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityProfileScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZXingScannerView surfaceView;

  private ActivityProfileScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ZXingScannerView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params suited to that parent, while
    // false keeps it detached so the optional addView below attaches it exactly once.
    View root = inflater.inflate(R.layout.activity_profile_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and throw below.
    int id;
    missingId: {
      ZXingScannerView surfaceView = rootView.findViewById(R.id.surface_view);
      if (surfaceView == null) {
        id = R.id.surface_view;
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of returning a binding.
      return new ActivityProfileScanBinding((RelativeLayout) rootView, surfaceView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
