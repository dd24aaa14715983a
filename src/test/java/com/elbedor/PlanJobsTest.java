package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.users.UserAddActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.activities.users.UsersProfileInfoActivity;
import com.elbedor.ui.activities.users.UsersUpdateActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import gymbackend.GymBackend;

/** Staff jobs on a member's plans and records, and on the user lists: J47 to J55. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    private GymBackend backend;
    private Activity home;

    @Before
    public void backend() throws Exception {
        backend = AppHost.backend();
    }

    /** Sets records up the way the gym's own back office would, before the app starts. */
    private void serverPost(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream o = c.getOutputStream()) {
            o.write(("gym_id=2&" + form).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerview);
    }

    private static int count(Activity a) {
        return list(a).getAdapter() == null ? 0 : list(a).getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return a.getString(id);
    }

    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /** Opens the screen behind a card of the admin's home (logging in first). */
    private Activity adminCard(int card) {
        if (home == null) {
            home = AppHost.home("admin", "admin123");
        }
        AppHost.click(home, card);
        return AppHost.next();
    }

    /** The member's staff profile, opened from the admin's member list. */
    private UsersProfileActivity memberProfile() {
        Activity users = adminCard(R.id.active_users_lay);
        AppHost.click(AppHost.row(list(users), 0));
        return (UsersProfileActivity) AppHost.next();
    }

    /** Answers the open material date picker of a bottom sheet with a date. */
    private static void pickDate(Activity host, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) host.getFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(year, month, day);
        AppHost.click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    public void J50_manageAssessmentFields() {
        Activity fields = adminCard(R.id.assessment_lay);
        assertEquals(2, count(fields));
        assertTrue(AppHost.shows(fields, "Body fat %"));
        AppHost.click(fields, R.id.add);
        Activity add = AppHost.next();
        AppHost.click(add, R.id.add);
        assertEquals(text(add, R.string.error_field_required), error(add, R.id.name_en));
        AppHost.type(add, R.id.name_en, "Waist");
        AppHost.type(add, R.id.name_ar, "Waist (ar)");
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, text(add, R.string.fieldAdded)));
        add.onBackPressed();
        AppHost.result(add, fields);
        assertEquals(3, count(fields));

        AppHost.click(AppHost.row(list(fields), 2).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("Waist", ((EditText) edit.findViewById(R.id.name_en)).getText().toString());
        AppHost.type(edit, R.id.name_en, "Waist cm");
        AppHost.click(edit, R.id.add);
        assertTrue(AppHost.shows(edit, text(edit, R.string.fieldUpdated)));
        AppHost.wait(1000);
        AppHost.result(edit, fields);
        assertTrue(AppHost.shows(fields, "Waist cm"));

        AppHost.click(AppHost.row(list(fields), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(fields, text(fields, R.string.fieldDeleted)));
        fields.finish();
        Activity again = adminCard(R.id.assessment_lay);
        assertEquals(2, count(again));
        assertTrue(!AppHost.shows(again, "Weight") && AppHost.shows(again, "Waist cm"));
    }

    @Test
    public void J53_manageUsers() {
        Activity users = adminCard(R.id.active_users_lay);
        assertEquals(1, count(users));
        AppHost.click(users, R.id.add);
        UserAddActivity add = (UserAddActivity) AppHost.next();
        AppHost.type(add, R.id.phone, "01000000077");
        AppHost.click(add, R.id.add_button);
        assertEquals(text(add, R.string.error_invalid_name), error(add, R.id.firstname));
        AppHost.type(add, R.id.firstname, "Nour Newcomer");
        AppHost.type(add, R.id.email, "nour@elbedor.example");
        AppHost.type(add, R.id.mUserName, "nour");
        AppHost.type(add, R.id.mPasswordView, "nour1234");
        AppHost.type(add, R.id.member_id, "1077");
        AppHost.click(add, R.id.add_button);
        AppHost.result(add, users);
        assertEquals(2, count(users));
        assertTrue(AppHost.shows(users, "Nour Newcomer"));

        SearchView search = (SearchView) ((Toolbar) users.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_menu).getActionView();
        search.setQuery("Nour", false);
        AppHost.settle();
        assertEquals(1, count(users));

        AppHost.click(AppHost.row(list(users), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.whatsapp_btn);
        Intent whatsapp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("http://api.whatsapp.com/send?phone=+201000000077", whatsapp.getDataString());
        AppHost.click(AppHost.row(list(users), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.edit_btn);
        UsersUpdateActivity edit = (UsersUpdateActivity) AppHost.next();
        AppHost.type(edit, R.id.firstname, "Nour Renamed");
        AppHost.click(edit, R.id.save);
        AppHost.result(edit, users);
        assertTrue(AppHost.shows(users, "Nour Renamed"));
        AppHost.click(AppHost.row(list(users), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.delete_btn);
        assertEquals(0, count(users));

        AppHost.click(search.findViewById(R.id.search_close_btn));
        String[] tabs = {"Adam Admin", "Tarek Trainer", "Rami Reception"};
        int[] ids = {R.id.tab_admins, R.id.tab_trainers, R.id.tab_receptions};
        for (int i = 0; i < ids.length; i++) {
            AppHost.click(users, ids[i]);
            assertEquals(1, count(users));
            assertTrue(AppHost.shows(users, tabs[i]));
        }
        users.finish();
        Activity again = adminCard(R.id.active_users_lay);
        assertEquals(1, count(again));
        assertTrue(AppHost.shows(again, "Mona Member"));
    }

    @Test
    public void J54_followUpExpiredMembers() throws Exception {
        serverPost("register", "name=Sami+Lapsed&user_name=sami&password=sami1234&role_id=1&mobile=01000000055"
                + "&subscribe_date=2024-01-01&expire_date=2024-06-30");
        serverPost("register", "name=Hoda+Lapsed&user_name=hoda&password=hoda1234&role_id=1"
                + "&subscribe_date=2024-02-01&expire_date=2024-07-31");
        Activity expired = adminCard(R.id.expired_users_lay);
        assertEquals(2, count(expired));
        assertTrue(AppHost.shows(expired, text(expired, R.string.expireIn2)));

        AppHost.click(AppHost.row(list(expired), 1).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.call_btn);
        assertTrue(AppHost.shows(expired, text(expired, R.string.noMobileAttached)));

        AppHost.click(AppHost.row(list(expired), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.update_subscription_btn);
        Dialog sheet = AppHost.dialog();
        AppHost.clickInDialog(R.id.start_date);
        pickDate(expired, 2025, 0, 1);
        pickDate(expired, 2031, 0, 1);
        ((EditText) sheet.findViewById(R.id.member_type)).setText("Yearly");
        AppHost.click(sheet.findViewById(R.id.update));
        assertTrue(AppHost.shows(expired, text(expired, R.string.subscribeDateAdded)));

        AppHost.click(AppHost.row(list(expired), 1).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.delete_btn);
        assertEquals(1, count(expired));
        expired.finish();
        Activity again = adminCard(R.id.expired_users_lay);
        assertEquals(0, count(again));
        AppHost.click(again, R.id.add);
        assertTrue(AppHost.next() instanceof UserAddActivity);
    }

    @Test
    public void J55_memberProfileAdjustPoints() {
        UsersProfileActivity profile = memberProfile();
        assertTrue(AppHost.shows(profile, "Mona Member"));
        assertTrue(AppHost.shows(profile, "50 " + text(profile, R.string.points)));
        AppHost.click(profile, R.id.update_points_lay);
        AppHost.clickInDialog(R.id.addCoins);
        assertEquals(text(profile, R.string.error_field_required), ((EditText) AppHost.dialog().findViewById(R.id.et_message)).getError());
        ((EditText) AppHost.dialog().findViewById(R.id.et_message)).setText("80");
        AppHost.clickInDialog(R.id.addCoins);
        assertTrue(AppHost.shows(profile, text(profile, R.string.pointsUpdated)));
        assertTrue(AppHost.shows(profile, "80 " + text(profile, R.string.points)));

        AppHost.click(profile, R.id.basic_info_btn);
        UsersProfileInfoActivity info = (UsersProfileInfoActivity) AppHost.next();
        for (String shown : new String[]{"member", "1001", "01000000003", "member@elbedor.example", "Monthly", "80 "}) {
            assertTrue(shown, AppHost.shows(info, shown));
        }
        AppHost.click(profile, R.id.call);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(call.getDataString().endsWith("+201000000003"));
    }
}
