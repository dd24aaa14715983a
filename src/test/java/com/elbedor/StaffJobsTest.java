/*
 * Drives staff screens end to end against the backend from AppHost: desk check-in by scanning
 * codes, trainer subscription and session requests, trainer package editing, push messages to
 * picked members, financial and activity reports, and dashboard charts. Each test seeds data
 * through AppHost.post as a named user, or as no user for sign-ups. It then logs in as admin,
 * reception or trainer and walks the screens through AppHost helpers. Checks cover list counts,
 * shown text and member 12's backend fields read back through member(). Rows are found by name
 * rather than index, and scanner results are fed straight into WalletScannerActivity.handleResult.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.memberships.MembershipsUsersActivity;
import com.elbedor.ui.activities.users.UserAddActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.elbedor.ui.activities.wallet.WalletScannerActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Staff jobs: desk check-in, trainer requests and sessions, packages, push messages, reports, dashboard. */
@RunWith(RobolectricTestRunner.class)
public class StaffJobsTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** A second member, male, on the ten-sessions plan that ended in 2020; returns the id. */
    private static int sami() throws Exception {
        // Posted with no user, as a sign-up would be, and the new id is read from Response.id. The
        // expired plan is what the dashboard's active-versus-expired split and the plan chart
        // count.
        return AppHost.post(null, "register", "name", "Sami Second", "user_name", "sami", "password", "sami123", "gender", "1",
                "birth_date", "1998-02-03", "plan_id", "21", "expire_date", "2020-01-01")
                .getAsJsonObject("Response").get("id").getAsInt();
    }

    private static String member(String field) throws Exception {
        // Reads one field of member 12's record as admin and returns it as a string. Tests use it
        // to see wallet points and session counts change after screen actions.
        return AppHost.post("admin", "user", "id", "12").getAsJsonObject("Response").get(field).getAsString();
    }

    /** The position of the row whose name is this. */
    private static int position(Activity activity, String name) {
        int i = 0;
        // There is no bound, so a name that is absent runs past the last row.
        while (!AppHost.text(AppHost.row(activity, i), R.id.name).equals(name)) {
            i++;
        }
        return i;
    }

    /** The view with this id beside the list, not the one of the same id in its rows. */
    private static View besideList(Activity activity, int id) {
        // Searches only the direct children of the list's parent. With no match, getChildAt
        // returns null past the last child and getId throws NullPointerException.
        ViewGroup parent = (ViewGroup) AppHost.list(activity).getParent();
        int i = 0;
        while (parent.getChildAt(i).getId() != id) {
            i++;
        }
        return parent.getChildAt(i);
    }

    /** The toolbar scanner; the camera's reading of a code is answered as the scanning library would. */
    private static void scan(MainActivity main, String code) {
        WalletScannerActivity scanner = (WalletScannerActivity) AppHost.open(main, R.id.toolbarBarcode);
        // Only the text and the QR format are set; there are no raw bytes or result points.
        scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
        // Hands the scanner's result back to MainActivity, which acts on the code.
        AppHost.result(scanner, main);
    }

    @Test
    public void deskCheckInScansMemberCardOrInvitation() throws Exception {
        // The member creates an invitation for user 12; its code is scanned later with the
        // invitation_ prefix.
        String code = AppHost.post("member", "invitations/create", "user_id", "12", "guest_name", "Omar Guest")
                .getAsJsonObject("Response").get("code").getAsString();
        MainActivity main = AppHost.main("reception", "reception123");
        // The first tap on the barcode button only asks for the camera, so the permission is
        // granted before any scan.
        AppHost.click(main, R.id.toolbarBarcode);
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(main).getNextStartedActivity().getAction());
        AppHost.grant(Manifest.permission.CAMERA);

        // Scanning member code 1001 shows name, code and 50 points. Confirming deducts one point
        // for the visit, so the wallet goes from 50 to 49.
        scan(main, "1001");
        assertEquals("Mona Member #1001\n" + main.getString(R.string.points) + ": 50", AppHost.dialogText(R.id.tv_title));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(main, main.getString(R.string.points_deducted_due_to_login)));
        assertEquals("49", member("wallet"));

        // A leading # is accepted as the same member. The negative button opens the profile
        // instead of deducting.
        scan(main, "#1001");
        AppHost.clickInDialog(R.id.bt_negative);
        Activity profile = AppHost.next();
        assertTrue(profile instanceof UsersProfileActivity);
        assertTrue(AppHost.shows(profile, "Mona Member"));

        scan(main, "invitation_" + code);
        assertTrue(AppHost.shows(main, "Welcome Omar Guest"));
        // An invitation code works once; the second scan is refused.
        scan(main, "invitation_" + code);
        assertTrue(AppHost.shows(main, "This invitation was already used"));
    }

    @Test
    public void refusedScanShowsTheRefusal() throws Exception {
        // Nour gets member code 2001 but no points, so a confirmed scan is refused with 0 left and
        // nothing is deducted.
        AppHost.post(null, "register", "name", "Nour Nabil", "user_name", "nour", "password", "nour123", "member_id", "2001");
        MainActivity main = AppHost.main("reception", "reception123");
        AppHost.grant(Manifest.permission.CAMERA);

        scan(main, "9999");
        assertTrue(AppHost.shows(main, "No member with this code"));

        scan(main, "2001");
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(main, "Not enough points: 0 left"));
        assertFalse(AppHost.shows(main, main.getString(R.string.points_deducted_due_to_login)));
    }

    @Test
    public void approveTrainerSubscriptionRequests() throws Exception {
        // Member 12 and Sami each ask for package 63 of team 11. The admin's home then shows a
        // dialog whose approve button opens the request list.
        AppHost.post("member", "team/request", "user_id", "12", "team_id", "11", "package_id", "63", "action", "0");
        AppHost.post(null, "team/request", "user_id", "" + sami(), "team_id", "11", "package_id", "63", "action", "0");
        AppHost.home("admin", "admin123");
        assertTrue(AppHost.dialogText(R.id.name).length() > 0);
        AppHost.clickInDialog(R.id.approve_btn);
        Activity requests = AppHost.next();
        assertEquals(2, AppHost.count(requests));
        assertTrue(AppHost.shows(requests, "Mona Member") && AppHost.shows(requests, "Sami Second"));

        // Approving Mona's request leaves one row. Sami's request is then cancelled, which empties
        // the pending list.
        AppHost.clickInRow(requests, position(requests, "Mona Member"), R.id.approve_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(requests));
        assertTrue(AppHost.shows(requests, "Sami Second"));
        AppHost.clickInRow(requests, 0, R.id.cancel_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(0, AppHost.count(requests));
        // Approving the package must raise member 12's session count to 18.
        assertEquals(18, Integer.parseInt(member("sessions_count")));

        // The all-requests filter lists both handled requests, with approve hidden.
        AppHost.click(requests, R.id.all_Requests);
        assertEquals(2, AppHost.count(requests));
        assertFalse(AppHost.row(requests, 0).findViewById(R.id.approve_btn).isShown());
    }

    @Test
    public void approveAndRejectTrainerSessionRequests() throws Exception {
        AppHost.post("member", "trainer_sessions/request", "user_id", "12", "trainer_id", "11", "time", "18:00");
        AppHost.post("member", "trainer_sessions/request", "user_id", "12", "trainer_id", "11", "time", "19:00");
        Activity home = AppHost.home("admin", "admin123");
        Activity sessions = AppHost.open(home, R.id.sessions_lay);
        assertEquals(2, AppHost.count(sessions));
        assertTrue(AppHost.shows(sessions, "Tarek Trainer") && AppHost.shows(sessions, "19:00"));
        // Approving keeps the row listed as accepted. The loop checks that approve is shown
        // exactly on rows still pending.
        AppHost.clickInRow(sessions, 0, R.id.approve_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, AppHost.count(sessions));
        assertTrue(AppHost.shows(sessions, sessions.getString(R.string.accepted)));
        for (int i = 0; i < 2; i++) {
            View row = AppHost.row(sessions, i);
            boolean pending = AppHost.text(row, R.id.status).equals(sessions.getString(R.string.pending));
            assertEquals(pending, row.findViewById(R.id.approve_btn).isShown());
        }

        home = AppHost.switchUser(home, "trainer", "trainer123");
        sessions = AppHost.open(home, R.id.sessions_lay);
        assertEquals(2, AppHost.count(sessions));
        // The trainer's pending row is the one whose controls are visible: row 0 if so, otherwise
        // row 1.
        int pending = AppHost.row(sessions, 0).findViewById(R.id.control_lay).getVisibility() == View.VISIBLE ? 0 : 1;
        AppHost.clickInRow(sessions, pending, R.id.reject_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(sessions));
        assertFalse(AppHost.shows(sessions, sessions.getString(R.string.pending)));
        // The all-requests filter then lists one row, marked rejected, with reject hidden.
        AppHost.click(sessions, R.id.all_Requests);
        assertEquals(1, AppHost.count(sessions));
        assertTrue(AppHost.shows(sessions, sessions.getString(R.string.rejected)));
        assertFalse(AppHost.row(sessions, 0).findViewById(R.id.reject_btn).isShown());
    }

    @Test
    public void manageTrainerPackages() {
        Activity users = AppHost.open(AppHost.home("admin", "admin123"), R.id.trainers_lay);
        Activity packages = AppHost.open(users, R.id.addPackage);
        // The trainer starts with a single package, Personal training.
        assertEquals(1, AppHost.count(packages));
        Activity add = AppHost.open(packages, R.id.add);
        AppHost.type(add, R.id.subscription_name, "Boxing");
        // Saving before a team is picked is refused with selectTeamFirst.
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, add.getString(R.string.selectTeamFirst)));

        // The team is picked from the first row of the dialog's list, then confirmed.
        AppHost.click(add, R.id.select_team);
        AppHost.click(AppHost.row(AppHost.dialog().findViewById(R.id.recyclerview), 0));
        AppHost.clickInDialog(R.id.selectTeam);
        AppHost.type(add, R.id.subscription_price, "600");
        AppHost.type(add, R.id.sessions_count, "6");
        AppHost.click(add, R.id.add);
        // Name, team, price and sessions are filled, but the missing duration still blocks the
        // save.
        assertEquals(add.getString(R.string.error_field_required), AppHost.error(add, R.id.subscription_duration));
        AppHost.type(add, R.id.subscription_duration, "30");
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, add.getString(R.string.subscriptionAdded)));
        add.onBackPressed();
        // Delivering the add screen's result reloads the package list, which now has two rows.
        AppHost.result(add, packages);
        assertEquals(2, AppHost.count(packages));
        assertTrue(AppHost.shows(packages, "Boxing"));

        AppHost.rowMenu(packages, position(packages, "Boxing"), R.id.edit_btn);
        Activity edit = AppHost.next();
        assertTrue(AppHost.shows(edit, "Boxing"));
        AppHost.type(edit, R.id.subscription_name, "Kickboxing");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, packages);
        assertTrue(AppHost.shows(packages, "Kickboxing"));

        AppHost.rowMenu(packages, position(packages, "Personal training"), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(packages));
        // Reopening the list from the trainers screen checks that the edit and the delete were
        // stored, not only shown.
        packages = AppHost.open(users, R.id.addPackage);
        assertEquals(1, AppHost.count(packages));
        assertTrue(AppHost.shows(packages, "Kickboxing") && !AppHost.shows(packages, "Personal training"));
    }

    @Test
    public void sendPushMessageToSelectedMembers() throws Exception {
        sami();
        AppHost.post(null, "register", "name", "Nour Third", "user_name", "nour", "password", "nour123");
        Activity chat = AppHost.open(AppHost.home("admin", "admin123").getParent(), R.id.toolbarPush);
        AppHost.click(chat, R.id.send_message_btn);
        assertEquals(chat.getString(R.string.error_field_required), AppHost.error(chat, R.id.title_body));

        Activity select = AppHost.open(chat, R.id.select_card);
        // Three members are listed: Mona, Sami and Nour. Every row except Nour's is tapped, so two
        // are picked.
        assertEquals(3, AppHost.count(select));
        int nour = position(select, "Nour Third");
        for (int i = 0; i < 3; i++) {
            if (i != nour) {
                AppHost.click(AppHost.row(select, i));
            }
        }
        // besideList is needed because rows hold views with the same select id.
        AppHost.click(besideList(select, R.id.select));
        AppHost.result(select, chat);
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.recyclerview_users)).getAdapter().getItemCount());
        assertTrue(AppHost.shows(chat, "2 " + chat.getString(R.string.selected_members)));

        AppHost.type(chat, R.id.title_body, "Closed Friday");
        AppHost.type(chat, R.id.enquiry, "The gym is closed this Friday.");
        AppHost.click(chat, R.id.send_message_btn);
        assertTrue(AppHost.shows(chat, chat.getString(R.string.messageSent)));
        // A sent message clears the title field. Notifications then reach the two picked members
        // and not Nour.
        assertEquals("", AppHost.text(chat, R.id.title_body));
        assertTrue(AppHost.post("member", "notifications").toString().contains("Closed Friday"));
        assertTrue(AppHost.post("sami", "notifications").toString().contains("Closed Friday"));
        assertFalse(AppHost.post("nour", "notifications").toString().contains("Closed Friday"));
    }

    @Test
    public void secondMessageGoesToTheShownMembers() throws Exception {
        sami();
        AppHost.post(null, "register", "name", "Nour Third", "user_name", "nour", "password", "nour123");
        Activity chat = AppHost.open(AppHost.home("admin", "admin123").getParent(), R.id.toolbarPush);
        Activity select = AppHost.open(chat, R.id.select_card);
        AppHost.click(AppHost.row(select, position(select, "Sami Second")));
        AppHost.click(besideList(select, R.id.select));
        AppHost.result(select, chat);
        // Two messages go out without picking again, so the pick must outlive the field reset
        // after the first send. Only Sami, the picked member, gets the second.
        for (String title : new String[]{"First note", "Second note"}) {
            AppHost.type(chat, R.id.title_body, title);
            AppHost.type(chat, R.id.enquiry, "Hello.");
            AppHost.click(chat, R.id.send_message_btn);
        }
        assertTrue(AppHost.post("sami", "notifications").toString().contains("Second note"));
        assertFalse(AppHost.post("nour", "notifications").toString().contains("Second note"));
    }

    @Test
    public void financialReports() throws Exception {
        sami();
        // Member 12 buys wallet package 40. With Sami's plan there are two sold memberships,
        // totalling 800 EGP.
        AppHost.post("admin", "wallet/subscribe", "id", "40", "user_id", "12");
        Activity reports = AppHost.open(AppHost.home("admin", "admin123"), R.id.revenue);

        Activity plans = AppHost.open(reports, R.id.gym_subscriptions_lay);
        assertEquals(2, AppHost.count(plans));
        assertEquals("800 EGP", AppHost.text(plans, R.id.total_revenues));
        assertEquals("2", AppHost.text(plans, R.id.sold_memberships));
        assertTrue(AppHost.shows(plans, "Mona Member") && AppHost.shows(plans, "Sami Second"));

        Activity revenues = AppHost.open(reports, R.id.daily_revenues_lay);
        assertEquals(2, AppHost.count(revenues));
        assertEquals("600 EGP", AppHost.text(revenues, R.id.total_revenues));
        // Two OK taps close the picker dialogs. The start date then filters revenues to one 100
        // EGP row, and reset restores both rows.
        AppHost.click(revenues, R.id.start_date);
        AppHost.clickInDialog(R.id.mdtp_ok);
        AppHost.clickInDialog(R.id.mdtp_ok);
        assertEquals(1, AppHost.count(revenues));
        assertEquals("100 EGP", AppHost.text(revenues, R.id.total_revenues));
        assertTrue(AppHost.shows(revenues, "Starter points"));
        AppHost.click(revenues, R.id.reset_lay);
        assertEquals(2, AppHost.count(revenues));

        Activity expenses = AppHost.open(reports, R.id.expenses_lay);
        assertEquals(2, AppHost.count(expenses));
        assertTrue(AppHost.shows(expenses, "Electricity"));
    }

    @Test
    public void plansLoadAfterTheUserComesBack() throws Exception {
        Activity reports = AppHost.open(AppHost.home("admin", "admin123"), R.id.revenue);
        AppHost.click(reports, R.id.gym_subscriptions_lay);
        // The plans screen is built from the intent the card started, then paused and stopped
        // before AppHost.settle lets its loads finish. After restart and resume the list must
        // still show both rows.
        ActivityController<MembershipsUsersActivity> plans = Robolectric.buildActivity(MembershipsUsersActivity.class,
                AppHost.started()).create().start().resume().pause().stop();
        AppHost.settle();
        plans.restart().resume();
        AppHost.settle();
        assertEquals(2, AppHost.count(plans.get()));
    }

    @Test
    public void activityReports() throws Exception {
        int sami = sami();
        AppHost.post("admin", "services/subscribe", "id", "35", "user_id", "12");
        AppHost.post("admin", "services/subscribe", "id", "36", "user_id", "12");
        AppHost.post("admin", "wallet/subscribe", "id", "40", "user_id", "12");
        AppHost.post("admin", "wallet/subscribe", "id", "40", "user_id", "" + sami);
        // Two scans for member 12 today are counted as 2 today visitors, against 3 rows in the
        // visits list.
        AppHost.post("admin", "scan_coin", "user_id", "12");
        AppHost.post("admin", "scan_coin", "user_id", "12");
        AppHost.post("admin", "assessment", "user_id", "12", "answers", "[]", "comment", "Good start");
        AppHost.post("admin", "assessment", "user_id", "" + sami, "answers", "[]", "comment", "Keep going");
        AppHost.post("member", "sessions/transfer", "sender_id", "12", "receiver_id", "" + sami, "sessions", "2");
        AppHost.post("member", "sessions/transfer", "sender_id", "12", "receiver_id", "" + sami, "sessions", "1");
        // Each seeding pair makes two rows in every report card listed below.
        AppHost.post("admin", "classes/attend", "class_id", "30", "member_id", "[1001," + (1000 + sami) + "]");
        AppHost.post("member", "invitations/create", "user_id", "12", "guest_name", "Omar Guest");
        AppHost.post("member", "invitations/create", "user_id", "12", "guest_name", "Laila Guest");
        Activity reports = AppHost.open(AppHost.home("admin", "admin123"), R.id.revenue);

        int[] cards = {R.id.services_history_lay, R.id.wallet_history_lay, R.id.assessment_lay, R.id.sessions_lay,
                R.id.classes_lay, R.id.invitees_lay, R.id.members_birthday_lay};
        for (int card : cards) {
            assertEquals(2, AppHost.count(AppHost.open(reports, card)));
        }
        Activity visits = AppHost.open(reports, R.id.daily_scan_lay);
        assertEquals(3, AppHost.count(visits));
        assertEquals("2", AppHost.text(visits, R.id.todayVisitors));

        Activity services = AppHost.open(reports, R.id.services_history_lay);
        assertEquals("2 points deducted for Sauna", AppHost.text(AppHost.row(services, 0), R.id.subTitle_tv));
        // The wallet reads 141 after the seeding above. Refunding the 2-point Sauna charge brings
        // it to 143.
        assertEquals("141", member("wallet"));
        AppHost.clickInRow(services, 0, R.id.refund);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(services, services.getString(R.string.serviceRefunded)));
        assertEquals("143", member("wallet"));
    }

    @Test
    public void visitsOfTodayAreNotCountedTwiceOnAReload() throws Exception {
        AppHost.post("admin", "scan_coin", "user_id", "12");
        Activity visits = AppHost.open(AppHost.open(AppHost.home("admin", "admin123"), R.id.revenue), R.id.daily_scan_lay);
        assertEquals("1", AppHost.text(visits, R.id.todayVisitors));
        AppHost.click(visits, R.id.add);
        // Answering the add screen with update set reloads the visits list. The today count must
        // stay 1, and the RecyclerView must hold one scroll listener, so a reload does not add
        // another.
        AppHost.answer(visits, UserAddActivity.class, new Intent().putExtra("update", "true"));
        assertEquals("1", AppHost.text(visits, R.id.todayVisitors));
        assertEquals(1, ((List<?>) ReflectionHelpers.getField(visits.findViewById(R.id.recyclerview), "mScrollListeners")).size());
    }

    @Test
    public void dashboardCharts() throws Exception {
        sami();
        Activity dashboard = AppHost.open(AppHost.home("admin", "admin123"), R.id.dashboard);
        // The pies hold members by gender, trainers by gender, and active against expired members.
        // Sami adds the second member in each member pie.
        assertEquals("[1.0, 1.0]", values(((PieChart) dashboard.findViewById(R.id.chart_gender)).getData().getDataSetByIndex(0)));
        assertEquals("[1.0, 0.0]", values(((PieChart) dashboard.findViewById(R.id.chart_gender_trainer)).getData().getDataSetByIndex(0)));
        assertEquals("[1.0, 1.0]", values(((PieChart) dashboard.findViewById(R.id.chart_active_expired)).getData().getDataSetByIndex(0)));
        BarChart plans = dashboard.findViewById(R.id.chart_subscriptions_type);
        assertEquals("[1.0, 1.0]", values(plans.getData().getDataSetByIndex(0)));
        // Axis label 1 is the second plan entry, Ten sessions, Sami's plan.
        assertEquals("Ten sessions", plans.getXAxis().getValueFormatter().getAxisLabel(1f, null));
    }

    /**
     * Joins the Y value of each entry, printed as a float such as 1.0, into a bracketed list for
     * comparison.
     */
    private static String values(Object set) {
        StringBuilder s = new StringBuilder();
        for (Object e : ((DataSet<?>) set).getValues()) {
            s.append(s.length() == 0 ? "[" : ", ").append(((com.github.mikephil.charting.data.Entry) e).getY());
        }
        return s.append("]").toString();
    }
}
