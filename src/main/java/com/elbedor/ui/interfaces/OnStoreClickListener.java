package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Product;

/**
 * Callbacks of a list row for a store product and its options menu.
 */
public interface OnStoreClickListener {
    void onClick(Product product, int position);
    void onOption(Product product, int position, View btnMore);
}
