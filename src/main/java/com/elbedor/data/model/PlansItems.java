/*
 * Holds one food item of a meal: its name, description, count, weight and calories.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * An item of a meal.
 */
public class PlansItems implements Serializable {
    private int id;
    private String name;
    private String desc;
    /**
     * Count, weight and calories are text, so parse them before doing any maths.
     */
    private String count;
    private String weight;
    private String calories;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getCount() {
        return count;
    }

    public String getWeight() {
        return weight;
    }

    public String getCalories() {
        return calories;
    }
}
