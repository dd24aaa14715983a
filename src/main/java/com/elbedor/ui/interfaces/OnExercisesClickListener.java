package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Exercises;

/**
 * Callbacks of a list row for an exercise: open, options menu, delete.
 */
public interface OnExercisesClickListener {
    void onClick(Exercises child, int position);
    void onEdit(Exercises child, int position, View more_btn);
    void onDelete(Exercises child, int position);
}
