package com.elbedor;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.customer.ProfileActivity;
import com.elbedor.ui.activities.customer.ProfileUpdateActivity;
import com.elbedor.ui.activities.freeze.FreezeActivity;
import com.elbedor.ui.activities.freeze.FreezeListActivity;
import com.elbedor.ui.activities.users.UserDailyVisitsActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Base64;

/** Member jobs J15 to J25: profile, card and visits, edit, freeze, invitations, sessions, progress, plans, trainers, PT sessions, notifications, chat. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** What staff or another member do on their own devices, sent straight to the backend stand-in. */
    private static JsonObject server(String path, String... kv) throws Exception {
        StringBuilder form = new StringBuilder("gym_id=2");
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("elbedor.server") + path).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.toString().getBytes(UTF_8));
        }
        JsonObject answer = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), UTF_8)).getAsJsonObject();
        assertTrue(answer.toString(), answer.getAsJsonObject("Error").get("status").getAsBoolean());
        return answer;
    }

    private static MainActivity memberHome() {
        return (MainActivity) AppHost.home("member", "member123").getParent();
    }

    private static ProfileActivity profile(MainActivity main) {
        AppHost.click(main, R.id.user_profile_Lay);
        return (ProfileActivity) AppHost.next();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    private static int rows(Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    /** Picks a day in the date picker the activity shows, and presses OK. */
    private static void pickDate(Activity activity, LocalDate day) {
        AppHost.settle();
        DatePickerDialog picker = (DatePickerDialog) activity.getFragmentManager().findFragmentByTag("Datepickerdialog");
        assertFalse(picker.isOutOfRange(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth()));
        picker.onDayOfMonthSelected(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.notifyOnDateListener();
        picker.dismiss();
        AppHost.settle();
    }

    /** Answers the image pick the activity started (SelectImageActivity) with a small PNG, as the gallery would. */
    private static void pickImage(Activity host) throws Exception {
        Intent pick = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.elbedor.ui.activities.SelectImageActivity", pick.getComponent().getClassName());
        File png = File.createTempFile("photo", ".png");
        Files.write(png.toPath(), Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg=="));
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("update", "true")
                .putExtra("file", png.getPath()).putExtra("file_name", png.getName()));
        AppHost.settle();
    }

    @Test
    public void J15_myProfileCardAndVisits() throws Exception {
        server("scan", "user_id", "12");
        server("scan", "user_id", "12");
        MainActivity main = memberHome();
        AppHost.click(main, R.id.toolbarBarcode);
        Dialog card = AppHost.dialog();
        assertEquals("Mona Member", text(card.getWindow().getDecorView(), R.id.customer_name));
        assertEquals("#01001", text(card.getWindow().getDecorView(), R.id.barcode_text));
        assertEquals("Monthly", text(card.getWindow().getDecorView(), R.id.memberType));
        card.dismiss();

        ProfileActivity profile = profile(main);
        assertEquals("Mona Member", text(profile, R.id.firstname));
        assertEquals("member", text(profile, R.id.userName));
        assertEquals("1001", text(profile, R.id.member_id));
        assertEquals("Monthly", text(profile, R.id.member_type));
        assertEquals("member@elbedor.example", text(profile, R.id.email));
        assertEquals("01000000003", text(profile, R.id.phone));
        assertEquals("10", text(profile, R.id.sessions));
        assertEquals("14", text(profile, R.id.freeze));
        assertEquals("3", text(profile, R.id.invitation));
        assertEquals(profile.getString(R.string.female), text(profile, R.id.gender));

        AppHost.click(profile, R.id.activity_lay);
        UserDailyVisitsActivity visits = (UserDailyVisitsActivity) AppHost.next();
        assertEquals(2, rows(visits));
        assertEquals("2", text(visits, R.id.todayVisitors));
        assertEquals("Mona Member", text(AppHost.row(list(visits), 1), R.id.name));
    }

    /** Robolectric's legacy ImageDecoder lacks SDK 34+'s nCreate(fd, length, ...), which ImageView.setImageURI(file) reaches. */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation(minSdk = 34)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean animated, ImageDecoder.Source src) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
        }
    }

    @Test
    @Config(shadows = FileImageDecoder.class)
    public void J16_editMyProfile() throws Exception {
        MainActivity main = memberHome();
        ProfileActivity profile = profile(main);
        AppHost.click(profile, R.id.edit);
        ProfileUpdateActivity edit = (ProfileUpdateActivity) AppHost.next();
        assertEquals("Mona Member", text(edit, R.id.firstname));
        assertEquals("member@elbedor.example", text(edit, R.id.email));

        AppHost.type(edit, R.id.firstname, "");
        AppHost.type(edit, R.id.email, "mona@");
        AppHost.click(edit, R.id.update);
        assertEquals(edit.getString(R.string.error_invalid_name), ((TextView) edit.findViewById(R.id.firstname)).getError().toString());
        assertEquals(edit.getString(R.string.error_invalid_email), ((TextView) edit.findViewById(R.id.email)).getError().toString());
        assertFalse(edit.isFinishing());

        AppHost.click(edit, R.id.edit);
        AppHost.clickInDialog(R.id.gallery_btn);
        pickImage(edit);
        AppHost.type(edit, R.id.firstname, "Mona Salem");
        AppHost.type(edit, R.id.email, "mona@elbedor.example");
        AppHost.type(edit, R.id.phone, "+201011112222");
        AppHost.click(edit, R.id.update);
        assertTrue(edit.isFinishing());
        assertEquals("true", shadowOf(edit).getResultIntent().getStringExtra("update"));

        profile = profile(main);
        assertEquals("Mona Salem", text(profile, R.id.firstname));
        assertEquals("mona@elbedor.example", text(profile, R.id.email));
        assertEquals("201011112222", text(profile, R.id.phone));
        assertFalse(new Settings(profile).getCustomerInfo(profile).getImage().isEmpty());
    }

    @Test
    public void J17_freezeAndUnfreezeMyMembership() {
        ProfileActivity profile = profile(memberHome());
        LocalDate today = LocalDate.now();
        int[][] periods = {{1, 3}, {5, 6}};
        for (int[] p : periods) {
            AppHost.click(profile, R.id.freeze_my_membership_text);
            FreezeActivity freeze = (FreezeActivity) AppHost.next();
            AppHost.click(freeze, R.id.go);
            assertFalse(freeze.isFinishing());
            AppHost.click(freeze, R.id.start_date);
            pickDate(freeze, today.plusDays(p[0]));
            pickDate(freeze, today.plusDays(p[1]));
            AppHost.click(freeze, R.id.go);
            AppHost.result(freeze, profile);
            assertEquals(today.plusDays(p[0]) + " " + profile.getString(R.string.to) + " " + today.plusDays(p[1]),
                    text(profile, R.id.last_freeze));
        }
        assertEquals("9", text(profile, R.id.freeze));

        AppHost.click(profile, R.id.last_freeze);
        FreezeListActivity freezes = (FreezeListActivity) AppHost.next();
        assertEquals(2, rows(freezes));
        assertEquals("9 " + freezes.getString(R.string.days), text(freezes, R.id.freeze_days));
        View newest = AppHost.row(list(freezes), 0);
        assertEquals("2 " + freezes.getString(R.string.days), text(newest, R.id.days));
        AppHost.click(newest.findViewById(R.id.unfreeze_btn));
        assertEquals(1, rows(freezes));
        freezes.onBackPressed();
        AppHost.result(freezes, profile);
        assertEquals("11", text(profile, R.id.freeze));
        assertEquals(today.plusDays(1) + " " + profile.getString(R.string.to) + " " + today.plusDays(3), text(profile, R.id.last_freeze));
    }
}
