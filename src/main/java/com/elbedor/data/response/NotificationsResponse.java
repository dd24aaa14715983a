/*
 * Wraps a reply as an ErrorResp and a NotificationsResp payload, each held by reference and null
 * until its setter runs.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class NotificationsResponse {
    private ErrorResp Error;
    private NotificationsResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Callers should expect null here whenever only the error part was filled in.
     */
    public NotificationsResp getResponse() {
        return Response;
    }

    public void setResponse(NotificationsResp response) {
        Response = response;
    }
}
