// Stand-in for the native libvpx (VP8) binding: one packet out of the encoder.
package com.google.libvpx;

public class VpxCodecCxPkt {
    public final byte[] buffer;
    public final long pts;
    public final long duration;
    /** Bit 1 marks a key frame. */
    public final long flags;

    public VpxCodecCxPkt(byte[] buffer, long pts, long duration, long flags) {
        this.buffer = buffer;
        this.pts = pts;
        this.duration = duration;
        this.flags = flags;
    }
}
