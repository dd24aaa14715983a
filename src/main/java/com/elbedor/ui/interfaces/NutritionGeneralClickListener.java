package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Plans;

/**
 * Callbacks of a list row for a nutrition plan and its edit menu.
 */
public interface NutritionGeneralClickListener {
    void onClick(Plans model, int position);
    void onEdit(Plans model, int position, View v);
}
