/*
 * Pairs an ErrorResp with a WorkoutGeneralResp payload, both kept and returned by reference.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class WorkoutGeneralResponse {
    private ErrorResp Error;
    private WorkoutGeneralResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Null until setResponse is called, so a reply that carries only an error leaves it empty.
     */
    public WorkoutGeneralResp getResponse() {
        return Response;
    }

    public void setResponse(WorkoutGeneralResp response) {
        Response = response;
    }
}
