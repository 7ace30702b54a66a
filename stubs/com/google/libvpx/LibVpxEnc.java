// Stand-in for the native libvpx (VP8) binding: there is no VP8 encoder here, so each frame leaves
// as one packet holding its width, height and raw bytes (LibVpxDec reads that layout back).
package com.google.libvpx;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public class LibVpxEnc {
    private final LibVpxEncConfig config;

    public LibVpxEnc(LibVpxEncConfig config) throws LibVpxException {
        if (config == null) {
            throw new LibVpxException("No encoder configuration");
        }
        this.config = config;
    }

    public List<VpxCodecCxPkt> encodeFrame(byte[] frame, int fmt, long pts, long duration, long flags)
            throws LibVpxException {
        if (frame == null) {
            throw new LibVpxException("No frame");
        }
        ByteBuffer packet = ByteBuffer.allocate(8 + frame.length);
        packet.putInt(config.getWidth()).putInt(config.getHeight()).put(frame);
        return Collections.singletonList(new VpxCodecCxPkt(packet.array(), pts, duration, flags));
    }
}
