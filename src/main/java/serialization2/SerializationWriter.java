/*
 * Write side of a serialization stream: appends primitives and byte ranges at the write limit,
 * exposes that limit and read views over written data, and copies another reader's bytes in.
 */
package serialization2;

import com.zennotor.util.Action1;

import java.nio.ByteBuffer;

public interface SerializationWriter {

    //Simple writes
    void writeByte(byte b);

    void writeWith(Action1<ByteBuffer> writer, int i);

    void writeInt(int b);

    void writeShort(short b);

    void writeBoolean(boolean b);

    void writeBytes(byte[] b, int offset, int length);

    int remainingAfter(int podgladarka);

    SerializationReader viewAt(int position);

    int getLimit();

    void writeLong(long val);

    //Hacky copy
    void writeStream(SerializationReader reader);
}
