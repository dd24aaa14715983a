/*
 * Robolectric UI tests that log in as the admin, trainer or member, drive management screens, and
 * check list counts and row text against the backend data. Each test logs in through AppHost.main
 * or AppHost.home, then opens child screens with AppHost.open or AppHost.next and works their
 * forms. A list screen sees a child's changes only after AppHost.result hands the finished child's
 * result back, so each test calls it right after the child finishes. Some tests first change
 * backend state with AppHost.post, and the private helpers memberProfile and save factor out the
 * profile path and the save-then-return step.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.category.CategoriesListActivity;
import com.elbedor.ui.activities.wallet.WalletScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs: the admin's and trainer's management of categories, classes, plans, wallet, services and libraries. */
@RunWith(RobolectricTestRunner.class)
public class ManageJobsTest {

    /**
     * Runs before every test, so the seed counts asserted below (one category, two plans, one
     * wallet package, two services) depend on the state backend() leaves, not on earlier tests.
     */
    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** Admin: drawer "users" -> the member's profile (the only member of the seed). */
    private static Activity memberProfile(MainActivity main) {
        Activity users = AppHost.open(main, R.id.users_lay);
        AppHost.click(AppHost.row(users, 0));
        // The row click starts the profile screen, and next() returns that newly started activity
        // for the caller to work on.
        return AppHost.next();
    }

    /** Clicks the save button of an add/edit screen and hands its result back to the list screen. */
    private static void save(Activity form, int button, Activity caller) {
        AppHost.click(form, button);
        // Checked before the result is handed back: a failed validation keeps the form open, so
        // the test fails here instead of passing a result the form never produced.
        assertTrue(form.isFinishing());
        AppHost.result(form, caller);
    }

