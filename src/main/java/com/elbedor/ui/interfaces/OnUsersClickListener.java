package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Customer;

/**
 * Callbacks of a list row for a user row and its options menu.
 */
public interface OnUsersClickListener {
    void onUser(Customer customer, int position);
    void onMore(Customer customer, int position, View more);
}
