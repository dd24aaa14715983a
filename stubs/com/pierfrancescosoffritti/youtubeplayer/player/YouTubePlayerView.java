// Stand-in for the old package of android-youtube-player (releases up to 7.0.1), which no registry serves.
// A plain renderer stand-in: no WebView, nothing plays; the view, a plain FrameLayout.
package com.pierfrancescosoffritti.youtubeplayer.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout that hands a {@link YouTubePlayer} to the init listener on the main looper.
 */
public class YouTubePlayerView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private YouTubePlayer player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(final YouTubePlayerInitListener listener, boolean handleNetworkEvents) {
        final YouTubePlayer created = new YouTubePlayer();
        player = created;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (player == created) {
                    listener.onInitSuccess(created);
                }
            }
        });
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public String getVideoId() {
        return player == null ? null : player.getVideoId();
    }
}
