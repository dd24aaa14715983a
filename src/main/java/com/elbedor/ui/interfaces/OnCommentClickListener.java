package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Comment;

/**
 * Callbacks of a list row for a gym review comment.
 */
public interface OnCommentClickListener {
    void onItemClick(Comment item, int position);
}
