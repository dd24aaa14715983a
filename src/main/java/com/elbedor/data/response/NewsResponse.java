/*
 * Carries an ErrorResp and a list of GallerySlider items, so it can sit as the payload inside
 * NewsResp while holding its own error.
 */
package com.elbedor.data.response;

import com.elbedor.data.model.ErrorResp;
import com.elbedor.data.model.GallerySlider;

import java.util.ArrayList;

public class NewsResponse {
    private ErrorResp Error;
    private ArrayList<GallerySlider> data;

    public ErrorResp getError() {
        return Error;
    }

    public void setError(ErrorResp error) {
        Error = error;
    }

    /**
     * Returns the same list object that was set, so changes made by the caller affect this
     * instance, and it stays null if setData was never called.
     */
    public ArrayList<GallerySlider> getData() {
        return data;
    }

    public void setData(ArrayList<GallerySlider> data) {
        this.data = data;
    }
}
