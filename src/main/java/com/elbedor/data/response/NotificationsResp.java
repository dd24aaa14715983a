/*
 * Wraps the notifications list in one getter; data stays null when it was not filled.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Notifications;

import java.util.ArrayList;

/**
 * The payload of NotificationsResponse: notifications.
 */
public class NotificationsResp {
    private ArrayList<Notifications> data;

    public ArrayList<Notifications> getData() {
        return data;
    }
}
