/*
 * Pairs an ErrorResp in Error with an ArrayList of GymSlots in Response; the setters store
 * whatever they receive, null included, and the getters return it unchanged.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.GymSlots;

import java.util.ArrayList;

public class GymSlotsResponse {

    private ErrorResp Error;
    private ArrayList<GymSlots> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<GymSlots> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<GymSlots> response) {
        Response = response;
    }
}
