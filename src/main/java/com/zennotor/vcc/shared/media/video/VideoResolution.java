package com.zennotor.vcc.shared.media.video;

/**
 * A video or screen size in pixels. The ratio is width over height, so a 1920x1080 landscape size
 * gives about 1.778 (16:9).
 */
public class VideoResolution {
    private final int width;
    private final int height;

    public VideoResolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public double getRatio() {
        return (double) width / height;
    }

    @Override
    public String toString() {
        return "VideoResolution: [" + width + "x" + height + "]";
    }
}
