/*
 * One bean serves several kinds of content, and each kind uses only some of these fields, leaving
 * the rest null.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A gallery image, video, news item, FAQ or client review; image is relative to Constants.APP_BASE_IMAGE_URL.
 */
public class Gallery implements Serializable {
    private int id;
    private String name;
    private String title;
    private String desc;
    /**
     * image is a relative path, while image_url is a separate field; neither is derived from the
     * other here.
     */
    private String image;
    private String image_url;
    /**
     * Holds a link or video address, stored as given.
     */
    private String url;
    private String duration;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getUrl() {
        return url;
    }

    public String getDuration() {
        return duration;
    }

    public String getCreated_at() {
        return created_at;
    }
}
