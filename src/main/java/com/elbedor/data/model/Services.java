/*
 * Read-only record used for both the service list and the history lists. There are no setters, so
 * each getter returns whatever value the instance was filled with.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A service or category, or a used service/class/recharge in the history lists.
 */
public class Services implements Serializable {
    private int id;
    private int user_id;
    private String name;
    /**
     * points and price are kept as text, so callers must parse them before doing any arithmetic.
     */
    private String points;
    private String price;
    /**
     * is_refunded is an int flag, and it is 0 when it was never filled.
     */
    private int is_refunded;
    private String created_at;
    private Customer created_by;
    private Customer user;
    private Customer trainer;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getPoints() {
        return points;
    }

    public String getPrice() {
        return price;
    }

    public int getIs_refunded() {
        return is_refunded;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Customer getCreated_by() {
        return created_by;
    }

    public Customer getUser() {
        return user;
    }

    public Customer getTrainer() {
        return trainer;
    }
}
