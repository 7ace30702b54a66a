/*
 * A ByteSink that also reports the block size it works in.
 */
package app.crypto3;

public interface FixedSizeSink extends ByteSink {
    int getBlockSize();
}
