/*
 * Wraps an ErrorResp and a TrainerSessionResp payload, each null until its setter is called.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class TrainerSessionResponse {
    private ErrorResp Error;
    private TrainerSessionResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored TrainerSessionResp instance itself, without copying it.
     */
    public TrainerSessionResp getResponse() {
        return Response;
    }

    public void setResponse(TrainerSessionResp response) {
        Response = response;
    }
}
