/*
 * Pairs an ErrorResp in Error with one Gallery in Response, so the payload type is Gallery rather
 * than a separate type; either field may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Gallery;

public class GetVideoDetailsResponse {

    private ErrorResp Error;
    private Gallery Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public Gallery getResponse() {
        return Response;
    }
    public void setResponse(Gallery response) {
        Response = response;
    }
}
