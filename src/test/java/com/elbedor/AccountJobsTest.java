/*
 * Drives the app's account, home, settings, story, gym profile, review and BMI screens under
 * Robolectric the way a user would, and checks what each screen shows, which screen opens next and
 * what the backend stores. Each test starts from the backend's seed data, prepared by the @Before
 * method. Screens are reached through AppHost: open clicks a view and launches the activity the
 * app started next, tab starts MainActivity's current tab with MainActivity as its parent, and
 * settle runs the main looper and the counted Rx work, so each assertion sees the finished result
 * of the step before it. The two private view helpers search the last dialog, which AppHost.shows
 * does not cover.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.classes.ClassesListActivity;
import com.elbedor.ui.activities.gym.GymAddActivity;
import com.elbedor.ui.activities.gym.GymInfoActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.gym.GymRateActivity;
import com.elbedor.ui.activities.gym.GymRateAddActivity;
import com.elbedor.ui.activities.gym.GymUpdateActivity;
import com.elbedor.ui.activities.home.HomeAdminActivity;
import com.elbedor.ui.activities.home.HomeUserActivity;
import com.elbedor.ui.activities.info.AppSettingActivity;
import com.elbedor.ui.activities.info.BMICalculationActivity;
import com.elbedor.ui.activities.info.ContactUsActivity;
import com.elbedor.ui.activities.info.DeleteAccountActivity;
import com.elbedor.ui.activities.info.TermsActivity;
import com.elbedor.ui.activities.news.NewsListActivity;
import com.elbedor.ui.activities.offer.OffersListActivity;
import com.elbedor.ui.activities.registration.ForgetPasswordActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.ui.activities.registration.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.time.LocalDate;

import gymbackend.GymBackend;

/** The account, home and gym jobs as users run them, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Kept so tests can read stored rows, such as gym 2's coordinates, straight from the backend
     * instead of through the app's screens.
     */
    private GymBackend backend;

    /**
     * Runs before every test: the first call starts the server and routes Rx work through a
     * counted pool; later calls reset it to the seed data. It also drops the known controllers and
     * the snackbar queue, so no screen or snackbar carries over from the previous test.
     */
    @Before
    public void backend() throws Exception {
        backend = AppHost.backend();
    }

    /**
     * Measures exactly 1080 by 1920 and lays the view out at that size, because lists create their
     * item views only during layout, and a view that has not been laid out yet may have no
     * children to search or click.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /**
     * Checks the dialog shown last: its decor view is laid out first so that list content inside
     * it exists, then searched for the text.
     */
    private static boolean dialogShows(String text) {
        View root = AppHost.dialog().getWindow().getDecorView();
        layout(root);
        return contains(root, text);
    }

    /**
     * Depth-first search that returns true at the first text view whose text contains the given
     * text. Unlike AppHost.shows it ignores visibility, so a hidden view's text also counts; a
     * view that is neither a text view nor a group gives false.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Walks registration from the login screen to the new user's home tab, checking the validation
     * error and the date field on the way.
     */
    @Test
    public void registerAnAccount() throws IOException {
        LoginActivity login = AppHost.loginScreen();
        RegisterActivity register = (RegisterActivity) AppHost.open(login, R.id.register_button);
        AppHost.fill(register, R.id.firstname, "Nour Newcomer", R.id.phone, "+201000000099", R.id.mUserName, "nour");
        AppHost.click(register, R.id.register);
        // Submitting without a password stops at the length rule on the password field; the screen
        // stays open for the next steps.
        assertEquals("This password is too short", AppHost.error(register, R.id.mPasswordView));
        AppHost.type(register, R.id.mPasswordView, "nour1234");
        AppHost.type(register, R.id.email, "nour@elbedor.example");
        AppHost.click(register, R.id.female);
        AppHost.click(register, R.id.birth_date);
        AppHost.pickDate(LocalDate.of(1998, 5, 20));
        // The platform dialog takes zero-based months, which AppHost.pickDate allows for, and the
        // field shows the chosen day back as a zero-padded year-month-day string.
        assertEquals("1998-05-20", AppHost.text(register, R.id.birth_date));
        AppHost.pickImage(register, R.id.customer_photo);
        // Registering finishes the screen and starts the login screen, which the cast requires;
        // logging in with the new name and password proves the account exists on the backend.
        Activity home = AppHost.logIn((LoginActivity) AppHost.open(register, R.id.register), "nour", "nour1234");
        assertTrue(home instanceof HomeUserActivity);
        // The tab's parent is MainActivity, whose drawer shows the new user's first name.
        assertTrue(AppHost.shows(home.getParent(), "Nour Newcomer"));
    }

    /**
     * Checks that a registration request still in flight when the screen pauses is not lost.
     */
    @Test
    public void registrationGoesOnWhileTheScreenIsPaused() {
        RegisterActivity register = (RegisterActivity) AppHost.open(AppHost.loginScreen(), R.id.register_button);
        AppHost.fill(register, R.id.firstname, "Nour Newcomer", R.id.phone, "+201000000099", R.id.mUserName, "nour",
                R.id.mPasswordView, "nour1234");
        // Clicks directly instead of through AppHost.click, so nothing settles and the request is
        // still pending when the pause happens.
        register.findViewById(R.id.register).performClick();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(register);
        // The backend answers and the app handles the answer while the screen is paused.
        AppHost.settle();
        instrumentation.callActivityOnResume(register);
        // After resuming, the screen has finished and has started the login screen, so the answer
        // that arrived during the pause was acted on.
        assertTrue(register.isFinishing());
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    /**
     * Goes through each branch of the reset form: empty, malformed, unknown address, then a known
     * address.
     */
    @Test
    public void resetForgottenPassword() {
        LoginActivity login = AppHost.loginScreen();
        ForgetPasswordActivity forget = (ForgetPasswordActivity) AppHost.open(login, R.id.forget_password);
        AppHost.click(forget, R.id.sign_in_button);
        assertEquals("This field is required", AppHost.error(forget, R.id.email_sign_in_button));
        AppHost.type(forget, R.id.email_sign_in_button, "member-at-elbedor");
        AppHost.click(forget, R.id.sign_in_button);
        assertEquals("This email address is not valid", AppHost.error(forget, R.id.email_sign_in_button));
        AppHost.type(forget, R.id.email_sign_in_button, "nobody@elbedor.example");
        AppHost.click(forget, R.id.sign_in_button);
        // An address no account uses gets the backend's message, and the screen stays open so the
        // user can correct it.
        assertTrue(AppHost.shows(forget, "No account uses this e-mail") && !forget.isFinishing());
        AppHost.type(forget, R.id.email_sign_in_button, "member@elbedor.example");
        AppHost.click(forget, R.id.sign_in_button);
        // Only a known address makes the screen confirm and finish.
        assertTrue(AppHost.shows(forget, "A reset link was sent to your email"));
        assertTrue(forget.isFinishing());
    }

    /**
     * Checks each role's dashboard, then the guest view after signing out.
     */
    @Test
    public void homeDashboardAndNavigation() {
        Activity home = AppHost.home("member", "member123");
        MainActivity main = (MainActivity) home.getParent();
        // Both counts come from the seed data: one news item and two memberships for this member.
        assertEquals("1", AppHost.text(home, R.id.news_count));
        assertEquals("2", AppHost.text(home, R.id.membership_count));
        assertEquals(View.VISIBLE, home.findViewById(R.id.trainers_card).getVisibility());
        View slider = home.findViewById(R.id.sliderView);
        assertEquals(View.VISIBLE, slider.getVisibility());
        // The slider creates its banner view only during layout, so it is laid out before the
        // banner is looked up and clicked.
        layout(slider);
        AppHost.click(slider.findViewById(R.id.banner));
        assertTrue(AppHost.shows(AppHost.next(), "Our new season starts now."));
        assertTrue(AppHost.open(home, R.id.news_lay) instanceof NewsListActivity);
        // Offers and classes switch MainActivity's tab instead of starting a screen, so the check
        // reads the current tab through AppHost.tab.
        AppHost.click(home, R.id.offers_lay);
        assertTrue(AppHost.tab(main) instanceof OffersListActivity);
        AppHost.click(home, R.id.classes_lay);
        assertTrue(AppHost.tab(main) instanceof ClassesListActivity);
        AppHost.click(main, R.id.homeLay);
        assertTrue(AppHost.tab(main) instanceof HomeUserActivity);

        // switchUser signs out through the drawer, confirms the dialog and logs in again; an admin
        // lands on HomeAdminActivity with its own counters.
        home = AppHost.switchUser(home, "admin", "admin123");
        assertTrue(home instanceof HomeAdminActivity);
        assertEquals("1", AppHost.text(home, R.id.members_active_count));
        assertEquals("1", AppHost.text(home, R.id.total_users_count));
        assertEquals("1", AppHost.text(home, R.id.trainers_count));
        assertEquals("1", AppHost.text(home, R.id.reception_count));
        assertEquals("2", AppHost.text(home, R.id.services_count));
        home = AppHost.switchUser(home, "trainer", "trainer123");
        AppHost.click(home, R.id.offers_lay);
        assertTrue(AppHost.tab((MainActivity) home.getParent()) instanceof OffersListActivity);
        AppHost.click(home, R.id.classes_lay);
        assertTrue(AppHost.tab((MainActivity) home.getParent()) instanceof ClassesListActivity);

        // Signing out ends on the login screen; sign_in_gym enters without an account, and the
        // guest home hides the trainers card that the member saw.
        AppHost.click(home.getParent(), R.id.SignOutLay);
        AppHost.clickInDialog(R.id.bt_positive);
        home = AppHost.tab((MainActivity) AppHost.open(AppHost.next(), R.id.sign_in_gym));
        assertTrue(home instanceof HomeUserActivity);
        assertEquals(View.GONE, home.findViewById(R.id.trainers_card).getVisibility());
    }

    /**
     * The first row of the story list is the add tile, so picking an image through it opens the
     * note dialog; clicking delete_btn there posts the story.
     */
    private static void postStory(Activity home, RecyclerView stories, String note) throws IOException {
        AppHost.pickImage(home, AppHost.row(stories, 0));
        AppHost.typeInDialog(R.id.et_message, note);
        AppHost.clickInDialog(R.id.delete_btn);
    }

    /**
     * Checks the story strip from an empty start through two posts, then opens one of them.
     */
    @Test
    public void watchAndPostStories() throws IOException {
        Activity home = AppHost.home("member", "member123");
        RecyclerView stories = home.findViewById(R.id.fragment_story).findViewById(R.id.recyclerview);
        // Before any post, the list holds only the add tile, whose name is checked next.
        assertEquals(1, AppHost.count(stories));
        assertEquals("Add story", AppHost.text(AppHost.row(stories, 0), R.id.name));
        postStory(home, stories, "Leg day done");
        assertTrue(AppHost.shows(home, "Image added to the gallery"));
        postStory(home, stories, "New record on the bench");
        // Three rows: the add tile plus the two new stories.
        assertEquals(3, AppHost.count(stories));
        // AppHost.row gives null for a position with no view holder, so the list scrolls until row
        // 2 has one.
        stories.scrollToPosition(2);
        AppHost.click(AppHost.row(stories, 2));
        // Row 2 shows the first post, so the later post comes before it in the list.
        assertTrue(dialogShows("Leg day done"));
    }

    /**
     * Checks that a guest can open a story another user posted.
     */
    @Test
    public void guestWatchesTheFirstStory() throws IOException {
        // Sent over HTTP as the member through AppHost.post, which logs in first to get a token,
        // so the story exists before the app starts.
        AppHost.post("member", "stories/create", "user_id", "12", "image", "story.png", "desc", "Leg day done");
        Activity home = AppHost.tab((MainActivity) AppHost.open(AppHost.loginScreen(), R.id.sign_in_gym));
        RecyclerView stories = home.findViewById(R.id.fragment_story).findViewById(R.id.recyclerview);
        // A guest's list has no add tile, so the member's story is the only row and sits at
        // position 0.
        assertEquals(1, AppHost.count(stories));
        AppHost.click(AppHost.row(stories, 0));
        assertTrue(dialogShows("Leg day done"));
    }

    /**
     * Goes through the settings screen: the seeded defaults, outside links, notifications, terms,
     * password change, language and country.
     */
    @Test
    public void appSettings() {
        Activity home = AppHost.home("member", "member123");
        AppSettingActivity settings = (AppSettingActivity) AppHost.open(home.getParent(), R.id.SettingLay);
        assertEquals("Arabic", AppHost.text(settings, R.id.languageText));
        assertEquals("Egypt", AppHost.text(settings, R.id.countryText));
        // The version string comes from the app build as shown in the settings screen.
        assertEquals("1.0.51", AppHost.text(settings, R.id.appVersion));
        AppHost.click(settings, R.id.facebook);
        // AppHost.started reads the intent the app sent to another app without launching it; the
        // intent carries the page address.
        assertEquals("https://facebook.com/elbedor", AppHost.started().getDataString());
        AppHost.click(settings, R.id.whatsapp);
        assertEquals("http://api.whatsapp.com/send?phone=201000000000", AppHost.started().getDataString());
        TextView notifications = settings.findViewById(R.id.enableNotification);
        AppHost.click(notifications);
        assertTrue(AppHost.shows(settings, "Notifications turned off"));
        assertTrue(AppHost.shows(AppHost.open(settings, R.id.Terms), "Plans are refunded within 7 days of purchase."));
        Activity password = AppHost.open(settings, R.id.passwordLay);
        AppHost.fill(password, R.id.new_password, "fresh123", R.id.confirm_password, "fresh123");
        AppHost.click(password, R.id.update);
        // The new password and its confirmation are filled, but the old one is still required.
        assertEquals("This field is required", AppHost.error(password, R.id.old_password));
        AppHost.type(password, R.id.old_password, "member123");
        AppHost.click(password, R.id.update);
        assertTrue(password.isFinishing());

        // Logging in with the new password after signing out proves the change reached the
        // backend.
        home = AppHost.logIn((LoginActivity) AppHost.open(settings, R.id.SignOut), "member", "fresh123");
        settings = (AppSettingActivity) AppHost.open(home.getParent(), R.id.SettingLay);
        assertFalse(((Checkable) settings.findViewById(R.id.enableNotification)).isChecked());
        AppHost.click(settings, R.id.languageLay);
        AppHost.clickInDialog(R.id.arabic_layout);
        // Choosing the language finishes settings; its result goes back to MainActivity, which
        // restarts.
        assertTrue(settings.isFinishing());
        AppHost.result(settings, home.getParent());
        // The first activity started after the result is launched and not checked; the second is
        // the restarted MainActivity.
        AppHost.next();
        MainActivity main = (MainActivity) AppHost.next();
        layout(main.getWindow().getDecorView());
        // The decor view is laid out before its layout direction is read, and it is now right to
        // left.
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());
        settings = (AppSettingActivity) AppHost.open(main, R.id.SettingLay);
        // After the switch, the language row reads English.
        assertEquals("English", AppHost.text(settings, R.id.languageText));
        Activity picker = AppHost.open(settings, R.id.CountryLay);
        // The first country and then its second city are picked; the picker's result goes back to
        // settings.
        AppHost.click(AppHost.row((RecyclerView) picker.findViewById(R.id.recyclerview_country), 0));
        AppHost.click(AppHost.row((RecyclerView) picker.findViewById(R.id.recyclerview_city), 1));
        AppHost.result(picker, settings);
        // The country text joins the country and the city with a spaced hyphen, and a snackbar
        // confirms the change.
        assertEquals("Egypt - Giza", AppHost.text(settings, R.id.countryText));
        assertTrue(AppHost.shows(settings, settings.getString(R.string.countryChanged)));
    }

    /**
     * Checks that terms which load while the screen is paused still show once it resumes.
     */
    @Test
    public void termsShowAfterTheUserComesBack() {
        Activity home = AppHost.home("member", "member123");
        AppHost.click(AppHost.open(home.getParent(), R.id.SettingLay), R.id.Terms);
        // Built by hand from the intent the settings screen started, so the activity can be paused
        // before any loaded text arrives.
        ActivityController<TermsActivity> terms = Robolectric.buildActivity(TermsActivity.class, AppHost.started())
                .create().start().resume().pause();
        // The terms arrive while the screen is paused; resuming must then show them.
        AppHost.settle();
        terms.resume();
        assertTrue(AppHost.shows(terms.get(), "Plans are refunded within 7 days of purchase."));
    }

    /**
     * Cancelling the confirm leaves the account in place; confirming deletes it and returns to
     * login.
     */
    @Test
    public void deleteMyAccount() {
        Activity home = AppHost.home("member", "member123");
        AppSettingActivity settings = (AppSettingActivity) AppHost.open(home.getParent(), R.id.SettingLay);
        DeleteAccountActivity delete = (DeleteAccountActivity) AppHost.open(settings, R.id.delete_accountLay);
        AppHost.click(delete, R.id.delete);
        AppHost.clickInDialog(R.id.bt_negative);
        // Cancelling leaves the success panel hidden, so nothing was deleted.
        assertEquals(View.GONE, delete.findViewById(R.id.success_lay).getVisibility());
        AppHost.click(delete, R.id.delete);
        AppHost.clickInDialog(R.id.bt_positive);
        assertEquals(View.VISIBLE, delete.findViewById(R.id.success_lay).getVisibility());
        // Runs the main looper's timers three seconds ahead; after that the app has started the
        // login screen.
        AppHost.wait(3000);
        LoginActivity login = (LoginActivity) AppHost.next();
        AppHost.type(login, R.id.username, "member");
        AppHost.type(login, R.id.password, "member123");
        AppHost.click(login, R.id.sign_in_button);
        // The deleted account's old name and password are refused.
        assertTrue(AppHost.shows(login, "Wrong user name or password"));
    }

    /**
     * Checks the gym's about screen as a member, then the contact form.
     */
    @Test
    public void aboutAndContactTheGym() {
        Activity home = AppHost.home("member", "member123");
        GymInfoActivity info = (GymInfoActivity) AppHost.open(home.getParent(), R.id.AboutUsLay);
        assertTrue(AppHost.shows(info, "Elbedor Gym"));
        assertTrue(AppHost.shows(info, "A friendly neighbourhood gym."));
        assertTrue(AppHost.shows(info, "12 Nile Street, Cairo"));
        // A member gets no edit button on the gym info screen.
        assertEquals(View.GONE, info.findViewById(R.id.updateGym).getVisibility());
        AppHost.click(AppHost.row(info.findViewById(R.id.recyclerview), 0));
        // Tapping the first phone row starts a dial intent with that number.
        assertEquals("tel:+201000000010", AppHost.started().getDataString());

        ContactUsActivity contact = (ContactUsActivity) AppHost.open(home.getParent(), R.id.ContactUsLay);
        // The contact form is filled in with the logged-in user's e-mail.
        assertEquals("member@elbedor.example", AppHost.text(contact, R.id.email));
        AppHost.click(contact, R.id.sendMessage);
        assertEquals("This field is required", AppHost.error(contact, R.id.enquiry));
        AppHost.type(contact, R.id.enquiry, "Are you open on Fridays?");
        AppHost.click(contact, R.id.sendMessage);
        assertTrue(AppHost.shows(contact, "Message sent"));
        // After sending, the enquiry field is cleared.
        assertEquals("", AppHost.text(contact, R.id.enquiry));
    }

    /**
     * As admin, edits gym 2's phones, photo, location and texts, and checks what the info screen
     * shows afterwards.
     */
    @Test
    public void editTheGymProfile() throws IOException {
        Activity home = AppHost.home("admin", "admin123");
        GymInfoActivity info = (GymInfoActivity) AppHost.open(home.getParent(), R.id.AboutUsLay);
        GymUpdateActivity update = (GymUpdateActivity) AppHost.open(info, R.id.updateGym);
        assertEquals("Elbedor Gym", AppHost.text(update, R.id.gym_name_en));
        AppHost.click(update, R.id.addMobile);
        AppHost.clickInDialog(R.id.add);
        // Adding an empty number keeps the dialog open with an error on its phone field.
        assertEquals("This field is required", AppHost.dialogError(R.id.phone));
        AppHost.typeInDialog(R.id.phone, "01000000020");
        AppHost.clickInDialog(R.id.add);
        RecyclerView phones = update.findViewById(R.id.recyclerview);
        // Two rows: the seeded number and the one just added.
        assertEquals(2, AppHost.count(phones));
        // Editing row 0 replaces the seeded number; both numbers are checked on the info screen at
        // the end.
        AppHost.clickInRow(phones, 0, R.id.edit);
        AppHost.typeInDialog(R.id.phone, "01000000011");
        AppHost.clickInDialog(R.id.add);

        AppHost.pickImage(update, R.id.customer_photo);
        // The photo is uploaded as soon as it is picked, before the form is submitted.
        assertTrue(AppHost.shows(update, "Image updated"));
        AppHost.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapHost.place(30.05, 31.24);
        AppHost.click(update, R.id.detectLocation);
        MapHost.pick(update);
        // With the device placed at 30.05, 31.24, the field shows the picked point as latitude and
        // longitude joined by a comma.
        assertEquals("30.05,31.24", AppHost.text(update, R.id.detectLocation));
        assertTrue(AppHost.shows(update, "Gym updated"));
        // The new location is saved at once, so gym 2's stored longitude is already 31.24, with
        // zero tolerance.
        assertEquals(31.24, backend.record("gyms", 2).get("lng").getAsDouble(), 0);

        AppHost.type(update, R.id.email, "");
        AppHost.click(update, R.id.update);
        assertEquals("This field is required", AppHost.error(update, R.id.email));
        AppHost.type(update, R.id.email, "hello@elbedor.example");
        AppHost.type(update, R.id.gym_name_en, "");
        // An empty English name keeps the screen open, which is all the test checks for this case.
        AppHost.click(update, R.id.update);
        assertFalse(update.isFinishing());
        AppHost.type(update, R.id.gym_name_en, "Elbedor Fitness");
        AppHost.click(update, R.id.update);
        assertTrue(update.isFinishing());
        // The result goes back to the info screen, which then shows the saved name, e-mail and
        // both numbers.
        AppHost.result(update, info);
        assertTrue(AppHost.shows(info, "Elbedor Fitness"));
        assertTrue(AppHost.shows(info, "hello@elbedor.example"));
        assertTrue(AppHost.shows(info, "01000000011"));
        assertTrue(AppHost.shows(info, "01000000020"));
    }

    /**
     * Drags the map away from the device's position, then checks the floating button brings the
     * centre back to it.
     */
    @Test
    public void myLocationButtonCentresTheMap() {
        Activity home = AppHost.home("admin", "admin123");
        GymInfoActivity info = (GymInfoActivity) AppHost.open(home.getParent(), R.id.AboutUsLay);
        GymUpdateActivity update = (GymUpdateActivity) AppHost.open(info, R.id.updateGym);
        AppHost.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapHost.place(30.05, 31.24);
        AppHost.click(update, R.id.detectLocation);
        Activity map = AppHost.next();
        MapHost.drag(map, 29.5, 30.5);
        AppHost.click(map, R.id.fab);
        assertEquals(30.05, MapHost.centre(map).latitude, 1e-9);
        assertEquals(31.24, MapHost.centre(map).longitude, 1e-9);
    }

    /**
     * Checks that with only the coarse permission granted, the map still opens centred on the
     * device.
     */
    @Test
    public void approximateLocationAloneStillFindsTheDevice() {
        Activity home = AppHost.home("admin", "admin123");
        GymInfoActivity info = (GymInfoActivity) AppHost.open(home.getParent(), R.id.AboutUsLay);
        GymUpdateActivity update = (GymUpdateActivity) AppHost.open(info, R.id.updateGym);
        AppHost.grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        MapHost.place(30.05, 31.24);
        AppHost.click(update, R.id.detectLocation);
        Activity map = AppHost.next();
        assertEquals(30.05, MapHost.centre(map).latitude, 1e-9);
    }

    /**
     * As admin, creates a second gym, checks that gym 2 is left as it was, then selects the new
     * gym.
     */
    @Test
    public void createANewGym() {
        Activity home = AppHost.home("admin", "admin123");
        GymAddActivity add = (GymAddActivity) AppHost.open(home.getParent(), R.id.addGymLay);
        AppHost.fill(add, R.id.gym_name_en, "Iron Temple", R.id.gym_name_ar, "Iron Temple (ar)", R.id.email, "info@irontemple.example");
        AppHost.click(add, R.id.update_action);
        // Name, Arabic name and e-mail are filled, but capacity is still required.
        assertEquals("This field is required", AppHost.error(add, R.id.capacity));
        AppHost.type(add, R.id.capacity, "40");
        AppHost.type(add, R.id.gym_address_en, "5 Tahrir Square");
        AppHost.grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MapHost.place(30.0478, 31.2336);
        AppHost.click(add, R.id.detectLocation);
        MapHost.pick(add);
        assertEquals("30.0478,31.2336", AppHost.text(add, R.id.detectLocation));
        AppHost.click(add, R.id.update_action);
        assertTrue(add.isFinishing());
        // The add screen returns the extra "update" set to "true" to whichever screen started it.
        assertEquals("true", shadowOf(add).getResultIntent().getStringExtra("update"));
        // Gym 2 keeps its seeded latitude, so creating a gym did not write over the current one.
        assertEquals("30.0444", backend.record("gyms", 2).get("lat").getAsString());
        GymListActivity gyms = (GymListActivity) AppHost.open(home.getParent(), R.id.changeGymLay);
        assertEquals(2, AppHost.count(gyms.findViewById(R.id.recyclerview)));
        assertTrue(AppHost.shows(gyms, "Iron Temple"));
        // The new gym is row 1; selecting it stores its latitude in the app's local Settings.
        AppHost.click(AppHost.row(gyms.findViewById(R.id.recyclerview), 1));
        assertEquals("30.0478", new Settings(gyms).getGymSetting().getLat());
    }

    /**
     * Opens the add screen from a review list, rates and comments, sends, and checks that the
     * screen confirms and finishes; the caller reopens the list to see the new entry.
     */
    private static void review(Activity list, float stars, String comment) {
        GymRateAddActivity add = (GymRateAddActivity) AppHost.open(list, R.id.add_review);
        ((RatingBar) add.findViewById(R.id.rate)).setRating(stars);
        AppHost.type(add, R.id.comment_et, comment);
        AppHost.click(add, R.id.send_comment);
        assertTrue(AppHost.shows(add, "Comment added"));
        assertTrue(add.isFinishing());
    }

    /**
     * Checks posting reviews as a member and as a trainer, then the review list and the clients'
     * reviews screen.
     */
    @Test
    public void readAndWriteGymReviews() {
        Activity home = AppHost.home("member", "member123");
        GymRateActivity reviews = (GymRateActivity) AppHost.open(home.getParent(), R.id.RateGymLay);
        // Gym 2 starts with no reviews.
        assertTrue(AppHost.shows(reviews, "0 reviews"));
        GymRateAddActivity add = (GymRateAddActivity) AppHost.open(reviews, R.id.add_review);
        AppHost.click(add, R.id.send_comment);
        // An empty comment is refused before anything is sent.
        assertEquals("This field is required", AppHost.error(add, R.id.comment_et));
        review(reviews, 5, "Great coaches");

        home = AppHost.switchUser(home, "trainer", "trainer123");
        AppSettingActivity settings = (AppSettingActivity) AppHost.open(home.getParent(), R.id.SettingLay);
        // The trainer reaches the same reviews through settings and sees the member's comment.
        reviews = (GymRateActivity) AppHost.open(settings, R.id.gymReviews);
        assertTrue(AppHost.shows(reviews, "Great coaches"));
        // A rating of zero stars is still accepted.
        review(reviews, 0, "Clean and friendly");
        // Opened again so the list loads both reviews.
        reviews = (GymRateActivity) AppHost.open(settings, R.id.gymReviews);
        RecyclerView list = reviews.findViewById(R.id.recyclerview);
        assertEquals(2, AppHost.count(list));
        assertTrue(AppHost.shows(reviews, "2 reviews"));
        assertTrue(AppHost.shows(reviews, "Mona Member"));
        assertTrue(AppHost.shows(reviews, "Clean and friendly"));
        // The clients' reviews screen comes from the drawer; its two entries come from the seed
        // data.
        Activity clients = AppHost.open(home.getParent(), R.id.clientsReviewsLay);
        assertEquals(2, AppHost.count(clients.findViewById(R.id.picker)));
        assertTrue(AppHost.shows(clients, "Ran my first 10 km."));
    }

    /**
     * Works as a guest: enters the app without logging in and opens the calculator from the
     * drawer.
     */
    @Test
    public void bmiCalculator() {
        LoginActivity login = AppHost.loginScreen();
        MainActivity main = (MainActivity) AppHost.open(login, R.id.sign_in_gym);
        BMICalculationActivity bmi = (BMICalculationActivity) AppHost.open(main, R.id.BMILay);
        AppHost.type(bmi, R.id.height_et, "180");
        AppHost.click(bmi, R.id.button);
        // A height without a weight is refused on the weight field.
        assertEquals("This field is required", AppHost.error(bmi, R.id.weight_et));
        AppHost.type(bmi, R.id.weight_et, "90");
        AppHost.click(bmi, R.id.button);
        // 90 / (1.80 × 1.80) = 90 / 3.24 = 27.77…, shown as 27.8 with one decimal; a value between
        // 25 and 30 is labelled Overweight.
        assertEquals("27.8", AppHost.text(bmi, R.id.bmi));
        assertEquals("Overweight", AppHost.text(bmi, R.id.header));
        assertEquals(View.VISIBLE, bmi.findViewById(R.id.result_lay).getVisibility());
    }
}
