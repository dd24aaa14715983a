package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Notifications;

/**
 * Callbacks of a list row for a notification.
 */
public interface OnNotificationsClickListener {
    void onNotification(Notifications notifications, int position);
}
