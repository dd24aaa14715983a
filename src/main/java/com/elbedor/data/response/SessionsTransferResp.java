/*
 * Pairs an ErrorResp with a SessonsTransferResponse payload; serializing an instance needs both of
 * those types to be Serializable as well.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;

public class SessionsTransferResp implements Serializable {

    private ErrorResp Error;
    private SessonsTransferResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored SessonsTransferResponse instance, or null when it has not been set.
     */
    public SessonsTransferResponse getResponse() {
        return Response;
    }

    public void setResponse(SessonsTransferResponse response) {
        Response = response;
    }
}
