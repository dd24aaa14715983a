/*
 * Check box whose typeface is set at construction from FontLib. The choice uses a per-view
 * textLanguage attribute when present, the app-wide AppActivity.language otherwise, and adds an
 * optional textStyle offset.
 */
package com.elbedor.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.elbedor.utilities.AppActivity;

public class LocalFontCheckBox extends AppCompatCheckBox {

    /**
     * The res-auto namespace: both textStyle and textLanguage come from app-namespace attributes.
     */
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";

    public LocalFontCheckBox(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

        if (!isInEditMode()) {

            final int textStyle = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            // A textLanguage set in the layout overrides the global language for this view only.
            // For example, textLanguage "en" keeps the index at 0 + textStyle even when
            // AppActivity.language holds something else.
            String mTextLanguage = attrs.getAttributeValue(ANDROID_SCHEMA, "textLanguage");
            if (mTextLanguage == null) {
                mTextLanguage = AppActivity.language;
            }

            int style;
                // A null language or any value other than "en" selects the 7-based index range.
                style = mTextLanguage == null || !mTextLanguage.equals("en") ? 7 + textStyle : 0 + textStyle;
            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }

    }

    public LocalFontCheckBox(Context context, AttributeSet attrs) {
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
     * A check box created in code has no attributes, so only AppActivity.language decides, with
     * textStyle taken as 0.
     */
    public LocalFontCheckBox(Context context) {
        super(context);

        if (!isInEditMode()) {

            int style = AppActivity.language == null || !AppActivity.language.equals("en") ? 7 : 0;

            Typeface customFont = FontLib.init(style, context);
            setTypeface(customFont);
        }
    }
}
