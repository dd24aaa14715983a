package com.elbedor.ui.components;

import com.elbedor.tools.Settings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

/**
 * Receives the gym's push messages and hands their data fields (title, message, url, object,
 * object_id, object_name, message_id) to PushNotificationMessage; keeps the device's push token
 * in Settings.
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        String title = data.get("title");
        String message = data.get("message");
        if (title == null && remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            message = remoteMessage.getNotification().getBody();
        }
        PushNotificationMessage.notify(this, true, remoteMessage, title, message, message,
                data.get("url"), data.get("object"), data.get("object_id"), data.get("object_name"),
                data.get("message_id"), new Gson().toJson(data));
    }

    @Override
    public void onNewToken(String token) {
        new Settings(this).setCustomerPushNotificationToken(token);
    }
}
