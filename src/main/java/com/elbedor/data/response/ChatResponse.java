/*
 * Pairs an ErrorResp in Error with an ArrayList of Chat in Response; the list reference is kept
 * and returned unchanged, and either field may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Chat;
import com.elbedor.data.model.ErrorResp;

import java.util.ArrayList;

public class ChatResponse {

    private ErrorResp Error;
    private ArrayList<Chat> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Chat> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<Chat> response) {
        Response = response;
    }
}
