/*
 * Converts HTML to a Spanned, returning an empty span for null or empty input.
 */
package com.elbedor.tools;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.SpannedString;

public class TextTransformer {

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        if (html == null || html.length() == 0)
            return new SpannedString("");

        // API 24 and later need a mode flag; legacy mode keeps the older single-argument
        // behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
}
