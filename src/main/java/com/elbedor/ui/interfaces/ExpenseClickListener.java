package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Expense;

/**
 * Callbacks of a list row for an expense or revenue row.
 */
public interface ExpenseClickListener {
    void onItemClick(Expense expense, int position);
}
