/*
 * Wraps an ErrorResp in Error and one InvitationsResponse in Response; because it is Serializable,
 * Java serialization of it works only when both held objects are Serializable or null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;

public class InvitationsResp implements Serializable {

    private ErrorResp Error;
    private InvitationsResponse Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public InvitationsResponse getResponse() {
        return Response;
    }
    public void setResponse(InvitationsResponse response) {
        Response = response;
    }
}
