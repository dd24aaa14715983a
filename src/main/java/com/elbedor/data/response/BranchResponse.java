/*
 * Carries an ArrayList of Branch in Response beside an ErrorResp in Error; getResponse hands back
 * the stored list itself, so changes made through it show in this object.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Branch;
import com.elbedor.data.model.ErrorResp;

import java.util.ArrayList;

public class BranchResponse {

    private ErrorResp Error;
    private ArrayList<Branch> Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public ArrayList<Branch> getResponse() {
        return Response;
    }
    public void setResponse(ArrayList<Branch> response) {
        Response = response;
    }
}
