/*
 * Covers the app's start under Robolectric, with a GymBackend started fresh before each test by
 * AppHost.backend(). Each test drives screens through AppHost helpers: it launches an activity,
 * clicks, types and waits, then asks AppHost.next() for the activity started in response, which is
 * null when none was started. Checks are made on the class of the screen that opens and on the
 * texts it shows. chooseGym() is the shared path from the splash screen to the login screen, and
 * several tests build on it.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;

import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.MainActivity;
import com.elbedor.ui.activities.SplashActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.home.HomeAdminActivity;
import com.elbedor.ui.activities.home.HomeTrainerActivity;
import com.elbedor.ui.activities.home.HomeUserActivity;
import com.elbedor.ui.activities.registration.LoginActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import gymbackend.GymBackend;

/** The app's start as a new user meets it: gym list, login for each role, the role's home tab, logout. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * Kept so tests can read and change backend records directly, as the push-token test does with
     * user record 12.
     */
    private GymBackend backend;

    @Before
    public void backend() throws Exception {
        backend = AppHost.backend();
    }

    /**
     * Expects the splash to hand over to the gym list; any other next screen fails on the cast.
     * Row 0 is selected before Continue is pressed so that the login screen can open.
     */
    private LoginActivity chooseGym() {
        AppHost.launch(SplashActivity.class);
        AppHost.wait(1000);
        GymListActivity gyms = (GymListActivity) AppHost.next();
        RecyclerView list = gyms.findViewById(R.id.recyclerview);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(AppHost.shows(gyms, "Elbedor Gym"));
        assertEquals("Continue", AppHost.text(gyms, R.id.button_continue));
        AppHost.click(AppHost.row(list, 0));
        return (LoginActivity) AppHost.open(gyms, R.id.button_continue);
    }

    @Test
    public void startAppChooseGym() {
        List<String> words = AppHost.texts(chooseGym());
        // Compares only from "Skip" to the end, so any texts shown before it are ignored; if
        // "Skip" is missing, indexOf gives -1 and subList throws.
        assertEquals(Arrays.asList("Skip", "Welcome to Elbedor Gym", "Sign in to your account", "Register",
                "Forgot password?", "Sign in", "Continue as guest"), words.subList(words.indexOf("Skip"), words.size()));
    }

    @Test
    public void connectionAtStartStillOpensTheGymList() {
        AppHost.launch(SplashActivity.class);
        // Android sends the sticky connectivity broadcast as soon as the splash registers for it.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is sent after launch and before settling, so the splash receives it while
        // it is starting. The test then expects exactly one gym list and no second screen.
        AppHost.settle();
        AppHost.wait(1000);
        assertTrue(AppHost.next() instanceof GymListActivity);
        assertEquals(null, AppHost.next());
    }

    @Test
    public void logInToTheRoleHome() {
        Activity home = AppHost.home("member", "member123");
        assertTrue(home instanceof HomeUserActivity);
        // Parallel to homes by index: reception lands on the trainer home, like trainer. Each
        // switchUser starts from the previous role's home.
        String[][] staff = {{"admin", "admin123"}, {"trainer", "trainer123"}, {"reception", "reception123"}};
        Class<?>[] homes = {HomeAdminActivity.class, HomeTrainerActivity.class, HomeTrainerActivity.class};
        for (int i = 0; i < staff.length; i++) {
            home = AppHost.switchUser(home, staff[i][0], staff[i][1]);
            assertEquals(homes[i], home.getClass());
        }
    }

    @Test
    public void wrongPasswordShowsTheError() {
        LoginActivity login = chooseGym();
        AppHost.type(login, R.id.username, "member");
        AppHost.type(login, R.id.password, "wrong123");
        AppHost.click(login, R.id.sign_in_button);
        assertTrue(AppHost.shows(login, "Wrong user name or password"));
        // A failed sign-in must keep the user on the login screen without starting any activity.
        assertEquals(null, AppHost.next());
    }

    @Test
    public void gymNameWithAPercentSignOpensLogin() throws Exception {
        // The gym's name is changed on the backend before the login screen is reached, so the
        // login screen must show the name with the percent sign as typed.
        AppHost.post(null, "gyms/update", "id", "2", "en_name", "Elbedor 100% Fit");
        LoginActivity login = AppHost.loginScreen();
        assertTrue(AppHost.shows(login, "Elbedor 100% Fit"));
    }

    @Test
    public void logOutReturnsToLogin() {
        MainActivity main = AppHost.main("member", "member123");
        AppHost.click(main, R.id.SignOutLay);
        AppHost.clickInDialog(R.id.bt_positive);
        assertTrue(AppHost.next() instanceof LoginActivity);
        assertTrue(main.isFinishing());
        // Logging out must also clear the customer-login flag stored in Settings, not only switch
        // screens.
        assertTrue(!new com.elbedor.tools.Settings(main).isCustomerLogin());
    }

    @Test
    public void signingInKeepsThePushTokenRegistered() {
        // The same token is put on the backend record and in local Settings before sign-in.
        // Signing in must leave the backend value unchanged rather than clearing or replacing it.
        backend.record("users", 12).addProperty("push_token", "device-1");
        LoginActivity login = chooseGym();
        new Settings(login).setCustomerPushNotificationToken("device-1");
        AppHost.logIn(login, "member", "member123");
        assertEquals("device-1", backend.record("users", 12).get("push_token").getAsString());
    }

    @Test
    public void loginWithNoGymStoredOpensTheGymList() {
        // LoginActivity is opened directly with no gym chosen, so it must redirect to the gym list
        // and finish itself.
        LoginActivity login = AppHost.launch(LoginActivity.class);
        assertTrue(AppHost.next() instanceof GymListActivity);
        assertTrue(login.isFinishing());
    }
}
