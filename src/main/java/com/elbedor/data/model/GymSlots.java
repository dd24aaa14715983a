/*
 * Describes one bookable time slot: its id, time, from and to labels, and its capacity and booking
 * state.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A reservation time slot: total places, capacity taken, is_requested 1 when the user reserved it.
 */
public class GymSlots implements Serializable {
    private int id;
    /**
     * An int, while from and to hold the displayed times as text.
     */
    private int time;
    private String from;
    private String to;
    private int capacity;
    private int total;
    private int is_requested;

    /**
     * Sets only the four identity fields; capacity, total and is_requested stay 0 until set by
     * deserialization.
     */
    public GymSlots(int id, int time, String from, String to) {
        this.id = id;
        this.time = time;
        this.from = from;
        this.to = to;
    }

    public int getId() {
        return id;
    }

    public int getTime() {
        return time;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getTotal() {
        return total;
    }

    public int getIs_requested() {
        return is_requested;
    }
}
