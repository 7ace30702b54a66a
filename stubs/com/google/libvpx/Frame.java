// Stand-in for the native libvpx (VP8) binding: one decoded I420 picture, its three planes and
// their row strides (Y, U, V).
package com.google.libvpx;

public class Frame {
    public final byte[] yPlane;
    public final byte[] uPlane;
    public final byte[] vPlane;
    public final int[] stride;
    private final long width;
    private final long height;

    public Frame(long width, long height, byte[] yPlane, byte[] uPlane, byte[] vPlane, int[] stride) {
        this.width = width;
        this.height = height;
        this.yPlane = yPlane;
        this.uPlane = uPlane;
        this.vPlane = vPlane;
        this.stride = stride;
    }

    public long widthId() {
        return width;
    }

    public long heightId() {
        return height;
    }
}
