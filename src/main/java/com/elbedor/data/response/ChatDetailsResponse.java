/*
 * Pairs an ErrorResp in Error with one ChatDetailsResp2 in Response, a same-package type; the
 * setters assign without checks, so either field may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class ChatDetailsResponse {

    private ErrorResp Error;
    private ChatDetailsResp2  Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ChatDetailsResp2  getResponse() {
        return Response;
    }
    public void setResponse(ChatDetailsResp2  response) {
        Response = response;
    }
}
