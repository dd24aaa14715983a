/*
 * Wraps a reply as an ErrorResp and a ServicesResp payload, both stored and returned by reference.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class ServicesResponse {
    private ErrorResp Error;
    private ServicesResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Callers should check for null, since nothing assigns this field except setResponse.
     */
    public ServicesResp getResponse() {
        return Response;
    }

    public void setResponse(ServicesResp response) {
        Response = response;
    }
}
