/*
 * Pairs an ErrorResp in Error with one Gallery in Response, the same shape as AddGalleryResponse
 * and GetVideoDetailsResponse; the setters overwrite without checks.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.Gallery;

public class GalleryDetailsResponse {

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
