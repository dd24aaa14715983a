package com.elbedor.ui.interfaces;

import com.elbedor.data.model.GymReservation;

/**
 * Callbacks of a list row for a reservation day.
 */
public interface DayReservationClickListener {
    void onClick(GymReservation reservationClicked, int position);
}
