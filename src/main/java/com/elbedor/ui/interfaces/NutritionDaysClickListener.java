package com.elbedor.ui.interfaces;

import com.elbedor.data.response.PlansResp;

/**
 * Callbacks of a list row for a day of a member's nutrition plan.
 */
public interface NutritionDaysClickListener {
    void onClick(PlansResp model, int position);
}
