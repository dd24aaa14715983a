/*
 * Holds an ErrorResp and a SubscriptionResponse payload, which carries its own error plus two
 * Subscriptions lists.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class SubscriptionResp {
    private ErrorResp Error;
    private SubscriptionResponse Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored SubscriptionResponse, or null if setResponse was never called.
     */
    public SubscriptionResponse getResponse() {
        return Response;
    }

    public void setResponse(SubscriptionResponse response) {
        Response = response;
    }
}
