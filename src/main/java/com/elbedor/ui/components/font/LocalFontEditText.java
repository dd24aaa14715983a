/*
 * Material text-input field that swaps in a FontLib typeface at construction. The font is picked
 * from AppActivity.language and the app-namespace textStyle attribute; unlike some sibling
 * widgets, it reads no per-view language.
 */
package com.elbedor.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.elbedor.utilities.AppActivity;
import com.google.android.material.textfield.TextInputEditText;

public class LocalFontEditText extends TextInputEditText {

    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";
    private static float fontSize;

    public LocalFontEditText(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        // Skipped in the layout editor preview, which then shows the default font.
        if (!isInEditMode()) {

            final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);

            int style;
                // For "en" the index is textStyle itself, and otherwise it is 7 + textStyle:
                // textStyle 1 gives 1 (Roboto-Light) or 8 (Cairo-Light).
                style = AppActivity.language == null || !AppActivity.language.equals("en") ? 7 + textStyle : 0 + textStyle;
            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }


    }

    public LocalFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {

            final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);

            int style;
                style = AppActivity.language == null || !AppActivity.language.equals("en") ? 7 + textStyle : 0 + textStyle;
            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }
    }

    /**
     * Created in code with no attributes, so textStyle is taken as 0; that gives index 0 or 7, and
     * both load ReadexPro-Regular.
     */
    public LocalFontEditText(Context context) {
        super(context);

        if (!isInEditMode()) {

            int style = AppActivity.language == null || !AppActivity.language.equals("en") ? 7 : 0;

            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }
    }
}
