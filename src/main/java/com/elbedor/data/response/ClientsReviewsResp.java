/*
 * Wraps an ErrorResp in Error and one ClientsReviewsResponse in Response; it is declared
 * Serializable, so it can be serialized only when both held objects are Serializable or null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;

public class ClientsReviewsResp implements Serializable {

    private ErrorResp Error;
    private ClientsReviewsResponse Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ClientsReviewsResponse getResponse() {
        return Response;
    }
    public void setResponse(ClientsReviewsResponse response) {
        Response = response;
    }
}
