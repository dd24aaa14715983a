/*
 * Holds one body progress entry with its measures, note, photo and creation time.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A body progress entry (weight, height, BMI, photo).
 */
public class Progress implements Serializable {
    /**
     * Weight and height are text; parse them before doing arithmetic.
     */
    private String weight;
    private String height;
    /**
     * Stored as sent; it is not calculated here from weight and height.
     */
    private String bmi;
    private String desc;
    private String image;
    private String created_at;

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getBmi() {
        return bmi;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getCreated_at() {
        return created_at;
    }
}
