/*
 * Robolectric tests that drive the staff screens through AppHost helpers, covering a member's
 * exercise, program, nutrition, assessment and questionnaire screens, the assessment field list,
 * and the user and expired-member lists. Each test starts from the state that the @Before method
 * sets up. Some tests first seed records with AppHost.post. Each test then logs in as a staff
 * role, opens a screen from a home card or from a member's profile, acts on forms, row menus and
 * dialogs, and asserts on row counts, shown texts and the results passed back to the screen below.
 * The home and profile fields carry the open screens between helpers, so memberCard only works
 * after memberProfile has set profile.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.activities.program.user.ProgramUsersActivity;
import com.elbedor.ui.activities.users.UserAddActivity;
import com.elbedor.ui.activities.users.UsersProfileInfoActivity;
import com.elbedor.ui.activities.users.UsersUpdateActivity;
import com.elbedor.ui.activities.workout.WorkoutActivity;
import com.elbedor.utilities.numberpicker.NumberPicker;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.Collections;

/** Staff jobs on a member's plans and records, and on the user lists. */
@RunWith(RobolectricTestRunner.class)
public class PlanJobsTest {

    /**
     * Home screen of the current login. It starts null in every test because JUnit makes a new
     * instance per test. homeCard fills it with an admin login only while it is null, and
     * memberProfile replaces it with the given user's home.
     */
    private Activity home;
    /**
     * Set only by memberProfile; memberCard opens its cards from here.
     */
    private Activity profile;

    /**
     * Runs before every test. The counts asserted below, such as one active member and two
     * assessment fields, are those of the state this call sets up.
     */
    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    /** Opens the screen behind a card of the home (the admin's, logging in first if none is open). */
    private Activity homeCard(int card) {
        // Because of this null check, after memberProfile has logged in a trainer, homeCard reuses
        // the trainer's home rather than logging in as admin.
        if (home == null) {
            home = AppHost.home("admin", "admin123");
        }
        return AppHost.open(home, card);
    }

    /** Logs in as this staff user and opens the member's staff profile from the home's member list. */
    private Activity memberProfile(String user, String password) {
        // The new login replaces home first, so the homeCard call below opens the active-users
        // card of this user's home.
        home = AppHost.home(user, password);
        // Row 0 of the active users is the member whose id the backend posts use as user 12.
        // editingAUserDeletedMeanwhileKeepsTheForm deletes id 12 from this same row.
        AppHost.click(AppHost.row(homeCard(R.id.active_users_lay), 0));
        // next() takes the screen that the row tap started, which is the member's profile.
        profile = AppHost.next();
        return profile;
    }

    /** Opens a card of the member's profile. */
    private Activity memberCard(int button) {
        return AppHost.open(profile, button);
    }

    /** Toggles a weekday in a plan form's day grid (its label takes the tap). */
    private static void pickDay(RecyclerView days, int day) {
        // day is the grid position: the tests pass 0 and 2, or AppHost.weekday() for today. After
        // a successful add, each test picks the day again before the next add. The week counts in
        // buildAMembersExercisePlan, two on day 0 and one on day 2, show that an add clears the
        // picked days.
        AppHost.clickInRow(days, day, R.id.day);
    }

