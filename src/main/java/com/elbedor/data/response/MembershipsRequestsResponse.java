/*
 * Wraps the membership request list in one getter. data is null when there is no list, so check it
 * before iterating.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.MembershipsRequests;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payload of MembershipsRequestsResp: membership requests.
 */
public class MembershipsRequestsResponse implements Serializable {
    private ArrayList<MembershipsRequests> data;

    public ArrayList<MembershipsRequests> getData() {
        return data;
    }
}
