/*
 * Pairs an ErrorResp in Error with an ArrayList of Comment in Response; the getter returns the
 * same list instance the setter stored, not a copy.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Comment;
import com.elbedor.data.model.ErrorResp;

import java.util.ArrayList;

public class CommentResponse {

    private ErrorResp Error;
    private ArrayList<Comment> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Comment> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<Comment> response) {
        Response = response;
    }
}
