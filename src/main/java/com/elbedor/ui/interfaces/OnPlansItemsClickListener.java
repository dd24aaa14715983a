package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Plans;
import com.elbedor.data.model.PlansItems;

/**
 * Callbacks of a list row for a meal item: open, edit, delete.
 */
public interface OnPlansItemsClickListener {
    void onClick(Plans plans, PlansItems plansItems);
    void onEdit(Plans plans, PlansItems plansItems);
    void onDelete(Plans plans, PlansItems plansItems1);
}
