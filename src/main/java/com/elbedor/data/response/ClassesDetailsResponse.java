/*
 * Pairs an ErrorResp in Error with one Classes in Response; because this class is Serializable,
 * writing it with Java serialization needs both held objects to be Serializable too.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.Classes;
import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;

public class ClassesDetailsResponse implements Serializable {

    private ErrorResp Error;
    private Classes Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public Classes getResponse() {
        return Response;
    }
    public void setResponse(Classes response) {
        Response = response;
    }
}
