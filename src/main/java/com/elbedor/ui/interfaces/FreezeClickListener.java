package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Freeze;

/**
 * Callbacks of a list row for the unfreeze button of a freeze period.
 */
public interface FreezeClickListener {
    void onItemClick(Freeze obj, int pos);
}
