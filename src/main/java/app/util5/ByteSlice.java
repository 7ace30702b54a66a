/*
 * Copies length bytes from buffer, starting at offset, into its own array when constructed, and
 * keeps the given ByteSource alongside.
 */
package app.util5;

import app.crypto3.ByteSource;

public final class ByteSlice implements ByteSource {
    private byte[] data;

    private ByteSource delegate;

    public ByteSlice(ByteSource source, byte[] buffer, int offset, int length) {
        this.data = new byte[length];
        this.delegate = source;
        System.arraycopy(buffer, offset, this.data, 0, length);
    }
}
