/*
 * Pairs an ErrorResp in Error with an ArrayList of Freeze in Response; the list is kept by
 * reference, and either field may be null until it is set.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Freeze;

import java.util.ArrayList;

public class FreezesResponse {

    private ErrorResp Error;
    private ArrayList<Freeze> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Freeze> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<Freeze> response) {
        Response = response;
    }
}
