package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Assessment;

/**
 * Callbacks of a list row for the options button of an assessment field.
 */
public interface AssessmentFieldsClickListener {
    void onOptionsClick(Assessment assessment, View more_btn);
}
