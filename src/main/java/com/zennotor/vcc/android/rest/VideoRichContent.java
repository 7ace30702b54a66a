/*
 * Adds a title and a video URL to the rich content base; toString prints both, then the base
 * description in brackets.
 */
package com.zennotor.vcc.android.rest;

public class VideoRichContent extends RichContentBase {
    private String Title;
    private String VideoUrl;

    public String getTitle() {
        return Title;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public void setTitle( String value ) {
        this.Title = value;
    }

    public void setVideoUrl( String value ) {
        this.VideoUrl = value;
    }

    @Override
    public String toString() {
        return "VideoRichContent: [Title: " + Title + ", VideoUrl: " + VideoUrl + ", [" + super.toString() + "]]";
    }
}
