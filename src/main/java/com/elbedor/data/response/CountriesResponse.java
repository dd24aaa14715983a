/*
 * Pairs an ErrorResp in Error with an ArrayList of Country in Response.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Country;
import com.elbedor.data.model.ErrorResp;

import java.util.ArrayList;

public class CountriesResponse {

    private ErrorResp Error;
    private ArrayList<Country> Response;

    public ErrorResp getError() {
        return Error;
    }

    /**
     * Error here is the field, because the parameter is the lowercase error and Java names are
     * case-sensitive.
     */
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Country> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Country> response) {
        Response = response;
    }
}
