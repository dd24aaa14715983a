/*
 * Pairs an ErrorResp with a list of PlansResp entries; the list is shared by reference, and
 * serializing it requires PlansResp and ErrorResp to be Serializable.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;
import java.util.ArrayList;

public class PlansResponse implements Serializable {
    private ErrorResp Error;
    private ArrayList<PlansResp> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored ArrayList itself, so adding or removing entries changes this response,
     * and the result is null when nothing was set.
     */
    public ArrayList<PlansResp> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<PlansResp> response) {
        Response = response;
    }
}
