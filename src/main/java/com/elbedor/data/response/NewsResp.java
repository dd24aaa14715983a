/*
 * Pairs an ErrorResp with a NewsResponse payload; the setters keep the given references as they
 * are, so later changes to those objects show through the getters.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;

/**
 * Java serialization of this class succeeds only if ErrorResp and NewsResponse are Serializable as
 * well.
 */
public class NewsResp implements Serializable {

    private ErrorResp Error;
    private NewsResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public NewsResponse getResponse() {
        return Response;
    }

    public void setResponse(NewsResponse response) {
        Response = response;
    }
}
