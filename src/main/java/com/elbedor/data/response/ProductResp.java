/*
 * Holds an ErrorResp and a ProductResponse payload, each null until its setter runs and passed
 * through without copying.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class ProductResp {
    private ErrorResp Error;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ProductResponse getResponse() {
        return Response;
    }

    public void setResponse(ProductResponse response) {
        Response = response;
    }

    /**
     * Although it is declared after the accessors, the field is still what getResponse reads and
     * setResponse writes.
     */
    private ProductResponse Response;
}
