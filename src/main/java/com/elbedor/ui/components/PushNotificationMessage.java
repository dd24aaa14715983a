/*
 * Builds and posts the push notification the app shows for an incoming message, and picks which
 * screen a tap opens from the message's object type. notify first checks a user preference and
 * returns early when it is off. Otherwise it registers the notification channel on Android O and
 * later, builds the notification, raises the stored launcher badge count, and attaches a tap
 * intent chosen by a switch over the object string. Every notification goes out under one fixed
 * tag and id 0, so a new one replaces the last, and cancel removes it.
 */
package com.elbedor.ui.components;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.elbedor.R;
import com.elbedor.tools.Settings;
import com.elbedor.ui.activities.SplashActivity;
import com.elbedor.ui.activities.body.ProgressListActivity;
import com.elbedor.ui.activities.category.CategoriesListActivity;
import com.elbedor.ui.activities.classes.ClassesDetailsActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.activities.memberships.MembershipsActivity;
import com.elbedor.ui.activities.news.NewsDetailsActivity;
import com.elbedor.ui.activities.notification.NotificationsActivity;
import com.elbedor.ui.activities.nutrition.NutritionActivity;
import com.elbedor.ui.activities.offer.OffersDetailsActivity;
import com.elbedor.ui.activities.product.ProductsListActivity;
import com.elbedor.ui.activities.trainers.TrainerRequestsActivity;
import com.elbedor.ui.activities.users.UsersProfileActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Has only static members, so it is used through notify and cancel without an instance.
 */
public class PushNotificationMessage {

    /**
     * Used both for the channel created on Android O and later and for the builder, so the two
     * always name the same channel. Renaming it registers a new channel rather than changing the
     * existing one.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "channel_id";
    /**
     * Channel name the system shows in the app's notification settings.
     */
    public static final String CHANNEL_NAME = "Notification Channel";
    /**
     * Together with id 0, this tag identifies the single notification slot that notify posts to
     * and cancel clears.
     */
    private static final String NOTIFICATION_TAG = "PushMessage";

    /**
     * Values the object argument is compared against in the switch below. Matching is exact and
     * case-sensitive, so "News" would not hit NEWS and would go to the default branch instead.
     */
    private static final String NEWS = "news";
    private static final String VIDEO = "video";
    private static final String IN_BODY = "exercises";
    private static final String PLAN = "plan";
    private static final String CATEGORY = "sections";
    private static final String PRODUCT = "products";
    private static final String OFFERS = "offers";
    private static final String MEALS = "meals";
    private static final String NOTIFICATIONS = "notifications";
    private static final String GALLERY = "gallery";
    private static final String TEAM = "team";
    private static final String CLASS = "classes";
    private static final String TEAM_REQUESTS = "team_requests";

