/*
 * Describes a country, and unlike most models here it can be edited: every field except cities has
 * a setter. The currency and phone_code values are plain text.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A country with its currency, phone code and cities.
 */
public class Country implements Serializable {
    private int id;
    private String name;
    private String image;
    private String currency;
    private String phone_code;
    /**
     * Has no setter, so only deserialization fills it; each City here also points back to a
     * Country.
     */
    private ArrayList<City> cities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPhone_code() {
        return phone_code;
    }

    public void setPhone_code(String phone_code) {
        this.phone_code = phone_code;
    }

    public ArrayList<City> getCities() {
        return cities;
    }
}