    /** Taps a day of the calendar (the visible day cell of that date) in a view tree. */
    private static boolean tapDay(View root, Calendar calendar) throws Exception {
        // Depth-first search matched on the class's simple name, so no import of the calendar's
        // day-cell type is needed. isShown means only a cell that is on screen can take the tap.
        if (root.getClass().getSimpleName().equals("DayView") && root.isShown()) {
            // getMethod finds only public methods; setAccessible still lets the call go through
            // when the declaring class itself is not accessible from here.
            Method date = root.getClass().getMethod("getDate");
            date.setAccessible(true);
            // The cell's date is compared as a CalendarDay, so only year, month and day matter,
            // not the time held in the Calendar.
            if (CalendarDay.from(calendar).equals(date.invoke(root))) {
                AppHost.click(root);
                return true;
            }
        }
        // A leaf view is not a ViewGroup, so the loop ends at once for it. The search stops at the
        // first cell that takes the tap.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (tapDay(((ViewGroup) root).getChildAt(i), calendar)) {
                return true;
            }
        }
        // No visible cell has the date. Callers assert true, so a date the dialog is not showing
        // fails the test.
        return false;
    }

    @Test
    public void buildAMembersExercisePlan() throws Exception {
        // Gym 2's workout type decides which screen the workouts card opens. With 0 it is
        // WorkoutActivity, as asserted below. With 2 it is the dated program list in
        // assignProgramsOnDates. assignProgramsOnWeekdays leaves the type unset and gets
        // ProgramUsersActivity.
        AppHost.post(null, "gyms/update", "id", "2", "workout_type", "0");
        memberProfile("trainer", "trainer123");
        Activity plan = memberCard(R.id.workouts_btn);
        assertTrue(plan instanceof WorkoutActivity);
        Activity add = AppHost.open(plan, R.id.add);
        AppHost.click(add, R.id.addMeal);
        // An empty form fails on the title first, before the days are checked.
        assertEquals(add.getString(R.string.error_field_required), AppHost.error(add, R.id.exerciseTitle));
        AppHost.fill(add, R.id.exerciseTitle, "Squats", R.id.details, "Feet shoulder-wide", R.id.numberOfSets, "4", R.id.numberOfReps, "10",
                R.id.restTime, "90", R.id.weightTime, "20");
        AppHost.click(add, R.id.addMeal);
        // With every field filled but no day picked, the form shows the select-day message instead
        // of adding.
        assertTrue(AppHost.shows(add, add.getString(R.string.selectDay)));
        RecyclerView days = add.findViewById(R.id.recyclerview);
        pickDay(days, 0);
        pickDay(days, 2);
        AppHost.click(add, R.id.addMeal);
        assertTrue(AppHost.shows(add, add.getString(R.string.exercisesAdded)));
        // A successful add empties the title so the next exercise can be entered on the same form.
        assertEquals("", AppHost.text(add, R.id.exerciseTitle));
        Activity library = AppHost.open(add, R.id.select);
        AppHost.click(AppHost.row(library, 0));
        // The library's pick is handed back as a result, which fills the form with the first
        // library exercise.
        AppHost.result(library, add);
        assertEquals("Push-ups", AppHost.text(add, R.id.exerciseTitle));
        pickDay(days, 0);
        AppHost.click(add, R.id.addMeal);
        add.onBackPressed();
        // Delivering the add screen's result to the plan is what makes the plan show the new
        // exercises.
        AppHost.result(add, plan);

        RecyclerView week = plan.findViewById(R.id.recyclerview_days);
        // Week rows use the same indexes as the form's day grid. Day 2 holds only Squats, and day
        // 0 holds Squats and Push-ups.
        AppHost.click(AppHost.row(week, 2));
        assertEquals(1, AppHost.count(plan));
        AppHost.click(AppHost.row(week, 0));
        assertEquals(2, AppHost.count(plan));
        // The week row tapped last is day 0, whose first row is Squats.
        AppHost.click(AppHost.row(plan, 0));
        Activity details = AppHost.next();
        assertTrue(AppHost.shows(details, "Squats") && AppHost.shows(details, "Feet shoulder-wide"));

        AppHost.rowMenu(plan, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.exerciseTitle, "Front squats");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, plan);
        assertTrue(AppHost.shows(plan, "Front squats"));
        // Row 1 on day 0 is Push-ups; it is removed only after the confirm dialog's positive
        // button.
        AppHost.rowMenu(plan, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(plan));
        assertTrue(!AppHost.shows(plan, "Push-ups"));
    }

    @Test
    public void eachAddedExerciseSendsOnlyItsOwnWeightAndPhoto() throws Exception {
        AppHost.post(null, "gyms/update", "id", "2", "workout_type", "0");
        // A public library workout with a weight and a photo path. Picking it must carry its photo
        // and weight into only its own saved exercise.
        AppHost.post(null, "workouts/create", "name", "Lunges", "sets", "3", "repeat", "12", "rest", "45", "weight", "15",
                "desc", "Step forward", "is_public", "1", "photo_url", "lunges.png");
        memberProfile("trainer", "trainer123");
        Activity add = AppHost.open(memberCard(R.id.workouts_btn), R.id.add);
        RecyclerView days = add.findViewById(R.id.recyclerview);
        // A photo is picked on the form before the library pick, so the first saved exercise shows
        // which image wins.
        AppHost.pickImage(add, R.id.customer_photo);
        Activity library = AppHost.open(add, R.id.select);
        AppHost.click(AppHost.row(library, 0));
        AppHost.result(library, add);
        assertEquals("Lunges", AppHost.text(add, R.id.exerciseTitle));
        pickDay(days, 0);
        AppHost.click(add, R.id.addMeal);
        AppHost.fill(add, R.id.exerciseTitle, "Squats", R.id.details, "Feet shoulder-wide", R.id.numberOfSets, "4",
                R.id.numberOfReps, "10", R.id.restTime, "90");
        pickDay(days, 0);
        AppHost.click(add, R.id.addMeal);

        // Reads user 12's saved exercises back from the backend, in the order they were added.
        JsonArray saved = AppHost.post(null, "exercises", "user_id", "12").getAsJsonArray("Response").get(0)
                .getAsJsonObject().getAsJsonArray("exercises");
        assertEquals(2, saved.size());
        JsonObject lunges = saved.get(0).getAsJsonObject();
        JsonObject squats = saved.get(1).getAsJsonObject();
        assertEquals("Lunges", lunges.get("name").getAsString());
        assertEquals("lunges.png", lunges.get("image").getAsString());
        assertEquals("Squats", squats.get("name").getAsString());
        // Squats was added with no weight entered, so it must not keep the 15 from Lunges.
        assertEquals("", squats.get("weight").getAsString());
        // No photo was picked for Squats, so its record must have no image key at all.
        assertFalse(squats.has("image"));
    }

    @Test
    public void assignProgramsOnWeekdays() throws Exception {
        // A second program, so the chooser lists two: this one and the one the backend already
        // has.
        AppHost.post(null, "programs/create", "name", "Cardio week", "desc", "Run and row");
        AppHost.post(null, "workouts/create", "name", "Lunges", "sets", "3", "repeat", "12", "rest", "45", "weight", "0",
                "desc", "Step forward", "is_public", "1");
        memberProfile("admin", "admin123");
        Activity week = memberCard(R.id.workouts_btn);
        assertTrue(week instanceof ProgramUsersActivity);
        // Each pass assigns program i. The chooser still lists both programs after the first pick,
        // so an assigned program stays offered.
        for (int i = 0; i < 2; i++) {
            Activity programs = AppHost.open(week, R.id.add);
            assertEquals(2, AppHost.count(programs));
            AppHost.click(AppHost.row(programs, i));
            AppHost.result(programs, week);
        }
        assertEquals(2, AppHost.count(week));
        assertTrue(AppHost.shows(week, "Cardio week") && AppHost.shows(week, "Beginner full body"));

        // Row 1 is the program assigned on the second pass; it already holds one exercise.
        AppHost.click(AppHost.row(week, 1));
        Activity program = AppHost.next();
        assertTrue(AppHost.shows(program, "Beginner full body"));
        assertEquals(1, AppHost.count(program));
        Activity library = AppHost.open(program, R.id.add_exercises);
        AppHost.click(AppHost.row(library, 0));
        AppHost.result(library, program);
        assertEquals(2, AppHost.count(program));
        assertTrue(AppHost.shows(program, "Lunges"));

        AppHost.rowMenu(program, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        // Emptying the sets field must block saving with the required-field error.
        AppHost.type(edit, R.id.numberOfSets, "");
        AppHost.click(edit, R.id.add);
        assertEquals(edit.getString(R.string.error_field_required), AppHost.error(edit, R.id.numberOfSets));
        AppHost.type(edit, R.id.exerciseTitle, "Wide push-ups");
        AppHost.type(edit, R.id.numberOfSets, "5");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, program);
        assertTrue(AppHost.shows(program, "Wide push-ups"));
        AppHost.rowMenu(program, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        // Deleting an exercise closes the program screen. The reopened screen below shows what was
        // kept.
        assertTrue(program.isFinishing());
        AppHost.result(program, week);
        AppHost.click(AppHost.row(week, 1));
        program = AppHost.next();
        assertEquals(1, AppHost.count(program));
        assertTrue(!AppHost.shows(program, "Lunges"));

        // Deletes the assignment of the other program from the week list through its row menu.
        AppHost.rowMenu(week, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(week));
        assertTrue(!AppHost.shows(week, "Cardio week"));

        AppHost.click(AppHost.row(week, 0));
        program = AppHost.next();
        // The program screen's own delete button removes the last assignment, which leaves the
        // week list empty.
        AppHost.click(program, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        AppHost.result(program, week);
        assertEquals(0, AppHost.count(week));
    }

    @Test
    public void assignProgramsOnDates() throws Exception {
        // Type 2 makes the workouts card open the dated list, which starts empty for this member.
        AppHost.post(null, "gyms/update", "id", "2", "workout_type", "2");
        memberProfile("trainer", "trainer123");
        Activity dated = memberCard(R.id.workouts_btn);
        assertEquals(0, AppHost.count(dated));
        Activity programs = AppHost.open(dated, R.id.add);
        AppHost.click(AppHost.row(programs, 0));
        AppHost.result(programs, dated);
        Calendar day = Calendar.getInstance();
        // Choosing a program opens a dialog with a calendar. Today and the same weekday a week
        // later are tapped, and both dates show up as the two date rows asserted in the edit
        // screen.
        assertTrue(tapDay(AppHost.dialog().getWindow().getDecorView(), day));
        day.add(Calendar.DAY_OF_MONTH, 7);
        assertTrue(tapDay(AppHost.dialog().getWindow().getDecorView(), day));
        AppHost.clickInDialog(R.id.submit);
        assertEquals(1, AppHost.count(dated));
        assertTrue(AppHost.shows(dated, "Beginner full body"));

        AppHost.rowMenu(dated, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals(2, AppHost.count(edit.findViewById(R.id.recyclerview_dates)));
        // Blanking the name blocks the update with the required-field error.
        AppHost.type(edit, R.id.name, "");
        AppHost.click(edit, R.id.add);
        assertEquals(edit.getString(R.string.error_field_required), AppHost.error(edit, R.id.name));
        AppHost.type(edit, R.id.name, "Beginner plus");
        AppHost.click(edit, R.id.add);
        assertTrue(AppHost.shows(edit, edit.getString(R.string.programUpdated)));
        AppHost.result(edit, dated);
        assertTrue(AppHost.shows(dated, "Beginner plus"));

        AppHost.rowMenu(dated, 0, R.id.edit_btn);
        edit = AppHost.next();
        // Tapping date row 0 and confirming removes it. The test expects the dated list to be
        // empty once the edit screen's result is delivered.
        AppHost.click(AppHost.row(edit.findViewById(R.id.recyclerview_dates), 0));
        AppHost.clickInDialog(R.id.bt_positive);
        AppHost.result(edit, dated);
        assertEquals(0, AppHost.count(dated));
    }

    @Test
    public void buildAMembersNutritionPlan() throws Exception {
        memberProfile("trainer", "trainer123");
        Activity plan = memberCard(R.id.nutrition_btn);
        Activity add = AppHost.open(plan, R.id.add);
        AppHost.click(add, R.id.nutrition_builder);
        // The meal name is checked before the day, as the two clicks here show.
        assertEquals(add.getString(R.string.error_field_required), AppHost.error(add, R.id.mealName));
        AppHost.fill(add, R.id.mealName, "Chicken salad", R.id.mealDesc, "Grilled chicken, greens", R.id.mealTime, "13:00",
                R.id.mealCalories, "450");
        AppHost.click(add, R.id.nutrition_builder);
        assertTrue(AppHost.shows(add, add.getString(R.string.selectDay)));
        RecyclerView days = add.findViewById(R.id.recyclerview);
        // Meals are added on today's weekday, so both appear in the plan's list without a week row
        // being tapped.
        int today = AppHost.weekday();
        pickDay(days, today);
        AppHost.click(add, R.id.nutrition_builder);
        assertTrue(AppHost.shows(add, add.getString(R.string.mealAdded)));
        Activity library = AppHost.open(add, R.id.custom_meal);
        AppHost.click(AppHost.row(library, 0));
        AppHost.result(library, add);
        // The meal library fills the form with its first meal.
        assertEquals("Oat breakfast", AppHost.text(add, R.id.mealName));
        pickDay(days, today);
        AppHost.click(add, R.id.nutrition_builder);
        add.onBackPressed();
        AppHost.result(add, plan);

        assertEquals(2, AppHost.count(plan));
        AppHost.click(AppHost.row(plan, 0));
        Activity details = AppHost.next();
        assertTrue(AppHost.shows(details, "Chicken salad"));
        // Adds an item to the opened meal directly on the backend, using the plan_id extra. The
        // details screen is then closed and reopened so that it lists the new item.
        AppHost.post(null, "eats/create", "meal_id", details.getIntent().getStringExtra("plan_id"), "name", "Rice", "count", "1");
        details.finish();
        AppHost.click(AppHost.row(plan, 0));
        details = AppHost.next();
        // Edits the only item through its own edit view in the details list.
        AppHost.clickInRow(details.findViewById(R.id.recyclerView), 0, R.id.edit);
        Activity item = AppHost.next();
        AppHost.type(item, R.id.mealName, "Brown rice");
        AppHost.click(item, R.id.add);
        AppHost.result(item, details);
        assertTrue(AppHost.shows(details, "Brown rice"));
        // Editing the meal itself goes through the plan list's row menu, not the details screen.
        AppHost.rowMenu(plan, 0, R.id.edit_btn);
        Activity edit = AppHost.next();
        AppHost.type(edit, R.id.mealName, "Tuna salad");
        AppHost.click(edit, R.id.add);
        AppHost.result(edit, plan);
        assertTrue(AppHost.shows(plan, plan.getString(R.string.mealEdited)));
        assertTrue(AppHost.shows(plan, "Tuna salad"));
        // Row 1 is the meal from the library; deleting it leaves only the edited meal.
        AppHost.rowMenu(plan, 1, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(plan));
        assertTrue(!AppHost.shows(plan, "Oat breakfast"));
    }

    @Test
    public void nextMealDoesNotTakeThePreviousCalories() throws Exception {
        memberProfile("trainer", "trainer123");
        Activity plan = memberCard(R.id.nutrition_btn);
        Activity add = AppHost.open(plan, R.id.add);
        RecyclerView days = add.findViewById(R.id.recyclerview);
        AppHost.fill(add, R.id.mealName, "Chicken salad", R.id.mealDesc, "Greens", R.id.mealCalories, "450");
        pickDay(days, AppHost.weekday());
        AppHost.click(add, R.id.nutrition_builder);
        // The second meal gets no calories, so the old 450 must not carry over into it.
        AppHost.fill(add, R.id.mealName, "Green tea", R.id.mealDesc, "No sugar");
        pickDay(days, AppHost.weekday());
        AppHost.click(add, R.id.nutrition_builder);
        add.onBackPressed();
        AppHost.result(add, plan);
        assertEquals(2, AppHost.count(plan));
        // The returned row is not used. Without the second row among the collected texts, a count
        // of one would say nothing about the second meal.
        AppHost.row(plan, 1);
        assertEquals(1, Collections.frequency(AppHost.texts(plan), "Calories : 450"));
    }

    @Test
    public void deletedMealStaysGoneWhenItsDayIsPickedAgain() throws Exception {
        String today = String.valueOf(AppHost.weekday());
        // Seeds two meals for user 12 on today's weekday, so both show when the nutrition screen
        // opens.
        AppHost.post(null, "meals/create_list", "user_id", "12", "name", "Egg breakfast", "time", "08:00", "days", today);
        AppHost.post(null, "meals/create_list", "user_id", "12", "name", "Chicken lunch", "time", "14:00", "days", today);
        memberProfile("trainer", "trainer123");
        Activity plan = memberCard(R.id.nutrition_btn);
        assertEquals(2, AppHost.count(plan));
        AppHost.rowMenu(plan, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(1, AppHost.count(plan));
        // Selecting today's day row again must not bring the deleted meal back.
        AppHost.click(AppHost.row((RecyclerView) plan.findViewById(R.id.recyclerview_days), AppHost.weekday()));
        assertEquals(1, AppHost.count(plan));
    }

    @Test
    public void editTappedWhileAMealItemIsRemovedDoesNotCrash() throws Exception {
        // Keeps the new meal's id from the backend's Response object, so the two items below
        // attach to it.
        String meal = AppHost.post(null, "meals/create_list", "user_id", "12", "name", "Egg breakfast", "time", "08:00",
                "days", String.valueOf(AppHost.weekday())).getAsJsonObject("Response").get("id").getAsString();
        AppHost.post(null, "eats/create", "meal_id", meal, "name", "Boiled eggs", "count", "3");
        AppHost.post(null, "eats/create", "meal_id", meal, "name", "Brown bread", "count", "2");
        memberProfile("trainer", "trainer123");
        Activity plan = memberCard(R.id.nutrition_btn);
        AppHost.click(AppHost.row(plan, 0));
        Activity details = AppHost.next();
        RecyclerView items = details.findViewById(R.id.recyclerView);
        // The edit view of the second item is kept before the first is deleted, so the tap below
        // lands on a row that has moved.
        View edit = AppHost.row(items, 1).findViewById(R.id.edit);
        AppHost.clickInRow(items, 0, R.id.delete);
        AppHost.clickInDialog(R.id.bt_positive);
        // The list redraws without the deleted item; this tap lands before it is laid out again.
        AppHost.click(edit);
        // The app must stay up, and only the second item is left.
        assertEquals(1, AppHost.count(items));
        AppHost.clickInRow(items, 0, R.id.edit);
        // After the delete, the edit view of row 0 opens the remaining item, Brown bread.
        assertEquals("Brown bread", AppHost.text(AppHost.next(), R.id.mealName));
    }

    @Test
    public void manageAssessmentFields() {
        Activity fields = homeCard(R.id.assessment_lay);
        assertEquals(2, AppHost.count(fields));
        assertTrue(AppHost.shows(fields, "Body fat %"));
        Activity add = AppHost.open(fields, R.id.add);
        AppHost.click(add, R.id.add);
        // The English name is required; the Arabic one is only filled in below.
        assertEquals(add.getString(R.string.error_field_required), AppHost.error(add, R.id.name_en));
        AppHost.type(add, R.id.name_en, "Waist");
        AppHost.type(add, R.id.name_ar, "Waist (ar)");
        AppHost.click(add, R.id.add);
        assertTrue(AppHost.shows(add, add.getString(R.string.fieldAdded)));
        add.onBackPressed();
        AppHost.result(add, fields);
        // The added field is the third row, which the edit below opens.
        assertEquals(3, AppHost.count(fields));

        AppHost.rowMenu(fields, 2, R.id.edit_btn);
        Activity edit = AppHost.next();
        assertEquals("Waist", AppHost.text(edit, R.id.name_en));
        AppHost.type(edit, R.id.name_en, "Waist cm");
        AppHost.click(edit, R.id.add);
        assertTrue(AppHost.shows(edit, edit.getString(R.string.fieldUpdated)));
        // The update message is checked first. The one-second wait comes before the result is
        // taken, so anything the edit screen schedules after saving has had time to run.
        AppHost.wait(1000);
        AppHost.result(edit, fields);
        assertTrue(AppHost.shows(fields, "Waist cm"));

        // Row 0 is the Weight field. Reopening the card below shows it gone and the renamed field
        // kept.
        AppHost.rowMenu(fields, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.shows(fields, fields.getString(R.string.fieldDeleted)));
        fields.finish();
        Activity again = homeCard(R.id.assessment_lay);
        assertEquals(2, AppHost.count(again));
        assertTrue(!AppHost.shows(again, "Weight") && AppHost.shows(again, "Waist cm"));
    }

    @Test
    public void deletingAFieldAlreadyGoneKeepsItsRow() throws Exception {
        Activity fields = homeCard(R.id.assessment_lay);
        // The backend deletes field 64, which is row 0, before the UI tries, so the UI's delete
        // finds it already gone.
        AppHost.post("admin", "assessment/delete", "id", "64");
        AppHost.rowMenu(fields, 0, R.id.delete_btn);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(2, AppHost.count(fields));
        // The backend's error text is shown in place of the deleted message, and the row stays,
        // keeping the count at 2.
        assertTrue(AppHost.shows(fields, "No fields with id 64"));
        assertFalse(AppHost.shows(fields, fields.getString(R.string.fieldDeleted)));
    }

    @Test
    public void assessAMember() {
        memberProfile("trainer", "trainer123");
        Activity records = memberCard(R.id.assessments_lay);
        assertEquals(0, AppHost.count(records));
        String[][] checks = {{"January check", "72", "24"}, {"February check", "70", "22"}};
        for (String[] check : checks) {
            Activity add = AppHost.open(records, R.id.add);
            // The record form lists one value row per assessment field, the same two fields as the
            // field list.
            assertEquals(2, AppHost.count(add));
            for (int i = 0; i < 2; i++) {
                ((EditText) AppHost.row(add, i).findViewById(R.id.value)).setText(check[i + 1]);
            }
            AppHost.type(add, R.id.name_et, check[0]);
            AppHost.type(add, R.id.comment_et, "Steady progress");
            AppHost.click(add, R.id.send_btn);
            assertTrue(AppHost.shows(add, add.getString(R.string.assessment_added)));
            AppHost.result(add, records);
        }
        assertEquals(2, AppHost.count(records));
        // The newest record, the February check, is at the top of the list.
        AppHost.click(AppHost.row(records, 0));
        Activity details = AppHost.next();
        // The details also name the trainer who is logged in and made the record.
        for (String shown : new String[]{"February check", "Steady progress", "Weight", "70", "Body fat %", "22", "Tarek Trainer"}) {
            assertTrue(shown, AppHost.shows(details, shown));
        }
    }

    @Test
    public void fillAMembersQuestionnaire() throws Exception {
        // Robolectric's media player shadow needs media info for each data source it is given.
        // This provider gives every source a default, so media the form plays does not fail.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        memberProfile("admin", "admin123");
        Activity form = memberCard(R.id.questionnaire_btn);
        // Four questions in all: a choice, a number picker, a text answer and a photo.
        assertTrue(AppHost.shows(form, "What is your main goal?") && AppHost.shows(form, "1/4"));
        AppHost.click(AppHost.row(form, 1));
        AppHost.click(form, R.id.next_lay);
        assertTrue(AppHost.shows(form, "How many hours do you sleep?"));
        NumberPicker hours = form.findViewById(R.id.horizontal_picker);
        AppHost.click(form, R.id.next_lay);
        AppHost.click(form, R.id.previous_lay);
        // Going to the next question and back keeps the picker on its starting value, 8, in the
        // middle child.
        assertEquals("8", ((TextView) hours.getChildAt(1)).getText().toString());
        // Tapping the child before the middle picks one less, which the reopened form later shows
        // as 7.
        AppHost.click(hours.getChildAt(0));
        AppHost.click(form, R.id.next_lay);
        AppHost.type(form, R.id.value_et, "Old knee injury");
        AppHost.click(form, R.id.next_lay);
        assertTrue(AppHost.shows(form, "A photo of your posture") && AppHost.shows(form, form.getString(R.string.submit)));
        // Picking the posture photo starts an intent whose type extra is 2.
        assertEquals("2", AppHost.pickImage(form, R.id.edit).getStringExtra("type"));
        AppHost.click(form, R.id.next_lay);
        // On the last question the next button submits, and the success text becomes visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.success_tv).getVisibility());

        form.finish();
        form = memberCard(R.id.questionnaire_btn);
        CardView chosen = AppHost.row(form, 1).findViewById(R.id.card_view);
        // The reopened form keeps every answer: the chosen card is coloured, the picker is on 7,
        // the text is kept, and the photo opens in ImageActivity.
        assertEquals(form.getResources().getColor(R.color.back_color), chosen.getCardBackgroundColor().getDefaultColor());
        AppHost.click(form, R.id.next_lay);
        assertEquals("7", ((TextView) ((NumberPicker) form.findViewById(R.id.horizontal_picker)).getChildAt(1)).getText().toString());
        AppHost.click(form, R.id.next_lay);
        assertEquals("Old knee injury", AppHost.text(form, R.id.value_et));
        AppHost.click(form, R.id.next_lay);
        assertTrue(AppHost.open(form, R.id.image_lay) instanceof ImageActivity);
    }

    @Test
    public void editingAUserDeletedMeanwhileKeepsTheForm() throws Exception {
        Activity users = homeCard(R.id.active_users_lay);
        AppHost.rowMenu(users, 0, R.id.edit_btn);
        UsersUpdateActivity edit = (UsersUpdateActivity) AppHost.next();
        // The backend deletes user 12, the user in row 0, while its edit form is open.
        AppHost.post("admin", "user/delete", "id", "12");
        AppHost.click(edit, R.id.save);
        // Saving a deleted user keeps the form open and shows the backend's message.
        assertFalse(edit.isFinishing());
        assertTrue(AppHost.shows(edit, "User not found"));
    }

    @Test
    public void manageUsers() throws Exception {
        Activity users = homeCard(R.id.active_users_lay);
        assertEquals(1, AppHost.count(users));
        UserAddActivity add = (UserAddActivity) AppHost.open(users, R.id.add);
        AppHost.type(add, R.id.phone, "01000000077");
        AppHost.click(add, R.id.add_button);
        // A phone number alone is not enough; the name is checked and flagged first.
        assertEquals(add.getString(R.string.error_invalid_name), AppHost.error(add, R.id.firstname));
        AppHost.fill(add, R.id.firstname, "Nour Newcomer", R.id.email, "nour@elbedor.example", R.id.mUserName, "nour",
                R.id.mPasswordView, "nour1234", R.id.member_id, "1077");
        AppHost.click(add, R.id.add_button);
        AppHost.result(add, users);
        assertEquals(2, AppHost.count(users));
        assertTrue(AppHost.shows(users, "Nour Newcomer"));

        SearchView search = (SearchView) ((Toolbar) users.findViewById(R.id.toolbar)).getMenu().findItem(R.id.search_menu).getActionView();
        search.setQuery("Nour", false);
        // settle lets the query filter the list before it is counted.
        AppHost.settle();
        assertEquals(1, AppHost.count(users));

        AppHost.rowMenu(users, 0, R.id.whatsapp_btn);
        Intent whatsapp = AppHost.started();
        // The number is built from the stored phone, with its leading 0 replaced by the +20
        // prefix.
        assertEquals("http://api.whatsapp.com/send?phone=+201000000077", whatsapp.getDataString());
        AppHost.rowMenu(users, 0, R.id.edit_btn);
        UsersUpdateActivity edit = (UsersUpdateActivity) AppHost.next();
        AppHost.type(edit, R.id.firstname, "Nour Renamed");
        AppHost.click(edit, R.id.save);
        AppHost.result(edit, users);
        assertTrue(AppHost.shows(users, "Nour Renamed"));
        AppHost.rowMenu(users, 0, R.id.change_password_btn);
        Activity password = AppHost.next();
        AppHost.fill(password, R.id.new_password, "nour5678", R.id.confirm_password, "nour5678");
        AppHost.click(password, R.id.update);
        AppHost.result(password, users);
        AppHost.post(null, "login", "user_name", "nour", "password", "nour5678");
        // Deleting from the row menu needs no confirm dialog here, and the filtered list becomes
        // empty.
        AppHost.rowMenu(users, 0, R.id.delete_btn);
        assertEquals(0, AppHost.count(users));

        // Closing the search restores the full list. Each staff tab then shows its one seeded
        // user.
        AppHost.click(search.findViewById(R.id.search_close_btn));
        String[] tabs = {"Adam Admin", "Tarek Trainer", "Rami Reception"};
        int[] ids = {R.id.tab_admins, R.id.tab_trainers, R.id.tab_receptions};
        for (int i = 0; i < ids.length; i++) {
            AppHost.click(users, ids[i]);
            assertEquals(1, AppHost.count(users));
            assertTrue(AppHost.shows(users, tabs[i]));
        }
        AppHost.click(users, R.id.tab_trainers);
        Activity trainer = AppHost.open(users, R.id.add);
        AppHost.fill(trainer, R.id.firstname, "Karim Coach", R.id.phone, "01000000088", R.id.mUserName, "karim",
                R.id.mPasswordView, "karim123", R.id.mPosition, "Boxing coach");
        // The trainer form saves with saveCustomer, not the add_button of the member form.
        AppHost.click(trainer, R.id.saveCustomer);
        AppHost.result(trainer, users);
        assertEquals(2, AppHost.count(users));
        assertTrue(AppHost.shows(users, "Karim Coach"));
        users.finish();
        Activity again = homeCard(R.id.active_users_lay);
        // Only the seeded member is active again, because the new member was deleted above.
        assertEquals(1, AppHost.count(again));
        assertTrue(AppHost.shows(again, "Mona Member"));
        // Logs in as the trainer from the same home. A trainer's user list hides the admins tab.
        Activity trainers = AppHost.open(AppHost.switchUser(home, "trainer", "trainer123"), R.id.active_users_lay);
        assertFalse(trainers.findViewById(R.id.tab_admins).isShown());
    }

    @Test
    public void saveLandsAfterAPause() throws Exception {
        UserAddActivity add = (UserAddActivity) AppHost.open(homeCard(R.id.active_users_lay), R.id.add);
        AppHost.fill(add, R.id.firstname, "Nour Newcomer", R.id.phone, "01000000077", R.id.email, "nour@elbedor.example",
                R.id.mUserName, "nour", R.id.mPasswordView, "nour1234", R.id.member_id, "1077");
        // performClick saves without letting the looper run. Pausing and resuming before settle
        // checks that the save still closes the screen when its reply comes after a pause.
        add.findViewById(R.id.add_button).performClick();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(add);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(add);
        AppHost.settle();
        assertTrue(add.isFinishing());
    }

    @Test
    public void followUpExpiredMembers() throws Exception {
        AppHost.post(null, "register", "name", "Sami Lapsed", "user_name", "sami", "password", "sami1234", "role_id", "1",
                "mobile", "01000000055", "subscribe_date", "2024-01-01", "expire_date", "2024-06-30");
        AppHost.post(null, "register", "name", "Hoda Lapsed", "user_name", "hoda", "password", "hoda1234", "role_id", "1",
                "subscribe_date", "2024-02-01", "expire_date", "2024-07-31");
        Activity expired = homeCard(R.id.expired_users_lay);
        assertEquals(2, AppHost.count(expired));
        assertTrue(AppHost.shows(expired, expired.getString(R.string.expireIn2)));

        AppHost.rowMenu(expired, 1, R.id.call_btn);
        // Row 1 is the member without a mobile, so a call shows the no-mobile message instead of
        // starting one.
        assertTrue(AppHost.shows(expired, expired.getString(R.string.noMobileAttached)));

        AppHost.rowMenu(expired, 0, R.id.update_subscription_btn);
        Dialog sheet = AppHost.dialog();
        // The start-date field opens a picker. The two pickDate calls set the start and then the
        // end of the renewed subscription.
        AppHost.clickInDialog(R.id.start_date);
        AppHost.pickDate(expired, LocalDate.of(2025, 1, 1));
        AppHost.pickDate(expired, LocalDate.of(2031, 1, 1));
        ((EditText) sheet.findViewById(R.id.member_type)).setText("Yearly");
        AppHost.click(sheet.findViewById(R.id.update));
        assertTrue(AppHost.shows(expired, expired.getString(R.string.subscribeDateAdded)));

        AppHost.rowMenu(expired, 1, R.id.delete_btn);
        assertEquals(1, AppHost.count(expired));
        expired.finish();
        Activity again = homeCard(R.id.expired_users_lay);
        // Both rows are gone on reopening: one was renewed past today and the other deleted.
        assertEquals(0, AppHost.count(again));
        assertTrue(AppHost.open(again, R.id.add) instanceof UserAddActivity);
    }

    @Test
    public void memberProfileAdjustPoints() {
        memberProfile("admin", "admin123");
        assertTrue(AppHost.shows(profile, "Mona Member"));
        assertTrue(AppHost.shows(profile, "50 " + profile.getString(R.string.points)));
        AppHost.click(profile, R.id.update_points_lay);
        AppHost.clickInDialog(R.id.addCoins);
        assertEquals(profile.getString(R.string.error_field_required), AppHost.dialogError(R.id.et_message));
        AppHost.typeInDialog(R.id.et_message, "80");
        // The typed value replaces the points rather than adding to them: 50 becomes 80, not 130.
        AppHost.clickInDialog(R.id.addCoins);
        assertTrue(AppHost.shows(profile, profile.getString(R.string.pointsUpdated)));
        assertTrue(AppHost.shows(profile, "80 " + profile.getString(R.string.points)));

        UsersProfileInfoActivity info = (UsersProfileInfoActivity) AppHost.open(profile, R.id.basic_info_btn);
        // The info screen shows the member's user name, member id, mobile, email, plan and the new
        // points.
        for (String shown : new String[]{"member", "1001", "01000000003", "member@elbedor.example", "Monthly", "80 "}) {
            assertTrue(shown, AppHost.shows(info, shown));
        }
        AppHost.click(profile, R.id.call);
        Intent call = AppHost.started();
        // Calling uses the same +20 form of the mobile as the messaging link in manageUsers.
        assertTrue(call.getDataString().endsWith("+201000000003"));
    }

    @Test
    public void profileOpenedOfflineKeepsItsButtonsSafe() {
        Activity users = homeCard(R.id.active_users_lay);
        // With no active network, the profile is opened offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        AppHost.click(AppHost.row(users, 0));
        Activity offline = AppHost.next();
        AppHost.click(offline, R.id.chat);
        AppHost.click(offline, R.id.basic_info_btn);
        // Neither button starts anything, and the profile stays open.
        assertNull(AppHost.started());
        assertFalse(offline.isFinishing());
    }
}
