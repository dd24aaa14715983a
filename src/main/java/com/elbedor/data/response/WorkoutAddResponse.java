/*
 * Holds one Exercises object as the payload next to an ErrorResp, the same shape as
 * ProgramDetailsResponse.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Exercises;

public class WorkoutAddResponse {
    private ErrorResp Error;
    private Exercises Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored Exercises instance, or null when setResponse has not been called.
     */
    public Exercises getResponse() {
        return Response;
    }

    public void setResponse(Exercises response) {
        Response = response;
    }
}
