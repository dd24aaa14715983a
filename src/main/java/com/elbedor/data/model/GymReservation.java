/*
 * Pairs a day label with the list of its time slots.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A reservation day with its time slots.
 */
public class GymReservation implements Serializable {
    private String day;
    private ArrayList<GymSlots> slots;

    public String getDay() {
        return day;
    }

    public ArrayList<GymSlots> getSlots() {
        return slots;
    }
}
