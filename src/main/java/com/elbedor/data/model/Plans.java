/*
 * Describes a meal or nutrition plan with its author and its list of food items. Time and calories
 * are text, and is_public is an int flag.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A meal or nutrition plan; eats holds its items.
 */
public class Plans implements Serializable {
    private int id;
    private String name;
    private String desc;
    private String image;
    private String time;
    /**
     * Text as sent; this value is not summed from the eats items.
     */
    private String calories;
    /**
     * An int that defaults to 0 when absent.
     */
    private int is_public;
    private String created_at;
    private Customer created_by;
    /**
     * Null when the payload omits the key; check it before iterating.
     */
    private ArrayList<PlansItems> eats;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getTime() {
        return time;
    }

    public String getCalories() {
        return calories;
    }

    public int getIs_public() {
        return is_public;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Customer getCreated_by() {
        return created_by;
    }

    public ArrayList<PlansItems> getEats() {
        return eats;
    }
}
