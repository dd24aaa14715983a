package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Chat;

/**
 * Callbacks of a list row for a chat and its person.
 */
public interface OnChatClickListener {
    void onItemClick(Chat item, int pos);
    void onPersonClick(Chat item, int pos);
}
