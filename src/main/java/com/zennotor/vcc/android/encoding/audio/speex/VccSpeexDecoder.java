/*
 * Java entry points to a native Speex decoder loaded from the speex library in a static block. A
 * load failure is only logged, so the class still loads, but each native call then throws
 * UnsatisfiedLinkError.
 */
package com.zennotor.vcc.android.encoding.audio.speex;

import timber.log.Timber;

public class VccSpeexDecoder {
    public native synchronized void decode(byte[] input, int offset, int length, short[] output);

    public native synchronized void destroy();

    public native synchronized int init(int mode, int quality);

    static {
        try {
            Timber.d("Load speex decoder library from path: %s", System.getProperty("java.library.path"));
            System.loadLibrary("speex");
            Timber.d("speexVcc decoder library loaded");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("SPEEX Native code library failed to load.\n" + e);
            Timber.e(e, "SPEEX Native code library failed to load.");
        }
    }
}
