/*
 * Carries one Branch in Response beside an ErrorResp in Error; each setter replaces its field
 * without checks, so callers must allow for null in either.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Branch;
import com.elbedor.data.model.ErrorResp;

public class BranchDetailsResponse {

    private ErrorResp Error;
    private Branch Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public Branch getResponse() {
        return Response;
    }
    public void setResponse(Branch response) {
        Response = response;
    }
}
