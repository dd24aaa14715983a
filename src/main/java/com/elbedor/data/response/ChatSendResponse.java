/*
 * Holds one Chat in Response next to an ErrorResp in Error; both are set and read directly with no
 * validation, so either may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Chat;
import com.elbedor.data.model.ErrorResp;

public class ChatSendResponse {

    private ErrorResp Error;
    private Chat Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public Chat getResponse() {
        return Response;
    }
    public void setResponse(Chat response) {
        Response = response;
    }
}
