package com.elbedor;

import static java.nio.charset.StandardCharsets.UTF_8;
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
import android.graphics.ImageDecoder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import com.elbedor.ui.activities.invitations.InvitationsListActivity;
import com.elbedor.ui.activities.invitations.InvitationsQRActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.memberships.sessions.SessionsTransferActivity;
import com.elbedor.ui.activities.memberships.sessions.SessionsTransferListActivity;
import com.elbedor.ui.activities.notification.NotificationsActivity;
import com.elbedor.ui.activities.notification.NotificationsDetailsActivity;
import com.elbedor.ui.activities.sessions.UserSessionsActivity;
import com.elbedor.ui.activities.trainers.TrainerPackageDetailsActivity;
import com.elbedor.ui.activities.trainers.TrainerPackageListActivity;
import com.elbedor.ui.activities.trainers.TrainerProfileActivity;
import com.elbedor.ui.activities.users.UserDailyVisitsActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.elbedor.ui.components.PushMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

import lecho.lib.hellocharts.view.LineChartView;

/**
 * Member jobs J15 to J25 through the app's screens: profile, card and visits, profile edit, freeze, guest invitations,
 * session transfer, body progress, plans, trainers and their packages, PT sessions, notifications, chat.
 */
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
        View card = AppHost.dialog().getWindow().getDecorView();
        assertEquals("Mona Member", text(card, R.id.customer_name));
        assertEquals("#01001", text(card, R.id.barcode_text));
        assertEquals("Monthly", text(card, R.id.memberType));
        AppHost.dialog().dismiss();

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

    @Test
    public void J18_inviteAGuest() {
        ProfileActivity profile = profile(memberHome());
        AppHost.click(profile, R.id.invitations_create_text);
        InvitationsListActivity invitations = (InvitationsListActivity) AppHost.next();
        assertEquals("3", text(invitations, R.id.freeze_days));
        for (String guest : new String[]{"Ali Hassan", "Sara Adel"}) {
            AppHost.click(invitations, R.id.add);
            ((TextView) AppHost.dialog().findViewById(R.id.guest_name)).setText(guest);
            AppHost.clickInDialog(R.id.add);
        }
        assertEquals(2, rows(invitations));
        assertEquals("1", text(invitations, R.id.freeze_days));
        View newest = AppHost.row(list(invitations), 0);
        assertEquals("Sara Adel", text(newest, R.id.guest_name));
        assertEquals(invitations.getString(R.string.pending), text(newest, R.id.to));

        AppHost.click(newest);
        InvitationsQRActivity qr = (InvitationsQRActivity) AppHost.next();
        assertEquals("Sara Adel", text(qr, R.id.guest_name));
        assertTrue(((ImageView) qr.findViewById(R.id.image)).getDrawable() != null);
        AppHost.click(qr, R.id.cancel_invitation);
        AppHost.result(qr, invitations);
        assertEquals(1, rows(invitations));
        assertEquals("Ali Hassan", text(AppHost.row(list(invitations), 0), R.id.guest_name));
        assertEquals("2", text(invitations, R.id.freeze_days));
        invitations.onBackPressed();
        AppHost.result(invitations, profile);
        assertEquals("2", text(profile, R.id.invitation));
    }

    @Test
    public void J19_transferSessionsToAnotherMember() throws Exception {
        server("register", "name", "Nour Nabil", "user_name", "nour", "password", "nour123");
        server("register", "name", "Omar Fathy", "user_name", "omar", "password", "omar123");
        ProfileActivity profile = profile(memberHome());
        AppHost.click(profile, R.id.transfer_sessions_text);
        SessionsTransferListActivity history = (SessionsTransferListActivity) AppHost.next();
        assertEquals("10", text(history, R.id.freeze_days));
        String[] sessions = {"3", "2"};
        for (int i = 0; i < sessions.length; i++) {
            AppHost.click(history, R.id.add);
            SessionsTransferActivity send = (SessionsTransferActivity) AppHost.next();
            AppHost.click(send, R.id.btn_signin);
            assertTrue(AppHost.shows(send, send.getString(R.string.selected_members)));
            AppHost.click(send, R.id.select_all);
            RecyclerView members = AppHost.dialog().findViewById(R.id.recyclerview);
            assertEquals(2, members.getAdapter().getItemCount());
            AppHost.click(AppHost.row(members, i));
            AppHost.clickInDialog(R.id.selectTeam);
            AppHost.type(send, R.id.sessions_count, sessions[i]);
            AppHost.click(send, R.id.btn_signin);
            AppHost.result(send, history);
        }
        assertEquals(2, rows(history));
        assertEquals("5", text(history, R.id.freeze_days));
        View newest = AppHost.row(list(history), 0);
        assertEquals("Omar Fathy", text(newest, R.id.receiver_name));
        assertEquals("Mona Member", text(newest, R.id.sender_name));
        assertEquals("2 " + history.getString(R.string.sessions), text(newest, R.id.sessions_count));
        assertEquals("Nour Nabil", text(AppHost.row(list(history), 1), R.id.receiver_name));
    }

    @Test
    public void J20_bodyProgress() {
        MainActivity main = memberHome();
        AppHost.click(main, R.id.bodyProgressLay);
        ProgressListActivity progress = (ProgressListActivity) AppHost.next();
        String[][] entries = {{"80", "24.7", "BMII2"}, {"95", "29.3", "BMII3"}};
        for (String[] e : entries) {
            AppHost.click(progress, R.id.add);
            ProgressAddActivity add = (ProgressAddActivity) AppHost.next();
            AppHost.type(add, R.id.height_et, "180");
            AppHost.click(add, R.id.add);
            assertEquals(add.getString(R.string.error_field_required), ((TextView) add.findViewById(R.id.weight_et)).getError().toString());
            AppHost.type(add, R.id.weight_et, e[0]);
            AppHost.click(add, R.id.add);
            assertEquals(e[1], text(add, R.id.bmi));
            assertEquals(add.getString(add.getResources().getIdentifier(e[2], "string", add.getPackageName())), text(add, R.id.header));
            add.onBackPressed();
            AppHost.result(add, progress);
        }
        assertEquals(2, rows(progress));
        assertEquals("95 " + progress.getString(R.string.kg), text(AppHost.row(list(progress), 1), R.id.weight));

        AppHost.click(progress, R.id.toolbarProgress);
        ProgressChartActivity chart = (ProgressChartActivity) AppHost.next();
        LineChartView weights = chart.findViewById(R.id.chart_weight);
        assertEquals(95f, weights.getLineChartData().getLines().get(0).getValues().get(1).getY(), 0.01f);
        assertEquals(2, weights.getLineChartData().getLines().get(0).getValues().size());
    }

    @Test
    public void J21_browsePlansAndRequestOne() {
        MainActivity main = memberHome();
        AppHost.click(main, R.id.subscriptionsLay);
        MembershipsActivity plans = (MembershipsActivity) AppHost.next();
        assertEquals(2, rows(plans));
        assertEquals("Monthly", text(AppHost.row(list(plans), 0), R.id.name));
        assertEquals("500 " + plans.getString(R.string.EGP), text(AppHost.row(list(plans), 0), R.id.price));
        View tenSessions = AppHost.row(list(plans), 1);
        assertEquals("10 " + plans.getString(R.string.sessions), text(tenSessions, R.id.sessions));
        AppHost.click(tenSessions.findViewById(R.id.subscribe));
        assertTrue(text(AppHost.dialog().getWindow().getDecorView(), R.id.tv_title).contains("Ten sessions"));
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(plans.getString(R.string.packageAdded), text(AppHost.dialog().getWindow().getDecorView(), R.id.tv_message));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(plans.isFinishing());

        // The request stands at the gym: asking again for the same plan is refused, so no confirmation comes.
        AppHost.click(main, R.id.subscriptionsLay);
        plans = (MembershipsActivity) AppHost.next();
        AppHost.click(AppHost.row(list(plans), 1).findViewById(R.id.subscribe));
        Dialog ask = AppHost.dialog();
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.dialog() == ask);
        assertFalse(plans.isFinishing());
    }

    private static TrainerProfileActivity trainer(MainActivity main, int trainers) {
        AppHost.click(main, R.id.ourTeamLay);
        UsersListActivity list = (UsersListActivity) AppHost.next();
        assertEquals(list.getString(R.string.trainers), text(list, R.id.title));
        assertEquals(trainers, rows(list));
        AppHost.click(AppHost.row(list(list), 0));
        return (TrainerProfileActivity) AppHost.next();
    }

    @Test
    public void J22_trainersProfileAndPackages() throws Exception {
        server("register", "name", "Salma Coach", "user_name", "salma", "password", "salma123", "role_id", "3", "position", "Yoga coach");
        server("packages/create", "name", "Starter pack", "price", "300", "duration", "14", "sessions_count", "4", "team_ids", "[11]", "is_active", "1");
        TrainerProfileActivity trainer = trainer(memberHome(), 2);
        assertEquals("Tarek Trainer", text(trainer, R.id.firstname));
        assertEquals("Fitness coach", text(trainer, R.id.position));
        assertEquals("Strength and mobility.", text(trainer, R.id.bio));
        assertEquals(trainer.getString(R.string.requestTrainer), text(trainer, R.id.request));

        AppHost.click(trainer, R.id.requestCard);
        TrainerPackageListActivity packages = (TrainerPackageListActivity) AppHost.next();
        assertEquals(2, rows(packages));
        View starter = AppHost.row(list(packages), 1);
        assertEquals("Starter pack", text(starter, R.id.name));
        assertEquals("300 " + packages.getString(R.string.EGP), text(starter, R.id.price));
        AppHost.click(starter);
        TrainerPackageDetailsActivity details = (TrainerPackageDetailsActivity) AppHost.next();
        assertEquals("Starter pack", text(details, R.id.name));
        assertEquals("4", text(details, R.id.sessions_count));
        details.onBackPressed();

        AppHost.click(AppHost.row(list(packages), 0).findViewById(R.id.subscribe));
        assertTrue(AppHost.shows(packages, packages.getString(R.string.subscribeAdded)));
        packages.onBackPressed();
        AppHost.result(packages, trainer);
        assertEquals(trainer.getString(R.string.pendingRequest), text(trainer, R.id.request));
    }

    @Test
    public void J23_bookPersonalTrainerSessions() throws Exception {
        Activity home = AppHost.home("member", "member123");
        TrainerProfileActivity trainer = trainer((MainActivity) home.getParent(), 1);
        assertTrue(text(trainer, R.id.sessions_count).contains(" 10 "));
        int[][] times = {{9, 30}, {18, 5}};
        for (int[] t : times) {
            AppHost.click(trainer, R.id.request_Session_btn);
            TimePickerDialog picker = (TimePickerDialog) AppHost.dialog();
            picker.updateTime(t[0], t[1]);
            AppHost.click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
            assertTrue(AppHost.shows(trainer, trainer.getString(R.string.session_requested_success)));
        }
        // The trainer accepts the morning request on his own device (J58).
        for (JsonElement s : server("trainer_sessions/requests", "user_id", "12").getAsJsonObject("Response").getAsJsonArray("data")) {
            if (s.getAsJsonObject().get("time").getAsString().equals("9:30 AM")) {
                server("trainer_sessions/requests/update", "id", s.getAsJsonObject().get("id").getAsString(), "status", "1");
            }
        }

        AppHost.click(home, R.id.sessions_lay);
        UserSessionsActivity sessions = (UserSessionsActivity) AppHost.next();
        assertEquals(2, rows(sessions));
        View accepted = null;
        for (int i = 0; i < 2; i++) {
            View row = AppHost.row(list(sessions), i);
            assertEquals("Tarek Trainer", text(row, R.id.team_name));
            if (text(row, R.id.status).equals(sessions.getString(R.string.accepted))) {
                accepted = row;
            } else {
                assertTrue(text(row, R.id.date).endsWith("6:5 PM"));
            }
        }
        AppHost.click(accepted.findViewById(R.id.attended_btn));
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, rows(sessions));
        AppHost.click(sessions, R.id.all_Requests);
        assertEquals(1, rows(sessions));
        assertEquals(sessions.getString(R.string.attended), text(AppHost.row(list(sessions), 0), R.id.status));
    }

    @Test
    public void J24_notificationsInboxAndPush() throws Exception {
        MainActivity main = memberHome();
        server("push_notification", "title", "Holiday hours", "message", "Open 10:00 to 18:00 on Friday.", "member_ids", "1001");
        Robolectric.setupService(PushMessagingService.class).onMessageReceived(new RemoteMessage.Builder("gym@fcm.googleapis.com")
                .addData("title", "Holiday hours").addData("message", "Open 10:00 to 18:00 on Friday.").addData("object", "notifications").build());
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Holiday hours", shown.extras.getString(Notification.EXTRA_TITLE));
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        NotificationsActivity inbox = AppHost.launch(NotificationsActivity.class, tap);
        assertEquals(2, rows(inbox));
        assertEquals("Welcome", text(AppHost.row(list(inbox), 1), R.id.title_tv));
        View holiday = AppHost.row(list(inbox), 0);
        assertEquals("Holiday hours", text(holiday, R.id.title_tv));
        AppHost.click(holiday);
        NotificationsDetailsActivity details = (NotificationsDetailsActivity) AppHost.next();
        assertEquals("Holiday hours", text(details, R.id.text));
        assertEquals("Open 10:00 to 18:00 on Friday.", text(details, R.id.body));

        AppHost.click(main, R.id.toolbarNotification);
        assertEquals(2, rows(AppHost.next()));
    }

    @Test
    public void J25_chatWithGymStaff() throws Exception {
        server("send_message", "sender_id", "11", "receiver_id", "12", "message", "Ready for Monday?");
        server("send_message", "sender_id", "10", "receiver_id", "12", "message", "Your card is ready at the desk.");
        MainActivity main = memberHome();
        AppHost.click(main, R.id.toolbarChat);
        ChatListActivity chats = (ChatListActivity) AppHost.next();
        assertEquals(2, rows(chats));
        assertEquals("Adam Admin", text(AppHost.row(list(chats), 0), R.id.title_tv));
        View tarek = AppHost.row(list(chats), 1);
        assertEquals("Tarek Trainer", text(tarek, R.id.title_tv));
        assertEquals("Ready for Monday?", text(tarek, R.id.subTitle_tv));

        AppHost.click(tarek);
        ChatDetailsActivity chat = (ChatDetailsActivity) AppHost.next();
        assertEquals("Tarek Trainer", text(chat, R.id.title));
        assertEquals(1, rows(chat));
        AppHost.click(chat, R.id.send);
        assertEquals(chat.getString(R.string.error_field_required), ((TextView) chat.findViewById(R.id.comment_et)).getError().toString());
        AppHost.type(chat, R.id.comment_et, "Yes, at 9:30.");
        AppHost.click(chat, R.id.send);
        assertEquals(2, rows(chat));
        assertEquals("Yes, at 9:30.", text(AppHost.row(list(chat), 1), R.id.titleRight));
        assertEquals("", text(chat, R.id.comment_et));

        chat.onBackPressed();
        AppHost.click(main, R.id.toolbarChat);
        chats = (ChatListActivity) AppHost.next();
        assertEquals("Yes, at 9:30.", text(AppHost.row(list(chats), 0), R.id.subTitle_tv));
    }
}
