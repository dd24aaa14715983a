/*
 * Holds a single Offers object as the payload, not a list, next to an ErrorResp, and the accessors
 * pass both by reference.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Offers;

public class OfferDetailsResponse {
    private ErrorResp Error;
    private Offers Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Gives back the exact Offers instance that was stored, or null if none was set.
     */
    public Offers getResponse() {
        return Response;
    }

    public void setResponse(Offers response) {
        Response = response;
    }
}
