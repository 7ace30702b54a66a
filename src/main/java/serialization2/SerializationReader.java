/*
 * Sequential read side of a serialization stream: primitive and byte-array reads consume from a
 * current position, mark and reset save and restore it, and views read part of the same bytes
 * without moving it.
 */
package serialization2;

import com.zennotor.util.Action1;

import java.nio.ByteBuffer;

public interface SerializationReader {
    long readLong();

    short readShort();

    byte[] readBytes();

    int remaining();

    ByteSegment toSegment();

    int getInt();

    float readFloat();

    void mark();

    SerializationReader limitedView(int length);

    SerializationReader remainingView();

    void reset();

    byte readByte();

    void skip(int length);

    byte[] readBytesOf(int length);

    /**
     * Reads everything left; callers that only inspect the bytes mark before and reset after.
     */
    default byte[] getRemainingBytes() {
        return readBytesOf(remaining());
    }

    //Readers
    void readInto(byte[] bytes, int offset, int limit);

    /**
     * Hands the callback a ByteBuffer to read from directly; expectedSize bounds how many bytes it
     * may see.
     */
    void readWith(Action1<ByteBuffer> reader, int expectedSize);
}
