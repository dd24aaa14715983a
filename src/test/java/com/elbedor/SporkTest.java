/*
 * Launches NotificationsDetailsActivity with a Notifications object parsed from JSON and passed
 * under the extra key "notifications". It then checks that the layout, toolbar and text views were
 * bound and filled from that extra. Finally it clicks the image area and checks that ImageActivity
 * is started with the full image URL.
 */
package com.elbedor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.appcompat.widget.Toolbar;

import com.elbedor.app.Constants;
import com.elbedor.data.model.Notifications;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.activities.notification.NotificationsDetailsActivity;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Spork's stand-in binding a real screen: its @BindLayout, its @BindView fields and a @BindClick method. */
@RunWith(RobolectricTestRunner.class)
public class SporkTest {

    @Before
    public void backend() throws Exception {
        AppHost.backend();
    }

    @Test
    public void bindsTheLayoutTheViewsAndAClickOfARealScreen() {
        // Only title, action and image are set. The asserts expect title in R.id.text and action
        // in R.id.body, while R.id.title shows the app name.
        Notifications notification = new Gson().fromJson("{\"title\":\"Class moved\",\"action\":\"Yoga starts at 9:00.\","
                + "\"image\":\"yoga.png\"}", Notifications.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationsDetailsActivity.class);
        intent.putExtra("notifications", notification);
        NotificationsDetailsActivity screen = AppHost.launch(NotificationsDetailsActivity.class, intent);

        // Finding image_lay in the content view shows the screen's layout was set before the views
        // were read.
        assertNotNull(shadowOf(screen).getContentView().findViewById(R.id.image_lay));
        assertEquals(screen.getString(R.string.notificationsDetails), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(screen.getString(R.string.app_name), AppHost.text(screen, R.id.title));
        assertEquals("Class moved", AppHost.text(screen, R.id.text));
        assertEquals("Yoga starts at 9:00.", AppHost.text(screen, R.id.body));

        AppHost.click(screen, R.id.image_lay);
        Intent opened = AppHost.started();
        assertEquals(ImageActivity.class.getName(), opened.getComponent().getClassName());
        // The image name is joined to the base URL by plain concatenation.
        assertEquals(Constants.APP_BASE_IMAGE_URL + "yoga.png", opened.getStringExtra("image"));
    }
}
