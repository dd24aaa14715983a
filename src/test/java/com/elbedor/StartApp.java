package com.elbedor;

import android.app.Activity;

import com.elbedor.ui.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): starts the backend stand-in, launches SplashActivity under Robolectric, lets the app
 * run until it settles on its first screen and prints that screen. Run by name: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppHost.backend();
        Activity screen = AppHost.launch(SplashActivity.class);
        for (Activity next = screen; next != null; next = AppHost.next()) {
            screen = next;
            AppHost.wait(1000);
        }
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppHost.texts(screen)) {
            System.out.println("  " + text);
        }
    }
}
