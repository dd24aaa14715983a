/*
 * Holds an ErrorResp and a list of Workout entries through plain accessors that store the given
 * references.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Workout;

import java.util.ArrayList;

public class WorkoutResponse {
    private ErrorResp Error;
    private ArrayList<Workout> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored list itself, so changes made by the caller affect this instance, and it
     * is null if no list was set.
     */
    public ArrayList<Workout> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Workout> response) {
        Response = response;
    }
}
