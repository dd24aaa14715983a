package com.elbedor.data.response;

import com.elbedor.data.model.Services;

import java.util.ArrayList;

/**
 * The payload of ServicesResponse: services or categories.
 */
public class ServicesResp {
    private ArrayList<Services> data;

    public ArrayList<Services> getData() {
        return data;
    }
}
