/*
 * Decorates a fixed set of calendar days. The calendar asks shouldDecorate about each day and
 * applies decorate to those that match, and every marked day gets the same look.
 */
package com.elbedor.utilities;

import android.graphics.Typeface;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

/**
 * Calendar decorator that marks the given days with a round background of the given colour and
 * bold white day numbers.
 */
public class HighlightDecorator implements DayViewDecorator {

    private final int color;
    /**
     * The caller's set is kept as given, not copied. Matching uses CalendarDay equality, so only
     * the day counts, not the object.
     */
    private final HashSet<CalendarDay> dates;

    public HighlightDecorator(int color, HashSet<CalendarDay> dates) {
        this.color = color;
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // The oval stretches to the day cell's bounds, so it is a circle only when the cell is
        // square.
        ShapeDrawable circle = new ShapeDrawable(new OvalShape());
        circle.getPaint().setColor(color);
        view.setBackgroundDrawable(circle);
        // 0xFFFFFFFF is opaque white in ARGB, which keeps the number readable on the coloured
        // circle.
        view.addSpan(new ForegroundColorSpan(0xFFFFFFFF));
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }
}
