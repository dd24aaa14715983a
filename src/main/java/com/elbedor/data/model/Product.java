/*
 * Describes one store product with its price, discounted price and discount as text.
 */
package com.elbedor.data.model;

import java.io.Serializable;

/**
 * A product of the gym's store.
 */
public class Product implements Serializable {
    private int id;
    private String name;
    private String desc;
    private String image;
    /**
     * Text, not a number; parse it before comparing prices.
     */
    private String price;
    /**
     * The discounted price and the discount come as separate strings; this class never computes
     * one from the other.
     */
    private String price_after;
    private String discount;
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

    public String getPrice() {
        return price;
    }

    public String getPrice_after() {
        return price_after;
    }

    public String getDiscount() {
        return discount;
    }

    public String getCreated_at() {
        return created_at;
    }
}
