/*
 * Holds an ErrorResp and two separate Recharge lists, Response and data, each with its own
 * accessors and not kept in step with the other.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Recharge;

import java.util.ArrayList;

public class RechargeResponse {
    private ErrorResp Error;
    /**
     * Independent of data: setting one list leaves the other unchanged, so callers must read
     * whichever field was filled.
     */
    private ArrayList<Recharge> Response;
    private ArrayList<Recharge> data;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Recharge> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Recharge> response) {
        Response = response;
    }

    /**
     * Returns the stored list by reference, or null if setData was never called, even when
     * Response holds entries.
     */
    public ArrayList<Recharge> getData() {
        return data;
    }

    public void setData(ArrayList<Recharge> data) {
        this.data = data;
    }
}
