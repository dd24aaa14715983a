package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** Jobs J37 to J46: the admin's and trainer's management of categories, classes, plans, wallet, services and libraries. */
@RunWith(RobolectricTestRunner.class)
public class ManageJobsTest {

    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** Adds a record to the backend stand-in, as another device of the gym would (form post, gym 2). */
    private static void post(String path, String... kv) throws Exception {
        StringBuilder body = new StringBuilder("gym_id=2");
        for (int i = 0; i < kv.length; i += 2) {
            body.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("elbedor.server") + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        c.getInputStream().readAllBytes();
    }

    private static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    private static RecyclerView list(Activity activity) {
        return list(activity, R.id.recyclerview);
    }

    private static int count(Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    private static View row(Activity activity, int position) {
        return AppHost.row(list(activity), position);
    }

    /** Opens a row's menu (MenuFragment) and picks edit or delete in it. */
    private static void menu(View row, int option) {
        AppHost.click(row.findViewById(R.id.more_btn));
        AppHost.clickInDialog(option);
    }

    /** The user taps the photo, chooses the gallery and picks an image (the picker's answer given as Android would). */
    private static void pickImage(Activity host, int photo) throws Exception {
        AppHost.click(host, photo);
        AppHost.clickInDialog(R.id.gallery_btn);
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        File file = File.createTempFile("pick", ".png");
        Files.write(file.toPath(), PNG);
        Intent data = new Intent().putExtra("update", "true").putExtra("file", file.getPath()).putExtra("file_name", file.getName());
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, data);
        AppHost.settle();
    }

    /** Types into the fields, in pairs of id and text. */
    private static void fill(Activity activity, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            AppHost.type(activity, (Integer) fields[i], (String) fields[i + 1]);
        }
    }

    /** Clicks the save button of an add/edit screen and hands its result back to the list screen. */
    private static void save(Activity form, int button, Activity caller) {
        AppHost.click(form, button);
        assertTrue(form.isFinishing());
        AppHost.result(form, caller);
    }

    @Test
    public void J37_manageCategoriesAndTimeSlots() {
        MainActivity main = (MainActivity) AppHost.home("admin", "admin123").getParent();
        main.switchTab(2);
        Activity categories = AppHost.tab(main);
        AppHost.click(categories, R.id.add);
        Activity add = AppHost.next();
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", error(add, R.id.name));
        AppHost.type(add, R.id.name, "Pool");
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, "Category added"));
        AppHost.result(add, categories);
        assertEquals(2, count(categories));
        assertEquals("Pool", text(row(categories, 0), R.id.name));

        menu(row(categories, 0), R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("Pool", text(edit, R.id.name));
        AppHost.type(edit, R.id.name, "Swimming pool");
        save(edit, R.id.add, categories);
        assertEquals("Swimming pool", text(row(categories, 0), R.id.name));

        AppHost.click(row(categories, 0));
        Activity times = AppHost.next();
        String[][] slots = {{"07:00", "08:00"}, {"09:00", "10:00"}};
        for (String[] slot : slots) {
            AppHost.click(times, R.id.add);
            Activity time = AppHost.next();
            AppHost.type(time, R.id.from, slot[0]);
            AppHost.click(time, R.id.add);
            assertEquals("This field is required", error(time, R.id.to));
            AppHost.type(time, R.id.to, slot[1]);
            save(time, R.id.add, times);
        }
        RecyclerView slotRows = list(times, R.id.recyclerView_slots);
        assertEquals(2, slotRows.getAdapter().getItemCount());
        assertEquals("09:00 : 10:00", text(AppHost.row(slotRows, 1), R.id.time));
        menu(AppHost.row(slotRows, 1), R.id.edit_btn);
        Activity time = AppHost.next();
        assertEquals("09:00", text(time, R.id.from));
        AppHost.type(time, R.id.to, "11:00");
        save(time, R.id.add, times);
        assertEquals("09:00 : 11:00", text(AppHost.row(slotRows, 1), R.id.time));
        menu(AppHost.row(slotRows, 0), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, slotRows.getAdapter().getItemCount());
        assertEquals("09:00 : 11:00", text(AppHost.row(slotRows, 0), R.id.time));

        menu(row(categories, 0), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(categories));
        assertEquals(1, count(AppHost.tab(main)));
    }
}
