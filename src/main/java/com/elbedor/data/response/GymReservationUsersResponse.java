/*
 * Pairs an ErrorResp in Error with an ArrayList of Customer in Response; the list is stored and
 * returned by reference, and either field stays null until it is set.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorResp;

import java.util.ArrayList;

public class GymReservationUsersResponse {

    private ErrorResp Error;
    private ArrayList<Customer> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Customer> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<Customer> response) {
        Response = response;
    }
}
