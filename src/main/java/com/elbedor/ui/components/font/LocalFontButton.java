/*
 * Button that, when constructed, replaces its typeface with a FontLib font chosen from the
 * app-wide AppActivity.language plus an optional textStyle attribute. The font is picked only
 * once, so changing the language later does not restyle buttons that already exist.
 */
package com.elbedor.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.elbedor.utilities.AppActivity;

public class LocalFontButton extends AppCompatButton {

    /**
     * Despite its name, this is the res-auto namespace, so textStyle is read from the
     * app-namespace attribute, not android:textStyle.
     */
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";

    public LocalFontButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        // In the layout editor preview this is skipped, and the default font shows.
        if (!isInEditMode()) {

            final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);

            int style;
                // Any language other than exactly "en", including null, adds 7: textStyle 2 gives
                // index 2 for "en" and 9 otherwise.
                style = AppActivity.language == null || !AppActivity.language.equals("en") ? 7 + textStyle : 0 + textStyle;
            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }

    }

    public LocalFontButton(Context context, AttributeSet attrs) {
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
     * Without attributes, textStyle counts as 0, so the index is 0 or 7.
     */
    public LocalFontButton(Context context) {
        super(context);

        if (!isInEditMode()) {

            int style = AppActivity.language == null || !AppActivity.language.equals("en") ? 7 : 0;

            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }
    }
}
