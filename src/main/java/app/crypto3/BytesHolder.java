/*
 * Holds a private copy of the first len bytes of an array; both constructors are private, so only
 * this class can create one.
 */
package app.crypto3;

public final class BytesHolder implements ByteSource {
    private byte[] bytes;

    private BytesHolder(byte[] v, int len) {
        this.bytes = new byte[len];
        System.arraycopy(v, 0, this.bytes, 0, len);
    }

    private BytesHolder(byte[] value) {
        this(value, value.length);
    }

    public final byte[] getBytes() {
        return this.bytes;
    }
}
