package com.elbedor.ui.interfaces;

import com.elbedor.data.model.MembershipsRequests;

/**
 * Callbacks of a list row for a membership request and its approve, reject, attend and cancel actions.
 */
public interface MembershipsRequestsClickListener {
    void onItemClick(MembershipsRequests membershipsRequests, int pos);
    void onApproveClick(MembershipsRequests membershipsRequests, int pos);
    void onRejectClick(MembershipsRequests membershipsRequests, int pos);
    void onAttendClick(MembershipsRequests membershipsRequests, int pos);
    void onCancelClick(MembershipsRequests membershipsRequests, int pos);
}
