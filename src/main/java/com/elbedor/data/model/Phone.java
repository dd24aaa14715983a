package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A phone number of the gym.
 */
public class Phone implements Serializable {
    private int id;
    private String phone;

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }
}
