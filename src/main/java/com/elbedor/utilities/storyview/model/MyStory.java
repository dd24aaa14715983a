/*
 * Immutable value holding one story's display data; it is Serializable so StoryView can put the
 * whole list into its fragment arguments and read it back in onCreate.
 */
package com.elbedor.utilities.storyview.model;

import java.io.Serializable;
import java.util.Date;

/**
 * One story as the viewer shows it: the author's name and picture, the image, when it was posted
 * and its description.
 */
public class MyStory implements Serializable {

    private final int id;
    private final int userId;
    private final String name;
    private final String userImageUrl;
    private final String imageUrl;
    /**
     * May be null; the viewer then leaves the age text empty.
     */
    private final Date date;
    /**
     * When null or blank, the viewer hides the description view.
     */
    private final String description;

    public MyStory(int id, int userId, String name, String userImageUrl, String imageUrl, Date date, String description) {
        this.id = id;
        this.userId = userId;
        this.name = name;
        this.userImageUrl = userImageUrl;
        this.imageUrl = imageUrl;
        this.date = date;
        this.description = description;
    }

    public String getName() {
        return name;
    }

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Date getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }
}