    @Test
    public void manageCategoriesAndTimeSlots() {
        MainActivity main = AppHost.main("admin", "admin123");
        // Tab index 2 is the categories tab, and tab(main) returns the activity the main screen
        // now shows for it.
        main.switchTab(2);
        Activity categories = AppHost.tab(main);
        Activity add = AppHost.open(categories, R.id.add);
        // Saving with an empty name must leave the form open and set the field error that the next
        // line reads.
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", AppHost.error(add, R.id.name));
        AppHost.type(add, R.id.name, "Pool");
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, "Category added"));
        AppHost.result(add, categories);
        // Two rows are the seeded category plus "Pool", and the new one sits at row 0, so this
        // list shows the newest entry first.
        assertEquals(2, AppHost.count(categories));
        assertEquals("Pool", AppHost.text(AppHost.row(categories, 0), R.id.name));

        // rowMenu opens the menu of row 0 and picks its edit entry; the edit form starts
        // prefilled, as the next assert shows.
        AppHost.rowMenu(categories, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("Pool", AppHost.text(edit, R.id.name));
        AppHost.type(edit, R.id.name, "Swimming pool");
        save(edit, R.id.add, categories);
        assertEquals("Swimming pool", AppHost.text(AppHost.row(categories, 0), R.id.name));

        // Clicking a category row opens that category's time slots rather than its edit form.
        AppHost.click(AppHost.row(categories, 0));
        Activity times = AppHost.next();
        // Each pass first saves with only "from" filled to check that "to" is also required, then
        // completes the slot.
        String[][] slots = {{"07:00", "08:00"}, {"09:00", "10:00"}};
        for (String[] slot : slots) {
            Activity time = AppHost.open(times, R.id.add);
            AppHost.type(time, R.id.from, slot[0]);
            AppHost.click(time, R.id.add);
            assertEquals("This field is required", AppHost.error(time, R.id.to));
            AppHost.type(time, R.id.to, slot[1]);
            save(time, R.id.add, times);
        }
        // The slots list has its own RecyclerView id, so the test reads its adapter directly
        // instead of using AppHost.count.
        RecyclerView slotRows = times.findViewById(R.id.recyclerView_slots);
        assertEquals(2, slotRows.getAdapter().getItemCount());
        // The row joins from and to with " : ", and the second slot added is at row 1, so slots
        // keep insertion order, unlike categories.
        assertEquals("09:00 : 10:00", AppHost.text(AppHost.row(slotRows, 1), R.id.time));
        AppHost.rowMenu(slotRows, 1, R.id.edit_btn);
        Activity time = AppHost.next();
        assertEquals("09:00", AppHost.text(time, R.id.from));
        // Only "to" is retyped; "from" keeps the 09:00 loaded into the form, giving "09:00 :
        // 11:00" after save.
        AppHost.type(time, R.id.to, "11:00");
        save(time, R.id.add, times);
        assertEquals("09:00 : 11:00", AppHost.text(AppHost.row(slotRows, 1), R.id.time));
        // Deleting row 0 (07:00 to 08:00) after the dialog's confirm leaves the edited slot as the
        // only row, now at row 0.
        AppHost.rowMenu(slotRows, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, slotRows.getAdapter().getItemCount());
        assertEquals("09:00 : 11:00", AppHost.text(AppHost.row(slotRows, 0), R.id.time));

        // The categories screen is still alive under the times screen, so its row menu deletes
        // "Swimming pool" and leaves the seeded category.
        AppHost.rowMenu(categories, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(categories));
        // Fetching the tab again checks that the deletion shows in the main screen's own tab too,
        // not only in the already open list.
        assertEquals(1, AppHost.count(AppHost.tab(main)));
    }

    @Test
    public void backClosesTheCategoriesOpenedOnTheirOwn() {
        AppHost.main("admin", "admin123");
        // A push about sections opens the list on its own, not as a tab of the main screen.
        Activity categories = AppHost.launch(CategoriesListActivity.class);
        // Opened without the main screen behind it, the list has to finish on back instead of
        // going back to some tab.
        categories.onBackPressed();
        assertTrue(categories.isFinishing());
    }

    @Test
    public void addEditAndDeleteAClass() throws Exception {
        MainActivity main = AppHost.main("admin", "admin123");
        main.switchTab(3);
        Activity classes = AppHost.tab(main);
        Activity add = AppHost.open(classes, R.id.add);
        AppHost.click(add, R.id.add);
        // On the first empty save both the name error and the image toast appear, because no photo
        // has been picked yet.
        assertEquals("This field is required", AppHost.error(add, R.id.class_name));
        assertTrue(AppHost.shows(add, "This image cannot be used"));
        AppHost.fill(add, R.id.class_name, "Evening boxing", R.id.details, "Pads and bags", R.id.price, "3", R.id.duration, "45",
                R.id.capacity, "8");
        AppHost.click(add, R.id.team_lay);
        // The trainer picker is a dialog whose RecyclerView lists two trainers; row 1 is "Tarek
        // Trainer".
        RecyclerView trainers = AppHost.dialog().findViewById(R.id.recyclerview);
        assertEquals(2, trainers.getAdapter().getItemCount());
        AppHost.click(AppHost.row(trainers, 1));
        AppHost.clickInDialog(R.id.selectTeam);
        assertEquals("Tarek Trainer", AppHost.text(add, R.id.team_name));
        // A picked image is needed to save; without it the form shows "This image cannot be used",
        // as asserted above.
        AppHost.pickImage(add, R.id.add_photo_lay);
        save(add, R.id.add, classes);
        assertEquals(2, AppHost.count(classes));
        // The class count goes from one to two and the new class is at row 1, so this list appends
        // instead of putting the newest first.
        assertEquals("Evening boxing", AppHost.text(AppHost.row(classes, 1), R.id.name));

        AppHost.click(AppHost.row(classes, 1));
        Activity details = AppHost.next();
        // The price typed as "3" is shown with a " Points" suffix on the details screen.
        assertEquals("3 Points", AppHost.text(details, R.id.price));
        assertEquals("Tarek Trainer", AppHost.text(details, R.id.team_name));
        Activity edit = AppHost.open(details, R.id.edit_btn);
        assertEquals("Evening boxing", AppHost.text(edit, R.id.class_name));
        AppHost.type(edit, R.id.class_name, "Night boxing");
        // The edit result goes back to the details screen, which then shows the new name, not to
        // the classes list.
        save(edit, R.id.add, details);
        assertEquals("Night boxing", AppHost.text(details, R.id.name));
        AppHost.click(details, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        // Deleting from the details screen finishes it; the list only drops the row after the
        // result is handed back, leaving the seeded "Morning yoga".
        assertTrue(details.isFinishing());
        AppHost.result(details, classes);
        assertEquals(1, AppHost.count(classes));
        assertEquals("Morning yoga", AppHost.text(AppHost.row(classes, 0), R.id.name));
    }

    @Test
    public void reopenedTrainerSheetKeepsTheTrainer() throws Exception {
        MainActivity main = AppHost.main("admin", "admin123");
        main.switchTab(3);
        Activity classes = AppHost.tab(main);
        Activity add = AppHost.open(classes, R.id.add);
        AppHost.type(add, R.id.class_name, "Evening boxing");
        AppHost.click(add, R.id.team_lay);
        AppHost.click(AppHost.row((RecyclerView) AppHost.dialog().findViewById(R.id.recyclerview), 1));
        AppHost.clickInDialog(R.id.selectTeam);
        // The sheet is reopened and confirmed with no new pick, so the trainer chosen before must
        // still be selected for the assert in the saved class's details.
        AppHost.click(add, R.id.team_lay);
        AppHost.clickInDialog(R.id.selectTeam);
        AppHost.pickImage(add, R.id.add_photo_lay);
        save(add, R.id.add, classes);
        AppHost.click(AppHost.row(classes, 1));
        assertEquals("Tarek Trainer", AppHost.text(AppHost.next(), R.id.team_name));
    }

    @Test
    public void approveABookingAndScanAttendance() throws Exception {
        // Before login, a booking request is posted for class 30 and user 12 with action "0", so
        // the seeded class's details have a member row to approve.
        AppHost.post(null, "classes/book", "class_id", "30", "user_id", "12", "action", "0");
        MainActivity main = AppHost.main("admin", "admin123");
        main.switchTab(3);
        Activity classes = AppHost.tab(main);
        AppHost.click(AppHost.row(classes, 0));
        Activity details = AppHost.next();
        RecyclerView members = details.findViewById(R.id.recyclerview_users);
        assertEquals("Mona Member", AppHost.text(AppHost.row(members, 0), R.id.name));
        AppHost.clickInRow(members, 0, R.id.approve_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(details, "Booking approved"));
        // After approval the row's control_lay, which holds the approve button, is hidden so the
        // booking can't be approved twice.
        assertEquals(View.GONE, AppHost.row(members, 0).findViewById(R.id.control_lay).getVisibility());

        // Camera permission is granted first so scan_btn starts the scanner instead of asking for
        // permission.
        AppHost.grant(android.Manifest.permission.CAMERA);
        for (String sessions : new String[]{"10", "9"}) {
            AppHost.click(details, R.id.scan_btn);
            // answer feeds the scanner's result intent to the details screen; for code "0001001"
            // the dialog title reads "#1001" with the member name.
            AppHost.answer(details, WalletScannerActivity.class, new Intent().putExtra("update", "true").putExtra("code", "0001001"));
            // Two scans in a row show "Sessions: 10" and then "Sessions: 9", one less after each
            // recorded attendance.
            assertEquals("Mona Member #1001\nSessions: " + sessions, AppHost.dialogText(R.id.tv_title));
            AppHost.clickInDialog(R.id.bt_positive);
            assertTrue(AppHost.shows(details, "Class attendance recorded"));
        }
    }

    @Test
    public void manageMembershipPlans() throws Exception {
        MainActivity main = AppHost.main("admin", "admin123");
        Activity plans = AppHost.open(main, R.id.subscriptionsLay);
        assertEquals(2, AppHost.count(plans));
        Activity add = AppHost.open(plans, R.id.add);
        // Choosing sessions_lay makes this a sessions plan, so sessions_count is required along
        // with duration, as the two errors below show.
        AppHost.click(add, R.id.sessions_lay);
        AppHost.fill(add, R.id.name, "Twenty sessions", R.id.price, "550", R.id.details, "Twenty visits");
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", AppHost.error(add, R.id.duration));
        assertEquals("This field is required", AppHost.error(add, R.id.sessions_count));
        AppHost.fill(add, R.id.duration, "90", R.id.sessions_count, "20");
        AppHost.pickImage(add, R.id.customer_photo);
        AppHost.click(add, R.id.add);
        // No save helper here: the plans screen gets no result, so it is opened again below to see
        // the new plan.
        assertTrue(add.isFinishing());

        plans = AppHost.open(main, R.id.subscriptionsLay);
        assertEquals(3, AppHost.count(plans));
        // The new plan is at row 2, after the two seeded plans, and its price "550" is shown as
        // "550 EGP".
        assertEquals("Twenty sessions", AppHost.text(AppHost.row(plans, 2), R.id.name));
        assertEquals("550 EGP", AppHost.text(AppHost.row(plans, 2), R.id.price));
        AppHost.rowMenu(plans, 2, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("20", AppHost.text(edit, R.id.sessions_count));
        AppHost.type(edit, R.id.price, "500");
        AppHost.click(edit, R.id.add);
        assertTrue(edit.isFinishing());
        // The delete goes through the older plans screen, which still shows the new plan at row 2,
        // so row 0 is a seeded plan.
        AppHost.rowMenu(plans, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, AppHost.count(plans));

        plans = AppHost.open(main, R.id.subscriptionsLay);
        assertEquals(2, AppHost.count(plans));
        // Reopened, row 0 is "Ten sessions", the seeded plan that stayed, and row 1 is the edited
        // plan at its new price of 500.
        assertEquals("Ten sessions", AppHost.text(AppHost.row(plans, 0), R.id.name));
        assertEquals("500 EGP", AppHost.text(AppHost.row(plans, 1), R.id.price));
        add = AppHost.open(plans, R.id.add);
        // Without sessions_lay the plan needs no sessions_count, so name, price, duration and
        // image are enough to save it.
        AppHost.fill(add, R.id.name, "Quarterly", R.id.price, "1300", R.id.duration, "90");
        AppHost.pickImage(add, R.id.customer_photo);
        AppHost.click(add, R.id.add);
        assertEquals(3, AppHost.count(AppHost.open(main, R.id.subscriptionsLay)));
    }

    @Test
    public void approveAndRejectMembershipRequests() throws Exception {
        // Two subscription requests are posted for user 12, to plans 21 and 20, so the requests
        // screen opens with two pending rows.
        AppHost.post(null, "plans/subscribe", "plan_id", "21", "user_id", "12");
        AppHost.post(null, "plans/subscribe", "plan_id", "20", "user_id", "12");
        Activity home = AppHost.home("admin", "admin123");
        Activity requests = AppHost.open(home, R.id.memberships_requests_lay);
        assertEquals(2, AppHost.count(requests));
        assertEquals("Mona Member", AppHost.text(AppHost.row(requests, 0), R.id.name));
        assertEquals("Monthly", AppHost.text(AppHost.row(requests, 0), R.id.membership_name));
        assertEquals("Pending", AppHost.text(AppHost.row(requests, 1), R.id.status));
        AppHost.clickInRow(requests, 1, R.id.approve_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        // After the approval the list holds one row, so this default view lists only pending
        // requests.
        assertEquals(1, AppHost.count(requests));
        AppHost.clickInRow(requests, 0, R.id.cancel_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(0, AppHost.count(requests));
        // With every request handled, the list is empty and empty_tv is shown in its place.
        assertEquals(View.VISIBLE, requests.findViewById(R.id.empty_tv).getVisibility());

        AppHost.click(requests, R.id.all_Requests);
        assertEquals(2, AppHost.count(requests));
        // The all_Requests view shows both handled requests: row 0 is the rejected "Monthly"
        // request and row 1 the accepted "Ten sessions".
        assertEquals("Rejected", AppHost.text(AppHost.row(requests, 0), R.id.status));
        assertEquals("Accepted", AppHost.text(AppHost.row(requests, 1), R.id.status));
        assertEquals("Ten sessions", AppHost.text(AppHost.row(requests, 1), R.id.membership_name));
    }

    @Test
    public void walletPackagesAndRechargeAMember() throws Exception {
        MainActivity main = AppHost.main("admin", "admin123");
        Activity wallet = AppHost.open(main, R.id.recharge_Lay);
        assertEquals(1, AppHost.count(wallet));
        Activity add = AppHost.open(wallet, R.id.add);
        AppHost.fill(add, R.id.name, "Gold points", R.id.points, "300");
        AppHost.click(add, R.id.add);
        // Name and points alone are not enough: saving sets a price error and shows the image
        // toast.
        assertEquals("This field is required", AppHost.error(add, R.id.price));
        assertTrue(AppHost.shows(add, "This image cannot be used"));
        AppHost.type(add, R.id.price, "250");
        AppHost.pickImage(add, R.id.customer_photo);
        save(add, R.id.add, wallet);
        assertEquals(2, AppHost.count(wallet));
        assertEquals("Gold points", AppHost.text(AppHost.row(wallet, 1), R.id.name));
        // New packages are appended at row 1, and their points are shown with a lowercase "
        // points" suffix.
        assertEquals("300 points", AppHost.text(AppHost.row(wallet, 1), R.id.points));
        AppHost.rowMenu(wallet, 1, R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.price, "200");
        save(edit, R.id.add, wallet);
        assertEquals("200 EGP", AppHost.text(AppHost.row(wallet, 1), R.id.price));
        // Deleting the seeded package at row 0 leaves "Gold points" as the only package, which the
        // member's wallet lists next.
        AppHost.rowMenu(wallet, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(wallet));

        Activity profile = memberProfile(main);
        assertEquals("50 Points", AppHost.text(profile, R.id.points));
        wallet = AppHost.open(profile, R.id.wallet_btn);
        assertEquals("Gold points", AppHost.text(AppHost.row(wallet, 0), R.id.name));
        AppHost.clickInRow(wallet, 0, R.id.recharge_lay);
        // The first confirm buys the package and the second closes the "Package added" message,
        // which finishes the wallet screen.
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals("Package added", AppHost.dialogText(R.id.tv_message));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(wallet.isFinishing());
        AppHost.result(wallet, profile);
        // After the result reaches the profile, the balance is 50 + 300 = 350 points.
        assertEquals("350 Points", AppHost.text(profile, R.id.points));
    }

    @Test
    public void manageTheServicesCatalogue() {
        MainActivity main = AppHost.main("admin", "admin123");
        Activity services = AppHost.open(main, R.id.services_Lay);
        assertEquals(2, AppHost.count(services));
        Activity add = AppHost.open(services, R.id.add);
        AppHost.type(add, R.id.name, "Steam room");
        AppHost.click(add, R.id.add);
        // With only the name typed, saving sets the points error and keeps the form open.
        assertEquals("This field is required", AppHost.error(add, R.id.points));
        AppHost.type(add, R.id.points, "3");
        save(add, R.id.add, services);
        assertEquals(3, AppHost.count(services));
        // New services go to row 0, so this list shows the newest first, unlike classes and wallet
        // packages.
        assertEquals("Steam room", AppHost.text(AppHost.row(services, 0), R.id.name));
        assertEquals("3 Points", AppHost.text(AppHost.row(services, 0), R.id.points));
        AppHost.rowMenu(services, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("3", AppHost.text(edit, R.id.points));
        AppHost.type(edit, R.id.points, "4");
        save(edit, R.id.add, services);
        assertEquals("4 Points", AppHost.text(AppHost.row(services, 0), R.id.points));
        // Row 2 is the last of the two seeded services; reopening below shows "Sauna" left at row
        // 1 behind "Steam room".
        AppHost.rowMenu(services, 2, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, AppHost.count(services));

        services = AppHost.open(main, R.id.services_Lay);
        assertEquals(2, AppHost.count(services));
        assertEquals("Sauna", AppHost.text(AppHost.row(services, 1), R.id.name));
    }

    @Test
    public void chargeServicesToAMemberAndRefundOne() throws Exception {
        // Before login, a scan is posted for user 12, the seeded member whose profile the test
        // opens.
        AppHost.post(null, "scan", "user_id", "12");
        MainActivity main = AppHost.main("admin", "admin123");
        Activity profile = memberProfile(main);
        String[] left = {"45 Points", "43 Points"};
        for (int i = 0; i < 2; i++) {
            Activity services = AppHost.open(profile, R.id.service_btn);
            // Clicking row 1 - i charges row 1 first and then row 0; the balance drops 50 to 45
            // (Massage, 5 points) and then 45 to 43 (Sauna, 2 points).
            AppHost.click(AppHost.row(services, 1 - i));
            // The first confirm charges the service and the second closes the result message,
            // which finishes the services screen.
            AppHost.clickInDialog(R.id.bt_positive);
            AppHost.clickInDialog(R.id.bt_positive);
            assertTrue(services.isFinishing());
            AppHost.result(services, profile);
            assertEquals(left[i], AppHost.text(profile, R.id.points));
        }

        // History opens from the toolbar of a fresh services screen, since the two earlier ones
        // have finished.
        AppHost.click(AppHost.open(profile, R.id.service_btn), R.id.toolbarHistory);
        Activity history = AppHost.next();
        assertEquals(2, AppHost.count(history));
        // The latest charge, Sauna, is at row 0, so history shows the newest first.
        assertEquals("Sauna", AppHost.text(AppHost.row(history, 0), R.id.title_tv));
        assertEquals("5 points deducted for Massage", AppHost.text(AppHost.row(history, 1), R.id.subTitle_tv));
        AppHost.clickInRow(history, 1, R.id.refund);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(history, "Service refunded"));
        // After the refund the row's subtitle reads "5 points refunded for" and its refund card is
        // hidden, so it can't be refunded twice.
        assertEquals("5 points refunded for", AppHost.text(AppHost.row(history, 1), R.id.subTitle_tv));
        assertEquals(View.GONE, AppHost.row(history, 1).findViewById(R.id.refund_card).getVisibility());
        AppHost.click(history, R.id.daily_tab);
        // The daily tab narrows the history to one row and shows the member's name on it.
        assertEquals(1, AppHost.count(history));
        assertEquals("Mona Member", AppHost.text(AppHost.row(history, 0), R.id.name));
    }

    @Test
    public void memberSeesTheirServiceHistory() throws Exception {
        // Two service charges are posted for user 12 with is_session "0" before the member logs
        // in, so the member's history starts with two rows.
        AppHost.post(null, "services/subscribe", "id", "35", "user_id", "12", "is_session", "0");
        AppHost.post(null, "services/subscribe", "id", "36", "user_id", "12", "is_session", "0");
        MainActivity main = AppHost.main("member", "member123");
        Activity history = AppHost.open(main, R.id.services_history_Lay);
        assertEquals(2, AppHost.count(history));
        assertEquals("2 points deducted for Sauna", AppHost.text(AppHost.row(history, 0), R.id.subTitle_tv));
        // A member can see the charge but not refund it: the refund card stays hidden.
        assertEquals(View.GONE, AppHost.row(history, 0).findViewById(R.id.refund_card).getVisibility());
    }

    @Test
    public void manageTheWorkoutLibrary() throws Exception {
        Activity home = AppHost.home("trainer", "trainer123");
        Activity workouts = AppHost.open(home, R.id.workout_lay);
        assertEquals(1, AppHost.count(workouts));
        Activity add = AppHost.open(workouts, R.id.add);
        AppHost.type(add, R.id.exerciseTitle, "Squats");
        // add_meal saves the current exercise; with sets empty it sets the required error instead.
        AppHost.click(add, R.id.add_meal);
        assertEquals("This field is required", AppHost.error(add, R.id.numberOfSets));
        String[][] items = {{"Squats", "4", "10"}, {"Plank", "3", "1"}};
        for (String[] item : items) {
            AppHost.fill(add, R.id.exerciseTitle, item[0], R.id.details, "Slow and steady", R.id.numberOfSets, item[1],
                    R.id.numberOfReps, item[2], R.id.restTime, "45", R.id.weightTime, "20");
            AppHost.pickImage(add, R.id.customer_photo);
            AppHost.click(add, R.id.add_meal);
            assertTrue(AppHost.shows(add, "Exercises added"));
            // After each added exercise the form is cleared and stays open, so one screen adds
            // several exercises.
            assertEquals("", AppHost.text(add, R.id.exerciseTitle));
        }
        // Back, not a save, closes the add screen, and its result still reaches the list, which
        // then holds the seed plus two.
        add.onBackPressed();
        AppHost.result(add, workouts);
        assertEquals(3, AppHost.count(workouts));
        // Plank, added last, is at row 0, so the list shows the newest first and Squats is at row
        // 1.
        assertEquals("Plank", AppHost.text(AppHost.row(workouts, 0), R.id.name));

        AppHost.click(AppHost.row(workouts, 1));
        Activity details = AppHost.next();
        assertEquals("Squats", AppHost.text(details, R.id.name));
        // The weight typed as "20" is shown as "20 kg", and the team name is the logged-in
        // trainer.
        assertEquals("20 kg", AppHost.text(details, R.id.weight));
        assertEquals("Tarek Trainer", AppHost.text(details, R.id.team_name));
        Activity reps = AppHost.open(details, R.id.edit_btn);
        AppHost.type(reps, R.id.numberOfReps, "12");
        save(reps, R.id.add, details);
        // The details screen is handed back as well, so the list reloads and its row 1 description
        // now includes "Reps 12".
        AppHost.result(details, workouts);
        assertTrue(AppHost.text(AppHost.row(workouts, 1), R.id.desc).contains("Reps 12"));
        AppHost.rowMenu(workouts, 1, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("4", AppHost.text(edit, R.id.numberOfSets));
        AppHost.type(edit, R.id.numberOfSets, "5");
        save(edit, R.id.add, workouts);
        AppHost.click(AppHost.row(workouts, 1));
        // Reopening the details after the row-menu edit shows the sets saved as 5.
        assertEquals("5", AppHost.text(AppHost.next(), R.id.sets));
        AppHost.rowMenu(workouts, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, AppHost.count(workouts));
        assertEquals("Squats", AppHost.text(AppHost.row(workouts, 0), R.id.name));
    }

    @Test
    public void theNextAddedExerciseKeepsNoEarlierWeight() throws Exception {
        Activity home = AppHost.home("trainer", "trainer123");
        Activity workouts = AppHost.open(home, R.id.workout_lay);
        Activity add = AppHost.open(workouts, R.id.add);
        AppHost.fill(add, R.id.exerciseTitle, "Squats", R.id.details, "Slow and steady", R.id.numberOfSets, "4",
                R.id.numberOfReps, "10", R.id.restTime, "45", R.id.weightTime, "20");
        AppHost.click(add, R.id.add_meal);
        AppHost.fill(add, R.id.exerciseTitle, "Plank", R.id.details, "Hold still", R.id.numberOfSets, "3",
                R.id.numberOfReps, "1", R.id.restTime, "30");
        AppHost.click(add, R.id.add_meal);
        add.onBackPressed();
        AppHost.result(add, workouts);
        assertEquals("Plank", AppHost.text(AppHost.row(workouts, 0), R.id.name));
        // Plank was added with no weight after Squats had one; its description must not contain
        // the weight label, so the first exercise's weight did not carry over.
        assertTrue(!AppHost.text(AppHost.row(workouts, 0), R.id.desc).contains(add.getString(R.string.weight)));
    }

    @Test
    public void manageTheNutritionLibrary() throws Exception {
        Activity home = AppHost.home("admin", "admin123");
        Activity meals = AppHost.open(home, R.id.nutrition_lay);
        assertEquals(1, AppHost.count(meals));
        Activity add = AppHost.open(meals, R.id.add);
        AppHost.type(add, R.id.mealName, "Chicken salad");
        // The update button adds a meal; with only the name typed it sets the description error.
        AppHost.click(add, R.id.update);
        assertEquals("This field is required", AppHost.error(add, R.id.mealDesc));
        String[][] items = {{"Chicken salad", "13:00", "450"}, {"Greek yoghurt", "17:00", "150"}};
        for (String[] item : items) {
            AppHost.fill(add, R.id.mealName, item[0], R.id.mealTime, item[1], R.id.mealCalories, item[2], R.id.mealDesc, "Fresh");
            AppHost.pickImage(add, R.id.update_photo_lay);
            AppHost.click(add, R.id.update);
            assertTrue(AppHost.shows(add, "Meal added"));
            // As with exercises, each added meal clears the form and leaves the screen open for
            // the next.
            assertEquals("", AppHost.text(add, R.id.mealName));
        }
        add.onBackPressed();
        AppHost.result(add, meals);
        assertEquals(3, AppHost.count(meals));
        assertEquals("Greek yoghurt", AppHost.text(AppHost.row(meals, 0), R.id.name));

        AppHost.click(AppHost.row(meals, 1));
        Activity details = AppHost.next();
        assertEquals("Chicken salad", AppHost.text(details, R.id.name));
        // The details screen shows calories as "450 kcal", while the list row below shows them as
        // "Calories : 400".
        assertEquals("450 kcal", AppHost.text(details, R.id.calories));
        // The edit goes through the meals list's row menu while the details screen is still open,
        // and save hands its result to the list.
        AppHost.rowMenu(meals, 1, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("450", AppHost.text(edit, R.id.mealCalories));
        AppHost.type(edit, R.id.mealCalories, "400");
        save(edit, R.id.add, meals);
        assertEquals("Calories : 400", AppHost.text(AppHost.row(meals, 1), R.id.calories));
        AppHost.rowMenu(meals, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, AppHost.count(meals));
        // Opening the library again from home confirms the deletion holds, beyond the already open
        // list.
        assertEquals(2, AppHost.count(AppHost.open(home, R.id.nutrition_lay)));
    }

    @Test
    public void clearedSearchShowsTheWholeLibraryAgain() throws Exception {
        Activity meals = AppHost.open(AppHost.home("admin", "admin123"), R.id.nutrition_lay);
        assertEquals(1, AppHost.count(meals));
        // The search box is the action view of the toolbar's search_menu item, reached through the
        // toolbar's menu.
        SearchView search = (SearchView) ((Toolbar) meals.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_menu).getActionView();
        // setQuery with submit false only changes the query text; settle() then lets the filtering
        // finish before counting.
        search.setQuery("Pizza", false);
        AppHost.settle();
        assertEquals(0, AppHost.count(meals));
        search.setQuery("", false);
        AppHost.settle();
        // Clearing the query must bring back the one seeded meal, not leave the list filtered to
        // nothing.
        assertEquals(1, AppHost.count(meals));
    }

    @Test
    public void buildTheProgramLibrary() throws Exception {
        // A public workout, "Lunges", is created before login, so the exercise picker below lists
        // two workouts.
        AppHost.post(null, "workouts/create", "name", "Lunges", "sets", "3", "repeat", "10", "rest", "30", "is_public", "1",
                "created_by", "11");
        Activity home = AppHost.home("trainer", "trainer123");
        Activity programs = AppHost.open(home, R.id.program_lay);
        assertEquals(1, AppHost.count(programs));
        Activity add = AppHost.open(programs, R.id.add);
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", AppHost.error(add, R.id.name));
        AppHost.fill(add, R.id.name, "Leg day", R.id.desc, "Legs only");
        save(add, R.id.add, programs);
        assertEquals(2, AppHost.count(programs));
        // The new program is at row 0, ahead of the seeded one, so this list shows the newest
        // first.
        assertEquals("Leg day", AppHost.text(AppHost.row(programs, 0), R.id.name));

        AppHost.click(AppHost.row(programs, 0));
        Activity details = AppHost.next();
        assertEquals("Legs only", AppHost.text(details, R.id.desc));
        for (int i = 0; i < 2; i++) {
            // Each pass opens the picker again and takes a different row, i = 0 then i = 1, so the
            // program gets two distinct workouts.
            Activity picker = AppHost.open(details, R.id.add_exercises);
            assertEquals(2, AppHost.count(picker));
            AppHost.click(AppHost.row(picker, i));
            // Clicking a row picks that workout and closes the picker right away, with no separate
            // confirm.
            assertTrue(picker.isFinishing());
            AppHost.result(picker, details);
        }
        RecyclerView workouts = AppHost.list(details);
        assertEquals(2, workouts.getAdapter().getItemCount());
        AppHost.rowMenu(workouts, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, workouts.getAdapter().getItemCount());
        Activity edit = AppHost.open(details, R.id.edit_btn);
        AppHost.type(edit, R.id.name, "Leg day plus");
        save(edit, R.id.add, details);
        assertEquals("Leg day plus", AppHost.text(details, R.id.name));
        // Renaming the program keeps its one remaining workout, so saving the edit does not clear
        // the workout list.
        assertEquals(1, workouts.getAdapter().getItemCount());
        details.onBackPressed();
        AppHost.result(details, programs);
        assertEquals("Leg day plus", AppHost.text(AppHost.row(programs, 0), R.id.name));
        // Row 1 is the seeded program; deleting it leaves the renamed one, and reopening from home
        // checks that the backend agrees.
        AppHost.rowMenu(programs, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(programs));
        assertEquals(1, AppHost.count(AppHost.open(home, R.id.program_lay)));
        AppHost.click(AppHost.row(programs, 0));
        Activity last = AppHost.next();
        AppHost.click(last, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        // The last program is deleted from its details screen, and the list empties only once that
        // result is handed back.
        AppHost.result(last, programs);
        assertEquals(0, AppHost.count(programs));
    }

    @Test
    public void reloadDropsTheLastWorkoutRemovedMeanwhile() throws Exception {
        Activity programs = AppHost.open(AppHost.home("trainer", "trainer123"), R.id.program_lay);
        AppHost.click(AppHost.row(programs, 0));
        Activity details = AppHost.next();
        assertEquals(1, AppHost.count(details));
        // While the details are open, the program's only workout is unassigned through the backend
        // with action "0", for program 62 and workout 60.
        AppHost.post(null, "programs/assign_workout", "program_id", "62", "workout_id", "60", "action", "0");
        // Saving an unchanged edit reloads the details, which must now show no workouts rather
        // than the stale one.
        save(AppHost.open(details, R.id.edit_btn), R.id.add, details);
        assertEquals(0, AppHost.count(details));
    }
}
