package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Setting;

/**
 * Callbacks of a list row for a gym or branch.
 */
public interface OnGymClickListener {
    void onItemClick(Setting item, int position);
}
