/*
 * TextInputLayout that sets a FontLib typeface when constructed. The index comes from a per-view
 * textLanguage attribute or, failing that, AppActivity.language, plus the textStyle attribute.
 * TextInputLayout.setTypeface styles the layout's own text, such as the floating hint.
 */
package com.elbedor.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.elbedor.utilities.AppActivity;
import com.google.android.material.textfield.TextInputLayout;

public class LocalFontTextInputLayout extends TextInputLayout {

    /**
     * The res-auto namespace, so both attributes below are read from the app namespace.
     */
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";

    public LocalFontTextInputLayout(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        if (!isInEditMode()) {

            final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            // When the layout sets textLanguage, that value decides for this view alone; otherwise
            // the global language as read at construction is used.
            String mTextLanguage = attrs.getAttributeValue(ANDROID_SCHEMA, "textLanguage");
            if (mTextLanguage == null) {
                mTextLanguage = AppActivity.language;
            }

            int style;
                // The index is 7 + textStyle unless the language is exactly "en". For example,
                // textStyle 0 gives 0 for "en" and 7 for "EN", and both load ReadexPro-Regular.
                style = mTextLanguage == null || !mTextLanguage.equals("en") ? 7 + textStyle : 0 + textStyle;
            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }

    }

    public LocalFontTextInputLayout(Context context, AttributeSet attrs) {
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
     * Built in code without attributes, so textStyle is 0 and only AppActivity.language picks
     * index 0 or 7.
     */
    public LocalFontTextInputLayout(Context context) {
        super(context);

        if (!isInEditMode()) {

            int style = AppActivity.language == null || !AppActivity.language.equals("en") ? 7 : 0;

            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }
    }
}
