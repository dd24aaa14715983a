/*
 * Couples an ErrorResp with a ServicesHistoryResp payload through plain accessors that neither
 * copy nor validate.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class ServicesHistoryResponse {
    private ErrorResp Error;
    private ServicesHistoryResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Null until setResponse runs, so a reply that only carries an error leaves this empty.
     */
    public ServicesHistoryResp getResponse() {
        return Response;
    }

    public void setResponse(ServicesHistoryResp response) {
        Response = response;
    }
}
