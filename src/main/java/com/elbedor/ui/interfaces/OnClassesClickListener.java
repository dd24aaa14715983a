package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Classes;

/**
 * Callbacks of a list row for a class: open, book, options menu.
 */
public interface OnClassesClickListener {
    void onClick(Classes classes);
    void onAdd(Classes classes1);
    void onEdit(Classes classes1, View view);
}
