/*
 * Pairs an ErrorResp in Error with an ArrayList of GymReservation in Response; getResponse returns
 * the stored list itself, so a caller's changes to it show here too.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.GymReservation;

import java.util.ArrayList;

public class GymReservationResponse {

    private ErrorResp Error;
    private ArrayList<GymReservation> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<GymReservation> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<GymReservation> response) {
        Response = response;
    }
}
