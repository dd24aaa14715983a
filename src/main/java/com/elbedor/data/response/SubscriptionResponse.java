/*
 * Holds an ErrorResp and two independent Subscriptions lists, Response and data, each set and read
 * through its own accessors.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Subscriptions;

import java.util.ArrayList;

public class SubscriptionResponse {
    private ErrorResp Error;
    /**
     * Filled only through setResponse; setData writes a different field, so the two lists can
     * differ or one can stay null.
     */
    private ArrayList<Subscriptions> Response;
    private ArrayList<Subscriptions> data;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Subscriptions> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Subscriptions> response) {
        Response = response;
    }

    /**
     * Returns the list stored by setData itself, not a copy, so caller changes affect this object;
     * the result is null when unset.
     */
    public ArrayList<Subscriptions> getData() {
        return data;
    }

    public void setData(ArrayList<Subscriptions> data) {
        this.data = data;
    }
}
