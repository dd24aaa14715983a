/*
 * Pairs an ErrorResp in Error with an ArrayList of Setting in Response; the list is held by
 * reference, not copied.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Setting;

import java.util.ArrayList;

public class GymResponse {

    private ErrorResp Error;
    private ArrayList<Setting> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Setting> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<Setting> response) {
        Response = response;
    }
}
