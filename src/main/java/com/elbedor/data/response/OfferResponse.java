/*
 * Wraps a reply as an ErrorResp and an OfferResp payload, both set and read directly, with no
 * validation or copying.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class OfferResponse {
    private ErrorResp Error;
    private OfferResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Null until setResponse runs, so callers should test it before use.
     */
    public OfferResp getResponse() {
        return Response;
    }

    public void setResponse(OfferResp response) {
        Response = response;
    }
}
