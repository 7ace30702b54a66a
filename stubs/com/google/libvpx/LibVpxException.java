// Stand-in for the native libvpx (VP8) binding: the error its encoder and decoder calls throw.
package com.google.libvpx;

public class LibVpxException extends Exception {
    public LibVpxException(String message) {
        super(message);
    }
}
