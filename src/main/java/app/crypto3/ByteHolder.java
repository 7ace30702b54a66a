/*
 * Keeps its own copy of a byte array as a ByteSource. The two-argument constructor copies the
 * first len bytes and the no-argument one leaves bytes null. getBytes returns the held array
 * itself, not a copy.
 */
package app.crypto3;

import java.io.InputStream;
import java.io.OutputStream;

public final class ByteHolder implements ByteSource {
    private byte[] bytes;

    public ByteHolder() {
    }

    public ByteHolder(byte[] value) {
        this(value, value.length);
    }

    public ByteHolder(byte[] v, int len) {
        this.bytes = new byte[len];
        System.arraycopy(v, 0, this.bytes, 0, len);
    }

    private static OutputStream createOutputStream() {
        throw new UnsupportedOperationException("This is a stub.");
    }

    private static InputStream createInputStream() {
        throw new UnsupportedOperationException("This is a stub.");
    }

    public final byte[] getBytes() {
        return this.bytes;
    }
}
