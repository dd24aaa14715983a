package com.elbedor.utilities.storyview.callback;

/**
 * Clicks inside the story viewer: on a story's description, and on its author's picture or name.
 */
public interface StoryClickListeners {

    void onDescriptionClickListener(int position);

    void onTitleIconClickListener(int position);
}
