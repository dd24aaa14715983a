package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Customer;

/**
 * Callbacks of a list row for a trainer-session request and its attend, cancel, approve and reject actions.
 */
public interface OnTrainerSessionsClickListener {
    void onItemClick(Customer customer, int position);
    void onAttendClick(Customer customer, int position);
    void onCancelClick(Customer customer, int position);
    void onApproveClick(Customer customer, int position);
    void onRejectClick(Customer customer, int position);
}
