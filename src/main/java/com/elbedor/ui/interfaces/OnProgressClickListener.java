package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Progress;

/**
 * Callbacks of a list row for a body progress record: open, edit, delete.
 */
public interface OnProgressClickListener {
    void onEdit(Progress progress);
    void onDelete(Progress progress);
    void onClick(Progress progress);
}
