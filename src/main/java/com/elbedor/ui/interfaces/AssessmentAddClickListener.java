package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Assessment;

/**
 * Callbacks of a list row for an assessment field being filled in for a member.
 */
public interface AssessmentAddClickListener {
    void onItemClick(Assessment item, int position, String getValue);
}
