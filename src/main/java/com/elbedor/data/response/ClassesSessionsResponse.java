/*
 * Pairs an ErrorResp in Error with an ArrayList of ClassSessions in Response; this class is
 * Serializable, so a non-null ErrorResp or list element that is not Serializable makes writeObject
 * throw NotSerializableException.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ClassSessions;
import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;
import java.util.ArrayList;

public class ClassesSessionsResponse implements Serializable {

    private ErrorResp Error;
    private ArrayList<ClassSessions> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<ClassSessions> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<ClassSessions> response) {
        Response = response;
    }
}
