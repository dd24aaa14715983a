package com.elbedor.data.response;

import com.elbedor.data.model.Services;

import java.util.ArrayList;

/**
 * The payload of ServicesHistoryResponse: used services, classes or recharges.
 */
public class ServicesHistoryResp {
    private ArrayList<Services> data;

    public ArrayList<Services> getData() {
        return data;
    }
}
