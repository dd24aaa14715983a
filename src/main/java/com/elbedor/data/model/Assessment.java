package com.elbedor.data.model;

import java.io.Serializable;

/**
 * An assessment field defined by the gym; value is the entry typed for a member.
 */
public class Assessment implements Serializable {
    private int id;
    private String name;
    private String name_ar;
    private String value;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getName_ar() {
        return name_ar;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
