package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Questionnaire;

/**
 * Callbacks of a list row for a questionnaire question.
 */
public interface QuestionnaireAddClickListener {
    void onItemClick(Questionnaire questionnaire, int position);
}
