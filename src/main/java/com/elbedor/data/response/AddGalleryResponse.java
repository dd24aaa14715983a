/*
 * Pairs an ErrorResp held in Error with a single Gallery held in Response; the setters overwrite
 * without checks, so either field may be null.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Gallery;

public class AddGalleryResponse {

    private ErrorResp Error;
    private Gallery Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public Gallery getResponse() {
        return Response;
    }
    public void setResponse(Gallery response) {
        Response = response;
    }
}
