/*
 * Holds an ArrayList of PlansItems in Response beside an ErrorResp in Error; the list is stored
 * and returned by reference, so edits made through the getter change this object.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.PlansItems;

import java.util.ArrayList;

public class EatsResponse {

    private ErrorResp Error;
    private ArrayList<PlansItems> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<PlansItems> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<PlansItems> response) {
        Response = response;
    }
}
