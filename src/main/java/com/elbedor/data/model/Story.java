/*
 * Story is the only model here with a constructor, which builds a local entry from just id, image
 * and name. It also has the only setter, for is_seen.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A story; id 0 marks the local "add story" entry.
 */
public class Story implements Serializable {
    private int id;
    private int user_id;
    private String name;
    private String user_image;
    private String image;
    private String desc;
    private String created_at;
    private int is_seen;

    /**
     * Sets only id, image and name. user_id, is_seen and the other texts stay at 0 or null.
     */
    public Story(int id, String image, String name) {
        this.id = id;
        this.image = image;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getName() {
        return name;
    }

    public String getUser_image() {
        return user_image;
    }

    public String getImage() {
        return image;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getIs_seen() {
        return is_seen;
    }

    /**
     * is_seen is the one mutable field, so a screen can mark a story as seen locally.
     */
    public void setIs_seen(int is_seen) {
        this.is_seen = is_seen;
    }
}
