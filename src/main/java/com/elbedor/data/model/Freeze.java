/*
 * Holds one freeze period of a membership: its start and end dates as text and its length in days.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A freeze of a membership.
 */
public class Freeze implements Serializable {
    private int id;
    private String start_date;
    private String end_date;
    /**
     * Sent separately from the two dates; nothing here works it out from them or checks that they
     * agree.
     */
    private int no_days;

    public int getId() {
        return id;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public int getNo_days() {
        return no_days;
    }
}
