/*
 * Paged payload of session transfers, read through getters only.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.SessionsTransfer;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The payload of SessionsTransferResp: one page of session transfers.
 */
public class SessonsTransferResponse implements Serializable {
    private ArrayList<SessionsTransfer> data;
    /**
     * last_page is the highest page number and is 0 when not filled. data is null when not filled.
     */
    private int last_page;

    public ArrayList<SessionsTransfer> getData() {
        return data;
    }

    public int getLast_page() {
        return last_page;
    }
}
