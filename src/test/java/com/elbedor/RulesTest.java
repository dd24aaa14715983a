/*
 * Checks app-wide rules against the backend that AppHost.backend() returns: how Tools.errorMessage
 * turns failed calls into a code and a message, what the app does on 401 and 503 answers, the
 * Validator form checks, the Tools date and token helpers, role-based screens and the gym's
 * feature list. The @Before hook stores the backend handle, and tests edit its records in place
 * before driving a screen or a call, so each edit must come before whatever reads it. One helper
 * turns an Observable into the exception it throws, and another consumes the intents started so
 * far, so later checks see only launches that follow.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.SplashActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.offer.OffersListActivity;
import com.elbedor.ui.activities.registration.LoginActivity;
import com.elbedor.ui.activities.users.UsersListActivity;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.tools.Validator;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;

import gymbackend.GymBackend;
import rx.Observable;

/** The rules the jobs rest on: error answers, form checks, dates, request keys, roles and feature flags. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * Backend handle set before each test; tests change its records, mostly the gym with id 2, to
     * shape what the app's calls get back.
     */
    private GymBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppHost.backend();
    }

    /**
     * Runs the call synchronously and returns the exception that its first item raised. Only
     * RuntimeException is caught, so any other throwable fails the test. An Observable that
     * completes without items makes first() throw NoSuchElementException, which is returned like
     * any call failure.
     */
    private static Throwable error(Observable<?> call) {
        try {
            call.toBlocking().first();
        } catch (RuntimeException e) {
            return e;
        }
        // fail throws an AssertionError, so the null return after it is never reached; Java still
        // requires a return statement.
        fail("the call succeeded");
        return null;
    }

    /**
     * Each call to AppHost.started() must consume one recorded intent, or this loop would never
     * end; it stops at the first null.
     */
    private static void forgetStartedActivities() {
        while (AppHost.started() != null) {
            continue;
        }
    }

    @Test
    public void errorMessageGivesTheHttpCodeAndTheBodysMessage() {
        // A bearer token that matches no session gives 401, and the message is read from the
        // answer's body. Tools.md5(2) with gym id 2 is the same secret-token pairing the other
        // calls use.
        ErrorMessage revoked = Tools.errorMessage(error(WebService.getInstance().getRouter()
                .getUserProfile("bearer no-such-session", Tools.md5(2), 2, 12, "en")));
        assertEquals(401, revoked.getCode());
        assertEquals("Please log in again", revoked.getMessage());
        // Clearing is_active on gym 2 makes the next gym call answer 503.
        backend.record("gyms", 2).addProperty("is_active", 0);
        ErrorMessage suspended = Tools.errorMessage(error(WebService.getInstance().getRouter()
                .getOffersList(Tools.md5(2), 2, "en", 1)));
        assertEquals(503, suspended.getCode());
        assertEquals("This gym is suspended", suspended.getMessage());
        // A connection failure has no HTTP answer, so the code is 0 and the message is the
        // exception's own text.
        ErrorMessage offline = Tools.errorMessage(new ConnectException("Failed to connect to the gym"));
        assertEquals(0, offline.getCode());
        assertEquals("Failed to connect to the gym", offline.getMessage());
    }

    @Test
    public void a401EndsTheSessionAndA503DropsTheGymChoice() throws Exception {
        AppHost.home("member", "member123");
        forgetStartedActivities();
        // The backend is fetched again before the relaunch. The asserts below expect the stored
        // session to be refused with 401: MainActivity finishes, LoginActivity follows, and the
        // customer id, bearer and login flag are cleared while the gym choice is kept.
        AppHost.backend();
        AppHost.launch(SplashActivity.class);
        AppHost.wait(1000);
        MainActivity main = (MainActivity) AppHost.next();
        LoginActivity login = (LoginActivity) AppHost.next();
        Settings settings = new Settings(login);
        assertTrue(main.isFinishing());
        assertFalse(settings.isCustomerLogin());
        assertEquals(0, settings.getCustomerInfo(login).getId());
        assertEquals("", settings.getCustomerTokenBearer());
        assertTrue(settings.isGymSelected());

        // Logs in again. The screen returned is a tab, and its parent is the MainActivity that
        // holds the tabs.
        main = (MainActivity) AppHost.logIn(login, "member", "member123").getParent();
        forgetStartedActivities();
        // Suspending the gym after login makes the load behind tab 1, the offers tab, get a 503.
        // That finishes the tab, opens the gym list and clears both the gym choice and the login.
        backend.record("gyms", 2).addProperty("is_active", 0);
        main.switchTab(1);
        Activity offers = AppHost.tab(main);
        assertTrue(offers instanceof OffersListActivity);
        assertTrue(offers.isFinishing());
        GymListActivity gyms = (GymListActivity) AppHost.next();
        assertFalse(settings.isGymSelected());
        assertFalse(settings.isCustomerLogin());
        assertTrue(AppHost.shows(gyms, "Elbedor Gym"));
    }

    @Test
    public void aSplashWhoseSettingsKeepFailingStillMovesOn() throws Exception {
        AppHost.home("member", "member123");
        forgetStartedActivities();
        // With gym 2 inactive before launch, the splash's calls fail. The splash must still finish
        // and hand over to MainActivity rather than stay open.
        AppHost.backend().record("gyms", 2).addProperty("is_active", 0);
        Activity splash = AppHost.launch(SplashActivity.class);
        AppHost.wait(1000);
        assertTrue(splash.isFinishing());
        assertTrue(AppHost.next() instanceof MainActivity);
    }

    @Test
    public void validatorAcceptsWellFormedFieldsOnly() {
        // The accepted forms include a leading +20, spaces and a hyphen, and Arabic-Indic digits.
        for (String mobile : new String[]{"01012345678", "+201012345678", "010 1234-5678", "\u0660\u0661\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668"})
            assertTrue(mobile, Validator.isValidMobile(mobile));
        // The rejected cases are 7 digits, a trailing letter, 16 digits, an empty string and null;
        // null must give false rather than throw.
        for (String mobile : new String[]{"1234567", "0101234567a", "0101234567890123", "", null})
            assertFalse(mobile, Validator.isValidMobile(mobile));
        for (String email : new String[]{"member@elbedor.example", "mona.m+gym@mail.co.uk"})
            assertTrue(email, Validator.isEmailValid(email));
        // These fail: an empty domain, no @, a domain without a dot, a space in the local part,
        // and null.
        for (String email : new String[]{"member@", "member.elbedor.example", "a@b", "mona m@mail.com", null})
            assertFalse(email, Validator.isEmailValid(email));
        // Six characters pass and five fail, and null gives false.
        assertTrue(Validator.isPasswordValid("secret"));
        assertFalse(Validator.isPasswordValid("12345"));
        assertFalse(Validator.isPasswordValid(null));
    }

    @Test
    public void datesAreSentAsTheBackendsAndShownAsReadable() {
        // Keeps only the date part of a full timestamp.
        assertEquals("2024-03-05", Tools.convertToDate("2024-03-05 14:30:00"));
        // Arabic-Indic digits come back as ASCII digits in the same yyyy-MM-dd shape.
        assertEquals("2024-03-05", Tools.convertDateOnly2("\u0662\u0660\u0662\u0664-\u0660\u0663-\u0660\u0665"));
        // Shown format is day, short month, year and a 12-hour clock, so 14:30 becomes 02:30 PM.
        assertEquals("05 Mar 2024 02:30 PM", Tools.getGeneralDateTime("2024-03-05 14:30:00"));
        assertEquals("05 Mar 2024", Tools.convertDateOnly("2024-03-05 14:30:00"));
        // Single-digit month and day are accepted and padded on output.
        assertEquals("05 Mar 2024", Tools.getFreezeDate("2024-3-5"));
        // Gives the day after the given date: 5 Mar becomes 06 Mar.
        assertEquals("06 Mar 2024", Tools.unfreezeCount("2024-3-5"));
        assertEquals("02:30 PM", Tools.convertDateDriver("2024-03-05 14:30:00"));
        // The same day in two formats, one with a time, compares true; the 6th against the 5th
        // compares false.
        assertTrue(Tools.compareDat("2024-3-5", "2024-03-05 10:00:00"));
        assertFalse(Tools.compareDat("2024-03-06", "2024-03-05 10:00:00"));
        // Today's own date gives true and a date in 2000 gives false.
        assertTrue(Tools.getCurrentDateTimeDiff(Tools.getCurrentDate()));
        assertFalse(Tools.getCurrentDateTimeDiff("2000-01-01"));
        // Text that is not a date is returned unchanged instead of throwing.
        assertEquals("soon", Tools.getFreezeDate("soon"));
    }

    @Test
    public void secretTokenIsTheLowercaseHexMd5OfTheGymId() {
        // Each token is 32 lowercase hex characters. md5(2) is the token the calls above send for
        // gym id 2, and md5_2 takes no argument, so its expected value is fixed.
        assertEquals("c81e728d9d4c2f636f067f89cc14862c", Tools.md5(2));
        assertEquals("02e74f10e0327ad868d138f2b4fdd6f0", Tools.md5(27));
        assertEquals("25a605d884196e1f7cf10db37fc1cc71", Tools.md5_2());
    }

    @Test
    public void receptionGetsTheUsersListWithoutPackages() {
        Activity home = AppHost.home("reception", "reception123");
        // Role id 4 is the reception role that the checks below rely on.
        assertEquals(4, Tools.getRoleID(home));
        MainActivity main = (MainActivity) home.getParent();
        assertEquals(View.VISIBLE, main.findViewById(R.id.users_lay).getVisibility());
        UsersListActivity users = (UsersListActivity) AppHost.open(main, R.id.users_lay);
        assertEquals(View.VISIBLE, users.findViewById(R.id.add).getVisibility());
        assertEquals(View.VISIBLE, users.findViewById(R.id.control).getVisibility());
        assertEquals("Users", ((TextView) users.findViewById(R.id.title)).getText().toString());
        // On the trainers tab, reception sees no addPackage control, yet still sees the trainer
        // rows.
        AppHost.click(users, R.id.tab_trainers);
        assertEquals(View.GONE, users.findViewById(R.id.addPackage).getVisibility());
        assertTrue(AppHost.shows(users, "Tarek Trainer"));
    }

    @Test
    public void aFeatureMissingFromTheGymHidesItsEntries() {
        // The gym's features array decides which entries appear. It must be edited before login,
        // since login reads it.
        JsonArray features = backend.record("gyms", 2).getAsJsonArray("features");
        // JsonArray.remove matches by equality, and JsonPrimitive compares by value, so a new
        // primitive removes the stored one.
        features.remove(new com.google.gson.JsonPrimitive("offers"));
        features.remove(new com.google.gson.JsonPrimitive("galleries"));
        MainActivity main = AppHost.main("member", "member123");
        List<String> labels = new ArrayList<>();
        try {
            // The loop has no bound. It ends only when one of these calls throws
            // IndexOutOfBoundsException after i passes the last tab, and the size check sits in
            // that catch.
            for (int i = 0; ; i++) {
                main.getTabHost().setCurrentTab(i);
                View tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getIndicatorAsView();
                labels.add(((TextView) tab.findViewById(R.id.text)).getText().toString());
            }
        } catch (IndexOutOfBoundsException allTabsSeen) {
            // Three tabs remain once offers is dropped.
            assertEquals(3, labels.size());
        }
        assertFalse(labels.contains("Offers"));
        assertTrue(labels.contains("Classes"));
        // Missing galleries hides the gallery entry while videos, still listed, stays visible.
        assertEquals(View.GONE, main.findViewById(R.id.galleryLay).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.videosLay).getVisibility());
    }

    @Test
    public void thePublicWorkoutCallLeavesPrivateWorkoutsOut() throws Exception {
        // The trainer adds a private workout. The public call then returns one workout and the
        // private variant returns two, so the new one shows only in the latter.
        AppHost.post("trainer", "workouts/create", "name", "Private drill", "is_public", "0");
        Router router = WebService.getInstance().getRouter();
        assertEquals(1, router.getWorkoutGeneral(Tools.md5(2), 2, "en", null, 0, 1).toBlocking().first().getResponse().getData().size());
        assertEquals(2, router.getWorkoutGeneralPrivate(Tools.md5(2), 2, "en", null, 0, 1).toBlocking().first().getResponse().getData().size());
    }

    @Test
    public void walletsListedBeforeAnotherFeatureKeepCoinsOn() {
        // Removing register and appending it with JsonArray.add places it last in the array.
        JsonArray features = backend.record("gyms", 2).getAsJsonArray("features");
        features.remove(new JsonPrimitive("register"));
        features.add("register");
        LoginActivity login = AppHost.loginScreen();
        AppHost.type(login, R.id.username, "member");
        AppHost.type(login, R.id.password, "member123");
        AppHost.click(login, R.id.sign_in_button);
        // After login, the settings read from the next screen must still report coins on whatever
        // the order of features, so the lookup cannot depend on position.
        assertTrue(new Settings(AppHost.next()).isCoins());
    }
}
