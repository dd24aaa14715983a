package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.GymReservation;
import com.elbedor.data.model.GymSlots;

/**
 * Callbacks of a list row for a reservation time slot: open, reserve, options menu.
 */
public interface OnGymReservationClickListener {
    void onClick(GymReservation gymReservationClicked, GymSlots gymSlotsClicked);
    void onReserve(GymReservation gymReservationClicked, GymSlots gymSlotsClicked);
    void onMore(GymReservation gymReservationClicked, GymSlots gymSlotsClicked, View view);
}
