/*
 * Holds a single PlansItems in Response beside an ErrorResp in Error, each set and read without
 * checks, so either may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.PlansItems;

public class EatResponse {

    private ErrorResp Error;
    private PlansItems Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public PlansItems getResponse() {
        return Response;
    }
    public void setResponse(PlansItems response) {
        Response = response;
    }
}
