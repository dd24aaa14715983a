/*
 * Holds one Setting object as the payload next to an ErrorResp, both passed through the accessors
 * unchanged.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Setting;

public class SettingsResponse {
    private ErrorResp Error;
    private Setting Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the stored Setting instance, or null if setResponse has not run.
     */
    public Setting getResponse() {
        return Response;
    }

    public void setResponse(Setting response) {
        Response = response;
    }
}
