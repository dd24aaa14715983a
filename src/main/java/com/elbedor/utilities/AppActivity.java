package com.elbedor.utilities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.google.android.material.snackbar.Snackbar;

import java.lang.ref.WeakReference;

/**
 * Base of the app's screens: creates {@link #settings} and applies the stored language ("en" is
 * left-to-right, Arabic right-to-left) before the subclass binds its layout, and offers the
 * snackbar, keyboard and connection helpers.
 */
public class AppActivity extends AppCompatActivity {

    /** The app language of the last created screen, sent as the lang parameter of requests. */
    public static String language;
    /** The offline message (the resources have no string for it). */
    private static final String NO_INTERNET = "No internet connection";
    private static WeakReference<AppActivity> resumed = new WeakReference<>(null);

    protected Settings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        settings = new Settings(this);
        language = settings.getLanguage();
        LocaleHelper.setLocale(this, language);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getWindow().getDecorView().setLayoutDirection("en".equals(language) ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = new WeakReference<>(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (resumed.get() == this)
            resumed.clear();
    }

    public void snack(String message) {
        Tools.snack(message, this);
    }

    public void snackInternet() {
        snack(NO_INTERNET);
    }

    public void hideKeyboard(Activity activity, View view) {
        View target = view != null ? view : activity.getWindow().getDecorView();
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null)
            manager.hideSoftInputFromWindow(target.getWindowToken(), 0);
    }

    /** Hides the keyboard and keeps it hidden until a field is tapped again. */
    public void hideInputType() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        hideKeyboard(this, getCurrentFocus());
    }

    /** Offline: shows the no-connection snackbar on the screen in front. */
    public static void showConnectionStatus(boolean isConnected) {
        AppActivity activity = resumed.get();
        if (!isConnected && activity != null)
            activity.snackInternet();
    }

    /** Offline: shows the no-connection snackbar in the given layout (the activity's content without one). */
    public static void showConnectionStatus2(boolean isConnected, CoordinatorLayout layout, Activity activity) {
        if (isConnected)
            return;
        View view = layout != null ? layout : activity.findViewById(android.R.id.content);
        if (view != null)
            Snackbar.make(view, NO_INTERNET, Snackbar.LENGTH_LONG).show();
    }
}
