// Stand-in for the old package of android-youtube-player (releases up to 7.0.1), which no registry serves.
// A plain renderer stand-in: no WebView, nothing plays; the player, which keeps the video it is given.
package com.pierfrancescosoffritti.youtubeplayer.player;

/**
 * Keeps the id of the video it was asked to load. A listener is told the player is ready when it is added.
 */
public class YouTubePlayer {

    private String videoId;
    private boolean released;

    YouTubePlayer() {
    }

    public boolean addListener(YouTubePlayerListener listener) {
        if (!released) {
            listener.onReady();
        }
        return !released;
    }

    public void loadVideo(String videoId, float startSeconds) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }

    void release() {
        released = true;
    }
}
