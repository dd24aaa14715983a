/*
 * Radio button whose typeface is set once at construction from FontLib. The index comes from a
 * per-view textLanguage attribute if the layout gives one, otherwise from AppActivity.language,
 * with textStyle added as an offset.
 */
package com.elbedor.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.elbedor.utilities.AppActivity;

public class LocalFontRadioButton extends AppCompatRadioButton {

    /**
     * The res-auto namespace, so textStyle and textLanguage are read as app-namespace attributes.
     */
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";

    public LocalFontRadioButton(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        if (!isInEditMode()) {

            final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            // Per-view override: a layout value for textLanguage wins over AppActivity.language,
            // and the global value is used only when the attribute is absent.
            String mTextLanguage = attrs.getAttributeValue(ANDROID_SCHEMA, "textLanguage");
            if (mTextLanguage == null) {
                mTextLanguage = AppActivity.language;
            }

            int style;
                // The comparison is case-sensitive and exact. For example, textStyle 3 gives 3 for
                // "en" or 10 for anything else, and both load Roboto-Italic.
                style = mTextLanguage == null || !mTextLanguage.equals("en") ? 7 + textStyle : 0 + textStyle;
            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }

    }

    public LocalFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!isInEditMode()) {

            final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            String mTextLanguage = attrs.getAttributeValue(ANDROID_SCHEMA, "textLanguage");
            if (mTextLanguage == null) {
                mTextLanguage = AppActivity.language;
            }

            int style;
                style = mTextLanguage == null || !mTextLanguage.equals("en") ? 7 + textStyle : 0 + textStyle;
            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }

    }

    /**
     * Without attributes there is no textStyle or textLanguage, so only the global language
     * chooses index 0 or 7.
     */
    public LocalFontRadioButton(Context context) {
        super(context);

        if (!isInEditMode()) {

            int style = AppActivity.language == null || !AppActivity.language.equals("en") ? 7 : 0;

            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }
    }
}
