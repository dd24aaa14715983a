/*
 * Holds a guest invitation: the guest, its code and link, its status and the visit date.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A guest invitation with its QR code and share link.
 */
public class Invitations implements Serializable {
    private int id;
    /**
     * Text, unlike the int id; the types follow the payload and are not converted here.
     */
    private String user_id;
    private String guest_name;
    private String code;
    private String link;
    /**
     * An int that defaults to 0 when absent.
     */
    private int status;
    private String visit_date;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getGuest_name() {
        return guest_name;
    }

    public String getCode() {
        return code;
    }

    public String getLink() {
        return link;
    }

    public int getStatus() {
        return status;
    }

    public String getVisit_date() {
        return visit_date;
    }

    public String getCreated_at() {
        return created_at;
    }
}
