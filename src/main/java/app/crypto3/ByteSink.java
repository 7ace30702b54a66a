/*
 * Contract for a consumer that is fed bytes one at a time or by range, can be reset, and writes
 * its result into a given array.
 */
package app.crypto3;

public interface ByteSink {
    String getName();

    int getResultSize();

    void reset();

    int writeBytes(byte[] destination, int offset);

    void writeByte(byte value);

    void writeRange(byte[] source, int offset, int count);
}
