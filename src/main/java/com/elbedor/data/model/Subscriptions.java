/*
 * Read-only plan record whose getters return each field as filled, with no setters. price and
 * duration are text, while sessions, freeze and invitations are counts that default to 0.
 */
package com.elbedor.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A membership plan or trainer package (type, duration, sessions, freeze days, invitations).
 */
public class Subscriptions implements Serializable {
    private int id;
    private int type;
    private String name;
    private String desc;
    private String image;
    private String price;
    private String duration;
    private int sessions;
    private int freeze;
    private int invitations;
    /**
     * users_count is a number separate from the users list, so it can be filled while the list is
     * null. Nothing here keeps the two equal.
     */
    private int users_count;
    private ArrayList<Customer> users;
    /**
     * users and trainers are null when not filled, so check them before iterating.
     */
    private ArrayList<Customer> trainers;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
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

    public int getSessions() {
        return sessions;
    }

    public int getFreeze() {
        return freeze;
    }

    public int getInvitations() {
        return invitations;
    }

    public int getUsers_count() {
        return users_count;
    }

    public ArrayList<Customer> getUsers() {
        return users;
    }

    public ArrayList<Customer> getTrainers() {
        return trainers;
    }
}
