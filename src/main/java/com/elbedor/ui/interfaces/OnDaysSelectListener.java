package com.elbedor.ui.interfaces;

import com.elbedor.data.model.PlansDaySelect;

/**
 * Callbacks of a list row for a weekday being selected or cleared.
 */
public interface OnDaysSelectListener {
    void onSelect(PlansDaySelect plansDaySelect, int position);
}
