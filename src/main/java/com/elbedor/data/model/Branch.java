/*
 * Holds a branch's contact details, image path and map position as a read-only bean filled by
 * deserialization.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A branch of the gym; image is relative to Constants.APP_BASE_IMAGE_URL.
 */
public class Branch implements Serializable {
    private int id;
    private String name;
    private String address;
    private String mobile;
    private String image;
    /**
     * Primitive doubles default to 0.0, so a branch sent without coordinates reads as position 0,0
     * rather than as missing.
     */
    private double lat;
    private double lng;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImage() {
        return image;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
