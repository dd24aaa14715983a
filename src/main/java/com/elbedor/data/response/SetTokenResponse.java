/*
 * Uses ErrorResp as the type of both fields, so the payload has the same shape as the error part.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class SetTokenResponse {
    private ErrorResp Error;
    private ErrorResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns a second ErrorResp, separate from getError, and it is null unless setResponse was
     * called.
     */
    public ErrorResp getResponse() {
        return Response;
    }

    public void setResponse(ErrorResp response) {
        Response = response;
    }


}
