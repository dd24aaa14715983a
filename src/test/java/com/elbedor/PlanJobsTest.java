package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.activities.program.user.ProgramUsersActivity;
import com.elbedor.ui.activities.users.UserAddActivity;
import com.elbedor.ui.activities.users.UsersProfileInfoActivity;
import com.elbedor.ui.activities.users.UsersUpdateActivity;
import com.elbedor.ui.activities.workout.WorkoutActivity;
import com.elbedor.utilities.numberpicker.NumberPicker;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import gymbackend.GymBackend;

/** Staff jobs on a member's plans and records, and on the user lists: J47 to J55. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    private GymBackend backend;
    private Activity home;
    private Activity profile;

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
        return count(list(a));
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static String text(Activity a, int id) {
        return a.getString(id);
    }

    private static CharSequence error(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getError();
    }

    /** Opens the screen behind a card of the home (the admin's, logging in first if none is open). */
    private Activity homeCard(int card) {
        if (home == null) {
            home = AppHost.home("admin", "admin123");
        }
        AppHost.click(home, card);
        return AppHost.next();
    }

    /** Logs in as this staff user and opens the member's staff profile from the home's member list. */
    private Activity memberProfile(String user, String password) {
        home = AppHost.home(user, password);
        AppHost.click(AppHost.row(list(homeCard(R.id.active_users_lay)), 0));
        profile = AppHost.next();
        return profile;
    }

    /** Opens a card of the member's profile. */
    private Activity memberCard(int button) {
        AppHost.click(profile, button);
        return AppHost.next();
    }

    private static String field(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }

    /** Toggles a weekday in a plan form's day grid (its label takes the tap). */
    private static void pickDay(RecyclerView days, int day) {
        AppHost.click(AppHost.row(days, day).findViewById(R.id.day));
    }

    /** Taps a day of the calendar (the visible day cell of that date) in a view tree. */
    private static boolean tapDay(View root, Calendar calendar) throws Exception {
        if (root.getClass().getSimpleName().equals("DayView") && root.isShown()) {
            Method date = root.getClass().getMethod("getDate");
            date.setAccessible(true);
            if (CalendarDay.from(calendar).equals(date.invoke(root))) {
                AppHost.click(root);
                return true;
            }
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapDay(((ViewGroup) root).getChildAt(i), calendar)) {
                return true;
            }
        }
        return false;
    }

    /** Answers the open material date picker of a bottom sheet with a date. */
    private static void pickDate(Activity host, int year, int month, int day) {
        DatePickerDialog picker = (DatePickerDialog) host.getFragmentManager().findFragmentByTag("Datepickerdialog");
        picker.onDayOfMonthSelected(year, month, day);
        AppHost.click(picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok));
    }

    @Test
    public void J47_buildAMembersExercisePlan() throws Exception {
        serverPost("gyms/update", "id=2&workout_type=0");
        memberProfile("trainer", "trainer123");
        Activity plan = memberCard(R.id.workouts_btn);
        assertTrue(plan instanceof WorkoutActivity);
        AppHost.click(plan, R.id.add);
        Activity add = AppHost.next();
        AppHost.click(add, R.id.addMeal);
        assertEquals(text(add, R.string.error_field_required), error(add, R.id.exerciseTitle));
        AppHost.type(add, R.id.exerciseTitle, "Squats");
        AppHost.type(add, R.id.details, "Feet shoulder-wide");
        AppHost.type(add, R.id.numberOfSets, "4");
        AppHost.type(add, R.id.numberOfReps, "10");
        AppHost.type(add, R.id.restTime, "90");
        AppHost.type(add, R.id.weightTime, "20");
        AppHost.click(add, R.id.addMeal);
        assertTrue(AppHost.shows(add, text(add, R.string.selectDay)));
        RecyclerView days = add.findViewById(R.id.recyclerview);
        pickDay(days, 0);
        pickDay(days, 2);
        AppHost.click(add, R.id.addMeal);
        assertTrue(AppHost.shows(add, text(add, R.string.exercisesAdded)));
        assertEquals("", field(add, R.id.exerciseTitle));
        AppHost.click(add, R.id.select);
        Activity library = AppHost.next();
        AppHost.click(AppHost.row(list(library), 0));
        AppHost.result(library, add);
        assertEquals("Push-ups", field(add, R.id.exerciseTitle));
        pickDay(days, 0);
        AppHost.click(add, R.id.addMeal);
        add.onBackPressed();
        AppHost.result(add, plan);

        RecyclerView week = plan.findViewById(R.id.recyclerview_days);
        AppHost.click(AppHost.row(week, 2));
        assertEquals(1, count(plan));
        AppHost.click(AppHost.row(week, 0));
        assertEquals(2, count(plan));
        AppHost.click(AppHost.row(list(plan), 0));
        Activity details = AppHost.next();
        assertTrue(AppHost.shows(details, "Squats") && AppHost.shows(details, "Feet shoulder-wide"));

        AppHost.click(AppHost.row(list(plan), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.exerciseTitle, "Front squats");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, plan);
        assertTrue(AppHost.shows(plan, "Front squats"));
        AppHost.click(AppHost.row(list(plan), 1).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(plan));
        assertTrue(!AppHost.shows(plan, "Push-ups"));
    }

    @Test
    public void J48_assignProgramsOnWeekdays() throws Exception {
        serverPost("programs/create", "name=Cardio+week&desc=Run+and+row");
        serverPost("workouts/create", "name=Lunges&sets=3&repeat=12&rest=45&weight=0&desc=Step+forward&is_public=1");
        memberProfile("admin", "admin123");
        Activity week = memberCard(R.id.workouts_btn);
        assertTrue(week instanceof ProgramUsersActivity);
        for (int i = 0; i < 2; i++) {
            AppHost.click(week, R.id.add);
            Activity programs = AppHost.next();
            assertEquals(2, count(programs));
            AppHost.click(AppHost.row(list(programs), i));
            AppHost.result(programs, week);
        }
        assertEquals(2, count(week));
        assertTrue(AppHost.shows(week, "Cardio week") && AppHost.shows(week, "Beginner full body"));

        AppHost.click(AppHost.row(list(week), 1));
        Activity program = AppHost.next();
        assertTrue(AppHost.shows(program, "Beginner full body"));
        assertEquals(1, count(program));
        AppHost.click(program, R.id.add_exercises);
        Activity library = AppHost.next();
        AppHost.click(AppHost.row(list(library), 0));
        AppHost.result(library, program);
        assertEquals(2, count(program));
        assertTrue(AppHost.shows(program, "Lunges"));

        AppHost.click(AppHost.row(list(program), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.numberOfSets, "");
        AppHost.click(edit, R.id.add);
        assertEquals(text(edit, R.string.error_field_required), error(edit, R.id.numberOfSets));
        AppHost.type(edit, R.id.exerciseTitle, "Wide push-ups");
        AppHost.type(edit, R.id.numberOfSets, "5");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, program);
        assertTrue(AppHost.shows(program, "Wide push-ups"));
        AppHost.click(AppHost.row(list(program), 1).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(program.isFinishing());
        AppHost.result(program, week);
        AppHost.click(AppHost.row(list(week), 1));
        program = AppHost.next();
        assertEquals(1, count(program));
        assertTrue(!AppHost.shows(program, "Lunges"));

        AppHost.click(AppHost.row(list(week), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(week));
        assertTrue(!AppHost.shows(week, "Cardio week"));
    }

    @Test
    public void J48_assignProgramsOnDates() throws Exception {
        serverPost("gyms/update", "id=2&workout_type=2");
        memberProfile("trainer", "trainer123");
        Activity dated = memberCard(R.id.workouts_btn);
        assertEquals(0, count(dated));
        AppHost.click(dated, R.id.add);
        Activity programs = AppHost.next();
        AppHost.click(AppHost.row(list(programs), 0));
        AppHost.result(programs, dated);
        Calendar day = Calendar.getInstance();
        assertTrue(tapDay(AppHost.dialog().getWindow().getDecorView(), day));
        day.add(Calendar.DAY_OF_MONTH, 7);
        assertTrue(tapDay(AppHost.dialog().getWindow().getDecorView(), day));
        AppHost.clickInDialog(R.id.submit);
        assertEquals(1, count(dated));
        assertTrue(AppHost.shows(dated, "Beginner full body"));

        AppHost.click(AppHost.row(list(dated), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals(2, count(edit.findViewById(R.id.recyclerview_dates)));
        AppHost.type(edit, R.id.name, "");
        AppHost.click(edit, R.id.add);
        assertEquals(text(edit, R.string.error_field_required), error(edit, R.id.name));
        AppHost.type(edit, R.id.name, "Beginner plus");
        AppHost.click(edit, R.id.add);
        assertTrue(AppHost.shows(edit, text(edit, R.string.programUpdated)));
        AppHost.result(edit, dated);
        assertTrue(AppHost.shows(dated, "Beginner plus"));

        AppHost.click(AppHost.row(list(dated), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.edit_btn);
        edit = AppHost.next();
        AppHost.click(AppHost.row(edit.findViewById(R.id.recyclerview_dates), 0));
        AppHost.clickInDialog(R.id.bt_positive);
        AppHost.result(edit, dated);
        assertEquals(0, count(dated));
    }

    @Test
    public void J49_buildAMembersNutritionPlan() {
        memberProfile("admin", "admin123");
        Activity plan = memberCard(R.id.nutrition_btn);
        AppHost.click(plan, R.id.add);
        Activity add = AppHost.next();
        AppHost.click(add, R.id.nutrition_builder);
        assertEquals(text(add, R.string.error_field_required), error(add, R.id.mealName));
        AppHost.type(add, R.id.mealName, "Chicken salad");
        AppHost.type(add, R.id.mealDesc, "Grilled chicken, greens");
        AppHost.type(add, R.id.mealTime, "13:00");
        AppHost.type(add, R.id.mealCalories, "450");
        AppHost.click(add, R.id.nutrition_builder);
        assertTrue(AppHost.shows(add, text(add, R.string.selectDay)));
        RecyclerView days = add.findViewById(R.id.recyclerview);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) % 7;
        pickDay(days, today);
        AppHost.click(add, R.id.nutrition_builder);
        assertTrue(AppHost.shows(add, text(add, R.string.mealAdded)));
        AppHost.click(add, R.id.custom_meal);
        Activity library = AppHost.next();
        AppHost.click(AppHost.row(list(library), 0));
        AppHost.result(library, add);
        assertEquals("Oat breakfast", field(add, R.id.mealName));
        pickDay(days, today);
        AppHost.click(add, R.id.nutrition_builder);
        add.onBackPressed();
        AppHost.result(add, plan);

        assertEquals(2, count(plan));
        AppHost.click(AppHost.row(list(plan), 0));
        Activity details = AppHost.next();
        assertTrue(AppHost.shows(details, "Chicken salad"));
        AppHost.click(AppHost.row(list(plan), 0).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.mealName, "Tuna salad");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, plan);
        assertTrue(AppHost.shows(plan, text(plan, R.string.mealEdited)));
        assertTrue(AppHost.shows(plan, "Tuna salad"));
        AppHost.click(AppHost.row(list(plan), 1).findViewById(R.id.more_btn));
        AppHost.clickInDialog(R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, count(plan));
        assertTrue(!AppHost.shows(plan, "Oat breakfast"));
    }

    @Test
    public void J50_manageAssessmentFields() {
        Activity fields = homeCard(R.id.assessment_lay);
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
        Activity again = homeCard(R.id.assessment_lay);
        assertEquals(2, count(again));
        assertTrue(!AppHost.shows(again, "Weight") && AppHost.shows(again, "Waist cm"));
    }

    @Test
    public void J51_assessAMember() {
        memberProfile("trainer", "trainer123");
        Activity records = memberCard(R.id.assessments_lay);
        assertEquals(0, count(records));
        String[][] checks = {{"January check", "72", "24"}, {"February check", "70", "22"}};
        for (String[] check : checks) {
            AppHost.click(records, R.id.add);
            Activity add = AppHost.next();
            assertEquals(2, count(add));
            for (int i = 0; i < 2; i++) {
                ((EditText) AppHost.row(list(add), i).findViewById(R.id.value)).setText(check[i + 1]);
            }
            AppHost.type(add, R.id.name_et, check[0]);
            AppHost.type(add, R.id.comment_et, "Steady progress");
            AppHost.click(add, R.id.send_btn);
            assertTrue(AppHost.shows(add, text(add, R.string.assessment_added)));
            AppHost.result(add, records);
        }
        assertEquals(2, count(records));
        AppHost.click(AppHost.row(list(records), 0));
        Activity details = AppHost.next();
        for (String shown : new String[]{"February check", "Steady progress", "Weight", "70", "Body fat %", "22", "Tarek Trainer"}) {
            assertTrue(shown, AppHost.shows(details, shown));
        }
    }

    @Test
    public void J52_fillAMembersQuestionnaire() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        memberProfile("admin", "admin123");
        Activity form = memberCard(R.id.questionnaire_btn);
        assertTrue(AppHost.shows(form, "What is your main goal?") && AppHost.shows(form, "1/4"));
        AppHost.click(AppHost.row(list(form), 1));
        AppHost.click(form, R.id.next_lay);
        assertTrue(AppHost.shows(form, "How many hours do you sleep?"));
        NumberPicker hours = form.findViewById(R.id.horizontal_picker);
        assertEquals("8", ((TextView) hours.getChildAt(1)).getText().toString());
        AppHost.click(hours.getChildAt(0));
        AppHost.click(form, R.id.next_lay);
        AppHost.type(form, R.id.value_et, "Old knee injury");
        AppHost.click(form, R.id.next_lay);
        assertTrue(AppHost.shows(form, "A photo of your posture") && AppHost.shows(form, text(form, R.string.submit)));
        AppHost.click(form, R.id.edit);
        AppHost.clickInDialog(R.id.gallery_btn);
        Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals("2", pick.getStringExtra("type"));
        File photo = File.createTempFile("posture", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("update", "true").putExtra("file", photo.getPath()));
        AppHost.settle();
        AppHost.click(form, R.id.next_lay);
        assertEquals(View.VISIBLE, form.findViewById(R.id.success_tv).getVisibility());

        form.finish();
        form = memberCard(R.id.questionnaire_btn);
        CardView chosen = AppHost.row(list(form), 1).findViewById(R.id.card_view);
        assertEquals(form.getResources().getColor(R.color.back_color), chosen.getCardBackgroundColor().getDefaultColor());
        AppHost.click(form, R.id.next_lay);
        assertEquals("7", ((TextView) ((NumberPicker) form.findViewById(R.id.horizontal_picker)).getChildAt(1)).getText().toString());
        AppHost.click(form, R.id.next_lay);
        AppHost.click(form, R.id.next_lay);
        AppHost.click(form, R.id.image_lay);
        assertTrue(AppHost.next() instanceof ImageActivity);
    }

    @Test
    public void J53_manageUsers() {
        Activity users = homeCard(R.id.active_users_lay);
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
        AppHost.click(users, R.id.tab_trainers);
        AppHost.click(users, R.id.add);
        Activity trainer = AppHost.next();
        AppHost.type(trainer, R.id.firstname, "Karim Coach");
        AppHost.type(trainer, R.id.phone, "01000000088");
        AppHost.type(trainer, R.id.mUserName, "karim");
        AppHost.type(trainer, R.id.mPasswordView, "karim123");
        AppHost.type(trainer, R.id.mPosition, "Boxing coach");
        AppHost.click(trainer, R.id.saveCustomer);
        AppHost.result(trainer, users);
        assertEquals(2, count(users));
        assertTrue(AppHost.shows(users, "Karim Coach"));
        users.finish();
        Activity again = homeCard(R.id.active_users_lay);
        assertEquals(1, count(again));
        assertTrue(AppHost.shows(again, "Mona Member"));
    }

    @Test
    public void J54_followUpExpiredMembers() throws Exception {
        serverPost("register", "name=Sami+Lapsed&user_name=sami&password=sami1234&role_id=1&mobile=01000000055"
                + "&subscribe_date=2024-01-01&expire_date=2024-06-30");
        serverPost("register", "name=Hoda+Lapsed&user_name=hoda&password=hoda1234&role_id=1"
                + "&subscribe_date=2024-02-01&expire_date=2024-07-31");
        Activity expired = homeCard(R.id.expired_users_lay);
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
        Activity again = homeCard(R.id.expired_users_lay);
        assertEquals(0, count(again));
        AppHost.click(again, R.id.add);
        assertTrue(AppHost.next() instanceof UserAddActivity);
    }

    @Test
    public void J55_memberProfileAdjustPoints() {
        memberProfile("admin", "admin123");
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
