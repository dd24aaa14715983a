/*
 * Holds one rating and comment along with the user who posted it.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A member's rating and comment on the gym.
 */
public class Comment implements Serializable {
    private String comment;
    /**
     * A float defaulting to 0.0 when the rate is missing.
     */
    private float rate;
    private String created_at;
    private Customer user;

    public String getComment() {
        return comment;
    }

    public float getRate() {
        return rate;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Customer getUser() {
        return user;
    }
}
