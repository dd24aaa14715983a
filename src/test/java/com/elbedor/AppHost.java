package com.elbedor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.SplashActivity;
import com.google.firebase.FirebaseApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import gymbackend.GymBackend;
import rx.plugins.RxJavaHooks;

/**
 * Plays the part Android plays for the app under Robolectric, and no more: it serves the backend stand-in, starts
 * the activities the app asks for, hosts MainActivity's tab activities (Robolectric's TabHost does not start them)
 * and lets background work and the main looper run until the app settles.
 */
public final class AppHost {

    private static GymBackend backend;
    private static final AtomicInteger pending = new AtomicInteger();

    private AppHost() {
    }

    /** Starts the backend stand-in once, points the app at it, and gives every run fresh seed data. */
    public static GymBackend backend() throws Exception {
        if (backend == null) {
            backend = GymBackend.start(0);
            System.setProperty("elbedor.server", backend.baseUrl());
            System.setProperty("elbedor.youtube", backend.baseUrl());
            RxJavaHooks.setOnScheduleAction(action -> {
                pending.incrementAndGet();
                return () -> {
                    try {
                        action.call();
                    } finally {
                        pending.decrementAndGet();
                    }
                };
            });
        } else {
            backend.reset();
        }
        // Each test is a fresh app process; Material keeps its snackbar queue in a static outside Robolectric's reset.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"),
                "snackbarManager", null);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        return backend;
    }

    /** Runs the main looper and waits for the app's Rx work until nothing is left, or ten seconds pass. */
    public static void settle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            main.idle();
            if (pending.get() == 0 && main.isIdle()) {
                return;
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets time pass on the main looper (timers), then settles. */
    public static void wait(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        settle();
    }

    /** Launches an activity as Android would, and settles. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Launches the activity the app started last (null if none), as Android would. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return launch(type, intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a finished activity's result back to the activity that started it for a result, and settles. */
    public static void result(Activity finished, Activity caller) {
        ShadowActivity child = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), child.getResultCode(), child.getResultIntent());
        settle();
    }

    /** From a fresh start: splash, gym list, the seeded gym, login as this user; returns the home tab's activity. */
    public static Activity home(String user, String password) {
        launch(SplashActivity.class);
        wait(1000);
        Activity gyms = next();
        click(row(gyms.findViewById(R.id.recyclerview), 0));
        click(gyms, R.id.button_continue);
        Activity login = next();
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        click(login, R.id.sign_in_button);
        return tab((TabActivity) next());
    }

    /** The activity of a TabActivity's current tab, started with the TabActivity as its parent. */
    public static Activity tab(TabActivity host) {
        Intent intent = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
            shadowOf(c.get()).setParent(host);
            c.setup();
            settle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Clicks a view as the user would (after a layout pass) and settles. */
    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** Clicks the view with this id in the activity. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The dialog shown last (the app's own dialogs and the bottom sheets' windows). */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view with this id in the dialog shown last. */
    public static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** Types text into the field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The item view at a position of a list, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** Whether a visible text of the activity (a snackbar's included) contains this text. */
    public static boolean shows(Activity activity, String text) {
        for (String shown : texts(activity)) {
            if (shown.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The texts of the visible text views of an activity, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
