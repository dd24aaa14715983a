/*
 * Holds an ErrorResp and a list of Terms entries, passed by reference through plain accessors.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Terms;

import java.util.ArrayList;

public class TermsResponse {
    private ErrorResp Error;
    private ArrayList<Terms> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the same ArrayList that was set, so adding or removing entries changes this
     * response, and the result is null until setResponse runs.
     */
    public ArrayList<Terms> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Terms> response) {
        Response = response;
    }
}
