package com.elbedor.utilities.dialog;

/**
 * Entry animation of the app's dialogs; each builder maps it to R.style.PopTheme, SideTheme,
 * SlideTheme or ZoomTheme.
 */
public enum Animation {
    POP, SIDE, SLIDE, ZOOM
}
