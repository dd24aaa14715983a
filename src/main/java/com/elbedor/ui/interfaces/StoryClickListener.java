package com.elbedor.ui.interfaces;

import com.elbedor.data.model.Story;

/**
 * Callbacks of a list row for a story.
 */
public interface StoryClickListener {
    void onItemClick(Story obj, int position);
}
