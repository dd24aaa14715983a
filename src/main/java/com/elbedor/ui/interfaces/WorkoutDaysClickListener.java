package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Workout;

/**
 * Callbacks of a list row for a workout day.
 */
public interface WorkoutDaysClickListener {
    void onClick(Workout workout, int index);
}
