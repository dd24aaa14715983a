/*
 * Holds one Customer in Response beside an ErrorResp in Error; the getters and setters read and
 * replace the references directly, so either may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Customer;
import com.elbedor.data.model.ErrorResp;

public class CustomerResponse {

    private ErrorResp Error;
    private Customer Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public Customer getResponse() {
        return Response;
    }
    public void setResponse(Customer response) {
        Response = response;
    }
}
