package com.elbedor.ui.interfaces;

import com.elbedor.data.model.AssessmentRecord;

/**
 * Callbacks of a list row for a member's assessment record.
 */
public interface AssessmentClickListener {
    void onItemClick(AssessmentRecord assessment, int position);
}
