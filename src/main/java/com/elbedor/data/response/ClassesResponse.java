/*
 * Pairs an ErrorResp in Error with an ArrayList of Classes in Response; Java serialization of this
 * object succeeds only if ErrorResp and Classes, when present, are Serializable, since ArrayList
 * itself is.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Classes;
import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassesResponse implements Serializable {

    private ErrorResp Error;
    private ArrayList<Classes> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Classes> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<Classes> response) {
        Response = response;
    }
}
