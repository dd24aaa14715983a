/*
 * Holds an ErrorResp and a list of Questionnaire items; serialization also needs ErrorResp and
 * Questionnaire to be Serializable, otherwise writeObject throws NotSerializableException.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Questionnaire;

import java.io.Serializable;
import java.util.ArrayList;

public class QuestionnaireResponse implements Serializable {
    private ErrorResp Error;
    private ArrayList<Questionnaire> Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored list itself, or null when setResponse has not run, so callers should
     * check it before iterating.
     */
    public ArrayList<Questionnaire> getResponse() {
        return Response;
    }

    public void setResponse(ArrayList<Questionnaire> response) {
        Response = response;
    }
}
