/*
 * Holds one Exercises object as the payload, a single object rather than a list, next to an
 * ErrorResp, both kept by reference.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Exercises;

public class ProgramDetailsResponse {
    private ErrorResp Error;
    private Exercises Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored Exercises instance, or null if setResponse was never called.
     */
    public Exercises getResponse() {
        return Response;
    }

    public void setResponse(Exercises response) {
        Response = response;
    }
}
