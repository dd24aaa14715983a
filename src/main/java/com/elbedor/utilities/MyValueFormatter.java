package com.elbedor.utilities;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Prints chart values as whole counts (the dashboard's pie slices show numbers of people, not percentages).
 */
public class MyValueFormatter extends ValueFormatter {

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
