// Stand-in for the old package of android-youtube-player (releases up to 7.0.1), which no registry serves.
// A plain renderer stand-in: no WebView, nothing plays; a listener with empty handlers to override.
package com.pierfrancescosoffritti.youtubeplayer.player;

/**
 * A {@link YouTubePlayerListener} that ignores every event; subclasses override the ones they need.
 */
public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {

    @Override
    public void onReady() {
    }

    @Override
    public void onError(int error) {
    }
}
