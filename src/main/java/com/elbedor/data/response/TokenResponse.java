/*
 * Carries only an ErrorResp, with no payload field, settable and readable by reference.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class TokenResponse {

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    private ErrorResp Error;
}
