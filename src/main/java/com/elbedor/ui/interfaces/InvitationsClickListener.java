package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Invitations;

/**
 * Callbacks of a list row for an invitation.
 */
public interface InvitationsClickListener {
    void onItemClick(Invitations invitations, int position);
}
