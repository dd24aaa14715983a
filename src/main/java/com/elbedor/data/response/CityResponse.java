/*
 * Pairs an ErrorResp in Error with an ArrayList of City in Response.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.City;
import com.elbedor.data.model.ErrorResp;

import java.util.ArrayList;

public class CityResponse {

    private ErrorResp Error;
    private ArrayList<City> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<City> getResponse() {
        return Response;
    }

    /**
     * The field and the parameter differ only in case, so Response = response assigns the field
     * without needing this.
     */
    public void setResponse(ArrayList<City> response) {
        Response = response;
    }
}
