/*
 * Couples an ErrorResp with a single Statistics payload, held by reference and null until set.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Statistics;

public class StatisticsResponse {
    private ErrorResp Error;
    private Statistics Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Callers get the same Statistics object that was stored, so changes to it are shared with
     * this instance.
     */
    public Statistics getResponse() {
        return Response;
    }

    public void setResponse(Statistics response) {
        Response = response;
    }
}
