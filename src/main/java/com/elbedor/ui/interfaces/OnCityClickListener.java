package com.elbedor.ui.interfaces;

import com.elbedor.data.model.City;

/**
 * Callbacks of a list row for a city.
 */
public interface OnCityClickListener {
    void onItemClick(City c, int position);
}
