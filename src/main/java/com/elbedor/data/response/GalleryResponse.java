package com.elbedor.data.response;

import com.elbedor.data.model.Gallery;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payload of GalleryResp: gallery images, videos, news or FAQs.
 */
public class GalleryResponse implements Serializable {
    private ArrayList<Gallery> data;

    public ArrayList<Gallery> getData() {
        return data;
    }
}
