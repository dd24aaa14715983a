/*
 * Read-only record of one session transfer. Its getters return the sender, the receiver, the count
 * and the creation text as filled, and there are no setters.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A transfer of training sessions from one member to another.
 */
public class SessionsTransfer implements Serializable {
    private Customer sender;
    private Customer receiver;
    /**
     * sessions is 0 when it was never filled.
     */
    private int sessions;
    private String created_at;

    public Customer getSender() {
        return sender;
    }

    public Customer getReceiver() {
        return receiver;
    }

    public int getSessions() {
        return sessions;
    }

    public String getCreated_at() {
        return created_at;
    }
}
