/*
 * Wraps an ErrorResp in Error and one GalleryResponse in Response; as a Serializable class, it
 * needs both held objects, when non-null, to be Serializable for Java serialization to succeed.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;

import java.io.Serializable;

public class GalleryResp implements Serializable {

    private ErrorResp Error;
    private GalleryResponse Response;

    public ErrorResp getError() {
        return Error;
    }
    public void setError(ErrorResp error) {
        Error = error;
    }

    public GalleryResponse getResponse() {
        return Response;
    }
    public void setResponse(GalleryResponse response) {
        Response = response;
    }
}
