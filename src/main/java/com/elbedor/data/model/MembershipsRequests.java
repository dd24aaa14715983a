/*
 * Links a requested plan and the requesting user to a status and a creation time.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A member's request for a membership plan (status 0 pending).
 */
public class MembershipsRequests implements Serializable {
    private int id;
    /**
     * This spelling must match the payload key under Gson's default naming.
     */
    private int plane_id;
    private int status;
    private String created_at;
    /**
     * The nested plan object; it may be null if the payload leaves it out.
     */
    private Subscriptions plan;
    private Customer user;

    public int getId() {
        return id;
    }

    public int getPlane_id() {
        return plane_id;
    }

    public int getStatus() {
        return status;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Subscriptions getPlan() {
        return plan;
    }

    public Customer getUser() {
        return user;
    }
}
