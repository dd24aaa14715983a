/*
 * Paged invitations payload, read through getters only.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Invitations;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payload of InvitationsResp: one page of invitations.
 */
public class InvitationsResponse implements Serializable {
    private ArrayList<Invitations> data;
    /**
     * last_page is the highest page number and is 0 when absent. data is null when absent.
     */
    private int last_page;

    public ArrayList<Invitations> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }
}
