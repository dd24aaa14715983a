/*
 * Holds a city's id, its name and the country it belongs to; Country in turn lists its cities, so
 * the two types refer to each other.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A city of a country.
 */
public class City implements Serializable {
    private int id;
    private String name;
    private Country country;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Country getCountry() {
        return country;
    }
}
