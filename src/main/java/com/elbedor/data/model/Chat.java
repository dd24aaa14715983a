/*
 * Holds either a single message or a conversation summary; which fields are set depends on the
 * payload. Sender and receiver are nested user objects.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * One chat message, or a conversation entry with its sender and receiver.
 */
public class Chat implements Serializable {
    /**
     * A plain id kept apart from the sender object; nothing in this class checks that the two
     * match.
     */
    private int sender_id;
    private String message;
    private String image;
    /**
     * An int, so an absent key reads as 0.
     */
    private int is_seen;
    private String created_at;
    private Customer sender;
    private Customer receiver;

    public int getSender_id() {
        return sender_id;
    }

    public String getMessage() {
        return message;
    }

    public String getImage() {
        return image;
    }

    public int getIs_seen() {
        return is_seen;
    }

    public String getCreated_at() {
        return created_at;
    }

    public Customer getSender() {
        return sender;
    }

    public Customer getReceiver() {
        return receiver;
    }
}
