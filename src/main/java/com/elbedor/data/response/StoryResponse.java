/*
 * Wraps an ErrorResp and a StoryResp payload through accessors that store and return the given
 * references.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class StoryResponse {
    private ErrorResp Error;
    private StoryResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Null until setResponse runs, so callers should check it before reading story data.
     */
    public StoryResp getResponse() {
        return Response;
    }

    public void setResponse(StoryResp response) {
        Response = response;
    }
}
