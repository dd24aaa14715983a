package com.elbedor.utilities.dialog;

/**
 * Button callback of the app's dialog builders.
 */
public interface OnClickListener {
    void onClick();
}
