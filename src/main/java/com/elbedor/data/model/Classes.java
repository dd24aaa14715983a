/*
 * Describes a gym class with its price, duration, capacity, booking state, trainer and booked
 * members as a read-only bean. Price and duration are text, while the counters and flags are ints
 * that default to 0 when absent.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A gym class; team is its trainer, users the booked members, is_booked 1 when the user booked it.
 */
public class Classes implements Serializable {
    private int id;
    private String name;
    private String desc;
    private String image;
    /**
     * Kept as text; any arithmetic needs parsing and must handle null or non-numeric values.
     */
    private String price;
    private String duration;
    /**
     * Primitive ints, so a missing key gives 0, not null.
     */
    private int capacity;
    private int book;
    private int book_id;
    private int is_booked;
    private Customer team;
    /**
     * Null when the payload omits the key, so check it before iterating or counting.
     */
    private ArrayList<Customer> users;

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

    public String getPrice() {
        return price;
    }

    public String getDuration() {
        return duration;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getBook() {
        return book;
    }

    public int getBook_id() {
        return book_id;
    }

    public int getIs_booked() {
        return is_booked;
    }

    public Customer getTeam() {
        return team;
    }

    public ArrayList<Customer> getUsers() {
        return users;
    }
}
