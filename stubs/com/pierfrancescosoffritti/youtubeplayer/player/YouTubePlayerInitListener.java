// Stand-in for the old package of android-youtube-player (releases up to 7.0.1), which no registry serves.
// A plain renderer stand-in: no WebView, nothing plays; the listener that receives the player.
package com.pierfrancescosoffritti.youtubeplayer.player;

/**
 * Called on the main thread with the player once YouTubePlayerView.initialize has set it up.
 */
public interface YouTubePlayerInitListener {
    void onInitSuccess(YouTubePlayer youTubePlayer);
}
