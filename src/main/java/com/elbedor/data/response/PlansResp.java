package com.elbedor.data.response;

import com.elbedor.data.model.Plans;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One day of a member's nutrition: its meals; day and day_month are set by the screens for display.
 */
public class PlansResp implements Serializable {
    private String days_i;
    private String day;
    private String day_month;
    private ArrayList<Plans> meals;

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

    public ArrayList<Plans> getMeals() {
        return meals;
    }
}
