package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.SplashActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import gymbackend.GymBackend;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/**
 * Plays the part Android plays for the app under Robolectric, and no more: it serves the backend stand-in, starts
 * the activities the app asks for, hosts MainActivity's tab activities (Robolectric's TabHost does not start them)
 * and lets background work and the main looper run until the app settles. It also holds the steps the job tests
 * share: other users' posts to the backend, login, pickers, rows and their menus, field texts and errors.
 */
public final class AppHost {

    private static GymBackend backend;
    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    private static final AtomicInteger pending = new AtomicInteger();

    private AppHost() {
    }

    /** Starts the backend stand-in once, points the app at it, and gives every run fresh seed data. */
    public static GymBackend backend() throws Exception {
        if (backend == null) {
            backend = GymBackend.start(0);
            System.setProperty("elbedor.server", backend.baseUrl());
            System.setProperty("elbedor.youtube", backend.baseUrl());
            // Rx background work runs on one counted pool; a run of the pool that finds its action
            // unsubscribed still ends, so a cancelled request leaves nothing pending.
            ExecutorService pool = Executors.newCachedThreadPool();
            Executor counted = command -> {
                pending.incrementAndGet();
                pool.execute(() -> {
                    try {
                        command.run();
                    } finally {
                        pending.decrementAndGet();
                    }
                });
            };
            RxJavaHooks.setOnNewThreadScheduler(scheduler -> Schedulers.from(counted));
            RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(counted));
        } else {
            backend.reset();
        }
        // Each test is a fresh app process; Material keeps its snackbar queue in a static outside Robolectric's reset.
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"),
                "snackbarManager", null);
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        controllers.clear();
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
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        controllers.put(c.get(), c);
        settle();
        return c.get();
    }

    public static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** Launches the activity the app started last (null if none), as Android would, and then destroys finished ones. */
    public static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity started = launch(type, intent);
            destroyFinished();
            return started;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a finished activity's result back to the activity that started it for a result, destroys it, settles. */
    public static void result(Activity finished, Activity caller) {
        ShadowActivity child = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), child.getResultCode(), child.getResultIntent());
        destroyFinished();
    }

    /**
     * Destroys the finished activities, as Android does once the user is on another screen. Their windows go, and
     * with them their snackbars: one left showing would hold a new screen's snackbar in Material's queue, which keeps
     * it only weakly, so a garbage collection could drop it.
     */
    private static void destroyFinished() {
        for (Iterator<Map.Entry<Activity, ActivityController<?>>> i = controllers.entrySet().iterator(); i.hasNext(); ) {
            Map.Entry<Activity, ActivityController<?>> e = i.next();
            if (e.getKey().isFinishing()) {
                i.remove();
                if (!e.getKey().isDestroyed()) {
                    e.getValue().pause().stop().destroy();
                }
            }
        }
        settle();
    }

    /** What another user's device sends the backend stand-in for gym 2 (user null: nobody logged in); its answer. */
    public static JsonObject post(String user, String path, String... form) throws IOException {
        String token = user == null ? "" : post(null, "login", "user_name", user, "password", user + "123")
                .getAsJsonObject("Error").get("token").getAsString();
        StringBuilder body = new StringBuilder("gym_id=2");
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            JsonObject answer = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            assertTrue(answer.toString(), answer.getAsJsonObject("Error").get("status").getAsBoolean());
            return answer;
        }
    }

    /** From a fresh start: splash, gym list, the seeded gym; returns the login screen. */
    public static LoginActivity loginScreen() {
        launch(SplashActivity.class);
        wait(1000);
        GymListActivity gyms = (GymListActivity) next();
        click(row(gyms.findViewById(R.id.recyclerview), 0));
        click(gyms, R.id.button_continue);
        return (LoginActivity) next();
    }

    /** Logs in on the login screen; returns the home tab's activity. */
    public static Activity logIn(Activity login, String user, String password) {
        type(login, R.id.username, user);
        type(login, R.id.password, password);
        click(login, R.id.sign_in_button);
        return tab((MainActivity) next());
    }

    /** From a fresh start: splash, gym list, the seeded gym, login as this user; returns the home tab's activity. */
    public static Activity home(String user, String password) {
        return logIn(loginScreen(), user, password);
    }

    /** As home(), but returns MainActivity (drawer, toolbar, tabs) with its home tab started. */
    public static MainActivity main(String user, String password) {
        return (MainActivity) home(user, password).getParent();
    }

    /** Logs out through the drawer and logs in again as another user; returns the new home tab's activity. */
    public static Activity switchUser(Activity home, String user, String password) {
        click(home.getParent(), R.id.SignOutLay);
        clickInDialog(R.id.bt_positive);
        return logIn((LoginActivity) next(), user, password);
    }

    /** The activity of a TabActivity's current tab, started with the TabActivity as its parent. */
    public static Activity tab(TabActivity host) {
        Intent intent = shadowOf(shadowOf(host.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent);
            shadowOf(c.get()).setParent(host);
            c.setup();
            controllers.put(c.get(), c);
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

    /** Clicks the view with this id and returns the screen that click started. */
    public static Activity open(Activity from, int id) {
        click(from, id);
        return next();
    }

    /** The intent the app started last, not launched (other apps' screens: dialer, maps, browser, picker). */
    public static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Answers the screen the app started last (of this class) for the host's result with RESULT_OK and this data. */
    public static Intent answer(Activity host, Class<? extends Activity> screen, Intent data) {
        Intent started = started();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        shadowOf(host).receiveResult(started, Activity.RESULT_OK, data);
        settle();
        return started;
    }

    /** Grants the app these runtime permissions, as the user would in the system's dialog. */
    public static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** The dialog shown last (the app's own dialogs and the bottom sheets' windows). */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks the view with this id in the dialog shown last. */
    public static void clickInDialog(int id) {
        click(dialog().findViewById(id));
    }

    /** The text of the text view with this id in the dialog shown last. */
    public static String dialogText(int id) {
        return text(dialog().getWindow().getDecorView(), id);
    }

    /** Types text into the field with this id in the dialog shown last. */
    public static void typeInDialog(int id, String text) {
        ((TextView) dialog().findViewById(id)).setText(text);
    }

    /** Types text into the field with this id. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** Types into the activity's fields, in pairs of id and text. */
    public static void fill(Activity activity, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            type(activity, (Integer) fields[i], (String) fields[i + 1]);
        }
    }

    /** The text of the text view with this id below a view. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the text view with this id in the activity. */
    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The error a field below a view shows, or null. */
    private static String error(View root, int id) {
        CharSequence error = ((TextView) root.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    /** The error a field of the activity shows, or null. */
    public static String error(Activity activity, int id) {
        return error(activity.getWindow().getDecorView(), id);
    }

    /** The error a field of the dialog shown last shows, or null. */
    public static String dialogError(int id) {
        return error(dialog().getWindow().getDecorView(), id);
    }

    /** The user taps the photo view, chooses the gallery in the attach sheet and picks a small PNG; the pick's intent. */
    public static Intent pickImage(Activity host, View photo) throws IOException {
        click(photo);
        clickInDialog(R.id.gallery_btn);
        File file = File.createTempFile("pick", ".png", host.getCacheDir());
        ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB), "png", file);
        return answer(host, SelectImageActivity.class, new Intent().putExtra("update", "true")
                .putExtra("file", file.getPath()).putExtra("file_name", file.getName()));
    }

    /** As pickImage(host, photo) for the view with this id. */
    public static Intent pickImage(Activity host, int photo) throws IOException {
        return pickImage(host, host.findViewById(photo));
    }

    /** Picks a day in the material date picker the activity shows, and presses OK. */
    public static void pickDate(Activity host, LocalDate day) {
        settle();
        DatePickerDialog picker = (DatePickerDialog) host.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertFalse(picker.isOutOfRange(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    /** Picks a day in the platform date dialog shown last, and presses OK. */
    public static void pickDate(LocalDate day) {
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) dialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Today's index in the app's week strips, which start on Saturday. */
    public static int weekday() {
        return Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7;
    }

    /** The item view at a position of a list, laid out as on screen. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The activity's list (R.id.recyclerview). */
    public static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    /** The item view at a position of the activity's list. */
    public static View row(Activity activity, int position) {
        return row(list(activity), position);
    }

    /** Clicks the view with this id in the row at a position of a list. */
    public static void clickInRow(RecyclerView list, int position, int id) {
        click(row(list, position).findViewById(id));
    }

    /** As clickInRow(list, position, id) on the activity's list. */
    public static void clickInRow(Activity activity, int position, int id) {
        clickInRow(list(activity), position, id);
    }

    /** Opens a row's option sheet (more_btn) and clicks this option in it (edit_btn, delete_btn, ...). */
    public static void rowMenu(RecyclerView list, int position, int option) {
        clickInRow(list, position, R.id.more_btn);
        clickInDialog(option);
    }

    /** As rowMenu(list, position, option) on the activity's list. */
    public static void rowMenu(Activity activity, int position, int option) {
        rowMenu(list(activity), position, option);
    }

    /** The rows a list shows: none while it is hidden or has no adapter. */
    public static int count(RecyclerView list) {
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
    }

    /** The rows the activity's list shows. */
    public static int count(Activity activity) {
        return count(list(activity));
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
