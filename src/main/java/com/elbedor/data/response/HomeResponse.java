/*
 * Holds one Home in Response beside an ErrorResp in Error; both are set and read directly, so
 * either may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Home;

public class HomeResponse {

    private ErrorResp Error;
    private Home Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public Home getResponse() {
        return Response;
    }
    public void setResponse(Home response) {
        Response = response;
    }
}