    /**
     * Posts one notification for an incoming push. title becomes both the content title and the
     * ticker, message the body text, and object picks the screen a tap opens. object_id, url and
     * message_id are passed on as intent extras, depending on the branch. When the user has turned
     * notifications off, it returns without posting anything and without touching the badge.
     */
    public static void notify(final Context context, final boolean activeApp, RemoteMessage remoteMessage,
                              final String title, final String message,
                              final String bigMessage,
                              final String url,
                              final String object,
                              final String object_id,
                              final String object_name,
                              final String message_id,
                              final String objectJson) {

        context.getResources();
        Gson gson = new Gson();
        gson.toJson(remoteMessage.getData());

        // The preference key defaults to true, so a user who has never changed the setting still
        // gets notifications; only an explicit false stops them.
        final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (!sp.getBoolean("notifications_new_message", true)) {
            return;
        }
        // Channels exist only from Android O, and registering the channel before building ensures
        // the builder's channel id names a real channel. Re-creating an existing channel on every
        // call does not reset settings the user has changed for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel mChannel = null;
            CharSequence name = CHANNEL_NAME;
            // IMPORTANCE_DEFAULT makes sound but does not pop up over the screen. This value
            // applies only when the channel is first created; after that, the user's own setting
            // wins.
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            mChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, name, importance);
            mChannel.enableLights(true);
            // VISIBILITY_PUBLIC lets the full title and text show on the lock screen.
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationManager mNotificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            mNotificationManager.createNotificationChannel(mChannel);
        }
        // The device's default notification sound. It is set on the builder because, before
        // channels existed, the sound came from the notification itself.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // PRIORITY_DEFAULT and setSound only take effect below Android O; from O on, the channel's
        // importance and sound decide. setAutoCancel removes the notification from the shade once
        // it is tapped.
        final NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setSound(defaultSoundUri)
                        .setSmallIcon(R.drawable.logo)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setGroup("com.nasserpharmacy.WORK_EMAIL")
                        .setGroupSummary(true)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setTicker(title)
                        .setChannelId(NOTIFICATION_CHANNEL_ID)
                        .setNumber(1)
                        .setStyle(new NotificationCompat.BigTextStyle())
                        .setAutoCancel(true);
        /*==============APP BADGE=============*/
        int newNotificationCount = Settings.getBadgeCount(context) + 1;
        // The stored count grows by one on every call that passes the preference check: 4 stored
        // becomes 5, which is saved and then applied. The badge therefore counts pushes received,
        // not notifications currently visible, since each new one replaces the last.
        Settings.setBadgeCount(context,newNotificationCount);
        // ShortcutBadger shows the number on the launcher icon for launchers it supports.
        ShortcutBadger.applyCount(context, newNotificationCount);
        /*==============APP BADGE=============*/

        if (object != null) {
            // Reached only when object is non-null, which matters because a switch on a null
            // String throws NullPointerException. intent is assigned in every branch below.
            Intent intent = null;
            // Every branch builds its PendingIntent with request code 0 and FLAG_UPDATE_CURRENT.
            // PendingIntents for the same activity class match each other because extras are not
            // compared, so a later push to the same screen overwrites the extras of the earlier
            // one. Different screens get separate PendingIntents.
            switch (object) {
                // Opens ProgressListActivity with message_id as pnflag and object_id under the
                // plan_id key. PLAN, CATEGORY, MEALS and TEAM_REQUESTS use the same key, so each
                // of those screens reads plan_id whatever the object kind.
                case IN_BODY:
                    try {
                        intent = new Intent(context, ProgressListActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("plan_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // PLAN opens MembershipsActivity with the same pnflag and plan_id extras as
                // IN_BODY.
                case PLAN:
                    try {
                        intent = new Intent(context, MembershipsActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("plan_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // GALLERY and VIDEO both open ImageActivity and send url rather than object_id,
                // under "image" or "video" respectively; the extra's key is the only difference
                // between the two branches.
                case GALLERY:
                    try {
                        intent = new Intent(context, ImageActivity.class);
                        intent.putExtra("pnflag", message_id);
                        // Concatenating with "" turns a null url into the four-character string
                        // "null" instead of a null extra, so the receiving screen always gets a
                        // non-null String.
                        intent.putExtra("image", "" + url);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                case VIDEO:
                    try {
                        intent = new Intent(context, ImageActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("video", "" + url);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // CATEGORY opens CategoriesListActivity, again passing object_id as plan_id.
                case CATEGORY:
                    try {
                        intent = new Intent(context, CategoriesListActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("plan_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // NEWS, PRODUCT, CLASS, OFFERS and TEAM send object_id under their own keys:
                // news_id, product_id, class_id, offer_id and customer_id respectively. Each
                // receiving screen must read that exact key.
                case NEWS:
                    try {
                        intent = new Intent(context, NewsDetailsActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("news_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                case PRODUCT:
                    try {
                        intent = new Intent(context, ProductsListActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("product_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // MEALS opens NutritionActivity and sends object_id as plan_id, like the
                // plan-style branches.
                case MEALS:
                    try {
                        intent = new Intent(context, NutritionActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("plan_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                case CLASS:
                    try {
                        intent = new Intent(context, ClassesDetailsActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("class_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;

                case OFFERS:
                    try {
                        intent = new Intent(context, OffersDetailsActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("offer_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // TEAM opens UsersProfileActivity with object_id as customer_id.
                case TEAM:
                    try {
                        intent = new Intent(context, UsersProfileActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("customer_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // TEAM_REQUESTS opens TrainerRequestsActivity with object_id as plan_id.
                case TEAM_REQUESTS:
                    try {
                        intent = new Intent(context, TrainerRequestsActivity.class);
                        intent.putExtra("pnflag", message_id);
                        intent.putExtra("plan_id", object_id);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // NOTIFICATIONS opens NotificationsActivity with no extras at all, not even
                // pnflag. The null-object path further down also opens NotificationsActivity, but
                // sets pnflag to "push".
                case NOTIFICATIONS:
                    try {
                        intent = new Intent(context, NotificationsActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    } catch (NumberFormatException e) {
                        intent = new Intent(context, SplashActivity.class);
                        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                        builder.setContentIntent(pIntent);
                    }
                    break;
                // Any object string not listed above, including an empty one, opens SplashActivity
                // with only pnflag set, so unknown types still get a tap action.
                default:
                    intent = new Intent(context, SplashActivity.class);
                    intent.putExtra("pnflag", message_id);
                    PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                    builder.setContentIntent(pIntent);
                    break;
            }
        } else {
            // With no object, a tap opens NotificationsActivity, and pnflag is the literal "push"
            // instead of message_id.
            final Intent intent = new Intent(context, NotificationsActivity.class);
            intent.putExtra("pnflag", "push");
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pIntent);
        }

        // build() runs only after the content intent is set, so the posted notification carries
        // the chosen tap target.
        notify(context, builder.build());
    }


    /**
     * Posts under NOTIFICATION_TAG with id 0, so each call replaces whatever this class showed
     * before; this class never has more than one such notification on screen.
     */
    private static void notify(final Context context, final Notification notification) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(NOTIFICATION_TAG, 0, notification);
    }

    /**
     * Removes the notification posted by notify by matching the same tag and id 0. It does nothing
     * if none is showing, and it leaves the stored badge count unchanged.
     */
    public static void cancel(final Context context) {
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_TAG, 0);
    }

}
