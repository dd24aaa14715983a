/*
 * Holds an offer's text, image, link and expiry as a read-only bean.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * An offer of the gym; image is relative to Constants.APP_BASE_IMAGE_URL.
 */
public class Offers implements Serializable {
    private int id;
    private String name;
    private String desc;
    private String image;
    /**
     * Holds a link as given.
     */
    private String url;
    /**
     * The expiry is unparsed text; this class does nothing to judge whether an offer has expired.
     */
    private String expire_date;
    private String created_at;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getCreated_at() {
        return created_at;
    }
}
