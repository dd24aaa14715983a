// Stand-in for MPAndroidChart v3.1.0 (com.github.PhilJay:MPAndroidChart), which no registry serves: a plain
// renderer stand-in that keeps the data, texts, legend, axes and formatters the app sets and draws nothing.
// This file: a y axis.
package com.github.mikephil.charting.components;

/**
 * A vertical axis, on the left or the right side.
 */
public class YAxis extends AxisBase {
    public void setDrawZeroLine(boolean enabled) {
    }

    public void setSpaceTop(float percent) {
    }

    public enum AxisDependency { LEFT, RIGHT }
}
