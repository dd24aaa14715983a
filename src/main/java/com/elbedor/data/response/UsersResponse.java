/*
 * Couples an ErrorResp with a UsersResp payload through accessors that neither copy nor validate.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class UsersResponse {
    private ErrorResp Error;
    private UsersResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Null until setResponse runs, so callers should test it before use.
     */
    public UsersResp getResponse() {
        return Response;
    }

    public void setResponse(UsersResp response) {
        Response = response;
    }
}
