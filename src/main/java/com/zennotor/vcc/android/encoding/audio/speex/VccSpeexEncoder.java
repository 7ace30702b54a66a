/*
 * Wraps a native Speex encoder from the speexVcc library. The constructor calls native init with
 * the band mode's integer and the quality, and keeps the returned int as handle; encodeFrame
 * forwards each frame to native encode. The native methods are synchronized, so calls on one
 * encoder run one at a time.
 */
package com.zennotor.vcc.android.encoding.audio.speex;

import timber.log.Timber;

public class VccSpeexEncoder {
    private final int handle;
    private final BandMode mode;

    protected synchronized native int encode(short[] input, int offset, int length, byte[] output);

    protected synchronized native int init(int mode, int quality);

    static {
        try {
            Timber.d("Load speex encoder library from path: %s", System.getProperty("java.library.path"));
            System.loadLibrary("speexVcc");
            Timber.d("speexVcc encoder library loaded");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("Native code library failed to load.\n" + e);
            Timber.e("Native code library failed to load.\n" + e);
        }
    }

    public VccSpeexEncoder(BandMode bandMode, int quality) {
        this.mode = bandMode;
        // If the library failed to load, this call throws UnsatisfiedLinkError and no encoder is
        // built.
        this.handle = init(bandMode.getValue(), quality);
    }

    public int encodeFrame(short[] input, int offset, int length, byte[] output) {
        return encode(input, offset, length, output);
    }

    public int getHandle() {
        return this.handle;
    }
}
