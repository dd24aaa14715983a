package com.elbedor.app;

/**
 * In-memory flags kept across screens; Spork's @BindComponent hands every holder the same instance.
 */
public class Cache {
    private boolean requested;

    public boolean isRequested() {
        return requested;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }
}
