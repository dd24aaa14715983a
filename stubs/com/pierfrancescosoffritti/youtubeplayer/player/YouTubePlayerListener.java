// Stand-in for the old package of android-youtube-player (releases up to 7.0.1), which no registry serves.
// A plain renderer stand-in: no WebView, nothing plays; the player events the app listens to.
package com.pierfrancescosoffritti.youtubeplayer.player;

/**
 * Events of a {@link YouTubePlayer}.
 */
public interface YouTubePlayerListener {
    void onReady();

    void onError(int error);
}
