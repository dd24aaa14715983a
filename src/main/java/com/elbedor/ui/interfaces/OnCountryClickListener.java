package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Country;

/**
 * Callbacks of a list row for a country.
 */
public interface OnCountryClickListener {
    void onCountry(Country c);
}
