package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Phone;

/**
 * Callbacks of a list row for a gym phone number: open, delete, edit.
 */
public interface OnPhoneClickListener {
    void onItemClick(Phone item, int position);
    void onDeleteClick(Phone item, int position);
    void onEditClick(Phone model, int position);
}
