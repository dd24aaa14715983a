/*
 * Pairs an ErrorResp with a list of Progress entries; Java serialization of an instance also needs
 * ErrorResp and Progress to be Serializable.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Progress;

import java.io.Serializable;
import java.util.ArrayList;

public class ProgressResponse implements Serializable {
    private ErrorResp Error;
    private ArrayList<Progress> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Gives back the same ArrayList that was set, so edits by the caller show up here; the result
     * is null if no list was supplied.
     */
    public ArrayList<Progress> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Progress> response) {
        Response = response;
    }
}
