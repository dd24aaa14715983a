/*
 * Drives a member's jobs end to end under Robolectric. Tests seed the gym backend with
 * AppHost.post, log in with AppHost.main or AppHost.home, walk the screens with clicks, typing and
 * date or image picks, and check what the screens show and what they hand back. JUnit runs the
 * @Before step, AppHost.backend(), before each test; tests that change records call it again and
 * keep the GymBackend it returns. A screen's result reaches its caller through AppHost.result, and
 * the caller is read only after that. The assertions fix the seeded data: user 12 is Mona Member,
 * member id 1001, with 10 sessions, 14 freeze days and 3 invitations; user 11 is Tarek Trainer;
 * user 10 is Adam Admin.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.body.ProgressAddActivity;
import com.elbedor.ui.activities.body.ProgressChartActivity;
import com.elbedor.ui.activities.body.ProgressListActivity;
import com.elbedor.ui.activities.chat.ChatDetailsActivity;
import com.elbedor.ui.activities.chat.ChatListActivity;
import com.elbedor.ui.activities.customer.ProfileActivity;
import com.elbedor.ui.activities.customer.ProfileUpdateActivity;
import com.elbedor.ui.activities.freeze.FreezeActivity;
import com.elbedor.ui.activities.freeze.FreezeListActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.invitations.InvitationsListActivity;
import com.elbedor.ui.activities.invitations.InvitationsQRActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.memberships.sessions.SessionsTransferActivity;
import com.elbedor.ui.activities.memberships.sessions.SessionsTransferListActivity;
import com.elbedor.ui.activities.notification.NotificationsActivity;
import com.elbedor.ui.activities.notification.NotificationsDetailsActivity;
import com.elbedor.ui.activities.sessions.UserSessionsActivity;
import com.elbedor.ui.activities.trainers.TrainerEditActivity;
import com.elbedor.ui.activities.trainers.TrainerImagesActivity;
import com.elbedor.ui.activities.trainers.TrainerPackageDetailsActivity;
import com.elbedor.ui.activities.trainers.TrainerPackageListActivity;
import com.elbedor.ui.activities.trainers.TrainerProfileActivity;
import com.elbedor.ui.activities.users.UserDailyVisitsActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.elbedor.ui.components.PushMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;

import gymbackend.GymBackend;

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Member jobs through the app's screens: profile, card and visits, profile edit, freeze, guest invitations,
 * session transfer, body progress, plans, trainers and their packages, PT sessions, notifications, chat.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    /**
     * Runs before every test in this class, so each test starts against the host's backend. Its
     * return value is ignored here.
     */
    @Before
    public void backend() throws Exception {
        // Tests that must edit a stored record, such as a gym's is_active flag, call this again
        // and keep the GymBackend it returns.
        AppHost.backend();
    }

    /**
     * Opens the logged-in user's ProfileActivity from the main screen's profile tile. It is opened
     * fresh each time, so a caller that wants values saved by an edit screen calls it again.
     */
    private static ProfileActivity profile(MainActivity main) {
        return (ProfileActivity) AppHost.open(main, R.id.user_profile_Lay);
    }

    /**
     * Checks the member card dialog, the profile fields and the visits list against the seeded
     * member and two posted scans.
     */
    @Test
    public void myProfileCardAndVisits() throws Exception {
        // Two scans of user 12 are posted before the member logs in. This is why the visits list
        // and the todayVisitors counter below both read 2.
        AppHost.post(null, "scan", "user_id", "12");
        AppHost.post(null, "scan", "user_id", "12");
        MainActivity main = AppHost.main("member", "member123");
        AppHost.click(main, R.id.toolbarBarcode);
        // The card is a dialog, so its fields are read from the dialog window's decor view rather
        // than from the activity. The barcode text "#01001" is the member id 1001 with a leading
        // zero and a hash.
        View card = AppHost.dialog().getWindow().getDecorView();
        assertEquals("Mona Member", AppHost.text(card, R.id.customer_name));
        assertEquals("#01001", AppHost.text(card, R.id.barcode_text));
        assertEquals("Monthly", AppHost.text(card, R.id.memberType));
        // The card dialog is dismissed before the profile is opened, so a later AppHost.dialog()
        // does not find it again.
        AppHost.dialog().dismiss();

        ProfileActivity profile = profile(main);
        assertEquals("Mona Member", AppHost.text(profile, R.id.firstname));
        assertEquals("member", AppHost.text(profile, R.id.userName));
        assertEquals("1001", AppHost.text(profile, R.id.member_id));
        assertEquals("Monthly", AppHost.text(profile, R.id.member_type));
        assertEquals("member@elbedor.example", AppHost.text(profile, R.id.email));
        assertEquals("01000000003", AppHost.text(profile, R.id.phone));
        assertEquals("10", AppHost.text(profile, R.id.sessions));
        assertEquals("14", AppHost.text(profile, R.id.freeze));
        assertEquals("3", AppHost.text(profile, R.id.invitation));
        // Gender is compared with the app's own female string resource, not a literal, so the test
        // holds in any locale.
        assertEquals(profile.getString(R.string.female), AppHost.text(profile, R.id.gender));

        UserDailyVisitsActivity visits = (UserDailyVisitsActivity) AppHost.open(profile, R.id.activity_lay);
        assertEquals(2, AppHost.count(visits));
        assertEquals("2", AppHost.text(visits, R.id.todayVisitors));
        // Row 1 is the second of the two visits. Both scans were for the same member, so either
        // row would carry Mona Member.
        assertEquals("Mona Member", AppHost.text(AppHost.row(visits, 1), R.id.name));
    }

    /**
     * Exercises the profile editor in two passes: first invalid input that must keep the screen
     * open, then valid input that must close it and update the stored profile.
     */
    @Test
    public void editMyProfile() throws Exception {
        MainActivity main = AppHost.main("member", "member123");
        ProfileActivity profile = profile(main);
        ProfileUpdateActivity edit = (ProfileUpdateActivity) AppHost.open(profile, R.id.edit);
        assertEquals("Mona Member", AppHost.text(edit, R.id.firstname));
        assertEquals("member@elbedor.example", AppHost.text(edit, R.id.email));

        // An empty name and the address "mona@" must each put an error on their own field. The
        // activity must not finish, so nothing was saved.
        AppHost.type(edit, R.id.firstname, "");
        AppHost.type(edit, R.id.email, "mona@");
        AppHost.click(edit, R.id.update);
        assertEquals(edit.getString(R.string.error_invalid_name), AppHost.error(edit, R.id.firstname));
        assertEquals(edit.getString(R.string.error_invalid_email), AppHost.error(edit, R.id.email));
        assertFalse(edit.isFinishing());

        // An image is picked before the valid save, so the stored customer's image checked at the
        // end is no longer empty.
        AppHost.pickImage(edit, R.id.edit);
        AppHost.fill(edit, R.id.firstname, "Mona Salem", R.id.email, "mona@elbedor.example", R.id.phone, "+201011112222");
        AppHost.click(edit, R.id.update);
        assertTrue(edit.isFinishing());
        // The editor hands back the string extra "update" set to "true" in its result intent. A
        // caller can use it to know that a save went through.
        assertEquals("true", shadowOf(edit).getResultIntent().getStringExtra("update"));

        profile = profile(main);
        assertEquals("Mona Salem", AppHost.text(profile, R.id.firstname));
        assertEquals("mona@elbedor.example", AppHost.text(profile, R.id.email));
        // The phone was typed as "+201011112222", but the profile shows "201011112222", without
        // the plus sign.
        assertEquals("201011112222", AppHost.text(profile, R.id.phone));
        assertFalse(new Settings(profile).getCustomerInfo(profile).getImage().isEmpty());
    }

    /**
     * With the stored customer cleared, the profile must still show the member's name. Loading it
     * must not depend on the cached record.
     */
    @Test
    public void profileOpensWithNoStoredCustomer() {
        MainActivity main = AppHost.main("member", "member123");
        new Settings(main).setCustomerInfo(main, null);
        ProfileActivity profile = profile(main);
        assertEquals("Mona Member", AppHost.text(profile, R.id.firstname));
    }

    /**
     * The editor is launched directly, with no profile behind it. Saving with no stored customer
     * must still finish the screen and store a customer under the new name.
     */
    @Test
    public void editSavesWithNoStoredCustomer() {
        MainActivity main = AppHost.main("member", "member123");
        new Settings(main).setCustomerInfo(main, null);
        ProfileUpdateActivity edit = AppHost.launch(ProfileUpdateActivity.class);
        AppHost.fill(edit, R.id.firstname, "Mona Salem", R.id.email, "mona@elbedor.example", R.id.phone, "01000000003");
        AppHost.click(edit, R.id.update);
        assertTrue(edit.isFinishing());
        assertEquals("Mona Salem", new Settings(edit).getCustomerInfo(edit).getName());
    }

    /**
     * The network is switched off after the profile has loaded. A refresh that then runs must
     * leave the already shown name on screen.
     */
    @Test
    public void refreshOfflineKeepsTheProfileShown() {
        ProfileActivity profile = profile(AppHost.main("member", "member123"));
        // Robolectric's ConnectivityManager shadow reports no active network once its active
        // network info is null.
        shadowOf((ConnectivityManager) profile.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SwipeRefreshLayout swipe = profile.findViewById(R.id.swiperefresh);
        // SwipeRefreshLayout has no public trigger for its listener, so the listener is read from
        // the private mListener field and called as a user's pull would call it.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        AppHost.settle();
        assertTrue(AppHost.shows(profile, "Mona Member"));
    }

    /**
     * Checks that a save whose reply arrives while the editor is paused still closes the editor
     * once it resumes.
     */
    @Test
    public void saveAnsweredWhilePausedStillCloses() {
        ProfileActivity profile = profile(AppHost.main("member", "member123"));
        ProfileUpdateActivity edit = (ProfileUpdateActivity) AppHost.open(profile, R.id.edit);
        AppHost.type(edit, R.id.firstname, "Mona Salem");
        // performClick is called on the view directly, and the activity is paused before
        // AppHost.settle runs the pending work. The reply is therefore handled while the screen is
        // paused.
        edit.findViewById(R.id.update).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit);
        AppHost.settle();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        AppHost.settle();
        assertTrue(edit.isFinishing());
    }

    /**
     * Logs in as the trainer, opens his profile from the main screen and then its edit screen.
     * Each call starts a new login.
     */
    private static TrainerEditActivity trainerEdit() {
        Activity profile = AppHost.open(AppHost.main("trainer", "trainer123"), R.id.user_profile_Lay);
        return (TrainerEditActivity) AppHost.open(profile, R.id.edit_btn);
    }

    /**
     * Runs the same pause-then-resume sequence as the member editor, with the trainer editor's
     * save button, R.id.add.
     */
    @Test
    public void trainerSaveAnsweredWhilePausedStillCloses() {
        TrainerEditActivity edit = trainerEdit();
        edit.findViewById(R.id.add).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(edit);
        AppHost.settle();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(edit);
        AppHost.settle();
        assertTrue(edit.isFinishing());
    }

    /**
     * Covers two failures on the trainer editor: a user name that is already taken and a photo
     * upload made while the gym is inactive.
     */
    @Test
    public void trainerEditShowsARefusedSaveAndAFailedPhotoUpload() throws Exception {
        GymBackend backend = AppHost.backend();
        TrainerEditActivity edit = trainerEdit();
        // "member" is the seeded member's user name, so the save is refused. The screen stays open
        // and shows the backend's message.
        AppHost.type(edit, R.id.mUserName, "member");
        AppHost.click(edit, R.id.add);
        assertFalse(edit.isFinishing());
        assertTrue(AppHost.shows(edit, "This user name is already taken"));
        // Gym record 2 is set inactive before the photo is picked. The test then expects the app
        // to open GymListActivity next.
        backend.record("gyms", 2).addProperty("is_active", 0);
        AppHost.pickImage(edit, R.id.customer_photo);
        assertTrue(AppHost.next() instanceof GymListActivity);
    }

    /**
     * Makes two freezes, then lifts the newer one. The days count both ends: 1 to 3 takes 3 days
     * and 5 to 6 takes 2, so 14 - 3 - 2 leaves 9.
     */
    @Test
    public void freezeAndUnfreezeMyMembership() {
        ProfileActivity profile = profile(AppHost.main("member", "member123"));
        LocalDate today = LocalDate.now();
        // Each pair is a start and an end, in days after today.
        int[][] periods = {{1, 3}, {5, 6}};
        for (int[] p : periods) {
            FreezeActivity freeze = (FreezeActivity) AppHost.open(profile, R.id.freeze_my_membership_text);
            // Pressing go before any date is picked must leave the freeze screen open.
            AppHost.click(freeze, R.id.go);
            assertFalse(freeze.isFinishing());
            // One click on the start field brings up the picker; the start date and then the end
            // date are each chosen with AppHost.pickDate.
            AppHost.click(freeze, R.id.start_date);
            AppHost.pickDate(freeze, today.plusDays(p[0]));
            AppHost.pickDate(freeze, today.plusDays(p[1]));
            AppHost.click(freeze, R.id.go);
            AppHost.result(freeze, profile);
            // The profile's last-freeze line is the start date, the app's "to" string and the end
            // date, joined by spaces, with dates in ISO form.
            assertEquals(today.plusDays(p[0]) + " " + profile.getString(R.string.to) + " " + today.plusDays(p[1]),
                    AppHost.text(profile, R.id.last_freeze));
        }
        assertEquals("9", AppHost.text(profile, R.id.freeze));

        FreezeListActivity freezes = (FreezeListActivity) AppHost.open(profile, R.id.last_freeze);
        assertEquals(2, AppHost.count(freezes));
        // On this screen R.id.freeze_days shows the freeze days left, 9, followed by the days
        // string.
        assertEquals("9 " + freezes.getString(R.string.days), AppHost.text(freezes, R.id.freeze_days));
        // Row 0 is the newest freeze, the one from day 5 to day 6, so its length reads "2 days".
        View newest = AppHost.row(freezes, 0);
        assertEquals("2 " + freezes.getString(R.string.days), AppHost.text(newest, R.id.days));
        AppHost.click(newest.findViewById(R.id.unfreeze_btn));
        assertEquals(1, AppHost.count(freezes));
        freezes.onBackPressed();
        AppHost.result(freezes, profile);
        // Lifting the 2-day freeze gives its days back, 9 + 2 = 11. The last-freeze line falls
        // back to the remaining period, day 1 to day 3.
        assertEquals("11", AppHost.text(profile, R.id.freeze));
        assertEquals(today.plusDays(1) + " " + profile.getString(R.string.to) + " " + today.plusDays(3),
                AppHost.text(profile, R.id.last_freeze));
    }

    /**
     * Checks that once a start is picked, the end picker refuses dates before it. The test then
     * saves a start plus 13 days, which counts as 14 days with both ends included.
     */
    @Test
    public void theEndDateRunsFromTheChosenStart() {
        ProfileActivity profile = profile(AppHost.main("member", "member123"));
        // start is today plus 10, and before is the day just ahead of it, today plus 9.
        LocalDate start = LocalDate.now().plusDays(10), before = start.minusDays(1);
        FreezeActivity freeze = (FreezeActivity) AppHost.open(profile, R.id.freeze_my_membership_text);
        AppHost.click(freeze, R.id.start_date);
        AppHost.pickDate(freeze, start);
        // The settle lets the end picker open before it is looked up by its tag.
        AppHost.settle();
        // The wdullaer DatePickerDialog is held by the platform FragmentManager, not the support
        // one, so getFragmentManager() is used here.
        DatePickerDialog end = (DatePickerDialog) freeze.getFragmentManager().findFragmentByTag("Datepickerdialog");
        // isOutOfRange takes a zero-based month, while LocalDate.getMonthValue() is one-based,
        // hence the minus one.
        assertTrue(end.isOutOfRange(before.getYear(), before.getMonthValue() - 1, before.getDayOfMonth()));
        AppHost.pickDate(freeze, start.plusDays(13));
        AppHost.click(freeze, R.id.go);
        AppHost.result(freeze, profile);
        assertEquals(start + " " + profile.getString(R.string.to) + " " + start.plusDays(13), AppHost.text(profile, R.id.last_freeze));
    }

    /**
     * Sends two guest invitations, then cancels the newer one. The allowance goes 3, then 1 after
     * two invitations, then 2 after the cancel; the profile then shows the same 2.
     */
    @Test
    public void inviteAGuest() {
        ProfileActivity profile = profile(AppHost.main("member", "member123"));
        InvitationsListActivity invitations = (InvitationsListActivity) AppHost.open(profile, R.id.invitations_create_text);
        // This screen reuses R.id.freeze_days to show the invitations left.
        assertEquals("3", AppHost.text(invitations, R.id.freeze_days));
        for (String guest : new String[]{"Ali Hassan", "Sara Adel"}) {
            AppHost.click(invitations, R.id.add);
            AppHost.typeInDialog(R.id.guest_name, guest);
            // Each guest is named in a dialog, and the dialog's own add button confirms it,
            // separate from the list's add button.
            AppHost.clickInDialog(R.id.add);
        }
        assertEquals(2, AppHost.count(invitations));
        assertEquals("1", AppHost.text(invitations, R.id.freeze_days));
        // Rows are newest first, so row 0 is Sara Adel, the second guest, shown with the pending
        // status.
        View newest = AppHost.row(invitations, 0);
        assertEquals("Sara Adel", AppHost.text(newest, R.id.guest_name));
        assertEquals(invitations.getString(R.string.pending), AppHost.text(newest, R.id.to));

        AppHost.click(newest);
        InvitationsQRActivity qr = (InvitationsQRActivity) AppHost.next();
        assertEquals("Sara Adel", AppHost.text(qr, R.id.guest_name));
        // The QR screen must have put a drawable in its image view, which the test takes as the
        // code being shown.
        assertTrue(((ImageView) qr.findViewById(R.id.image)).getDrawable() != null);
        AppHost.click(qr, R.id.cancel_invitation);
        AppHost.result(qr, invitations);
        assertEquals(1, AppHost.count(invitations));
        assertEquals("Ali Hassan", AppHost.text(AppHost.row(invitations, 0), R.id.guest_name));
        // After the cancel, Ali Hassan is the only row left and one invitation is given back, so 1
        // + 1 = 2.
        assertEquals("2", AppHost.text(invitations, R.id.freeze_days));
        invitations.onBackPressed();
        AppHost.result(invitations, profile);
        assertEquals("2", AppHost.text(profile, R.id.invitation));
    }

    /**
     * Creates an invitation through the backend, lets reception scan its code, and then tries to
     * cancel it in the app. The cancel must be refused.
     */
    @Test
    public void refusedCancelKeepsTheInvitation() throws Exception {
        // The code is read from the JSON reply, at Response.code.
        String code = AppHost.post("member", "invitations/create", "user_id", "12", "guest_name", "Omar Guest")
                .getAsJsonObject("Response").get("code").getAsString();
        ProfileActivity profile = profile(AppHost.main("member", "member123"));
        InvitationsListActivity invitations = (InvitationsListActivity) AppHost.open(profile, R.id.invitations_create_text);
        AppHost.click(AppHost.row(invitations, 0));
        InvitationsQRActivity qr = (InvitationsQRActivity) AppHost.next();
        // The scan is posted as reception after the QR screen is already open, so the screen still
        // shows an invitation the backend now counts as used.
        AppHost.post("reception", "invitations/scan", "code", code);
        AppHost.click(qr, R.id.cancel_invitation);
        assertFalse(qr.isFinishing());
        assertTrue(AppHost.shows(qr, "This invitation was already used"));
    }

    /**
     * Sends 3 sessions to the first member in the sheet and 2 to the second, so the balance goes
     * from 10 to 5. The history then lists two transfers, newest first.
     */
    @Test
    public void transferSessionsToAnotherMember() throws Exception {
        // Registering Nour and Omar gives the member sheet its two rows.
        AppHost.post(null, "register", "name", "Nour Nabil", "user_name", "nour", "password", "nour123");
        AppHost.post(null, "register", "name", "Omar Fathy", "user_name", "omar", "password", "omar123");
        ProfileActivity profile = profile(AppHost.main("member", "member123"));
        SessionsTransferListActivity history = (SessionsTransferListActivity) AppHost.open(profile, R.id.transfer_sessions_text);
        assertEquals("10", AppHost.text(history, R.id.freeze_days));
        String[] sessions = {"3", "2"};
        for (int i = 0; i < sessions.length; i++) {
            SessionsTransferActivity send = (SessionsTransferActivity) AppHost.open(history, R.id.add);
            // Sending before any member is chosen must keep the screen showing the
            // selected_members string.
            AppHost.click(send, R.id.btn_signin);
            assertTrue(AppHost.shows(send, send.getString(R.string.selected_members)));
            AppHost.click(send, R.id.select_all);
            RecyclerView members = AppHost.dialog().findViewById(R.id.recyclerview);
            assertEquals(2, members.getAdapter().getItemCount());
            // The loop picks row i, so the first send goes to row 0 and the second to row 1. The
            // assertions below expect Nour for the first transfer and Omar for the second.
            AppHost.click(AppHost.row(members, i));
            AppHost.clickInDialog(R.id.selectTeam);
            AppHost.type(send, R.id.sessions_count, sessions[i]);
            AppHost.click(send, R.id.btn_signin);
            AppHost.result(send, history);
        }
        assertEquals(2, AppHost.count(history));
        assertEquals("5", AppHost.text(history, R.id.freeze_days));
        View newest = AppHost.row(history, 0);
        assertEquals("Omar Fathy", AppHost.text(newest, R.id.receiver_name));
        assertEquals("Mona Member", AppHost.text(newest, R.id.sender_name));
        // The newest transfer is the one of 2 sessions to Omar Fathy, with Mona Member as the
        // sender.
        assertEquals("2 " + history.getString(R.string.sessions), AppHost.text(newest, R.id.sessions_count));
        assertEquals("Nour Nabil", AppHost.text(AppHost.row(history, 1), R.id.receiver_name));
    }

    /**
     * Chooses a member, then reopens the sheet and closes it with its close icon. The send that
     * follows must not go through.
     */
    @Test
    public void closedMemberSheetSendsToNobody() throws Exception {
        AppHost.post(null, "register", "name", "Nour Nabil", "user_name", "nour", "password", "nour123");
        ProfileActivity profile = profile(AppHost.main("member", "member123"));
        SessionsTransferListActivity history = (SessionsTransferListActivity) AppHost.open(profile, R.id.transfer_sessions_text);
        SessionsTransferActivity send = (SessionsTransferActivity) AppHost.open(history, R.id.add);
        AppHost.click(send, R.id.select_all);
        AppHost.click(AppHost.row((RecyclerView) AppHost.dialog().findViewById(R.id.recyclerview), 0));
        AppHost.clickInDialog(R.id.selectTeam);
        AppHost.click(send, R.id.select_all);
        // Closing the sheet with R.id.close_iv, rather than confirming with selectTeam, is
        // expected to leave no members chosen.
        AppHost.clickInDialog(R.id.close_iv);
        AppHost.type(send, R.id.sessions_count, "3");
        AppHost.click(send, R.id.btn_signin);
        assertFalse(send.isFinishing());
        assertTrue(AppHost.shows(send, send.getString(R.string.selected_members)));
    }

    /**
     * Adds two body entries at height 180 cm. 80 kg gives 80 / 1.8² = 80 / 3.24 ≈ 24.7, and 95 kg
     * gives 95 / 3.24 ≈ 29.3. Each BMI picks its header string, BMII2 and BMII3.
     */
    @Test
    public void bodyProgress() {
        MainActivity main = AppHost.main("member", "member123");
        ProgressListActivity progress = (ProgressListActivity) AppHost.open(main, R.id.bodyProgressLay);
        String[][] entries = {{"80", "24.7", "BMII2"}, {"95", "29.3", "BMII3"}};
        for (String[] e : entries) {
            ProgressAddActivity add = (ProgressAddActivity) AppHost.open(progress, R.id.add);
            AppHost.type(add, R.id.height_et, "180");
            // Saving with only the height entered must mark the weight field with the
            // required-field error.
            AppHost.click(add, R.id.add);
            assertEquals(add.getString(R.string.error_field_required), AppHost.error(add, R.id.weight_et));
            AppHost.type(add, R.id.weight_et, e[0]);
            AppHost.click(add, R.id.add);
            assertEquals(e[1], AppHost.text(add, R.id.bmi));
            // The expected header is looked up by its resource name, so e[2] can name the string
            // for each entry.
            assertEquals(add.getString(add.getResources().getIdentifier(e[2], "string", add.getPackageName())),
                    AppHost.text(add, R.id.header));
            // Backing out of the add screen hands its result to the list, and the list then counts
            // 2 entries.
            add.onBackPressed();
            AppHost.result(add, progress);
        }
        assertEquals(2, AppHost.count(progress));
        assertEquals("95 " + progress.getString(R.string.kg), AppHost.text(AppHost.row(progress, 1), R.id.weight));

        ProgressChartActivity chart = (ProgressChartActivity) AppHost.open(progress, R.id.toolbarProgress);
        LineChartView weights = chart.findViewById(R.id.chart_weight);
        // The chart's first line holds one point per entry, and the second point's y is the 95 kg
        // weight.
        assertEquals(95f, weights.getLineChartData().getLines().get(0).getValues().get(1).getY(), 0.01f);
        assertEquals(2, weights.getLineChartData().getLines().get(0).getValues().size());
    }

    /**
     * 82 kg at 180 cm gives 82 / 3.24 ≈ 25.31, shown as "25.3". The test expects BMII3 and BMI3
     * for it, the same header as 29.3 above.
     */
    @Test
    public void bmiBetweenTwoBandsGetsTheUpperOne() {
        MainActivity main = AppHost.main("member", "member123");
        ProgressListActivity progress = (ProgressListActivity) AppHost.open(main, R.id.bodyProgressLay);
        ProgressAddActivity add = (ProgressAddActivity) AppHost.open(progress, R.id.add);
        AppHost.fill(add, R.id.height_et, "180", R.id.weight_et, "82");
        AppHost.click(add, R.id.add);
        assertEquals("25.3", AppHost.text(add, R.id.bmi));
        assertEquals(add.getString(R.string.BMII3), AppHost.text(add, R.id.header));
        assertEquals(add.getString(R.string.BMI3), AppHost.text(add, R.id.desc));
    }

    /**
     * Requests the ten-session plan through a confirm dialog and an acknowledgement dialog. A
     * second request for the same plan must then be refused.
     */
    @Test
    public void browsePlansAndRequestOne() {
        MainActivity main = AppHost.main("member", "member123");
        MembershipsActivity plans = (MembershipsActivity) AppHost.open(main, R.id.subscriptionsLay);
        assertEquals(2, AppHost.count(plans));
        assertEquals("Monthly", AppHost.text(AppHost.row(plans, 0), R.id.name));
        assertEquals("500 " + plans.getString(R.string.EGP), AppHost.text(AppHost.row(plans, 0), R.id.price));
        View tenSessions = AppHost.row(plans, 1);
        assertEquals("10 " + plans.getString(R.string.sessions), AppHost.text(tenSessions, R.id.sessions));
        AppHost.click(tenSessions.findViewById(R.id.subscribe));
        // The confirm dialog's title must name the plan, "Ten sessions". bt_positive first
        // confirms the request, then dismisses the packageAdded message, which closes the screen.
        assertTrue(AppHost.dialogText(R.id.tv_title).contains("Ten sessions"));
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(plans.getString(R.string.packageAdded), AppHost.dialogText(R.id.tv_message));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(plans.isFinishing());

        // The request stands at the gym: asking again for the same plan is refused, so no confirmation comes.
        plans = (MembershipsActivity) AppHost.open(main, R.id.subscriptionsLay);
        AppHost.clickInRow(plans, 1, R.id.subscribe);
        Dialog ask = AppHost.dialog();
        AppHost.clickInDialog(R.id.bt_positive);
        // The same Dialog object is still the current one, so no confirmation dialog followed the
        // refused request.
        assertTrue(AppHost.dialog() == ask);
        assertFalse(plans.isFinishing());
    }

    /**
     * Opens the team list, checks that its title is the trainers string and that it has the given
     * number of rows, then opens the first trainer's profile.
     */
    private static TrainerProfileActivity trainer(MainActivity main, int trainers) {
        UsersListActivity list = (UsersListActivity) AppHost.open(main, R.id.ourTeamLay);
        assertEquals(list.getString(R.string.trainers), AppHost.text(list, R.id.title));
        assertEquals(trainers, AppHost.count(list));
        AppHost.click(AppHost.row(list, 0));
        return (TrainerProfileActivity) AppHost.next();
    }

    /**
     * Adds a second trainer and a package tied to team id 11, then subscribes the member to one of
     * Tarek's packages. Tarek's users tab must show Mona only under new requests.
     */
    @Test
    public void trainersProfileAndPackages() throws Exception {
        // role_id 3 registers Salma as a trainer, so the team list holds 2 rows here.
        AppHost.post(null, "register", "name", "Salma Coach", "user_name", "salma", "password", "salma123", "role_id", "3",
                "position", "Yoga coach");
        // team_ids "[11]" ties the Starter pack to user 11, Tarek, so his package list holds 2
        // rows with the Starter pack in row 1.
        AppHost.post(null, "packages/create", "name", "Starter pack", "price", "300", "duration", "14", "sessions_count", "4",
                "team_ids", "[11]", "is_active", "1");
        TrainerProfileActivity trainer = trainer(AppHost.main("member", "member123"), 2);
        assertEquals("Tarek Trainer", AppHost.text(trainer, R.id.firstname));
        assertEquals("Fitness coach", AppHost.text(trainer, R.id.position));
        assertEquals("Strength and mobility.", AppHost.text(trainer, R.id.bio));
        assertEquals(trainer.getString(R.string.requestTrainer), AppHost.text(trainer, R.id.request));

        TrainerPackageListActivity packages = (TrainerPackageListActivity) AppHost.open(trainer, R.id.requestCard);
        assertEquals(2, AppHost.count(packages));
        View starter = AppHost.row(packages, 1);
        assertEquals("Starter pack", AppHost.text(starter, R.id.name));
        assertEquals("300 " + packages.getString(R.string.EGP), AppHost.text(starter, R.id.price));
        AppHost.click(starter);
        TrainerPackageDetailsActivity details = (TrainerPackageDetailsActivity) AppHost.next();
        assertEquals("Starter pack", AppHost.text(details, R.id.name));
        assertEquals("4", AppHost.text(details, R.id.sessions_count));
        details.onBackPressed();

        AppHost.clickInRow(packages, 0, R.id.subscribe);
        assertTrue(AppHost.shows(packages, packages.getString(R.string.subscribeAdded)));
        packages.onBackPressed();
        AppHost.result(packages, trainer);
        // After the subscribe, the trainer profile's request label turns from requestTrainer to
        // pendingRequest.
        assertEquals(trainer.getString(R.string.pendingRequest), AppHost.text(trainer, R.id.request));
        Activity users = AppHost.open(trainer, R.id.tab_users);
        assertFalse(AppHost.shows(users, "Mona Member"));
        // The member is not on the users tab's default list, but she appears once the new_Requests
        // filter is chosen.
        AppHost.click(users, R.id.new_Requests);
        assertTrue(AppHost.shows(users, "Mona Member"));
    }

    @Test
    public void refusedRequestShowsNoSuccess() throws Exception {
        // A request from user 12 to trainer 11 is posted first, so the subscribe in the app must
        // be refused with the backend's message. No extra trainer is registered, so the list holds
        // 1 row.
        AppHost.post("member", "team/request", "user_id", "12", "team_id", "11", "action", "0", "package_id", "0");
        Activity packages = AppHost.open(trainer(AppHost.main("member", "member123"), 1), R.id.requestCard);
        AppHost.clickInRow(packages, 0, R.id.subscribe);
        assertFalse(AppHost.shows(packages, packages.getString(R.string.subscribeAdded)));
        assertTrue(AppHost.shows(packages, "You already sent a request to this trainer"));
    }

    /**
     * Posts one image as the trainer and checks the view toggle. A delete attempted while gym 2 is
     * inactive must keep the post and lead to GymListActivity.
     */
    @Test
    public void trainersFirstPostShowsAndAFailedDeleteKeepsIt() throws Exception {
        GymBackend backend = AppHost.backend();
        AppHost.main("trainer", "trainer123");
        TrainerImagesActivity posts = AppHost.launch(TrainerImagesActivity.class);
        assertEquals(0, AppHost.count(posts));
        AppHost.pickImage(posts, R.id.add);
        assertEquals(1, AppHost.count(posts));
        AppHost.click(posts, R.id.view);
        assertEquals(1, AppHost.count(posts));
        backend.record("gyms", 2).addProperty("is_active", 0);
        AppHost.clickInRow(posts, 0, R.id.more_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(posts));
        assertTrue(AppHost.next() instanceof GymListActivity);
    }

    /**
     * Gym 2 is marked inactive before the image is picked. The post screen must then lead to
     * GymListActivity.
     */
    @Test
    public void trainersFailedPostUploadIsNotDropped() throws Exception {
        GymBackend backend = AppHost.backend();
        AppHost.main("trainer", "trainer123");
        TrainerImagesActivity posts = AppHost.launch(TrainerImagesActivity.class);
        backend.record("gyms", 2).addProperty("is_active", 0);
        AppHost.pickImage(posts, R.id.add);
        assertTrue(AppHost.next() instanceof GymListActivity);
    }

    /**
     * Both screens are opened with no active network. Clicking view and add on the posts screen
     * must not finish it, and the trainer profile must keep its delete and photo controls hidden.
     */
    @Test
    public void trainersPostsAndProfileOpenedOfflineKeepTheirButtonsSafe() {
        AppHost.main("trainer", "trainer123");
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        TrainerImagesActivity posts = AppHost.launch(TrainerImagesActivity.class);
        AppHost.click(posts, R.id.view);
        AppHost.click(posts, R.id.add);
        assertFalse(posts.isFinishing());
        TrainerProfileActivity profile = AppHost.launch(TrainerProfileActivity.class);
        assertFalse(profile.findViewById(R.id.delete_btn).isShown());
        assertFalse(profile.findViewById(R.id.customer_photo).isShown());
    }

    /**
     * Requests two sessions with Tarek, at 9:30 and 18:05, and has the trainer accept the morning
     * one through the backend. The member then marks it attended.
     */
    @Test
    public void bookPersonalTrainerSessions() throws Exception {
        Activity home = AppHost.home("member", "member123");
        // AppHost.home returns a child screen whose parent is the MainActivity, so the trainer
        // list is opened from that parent.
        TrainerProfileActivity trainer = trainer((MainActivity) home.getParent(), 1);
        assertTrue(AppHost.text(trainer, R.id.sessions_count).contains(" 10 "));
        int[][] times = {{9, 30}, {18, 5}};
        for (int[] t : times) {
            AppHost.click(trainer, R.id.request_Session_btn);
            TimePickerDialog picker = (TimePickerDialog) AppHost.dialog();
            // updateTime sets the picker's hour and minute before its positive button is clicked.
            picker.updateTime(t[0], t[1]);
            AppHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(AppHost.shows(trainer, trainer.getString(R.string.session_requested_success)));
        }
        // The trainer accepts the morning request on his own device.
        JsonObject requests = AppHost.post(null, "trainer_sessions/requests", "user_id", "12").getAsJsonObject("Response");
        for (JsonElement s : requests.getAsJsonArray("data")) {
            // A request's time is matched by its text, and 9:30 reads "9:30 AM". Status "1"
            // accepts that request.
            if (s.getAsJsonObject().get("time").getAsString().equals("9:30 AM")) {
                AppHost.post(null, "trainer_sessions/requests/update", "id", s.getAsJsonObject().get("id").getAsString(), "status", "1");
            }
        }

        UserSessionsActivity sessions = (UserSessionsActivity) AppHost.open(home, R.id.sessions_lay);
        assertEquals(2, AppHost.count(sessions));
        View accepted = null;
        for (int i = 0; i < 2; i++) {
            View row = AppHost.row(sessions, i);
            assertEquals("Tarek Trainer", AppHost.text(row, R.id.team_name));
            if (AppHost.text(row, R.id.status).equals(sessions.getString(R.string.accepted))) {
                accepted = row;
            } else {
                // The pending row is the 18:05 request. Its date must end with "6:5 PM", with the
                // minute unpadded, and its attended button must be hidden.
                assertTrue(AppHost.text(row, R.id.date).endsWith("6:5 PM"));
                assertFalse(row.findViewById(R.id.attended_btn).isShown());
            }
            // Neither row shows an approve button to the member.
            assertFalse(row.findViewById(R.id.approve_btn).isShown());
        }
        AppHost.click(accepted.findViewById(R.id.attended_btn));
        AppHost.clickInDialog(R.id.bt_positive);
        // After the attended confirmation, the current list holds 1 row. With the all_Requests
        // filter it also holds 1 row, now showing the attended status.
        assertEquals(1, AppHost.count(sessions));
        AppHost.click(sessions, R.id.all_Requests);
        assertEquals(1, AppHost.count(sessions));
        assertEquals(sessions.getString(R.string.attended), AppHost.text(AppHost.row(sessions, 0), R.id.status));
    }

    /**
     * Posts a push to member 1001, then delivers the matching FCM message straight to
     * PushMessagingService. The shown notification's tap intent must open an inbox that holds the
     * seeded Welcome note and the new one, newest first.
     */
    @Test
    public void notificationsInboxAndPush() throws Exception {
        MainActivity main = AppHost.main("member", "member123");
        AppHost.post(null, "push_notification", "title", "Holiday hours", "message", "Open 10:00 to 18:00 on Friday.",
                "member_ids", "1001");
        // onMessageReceived is called on a service built by Robolectric. The data keys title,
        // message and object are the ones the service reads to post its notification.
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage.Builder("gym@fcm.googleapis.com")
                .addData("title", "Holiday hours").addData("message", "Open 10:00 to 18:00 on Friday.").addData("object", "notifications").build());
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Holiday hours", shown.extras.getString(Notification.EXTRA_TITLE));
        // The Robolectric PendingIntent shadow gives back the Intent saved in the notification,
        // and the inbox is launched with that Intent.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        NotificationsActivity inbox = AppHost.launch(NotificationsActivity.class, tap);
        assertEquals(2, AppHost.count(inbox));
        assertEquals("Welcome", AppHost.text(AppHost.row(inbox, 1), R.id.title_tv));
        View holiday = AppHost.row(inbox, 0);
        assertEquals("Holiday hours", AppHost.text(holiday, R.id.title_tv));
        AppHost.click(holiday);
        NotificationsDetailsActivity details = (NotificationsDetailsActivity) AppHost.next();
        assertEquals("Holiday hours", AppHost.text(details, R.id.text));
        assertEquals("Open 10:00 to 18:00 on Friday.", AppHost.text(details, R.id.body));

        // The toolbar's notifications button on the main screen opens the same 2 notifications.
        assertEquals(2, AppHost.count(AppHost.open(main, R.id.toolbarNotification)));
    }

    /**
     * Staff send two messages to user 12 before login: Tarek (11) first, Adam (10) second. Chats
     * are listed by latest message, so Adam comes first until the member replies to Tarek.
     */
    @Test
    public void chatWithGymStaff() throws Exception {
        AppHost.post(null, "send_message", "sender_id", "11", "receiver_id", "12", "message", "Ready for Monday?");
        AppHost.post(null, "send_message", "sender_id", "10", "receiver_id", "12", "message", "Your card is ready at the desk.");
        MainActivity main = AppHost.main("member", "member123");
        ChatListActivity chats = (ChatListActivity) AppHost.open(main, R.id.toolbarChat);
        assertEquals(2, AppHost.count(chats));
        assertEquals("Adam Admin", AppHost.text(AppHost.row(chats, 0), R.id.title_tv));
        View tarek = AppHost.row(chats, 1);
        assertEquals("Tarek Trainer", AppHost.text(tarek, R.id.title_tv));
        assertEquals("Ready for Monday?", AppHost.text(tarek, R.id.subTitle_tv));

        AppHost.click(tarek);
        ChatDetailsActivity chat = (ChatDetailsActivity) AppHost.next();
        assertEquals("Tarek Trainer", AppHost.text(chat, R.id.title));
        assertEquals(1, AppHost.count(chat));
        AppHost.click(chat, R.id.send);
        // Sending an empty message must put the required-field error on the comment box and add no
        // row.
        assertEquals(chat.getString(R.string.error_field_required), AppHost.error(chat, R.id.comment_et));
        AppHost.type(chat, R.id.comment_et, "Yes, at 9:30.");
        AppHost.click(chat, R.id.send);
        assertEquals(2, AppHost.count(chat));
        assertEquals("Yes, at 9:30.", AppHost.text(AppHost.row(chat, 1), R.id.titleRight));
        assertFalse(AppHost.row(chat, 1).findViewById(R.id.titleLeft).isShown());
        // The member's own message is on the right, with the left text hidden. The trainer's
        // earlier message has its right text hidden.
        assertFalse(AppHost.row(chat, 0).findViewById(R.id.titleRight).isShown());
        assertEquals("", AppHost.text(chat, R.id.comment_et));

        chat.onBackPressed();
        chats = (ChatListActivity) AppHost.open(main, R.id.toolbarChat);
        // Reopening the list puts Tarek's chat in row 0, now showing the reply as its last
        // message.
        assertEquals("Yes, at 9:30.", AppHost.text(AppHost.row(chats, 0), R.id.subTitle_tv));
    }
}
