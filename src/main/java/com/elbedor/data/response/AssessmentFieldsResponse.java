/*
 * Pairs an ErrorResp in Error with an ArrayList of Assessment in Response; the list is stored and
 * returned as the same instance, not copied, and may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Assessment;
import com.elbedor.data.model.ErrorResp;

import java.util.ArrayList;

public class AssessmentFieldsResponse {

    private ErrorResp Error;
    private ArrayList<Assessment> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Assessment> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<Assessment> response) {
        Response = response;
    }
}
