/*
 * Builds its three child views in the constructor and keeps the shown text in step with the value
 * through show(). The two buttons call step with -1 or +1, which applies the range and wrap rules
 * and notifies the listener only when the value really changed. The setters clamp the value
 * silently.
 */
package com.elbedor.utilities.numberpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Horizontal number picker: a "-" button, the current value and a "+" button. The value stays between
 * the minimum and the maximum; with the wheel wrapping, stepping past one end goes to the other.
 * Only the user's steps are reported to the listener, not setValue.
 */
public class NumberPicker extends LinearLayout {

    /**
     * Told when the user changes the value.
     */
    public interface OnValueChangeListener {
        /**
         * oldVal and newVal always differ.
         */
        void onValueChange(NumberPicker picker, int oldVal, int newVal);
    }

    private final TextView valueView;
    private int minValue = 0;
    private int maxValue = 100;
    private int value = 0;
    /**
     * When true, stepping past an end jumps to the other end; when false the value stops at that
     * end.
     */
    private boolean wrapSelectorWheel = true;
    private OnValueChangeListener onValueChangeListener;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        addView(button("-", -1));
        valueView = new TextView(context);
        valueView.setGravity(Gravity.CENTER);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Keeps a minimum width as the number of digits changes.
        valueView.setMinEms(3);
        addView(valueView);
        addView(button("+", 1));
        show();
    }

    private TextView button(String text, final int step) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        // 12 density-independent pixels in pixels; the sides get twice that, giving a wider touch
        // area.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        button.setPadding(pad * 2, pad, pad * 2, pad);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step(step);
            }
        });
        return button;
    }

    private void step(int step) {
        int next = value + step;
        if (next > maxValue) {
            // With min 0 and max 10, pressing + at 10 gives 11, which becomes 0 when wrapping and
            // stays 10 otherwise; in the second case next equals value and nothing is reported.
            next = wrapSelectorWheel ? minValue : maxValue;
        } else if (next < minValue) {
            next = wrapSelectorWheel ? maxValue : minValue;
        }
        if (next != value) {
            int old = value;
            value = next;
            show();
            if (onValueChangeListener != null) {
                onValueChangeListener.onValueChange(this, old, next);
            }
        }
    }

    private void show() {
        valueView.setText(String.valueOf(value));
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        // Keeps min no greater than max, then re-clamps the current value into the new range
        // without notifying the listener; for example value 50 with setMaxValue(20) becomes 20.
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        setValue(value);
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        setValue(value);
    }

    public void setValue(int value) {
        // Out-of-range values are clamped rather than rejected.
        this.value = Math.max(minValue, Math.min(maxValue, value));
        show();
    }

    public void setWrapSelectorWheel(boolean wrapSelectorWheel) {
        this.wrapSelectorWheel = wrapSelectorWheel;
    }

    public void setOnValueChangedListener(OnValueChangeListener onValueChangeListener) {
        this.onValueChangeListener = onValueChangeListener;
    }
}
