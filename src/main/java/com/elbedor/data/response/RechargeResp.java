/*
 * Wraps an ErrorResp with a RechargeResponse payload, which in turn holds its own error and two
 * Recharge lists.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class RechargeResp {

    private ErrorResp Error;
    private RechargeResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Null until setResponse is called, and the returned object is the instance that was passed
     * in.
     */
    public RechargeResponse getResponse() {
        return Response;
    }

    public void setResponse(RechargeResponse response) {
        Response = response;
    }
}
