package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Services;

/**
 * Callbacks of a list row for a service and its options menu.
 */
public interface OnServiceClickListener {
    void onService(Services service, int pos);
    void onMore(Services service, int pos, View view);
}
