/*
 * Carries a list of Exercises with an ErrorResp; WorkoutAddResponse and ProgramDetailsResponse
 * hold a single Exercises object instead, so this one is the list form.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Exercises;

import java.util.ArrayList;

public class ProgramsResponse {
    private ErrorResp Error;
    private ArrayList<Exercises> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * The returned list is the stored instance, not a copy, and it is null until setResponse is
     * called.
     */
    public ArrayList<Exercises> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Exercises> response) {
        Response = response;
    }
}
