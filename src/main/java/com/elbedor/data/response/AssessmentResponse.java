/*
 * Pairs an ErrorResp in Error with one AssessmentResp in Response, a type from this same package,
 * which is why it needs no import; both fields may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class AssessmentResponse {

    private ErrorResp Error;
    private AssessmentResp Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public AssessmentResp getResponse() {
        return Response;
    }
    public void setResponse(AssessmentResp response) {
        Response = response;
    }
}
