/*
 * Shows text in a typeface taken from FontLib by an integer index instead of the platform default.
 * The two XML constructors read a "textStyle" value (default 0) and an optional "textLanguage"
 * value, and getTextStyle adds 7 to the style unless the language is English. When "textLanguage"
 * is absent, the global AppActivity.language decides instead. The code-only constructor has no
 * attributes, so it uses index 0 for English and 7 otherwise. In layout-editor preview the font
 * lookup is skipped.
 */
package com.elbedor.ui.components.font;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.elbedor.utilities.AppActivity;

public class LocalFontTextView extends AppCompatTextView {

    /**
     * Both attributes are looked up in the res-auto namespace, so an android:textStyle attribute
     * in the platform namespace is not what gets read here.
     */
    private static final String ANDROID_SCHEMA = "http://schemas.android.com/apk/res-auto";

    public LocalFontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (!isInEditMode()) {
            // Yields 0 when the attribute is missing from the XML.
            int typeface_value = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            typeface_value = getTextStyle(typeface_value,attrs.getAttributeValue(ANDROID_SCHEMA, "textLanguage"));
            setTypeface(FontLib.init(typeface_value, context));
        }
    }

    public LocalFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!isInEditMode()) {
            int typeface_value = attrs.getAttributeIntValue(ANDROID_SCHEMA, "textStyle", 0);
            typeface_value = getTextStyle(typeface_value,attrs.getAttributeValue(ANDROID_SCHEMA, "textLanguage"));
            setTypeface(FontLib.init(typeface_value, context));
        }
    }

    public LocalFontTextView(Context context) {
        super(context);
        if (!isInEditMode()) {
            int typeface_value = 0;
            // A null global language falls into the else branch, so it is treated as non-English
            // and gets index 7.
            if (AppActivity.language!=null && AppActivity.language.equals("en")) typeface_value = 0;else typeface_value = 7;
            setTypeface(FontLib.init(typeface_value, context));
        }
    }

    // Non-English fonts are offset by 7 in FontLib
    private int getTextStyle(int textStyle,String lang)
    {
        int style=0;
        // A null lang means the view had no textLanguage attribute. Example: textStyle 1 with
        // language "ar" gives 7 + 1 = 8, and with "en" it stays 1.
        if (lang == null)
        {
            if (AppActivity.language != null && AppActivity.language.equals("en"))
                style = textStyle;
            else
                style = 7 + textStyle;
        } else {
            if (lang.equals("en"))
                style = textStyle;
            else
                style = 7 + textStyle;
        }
        return style;
    }


}
