package com.elbedor.ui.interfaces;

import android.view.View;

import com.elbedor.data.model.Branch;

/**
 * Callbacks of a list row for a branch: open, call, map, options menu.
 */
public interface OnBranchClickListener {
    void onBranch(Branch branch, int pos);
    void onCall(Branch branch, int pos);
    void onMap(Branch branch, int pos);
    void onMore(Branch branch1, int pos, View view);
}
