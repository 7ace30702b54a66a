package com.zennotor.vcc.shared.media.video;

/**
 * Width and height in pixels of a decoded video frame, as the decoder reports them. The REST model
 * com.zennotor.vcc.android.rest.Resolution is the one sent in resolution change requests.
 */
public final class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
