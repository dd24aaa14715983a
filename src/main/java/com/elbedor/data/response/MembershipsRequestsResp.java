/*
 * Holds one reply as an error part plus a MembershipsRequestsResponse payload, both null until set
 * and stored and returned by reference without copying.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;

/**
 * Serializing an instance also requires ErrorResp and MembershipsRequestsResponse to be
 * Serializable, otherwise writeObject throws NotSerializableException.
 */
public class MembershipsRequestsResp implements  Serializable {

    private ErrorResp Error;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public MembershipsRequestsResponse getResponse() {
        return Response;
    }

    public void setResponse(MembershipsRequestsResponse response) {
        Response = response;
    }

    private MembershipsRequestsResponse Response;
}
