package com.elbedor.data.model;

/**
 * The oEmbed answer for a YouTube video.
 */
public class YoutubeVideo {
    private String title;
    private String thumbnail_url;

    public String getTitle() {
        return title;
    }

    public String getThumbnail_url() {
        return thumbnail_url;
    }
}
