/*
 * Pairs an ErrorResp with a single Customer as the payload, both stored and returned by reference
 * without checks.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorResp;

public class TeamDetailsResponse {
    private ErrorResp Error;
    private Customer Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored Customer, or null when setResponse has not been called.
     */
    public Customer getResponse() {
        return Response;
    }

    public void setResponse(Customer response) {
        Response = response;
    }
}
