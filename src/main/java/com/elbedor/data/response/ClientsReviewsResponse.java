package com.elbedor.data.response;

import com.elbedor.data.model.Gallery;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payload of ClientsReviewsResp: the reviews (image, name, desc, url = video).
 */
public class ClientsReviewsResponse implements Serializable {
    private ArrayList<Gallery> data;

    public ArrayList<Gallery> getData() {
        return data;
    }
}
