package com.elbedor.data.response;

import com.elbedor.data.model.Product;

import java.util.ArrayList;

/**
 * The payload of ProductResp: store products.
 */
public class ProductResponse {
    private ArrayList<Product> data;

    public ArrayList<Product> getData() {
        return data;
    }
}
