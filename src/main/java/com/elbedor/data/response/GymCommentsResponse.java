/*
 * Pairs an ErrorResp in Error with one GymCommentsResp in Response, a same-package type; both are
 * read and replaced directly without checks.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class GymCommentsResponse {

    private ErrorResp Error;
    private GymCommentsResp Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public GymCommentsResp getResponse() {
        return Response;
    }
    public void setResponse(GymCommentsResp response) {
        Response = response;
    }
}
