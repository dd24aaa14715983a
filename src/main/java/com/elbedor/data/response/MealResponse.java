/*
 * Holds one Plans in Response beside an ErrorResp in Error; the setters assign without checks, so
 * callers must expect null in either field.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Plans;

public class MealResponse {

    private ErrorResp Error;
    private Plans Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public Plans getResponse() {
        return Response;
    }

    public void setResponse(Plans response) {
        Response = response;
    }
}
