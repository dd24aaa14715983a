package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Customer;

/**
 * Callbacks of a list row for a member of a membership plan.
 */
public interface MembershipsUsersClickListener {
    void onItemClick(Customer item, int position);
}
