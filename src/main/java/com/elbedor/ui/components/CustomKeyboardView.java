/*
 * KeyboardView subclass that adds no behaviour; its one constructor just forwards context and XML
 * attributes to the parent.
 */
package com.elbedor.ui.components;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

public class CustomKeyboardView extends KeyboardView {


    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
