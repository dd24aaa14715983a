package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Customer;

/**
 * Callbacks of a list row for a booking user and its approve and cancel actions.
 */
public interface OnClassUsersClickListener {
    void onItemClick(Customer customer, int position);
    void onApproveClick(Customer customer, int position);
    void onCancelClick(Customer customer, int position);
}
