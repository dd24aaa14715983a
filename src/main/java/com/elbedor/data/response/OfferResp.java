/*
 * Holds the offers list behind one getter; it is null when not filled.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Offers;

import java.util.ArrayList;

/**
 * The payload of OfferResponse: offers.
 */
public class OfferResp {
    private ArrayList<Offers> data;

    public ArrayList<Offers> getData() {
        return data;
    }
}
