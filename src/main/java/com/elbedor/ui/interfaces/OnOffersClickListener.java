package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Offers;

/**
 * Callbacks of a list row for an offer and its options menu.
 */
public interface OnOffersClickListener {
    void onClick(Offers offers, int position);
    void onOption(Offers offers, int position, View view);
}
