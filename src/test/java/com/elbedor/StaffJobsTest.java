package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.activities.wallet.WalletScannerActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/** Staff jobs J56 to J63: desk check-in, trainer requests and sessions, packages, push messages, reports, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** What another user's device sends the backend (data made outside these screens); the parsed answer. */
    private static JsonObject api(String user, String path, String... form) throws Exception {
        String token = user == null ? "" : api(null, "login", "user_name", user, "password", user + "123")
                .getAsJsonObject("Error").get("token").getAsString();
        StringBuilder body = new StringBuilder("gym_id=2");
        for (int i = 0; i < form.length; i += 2) {
            body.append('&').append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("elbedor.server") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Authorization", "bearer " + token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A second member, male, on the ten-sessions plan that ended in 2020; returns the id. */
    private static int sami() throws Exception {
        return api(null, "register", "name", "Sami Second", "user_name", "sami", "password", "sami123", "gender", "1",
                "birth_date", "1998-02-03", "plan_id", "21", "expire_date", "2020-01-01")
                .getAsJsonObject("Response").get("id").getAsInt();
    }

    private static String member(String field) throws Exception {
        return api("admin", "user", "id", "12").getAsJsonObject("Response").get(field).getAsString();
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerview);
    }

    private static int count(Activity activity) {
        RecyclerView list = list(activity);
        return list.getVisibility() == View.VISIBLE && list.getAdapter() != null ? list.getAdapter().getItemCount() : 0;
    }

    /** The position of the row whose name is this. */
    private static int position(Activity activity, String name) {
        int i = 0;
        while (!((TextView) AppHost.row(list(activity), i).findViewById(R.id.name)).getText().toString().equals(name)) {
            i++;
        }
        return i;
    }

    /** The view with this id beside the list, not the one of the same id in its rows. */
    private static View besideList(Activity activity, int id) {
        ViewGroup parent = (ViewGroup) list(activity).getParent();
        int i = 0;
        while (parent.getChildAt(i).getId() != id) {
            i++;
        }
        return parent.getChildAt(i);
    }

    private static Activity open(Activity from, int id) {
        AppHost.click(from, id);
        return AppHost.next();
    }

    private static void clickInRow(Activity activity, int position, int id) {
        AppHost.click(AppHost.row(list(activity), position).findViewById(id));
    }

    private static String dialogTitle() {
        return ((TextView) AppHost.dialog().findViewById(R.id.tv_title)).getText().toString();
    }

    /** Logs out through the drawer and logs in as another user; returns the new home tab. */
    private static Activity relogin(Activity home, String user) {
        AppHost.click(home.getParent(), R.id.SignOutLay);
        AppHost.clickInDialog(R.id.bt_positive);
        Activity login = AppHost.next();
        AppHost.type(login, R.id.username, user);
        AppHost.type(login, R.id.password, user + "123");
        AppHost.click(login, R.id.sign_in_button);
        return AppHost.tab((MainActivity) AppHost.next());
    }

    /** The toolbar scanner; the camera's reading of a code is answered as the scanning library would. */
    private static void scan(MainActivity main, String code) {
        WalletScannerActivity scanner = (WalletScannerActivity) open(main, R.id.toolbarBarcode);
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        AppHost.result(scanner, main);
    }

    @Test
    public void J56_deskCheckInScansMemberCardOrInvitation() throws Exception {
        String code = api("member", "invitations/create", "user_id", "12", "guest_name", "Omar Guest")
                .getAsJsonObject("Response").get("code").getAsString();
        MainActivity main = (MainActivity) AppHost.home("reception", "reception123").getParent();
        AppHost.click(main, R.id.toolbarBarcode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        scan(main, "1001");
        assertEquals("Mona Member #1001\n" + main.getString(R.string.points) + ": 50", dialogTitle());
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(main, main.getString(R.string.points_deducted_due_to_login)));
        assertEquals("49", member("wallet"));

        scan(main, "#1001");
        AppHost.clickInDialog(R.id.bt_negative);
        Activity profile = AppHost.next();
        assertTrue(profile instanceof UsersProfileActivity);
        assertTrue(AppHost.shows(profile, "Mona Member"));

        scan(main, "invitation_" + code);
        assertTrue(AppHost.shows(main, "Welcome Omar Guest"));
        scan(main, "invitation_" + code);
        assertTrue(AppHost.shows(main, "This invitation was already used"));
    }

    @Test
    public void J57_approveTrainerSubscriptionRequests() throws Exception {
        api("member", "team/request", "user_id", "12", "team_id", "11", "package_id", "63", "action", "0");
        api(null, "team/request", "user_id", "" + sami(), "team_id", "11", "package_id", "63", "action", "0");
        AppHost.home("admin", "admin123");
        assertTrue(((TextView) AppHost.dialog().findViewById(R.id.name)).getText().length() > 0);
        AppHost.clickInDialog(R.id.approve_btn);
        Activity requests = AppHost.next();
        assertEquals(2, count(requests));
        assertTrue(AppHost.shows(requests, "Mona Member") && AppHost.shows(requests, "Sami Second"));

        clickInRow(requests, position(requests, "Mona Member"), R.id.approve_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(requests));
        assertTrue(AppHost.shows(requests, "Sami Second"));
        clickInRow(requests, 0, R.id.cancel_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(0, count(requests));
        assertEquals(18, Integer.parseInt(member("sessions_count")));

        AppHost.click(requests, R.id.all_Requests);
        assertEquals(2, count(requests));
        assertEquals(View.GONE, AppHost.row(list(requests), 0).findViewById(R.id.control_lay).getVisibility());
    }

    @Test
    public void J58_approveAndRejectTrainerSessionRequests() throws Exception {
        api("member", "trainer_sessions/request", "user_id", "12", "trainer_id", "11", "time", "18:00");
        api("member", "trainer_sessions/request", "user_id", "12", "trainer_id", "11", "time", "19:00");
        Activity home = AppHost.home("admin", "admin123");
        Activity sessions = open(home, R.id.sessions_lay);
        assertEquals(2, count(sessions));
        assertTrue(AppHost.shows(sessions, "Tarek Trainer") && AppHost.shows(sessions, "19:00"));
        clickInRow(sessions, 0, R.id.approve_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, count(sessions));
        assertTrue(AppHost.shows(sessions, sessions.getString(R.string.accepted)));

        home = relogin(home, "trainer");
        sessions = open(home, R.id.sessions_lay);
        assertEquals(2, count(sessions));
        int pending = AppHost.row(list(sessions), 0).findViewById(R.id.control_lay).getVisibility() == View.VISIBLE ? 0 : 1;
        clickInRow(sessions, pending, R.id.reject_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(sessions));
        assertFalse(AppHost.shows(sessions, sessions.getString(R.string.pending)));
        AppHost.click(sessions, R.id.all_Requests);
        assertEquals(1, count(sessions));
        assertTrue(AppHost.shows(sessions, sessions.getString(R.string.rejected)));
    }

    @Test
    public void J59_manageTrainerPackages() {
        Activity users = open(AppHost.home("admin", "admin123"), R.id.trainers_lay);
        Activity packages = open(users, R.id.addPackage);
        assertEquals(1, count(packages));
        Activity add = open(packages, R.id.add);
        AppHost.type(add, R.id.subscription_name, "Boxing");
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, add.getString(R.string.selectTeamFirst)));

        AppHost.click(add, R.id.select_team);
        AppHost.click(AppHost.row(AppHost.dialog().findViewById(R.id.recyclerview), 0));
        AppHost.clickInDialog(R.id.selectTeam);
        AppHost.type(add, R.id.subscription_price, "600");
        AppHost.type(add, R.id.sessions_count, "6");
        AppHost.click(add, R.id.add);
        assertEquals(add.getString(R.string.error_field_required), ((TextView) add.findViewById(R.id.subscription_duration)).getError());
        AppHost.type(add, R.id.subscription_duration, "30");
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, add.getString(R.string.subscriptionAdded)));
        add.onBackPressed();
        AppHost.result(add, packages);
        assertEquals(2, count(packages));
        assertTrue(AppHost.shows(packages, "Boxing"));

        clickInRow(packages, position(packages, "Boxing"), R.id.more_btn);
        AppHost.clickInDialog(R.id.edit_btn);
        Activity edit = AppHost.next();
        assertTrue(AppHost.shows(edit, "Boxing"));
        AppHost.type(edit, R.id.subscription_name, "Kickboxing");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, packages);
        assertTrue(AppHost.shows(packages, "Kickboxing"));

        clickInRow(packages, position(packages, "Personal training"), R.id.more_btn);
        AppHost.clickInDialog(R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(packages));
        packages = open(users, R.id.addPackage);
        assertEquals(1, count(packages));
        assertTrue(AppHost.shows(packages, "Kickboxing") && !AppHost.shows(packages, "Personal training"));
    }

    @Test
    public void J60_sendPushMessageToSelectedMembers() throws Exception {
        sami();
        api(null, "register", "name", "Nour Third", "user_name", "nour", "password", "nour123");
        Activity chat = open(AppHost.home("admin", "admin123").getParent(), R.id.toolbarPush);
        AppHost.click(chat, R.id.send_message_btn);
        assertEquals(chat.getString(R.string.error_field_required), ((TextView) chat.findViewById(R.id.title_body)).getError());

        Activity select = open(chat, R.id.select_card);
        assertEquals(3, count(select));
        int nour = position(select, "Nour Third");
        for (int i = 0; i < 3; i++) {
            if (i != nour) {
                AppHost.click(AppHost.row(list(select), i));
            }
        }
        AppHost.click(besideList(select, R.id.select));
        AppHost.result(select, chat);
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.recyclerview_users)).getAdapter().getItemCount());
        assertTrue(AppHost.shows(chat, "2 " + chat.getString(R.string.selected_members)));

        AppHost.type(chat, R.id.title_body, "Closed Friday");
        AppHost.type(chat, R.id.enquiry, "The gym is closed this Friday.");
        AppHost.click(chat, R.id.send_message_btn);
        assertTrue(AppHost.shows(chat, chat.getString(R.string.messageSent)));
        assertEquals("", ((TextView) chat.findViewById(R.id.title_body)).getText().toString());
        assertTrue(api("member", "notifications").toString().contains("Closed Friday"));
        assertTrue(api("sami", "notifications").toString().contains("Closed Friday"));
        assertFalse(api("nour", "notifications").toString().contains("Closed Friday"));
    }

    @Test
    public void J61_financialReports() throws Exception {
        sami();
        api("admin", "wallet/subscribe", "id", "40", "user_id", "12");
        Activity reports = open(AppHost.home("admin", "admin123"), R.id.revenue);

        Activity plans = open(reports, R.id.gym_subscriptions_lay);
        assertEquals(2, count(plans));
        assertEquals("800 EGP", ((TextView) plans.findViewById(R.id.total_revenues)).getText().toString());
        assertEquals("2", ((TextView) plans.findViewById(R.id.sold_memberships)).getText().toString());

        Activity revenues = open(reports, R.id.daily_revenues_lay);
        assertEquals(2, count(revenues));
        assertEquals("600 EGP", ((TextView) revenues.findViewById(R.id.total_revenues)).getText().toString());
        AppHost.click(revenues, R.id.start_date);
        AppHost.clickInDialog(R.id.mdtp_ok);
        AppHost.clickInDialog(R.id.mdtp_ok);
        assertEquals(1, count(revenues));
        assertEquals("100 EGP", ((TextView) revenues.findViewById(R.id.total_revenues)).getText().toString());
        assertTrue(AppHost.shows(revenues, "Starter points"));
        AppHost.click(revenues, R.id.reset_lay);
        assertEquals(2, count(revenues));

        Activity expenses = open(reports, R.id.expenses_lay);
        assertEquals(2, count(expenses));
        assertTrue(AppHost.shows(expenses, "Electricity"));
    }

    @Test
    public void J62_activityReports() throws Exception {
        int sami = sami();
        api("admin", "services/subscribe", "id", "35", "user_id", "12");
        api("admin", "services/subscribe", "id", "36", "user_id", "12");
        api("admin", "wallet/subscribe", "id", "40", "user_id", "12");
        api("admin", "wallet/subscribe", "id", "40", "user_id", "" + sami);
        api("admin", "scan_coin", "user_id", "12");
        api("admin", "scan_coin", "user_id", "12");
        api("admin", "assessment", "user_id", "12", "answers", "[]", "comment", "Good start");
        api("admin", "assessment", "user_id", "" + sami, "answers", "[]", "comment", "Keep going");
        api("member", "sessions/transfer", "sender_id", "12", "receiver_id", "" + sami, "sessions", "2");
        api("member", "sessions/transfer", "sender_id", "12", "receiver_id", "" + sami, "sessions", "1");
        api("admin", "classes/attend", "class_id", "30", "member_id", "[1001," + (1000 + sami) + "]");
        api("member", "invitations/create", "user_id", "12", "guest_name", "Omar Guest");
        api("member", "invitations/create", "user_id", "12", "guest_name", "Laila Guest");
        Activity reports = open(AppHost.home("admin", "admin123"), R.id.revenue);

        int[] cards = {R.id.services_history_lay, R.id.wallet_history_lay, R.id.assessment_lay, R.id.sessions_lay,
                R.id.classes_lay, R.id.invitees_lay, R.id.members_birthday_lay};
        for (int card : cards) {
            assertEquals(2, count(open(reports, card)));
        }
        Activity visits = open(reports, R.id.daily_scan_lay);
        assertEquals(3, count(visits));
        assertEquals("2", ((TextView) visits.findViewById(R.id.todayVisitors)).getText().toString());

        Activity services = open(reports, R.id.services_history_lay);
        assertEquals("141", member("wallet"));
        clickInRow(services, 0, R.id.refund);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(services, services.getString(R.string.serviceRefunded)));
        assertEquals("143", member("wallet"));
    }

    @Test
    public void J63_dashboardCharts() throws Exception {
        sami();
        Activity dashboard = open(AppHost.home("admin", "admin123"), R.id.dashboard);
        assertEquals("[1.0, 1.0]", values(((PieChart) dashboard.findViewById(R.id.chart_gender)).getData().getDataSetByIndex(0)));
        assertEquals("[1.0, 0.0]", values(((PieChart) dashboard.findViewById(R.id.chart_gender_trainer)).getData().getDataSetByIndex(0)));
        assertEquals("[1.0, 1.0]", values(((PieChart) dashboard.findViewById(R.id.chart_active_expired)).getData().getDataSetByIndex(0)));
        BarChart plans = dashboard.findViewById(R.id.chart_subscriptions_type);
        assertEquals("[1.0, 1.0]", values(plans.getData().getDataSetByIndex(0)));
        assertEquals("Ten sessions", plans.getXAxis().getValueFormatter().getAxisLabel(1f, null));
    }

    private static String values(Object set) {
        StringBuilder s = new StringBuilder();
        for (Object e : ((DataSet<?>) set).getValues()) {
            s.append(s.length() == 0 ? "[" : ", ").append(((com.github.mikephil.charting.data.Entry) e).getY());
        }
        return s.append("]").toString();
    }
}
