package com.elbedor.ui.activities.reports;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Labels the x axis of a bar chart: the bar at position i gets labels[i], positions without a label get "".
 */
public class CustomXAxisFormatter extends ValueFormatter {

    private final String[] labels;

    public CustomXAxisFormatter(String[] labels) {
        this.labels = labels;
    }

    @Override
    public String getAxisLabel(float value, AxisBase axis) {
        int index = Math.round(value);
        return index >= 0 && index < labels.length ? labels[index] : "";
    }
}
