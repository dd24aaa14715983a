/*
 * Holds what a notification shows and what it points to, as text fields filled by deserialization.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A notification; object_type and object_id name what it opens, url a link or video.
 */
public class Notifications implements Serializable {
    /**
     * title, action and image are shown as sent; this class does no formatting.
     */
    private String title;
    private String action;
    private String image;
    private String url;
    private String object_type;
    /**
     * Kept as text even though it names an id; parse it before using it as a number.
     */
    private String object_id;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getAction() {
        return action;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getObject_type() {
        return object_type;
    }

    public String getObject_id() {
        return object_id;
    }

    public String getCreated_at() {
        return created_at;
    }
}
