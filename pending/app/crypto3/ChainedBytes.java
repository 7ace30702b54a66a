/*
 * Holds a private copy of a byte array, either on its own in bytes or as prefixBytes placed before
 * another ByteSource that getNext returns. The copying constructors are private, so outside code
 * gets either an empty instance or a sink from create.
 */
package app.crypto3;

public class ChainedBytes implements ByteSource {
    private byte[] bytes;
    private ByteSource next;
    private byte[] prefixBytes;

    public ChainedBytes() {
    }

    private ChainedBytes(byte[] data, int len) {
        this.bytes = new byte[len];
        System.arraycopy(data, 0, this.bytes, 0, len);
    }

    private ChainedBytes(byte[] data) {
        this(data, data.length);
    }

    private ChainedBytes(ByteSource next, byte[] data, int offset, int len) {
        this.prefixBytes = new byte[len];
        this.next = next;
        System.arraycopy(data, 0, this.prefixBytes, 0, len);
    }

    private ChainedBytes(ByteSource next, byte[] data) {
        this(next, data, 0, data.length);
    }

    private static ByteSink createAlternate() {
        return new AlternateByteSink();
    }

    /**
     * Returns a new DefaultByteSink on each call.
     */
    public static ByteSink create() {
        return new DefaultByteSink();
    }

    public ByteSource getNext() {
        return this.next;
    }

    public byte[] getPrefixBytes() {
        return this.prefixBytes;
    }

    public byte[] getBytes() {
        return this.bytes;
    }
}
