package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

/** Jobs J37 to J46: the admin's and trainer's management of categories, classes, plans, wallet, services and libraries. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ManageJobsTest.FileImageDecoder.class)
public class ManageJobsTest {

    /**
     * Robolectric 4.18 leaves SDK 35's file-descriptor decoder native (ImageView.setImageURI on a picked file) without
     * a shadow; this decodes the file as a stream, which its legacy image decoder supports.
     */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false, minSdk = 34)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[8192], src);
        }
    }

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
        file.deleteOnExit();
        Files.write(file.toPath(), PNG);
        Intent data = new Intent().putExtra("update", "true").putExtra("file", file.getPath()).putExtra("file_name", file.getName());
        shadowOf(host).receiveResult(picker, Activity.RESULT_OK, data);
        AppHost.settle();
    }

    private static String dialogTitle() {
        return ((TextView) AppHost.dialog().findViewById(R.id.tv_title)).getText().toString();
    }

    private static MainActivity main(String user, String password) {
        return (MainActivity) AppHost.home(user, password).getParent();
    }

    /** Admin: drawer "users" -> the member's profile (the only member of the seed). */
    private static Activity memberProfile(MainActivity main) {
        AppHost.click(main, R.id.users_lay);
        Activity users = AppHost.next();
        AppHost.click(row(users, 0));
        return AppHost.next();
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
        MainActivity main = main("admin", "admin123");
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

    @Test
    public void J38_addEditAndDeleteAClass() throws Exception {
        MainActivity main = main("admin", "admin123");
        main.switchTab(3);
        Activity classes = AppHost.tab(main);
        AppHost.click(classes, R.id.add);
        Activity add = AppHost.next();
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", error(add, R.id.class_name));
        assertTrue(AppHost.shows(add, "This image cannot be used"));
        fill(add, R.id.class_name, "Evening boxing", R.id.details, "Pads and bags", R.id.price, "3", R.id.duration, "45", R.id.capacity, "8");
        AppHost.click(add, R.id.team_lay);
        RecyclerView trainers = AppHost.dialog().findViewById(R.id.recyclerview);
        assertEquals(2, trainers.getAdapter().getItemCount());
        AppHost.click(AppHost.row(trainers, 1));
        AppHost.clickInDialog(R.id.selectTeam);
        assertEquals("Tarek Trainer", text(add, R.id.team_name));
        pickImage(add, R.id.add_photo_lay);
        save(add, R.id.add, classes);
        assertEquals(2, count(classes));
        assertEquals("Evening boxing", text(row(classes, 1), R.id.name));

        AppHost.click(row(classes, 1));
        Activity details = AppHost.next();
        assertEquals("3 Points", text(details, R.id.price));
        assertEquals("Tarek Trainer", text(details, R.id.team_name));
        AppHost.click(details, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("Evening boxing", text(edit, R.id.class_name));
        AppHost.type(edit, R.id.class_name, "Night boxing");
        save(edit, R.id.add, details);
        assertEquals("Night boxing", text(details, R.id.name));
        AppHost.click(details, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(details.isFinishing());
        AppHost.result(details, classes);
        assertEquals(1, count(classes));
        assertEquals("Morning yoga", text(row(classes, 0), R.id.name));
    }

    @Test
    public void J38_approveABookingAndScanAttendance() throws Exception {
        post("classes/book", "class_id", "30", "user_id", "12", "action", "0");
        MainActivity main = main("admin", "admin123");
        main.switchTab(3);
        Activity classes = AppHost.tab(main);
        AppHost.click(row(classes, 0));
        Activity details = AppHost.next();
        RecyclerView members = list(details, R.id.recyclerview_users);
        assertEquals("Mona Member", text(AppHost.row(members, 0), R.id.name));
        AppHost.click(AppHost.row(members, 0).findViewById(R.id.approve_btn));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(details, "Booking approved"));
        assertEquals(View.GONE, AppHost.row(members, 0).findViewById(R.id.control_lay).getVisibility());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        for (String sessions : new String[]{"10", "9"}) {
            AppHost.click(details, R.id.scan_btn);
            Intent scanner = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.elbedor.ui.activities.wallet.WalletScannerActivity", scanner.getComponent().getClassName());
            shadowOf(details).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("update", "true").putExtra("code", "0001001"));
            AppHost.settle();
            assertEquals("Mona Member #1001\nSessions: " + sessions, dialogTitle());
            AppHost.clickInDialog(R.id.bt_positive);
            assertTrue(AppHost.shows(details, "Class attendance recorded"));
        }
    }

    @Test
    public void J39_manageMembershipPlans() throws Exception {
        MainActivity main = main("admin", "admin123");
        AppHost.click(main, R.id.subscriptionsLay);
        Activity plans = AppHost.next();
        assertEquals(2, count(plans));
        AppHost.click(plans, R.id.add);
        Activity add = AppHost.next();
        AppHost.click(add, R.id.sessions_lay);
        fill(add, R.id.name, "Twenty sessions", R.id.price, "550", R.id.details, "Twenty visits");
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", error(add, R.id.duration));
        assertEquals("This field is required", error(add, R.id.sessions_count));
        fill(add, R.id.duration, "90", R.id.sessions_count, "20");
        pickImage(add, R.id.customer_photo);
        AppHost.click(add, R.id.add);
        assertTrue(add.isFinishing());

        AppHost.click(main, R.id.subscriptionsLay);
        plans = AppHost.next();
        assertEquals(3, count(plans));
        assertEquals("Twenty sessions", text(row(plans, 2), R.id.name));
        assertEquals("550 EGP", text(row(plans, 2), R.id.price));
        menu(row(plans, 2), R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("20", text(edit, R.id.sessions_count));
        AppHost.type(edit, R.id.price, "500");
        AppHost.click(edit, R.id.add);
        assertTrue(edit.isFinishing());
        menu(row(plans, 0), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, count(plans));

        AppHost.click(main, R.id.subscriptionsLay);
        plans = AppHost.next();
        assertEquals(2, count(plans));
        assertEquals("Ten sessions", text(row(plans, 0), R.id.name));
        assertEquals("500 EGP", text(row(plans, 1), R.id.price));
    }

    @Test
    public void J40_approveAndRejectMembershipRequests() throws Exception {
        post("plans/subscribe", "plan_id", "21", "user_id", "12");
        post("plans/subscribe", "plan_id", "20", "user_id", "12");
        Activity home = AppHost.home("admin", "admin123");
        AppHost.click(home, R.id.memberships_requests_lay);
        Activity requests = AppHost.next();
        assertEquals(2, count(requests));
        assertEquals("Mona Member", text(row(requests, 0), R.id.name));
        assertEquals("Monthly", text(row(requests, 0), R.id.membership_name));
        assertEquals("Pending", text(row(requests, 1), R.id.status));
        AppHost.click(row(requests, 1).findViewById(R.id.approve_btn));
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(requests));
        AppHost.click(row(requests, 0).findViewById(R.id.cancel_btn));
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(0, count(requests));
        assertEquals(View.VISIBLE, requests.findViewById(R.id.empty_tv).getVisibility());

        AppHost.click(requests, R.id.all_Requests);
        assertEquals(2, count(requests));
        assertEquals("Rejected", text(row(requests, 0), R.id.status));
        assertEquals("Accepted", text(row(requests, 1), R.id.status));
        assertEquals("Ten sessions", text(row(requests, 1), R.id.membership_name));
    }

    @Test
    public void J41_walletPackagesAndRechargeAMember() throws Exception {
        MainActivity main = main("admin", "admin123");
        AppHost.click(main, R.id.recharge_Lay);
        Activity wallet = AppHost.next();
        assertEquals(1, count(wallet));
        AppHost.click(wallet, R.id.add);
        Activity add = AppHost.next();
        fill(add, R.id.name, "Gold points", R.id.points, "300");
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", error(add, R.id.price));
        assertTrue(AppHost.shows(add, "This image cannot be used"));
        AppHost.type(add, R.id.price, "250");
        pickImage(add, R.id.customer_photo);
        save(add, R.id.add, wallet);
        assertEquals(2, count(wallet));
        assertEquals("Gold points", text(row(wallet, 1), R.id.name));
        assertEquals("300 points", text(row(wallet, 1), R.id.points));
        menu(row(wallet, 1), R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.price, "200");
        save(edit, R.id.add, wallet);
        assertEquals("200 EGP", text(row(wallet, 1), R.id.price));
        menu(row(wallet, 0), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(wallet));

        Activity profile = memberProfile(main);
        assertEquals("50 Points", text(profile, R.id.points));
        AppHost.click(profile, R.id.wallet_btn);
        wallet = AppHost.next();
        assertEquals("Gold points", text(row(wallet, 0), R.id.name));
        AppHost.click(row(wallet, 0).findViewById(R.id.recharge_lay));
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals("Package added", ((TextView) AppHost.dialog().findViewById(R.id.tv_message)).getText().toString());
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(wallet.isFinishing());
        AppHost.result(wallet, profile);
        assertEquals("350 Points", text(profile, R.id.points));
    }

    @Test
    public void J42_manageTheServicesCatalogue() {
        MainActivity main = main("admin", "admin123");
        AppHost.click(main, R.id.services_Lay);
        Activity services = AppHost.next();
        assertEquals(2, count(services));
        AppHost.click(services, R.id.add);
        Activity add = AppHost.next();
        AppHost.type(add, R.id.name, "Steam room");
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", error(add, R.id.points));
        AppHost.type(add, R.id.points, "3");
        save(add, R.id.add, services);
        assertEquals(3, count(services));
        assertEquals("Steam room", text(row(services, 0), R.id.name));
        assertEquals("3 Points", text(row(services, 0), R.id.points));
        menu(row(services, 0), R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("3", text(edit, R.id.points));
        AppHost.type(edit, R.id.points, "4");
        save(edit, R.id.add, services);
        assertEquals("4 Points", text(row(services, 0), R.id.points));
        menu(row(services, 2), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, count(services));

        AppHost.click(main, R.id.services_Lay);
        services = AppHost.next();
        assertEquals(2, count(services));
        assertEquals("Sauna", text(row(services, 1), R.id.name));
    }

    @Test
    public void J43_chargeServicesToAMemberAndRefundOne() throws Exception {
        post("scan", "user_id", "12");
        MainActivity main = main("admin", "admin123");
        Activity profile = memberProfile(main);
        String[] left = {"45 Points", "43 Points"};
        for (int i = 0; i < 2; i++) {
            AppHost.click(profile, R.id.service_btn);
            Activity services = AppHost.next();
            AppHost.click(row(services, 1 - i));
            AppHost.clickInDialog(R.id.bt_positive);
            AppHost.clickInDialog(R.id.bt_positive);
            assertTrue(services.isFinishing());
            AppHost.result(services, profile);
            assertEquals(left[i], text(profile, R.id.points));
        }

        AppHost.click(profile, R.id.service_btn);
        AppHost.click(AppHost.next(), R.id.toolbarHistory);
        Activity history = AppHost.next();
        assertEquals(2, count(history));
        assertEquals("Sauna", text(row(history, 0), R.id.title_tv));
        assertEquals("5 points deducted for Massage", text(row(history, 1), R.id.subTitle_tv));
        AppHost.click(row(history, 1).findViewById(R.id.refund));
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(history, "Service refunded"));
        assertEquals("5 points refunded for", text(row(history, 1), R.id.subTitle_tv));
        assertEquals(View.GONE, row(history, 1).findViewById(R.id.refund_card).getVisibility());
        AppHost.click(history, R.id.daily_tab);
        assertEquals(1, count(history));
        assertEquals("Mona Member", text(row(history, 0), R.id.name));
    }

    @Test
    public void J43_memberSeesTheirServiceHistory() throws Exception {
        post("services/subscribe", "id", "35", "user_id", "12", "is_session", "0");
        post("services/subscribe", "id", "36", "user_id", "12", "is_session", "0");
        MainActivity main = main("member", "member123");
        AppHost.click(main, R.id.services_history_Lay);
        Activity history = AppHost.next();
        assertEquals(2, count(history));
        assertEquals("2 points deducted for Sauna", text(row(history, 0), R.id.subTitle_tv));
        assertEquals(View.GONE, row(history, 0).findViewById(R.id.refund_card).getVisibility());
    }

    @Test
    public void J44_manageTheWorkoutLibrary() throws Exception {
        Activity home = AppHost.home("trainer", "trainer123");
        AppHost.click(home, R.id.workout_lay);
        Activity workouts = AppHost.next();
        assertEquals(1, count(workouts));
        AppHost.click(workouts, R.id.add);
        Activity add = AppHost.next();
        AppHost.type(add, R.id.exerciseTitle, "Squats");
        AppHost.click(add, R.id.add_meal);
        assertEquals("This field is required", error(add, R.id.numberOfSets));
        String[][] items = {{"Squats", "4", "10"}, {"Plank", "3", "1"}};
        for (String[] item : items) {
            fill(add, R.id.exerciseTitle, item[0], R.id.details, "Slow and steady", R.id.numberOfSets, item[1],
                    R.id.numberOfReps, item[2], R.id.restTime, "45", R.id.weightTime, "20");
            pickImage(add, R.id.customer_photo);
            AppHost.click(add, R.id.add_meal);
            assertTrue(AppHost.shows(add, "Exercises added"));
            assertEquals("", text(add, R.id.exerciseTitle));
        }
        add.onBackPressed();
        AppHost.result(add, workouts);
        assertEquals(3, count(workouts));
        assertEquals("Plank", text(row(workouts, 0), R.id.name));

        AppHost.click(row(workouts, 1));
        Activity details = AppHost.next();
        assertEquals("Squats", text(details, R.id.name));
        assertEquals("20 kg", text(details, R.id.weight));
        assertEquals("Tarek Trainer", text(details, R.id.team_name));
        menu(row(workouts, 1), R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("4", text(edit, R.id.numberOfSets));
        AppHost.type(edit, R.id.numberOfSets, "5");
        save(edit, R.id.add, workouts);
        AppHost.click(row(workouts, 1));
        assertEquals("5", text(AppHost.next(), R.id.sets));
        menu(row(workouts, 0), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, count(workouts));
        assertEquals("Squats", text(row(workouts, 0), R.id.name));
    }

    @Test
    public void J45_manageTheNutritionLibrary() throws Exception {
        Activity home = AppHost.home("admin", "admin123");
        AppHost.click(home, R.id.nutrition_lay);
        Activity meals = AppHost.next();
        assertEquals(1, count(meals));
        AppHost.click(meals, R.id.add);
        Activity add = AppHost.next();
        AppHost.type(add, R.id.mealName, "Chicken salad");
        AppHost.click(add, R.id.update);
        assertEquals("This field is required", error(add, R.id.mealDesc));
        String[][] items = {{"Chicken salad", "13:00", "450"}, {"Greek yoghurt", "17:00", "150"}};
        for (String[] item : items) {
            fill(add, R.id.mealName, item[0], R.id.mealTime, item[1], R.id.mealCalories, item[2], R.id.mealDesc, "Fresh");
            pickImage(add, R.id.update_photo_lay);
            AppHost.click(add, R.id.update);
            assertTrue(AppHost.shows(add, "Meal added"));
            assertEquals("", text(add, R.id.mealName));
        }
        add.onBackPressed();
        AppHost.result(add, meals);
        assertEquals(3, count(meals));
        assertEquals("Greek yoghurt", text(row(meals, 0), R.id.name));

        AppHost.click(row(meals, 1));
        Activity details = AppHost.next();
        assertEquals("Chicken salad", text(details, R.id.name));
        assertEquals("450 kcal", text(details, R.id.calories));
        menu(row(meals, 1), R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("450", text(edit, R.id.mealCalories));
        AppHost.type(edit, R.id.mealCalories, "400");
        save(edit, R.id.add, meals);
        assertEquals("Calories : 400", text(row(meals, 1), R.id.calories));
        menu(row(meals, 0), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, count(meals));
        AppHost.click(home, R.id.nutrition_lay);
        assertEquals(2, count(AppHost.next()));
    }

    @Test
    public void J46_buildTheProgramLibrary() throws Exception {
        post("workouts/create", "name", "Lunges", "sets", "3", "repeat", "10", "rest", "30", "is_public", "1", "created_by", "11");
        Activity home = AppHost.home("trainer", "trainer123");
        AppHost.click(home, R.id.program_lay);
        Activity programs = AppHost.next();
        assertEquals(1, count(programs));
        AppHost.click(programs, R.id.add);
        Activity add = AppHost.next();
        AppHost.click(add, R.id.add);
        assertEquals("This field is required", error(add, R.id.name));
        fill(add, R.id.name, "Leg day", R.id.desc, "Legs only");
        save(add, R.id.add, programs);
        assertEquals(2, count(programs));
        assertEquals("Leg day", text(row(programs, 0), R.id.name));

        AppHost.click(row(programs, 0));
        Activity details = AppHost.next();
        assertEquals("Legs only", text(details, R.id.desc));
        for (int i = 0; i < 2; i++) {
            AppHost.click(details, R.id.add_exercises);
            Activity picker = AppHost.next();
            assertEquals(2, count(picker));
            AppHost.click(row(picker, i));
            assertTrue(picker.isFinishing());
            AppHost.result(picker, details);
        }
        RecyclerView workouts = list(details);
        assertEquals(2, workouts.getAdapter().getItemCount());
        menu(AppHost.row(workouts, 1), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, workouts.getAdapter().getItemCount());
        AppHost.click(details, R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.name, "Leg day plus");
        save(edit, R.id.add, details);
        assertEquals("Leg day plus", text(details, R.id.name));
        assertEquals(1, workouts.getAdapter().getItemCount());
        details.onBackPressed();
        AppHost.result(details, programs);
        assertEquals("Leg day plus", text(row(programs, 0), R.id.name));
        menu(row(programs, 1), R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(programs));
        AppHost.click(home, R.id.program_lay);
        assertEquals(1, count(AppHost.next()));
    }
}
