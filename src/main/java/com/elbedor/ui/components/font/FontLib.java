/*
 * Maps a numeric style index to a Typeface loaded from the app's font assets, and falls back to
 * the system default font when loading fails. The LocalFont widgets call it from their
 * constructors with 0 plus their textStyle when the language is "en", and 7 plus it otherwise.
 */
package com.elbedor.ui.components.font;

import android.content.Context;
import android.graphics.Typeface;

public class FontLib {

    /**
     * Indexes not listed, such as 4, 11 or any negative value, load ReadexPro-Regular. For
     * example, textStyle 2 gives index 2 or 9, and both load ReadexPro-Bold; textStyle 3 gives 3
     * or 10, both Roboto-Italic. Each call reads the asset file again, since nothing is cached
     * here.
     */
    public static Typeface init(int styleIndex, Context context) {
        try {
            switch (styleIndex) {
                case 0:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/ReadexPro-Regular.ttf");
                case 1:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
                case 2:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/ReadexPro-Bold.ttf");
                case 3:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
                case 10:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
                case 5:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/Bebas.ttf");
                case 6:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
                case 7:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/ReadexPro-Regular.ttf");
                case 8:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/Cairo-Light.ttf");
                case 9:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/ReadexPro-Bold.ttf");
                case 12:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
                case 13:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/Cairo-SemiBold.ttf");

                case 43:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/ReadexPro-Bold.ttf");
                default:
                    return Typeface.createFromAsset(context.getAssets(), "fonts/ReadexPro-Regular.ttf");
            }
            } catch (RuntimeException sse) {
                // createFromAsset throws a RuntimeException when the file cannot be found or read,
                // so a missing font falls back to Typeface.DEFAULT instead of failing the view's
                // constructor.
                return Typeface.DEFAULT;
            }
        }

    }
