package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Gallery;

/**
 * Callbacks of a list row for a gallery, news or video item and its options menu.
 */
public interface OnGalleryClickListener {
    void onClick(Gallery gallery, int position);
    void onOption(Gallery gallery, int position, View view);
}
