// Stand-in for the native libvpx (VP8) binding: reads back the packets of the LibVpxEnc stand-in
// (width, height, then the raw I420 bytes) instead of decoding VP8.
package com.google.libvpx;

import java.nio.ByteBuffer;

public class LibVpxDec {
    private final int width;
    private final int height;

    public LibVpxDec(int width, int height, int threads, boolean postProcess, boolean errorConcealment)
            throws LibVpxException {
        if (width < 0 || height < 0) {
            throw new LibVpxException("Invalid frame size " + width + "x" + height);
        }
        this.width = width;
        this.height = height;
    }

    public Frame getFrameResolution(byte[] packet, int size) throws LibVpxException {
        if (packet == null || size < 8 || size > packet.length) {
            throw new LibVpxException("Corrupt packet");
        }
        ByteBuffer in = ByteBuffer.wrap(packet, 0, size);
        int w = in.getInt();
        int h = in.getInt();
        int ySize = w * h;
        int cSize = ((w + 1) / 2) * ((h + 1) / 2);
        if (w <= 0 || h <= 0 || in.remaining() < ySize + 2 * cSize) {
            throw new LibVpxException("Corrupt packet");
        }
        byte[] y = new byte[ySize];
        byte[] u = new byte[cSize];
        byte[] v = new byte[cSize];
        in.get(y).get(u).get(v);
        return new Frame(w, h, y, u, v, new int[] {w, (w + 1) / 2, (w + 1) / 2});
    }

    /** Copies the planes row by row into dest, Y first, then U, then V, without padding. */
    public void decodeFrameToBuffer(int width, int height, byte[] y, byte[] u, byte[] v, int[] strides, byte[] dest) {
        int cw = (width + 1) / 2;
        int ch = (height + 1) / 2;
        int at = copyPlane(y, strides[0], width, height, dest, 0);
        at = copyPlane(u, strides[1], cw, ch, dest, at);
        copyPlane(v, strides[2], cw, ch, dest, at);
    }

    private static int copyPlane(byte[] plane, int stride, int w, int h, byte[] dest, int at) {
        for (int row = 0; row < h; row++) {
            System.arraycopy(plane, row * stride, dest, at, w);
            at += w;
        }
        return at;
    }
}
