/*
 * Couples an ErrorResp with a NutritionGeneralResp payload through plain accessors; neither setter
 * checks for null or copies its argument.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

public class NutritionGeneralResponse {
    private ErrorResp Error;
    private NutritionGeneralResp Response;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * The result is null until setResponse is called, so callers must check for null before
     * reading the payload.
     */
    public NutritionGeneralResp getResponse() {
        return Response;
    }

    public void setResponse(NutritionGeneralResp response) {
        Response = response;
    }
}
