package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A workout day with its exercises; day and day_month are set by the screens for display.
 */
public class Workout implements Serializable {
    private String days;
    private String days_i;
    private String day;
    private String day_month;
    private ArrayList<Exercises> exercises;

    public String getDays() {
        return days;
    }

    public String getDays_i() {
        return days_i;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDay_month() {
        return day_month;
    }

    public void setDay_month(String day_month) {
        this.day_month = day_month;
    }

    public ArrayList<Exercises> getExercises() {
        return exercises;
    }
}
