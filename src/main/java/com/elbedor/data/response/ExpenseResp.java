/*
 * Wraps an ErrorResp in Error and one ExpenseResponse in Response; because it is Serializable, it
 * serializes only if each non-null held object is Serializable as well.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;

public class ExpenseResp implements Serializable {

    private ErrorResp Error;
    private ExpenseResponse Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ExpenseResponse getResponse() {
        return Response;
    }
    public void setResponse(ExpenseResponse response) {
        Response = response;
    }
}
