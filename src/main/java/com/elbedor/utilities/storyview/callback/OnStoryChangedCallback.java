package com.elbedor.utilities.storyview.callback;

/**
 * Told which story the viewer shows each time it changes.
 */
public interface OnStoryChangedCallback {

    void storyChanged(int position);
}
