/*
 * Buffers input into 4-byte words and passes each complete word to the subclass through
 * processBlock, while counting every byte written. writeByte and writeRange share that buffer, so
 * the two can be mixed freely. finish pads the data, then calls processLength and finalizeBlock in
 * that order. The word position and byte count can be saved with copyStateTo and rebuilt by the
 * byte-array constructor, or copied from another instance.
 */
package app.crypto3;

public abstract class BlockDigest implements FixedSizeSink, Restorable {
    private static final int BLOCK_LENGTH = 64;
    // holds one 4-byte word until it is complete
    private final byte[] buffer = new byte[4];
    private int bufferPos = 0;
    private long byteCount;

    protected abstract void finalizeBlock();

    /**
     * Receives the 4 bytes starting at offset, taken either from the internal buffer or straight
     * from the caller's array in writeRange.
     */
    protected abstract void processBlock(byte[] block, int offset);

    protected abstract void processLength(long bitLength);

    protected BlockDigest() {
    }

    protected BlockDigest(BlockDigest blockDigest) {
        copyFrom(blockDigest);
    }

    /**
     * Reads the layout copyStateTo writes: buffer bytes at 0 to 3, the word position as an int at
     * 4, and the byte count as a long at 8.
     */
    protected BlockDigest(byte[] stateData) {
        byte[] buf = this.buffer;
        System.arraycopy(stateData, 0, buf, 0, buf.length);
        this.bufferPos = BytePacking.readInt(stateData, 4);
        this.byteCount = BytePacking.readLong(stateData, 8);
    }

    @Override // app.crypto3.ByteSink
    public void reset() {
        this.byteCount = 0L;
        this.bufferPos = 0;
        for (int i = 0; i < this.buffer.length; i += 1) {
            this.buffer[i] = 0;
        }
    }

    @Override // app.crypto3.ByteSink
    public final void writeByte(byte value) {
        byte[] buf = this.buffer;
        int bufferPos = this.bufferPos;
        this.bufferPos = bufferPos + 1;
        buf[bufferPos] = value;
        if (this.bufferPos == buf.length) {
            processBlock(buf, 0);
            this.bufferPos = 0;
        }
        this.byteCount++;
    }

    @Override // app.crypto3.ByteSink
    public final void writeRange(byte[] source, int offset, int count) {
        // A negative count writes nothing and leaves the byte count unchanged.
        int fill = Math.max(0, count);
        int fillpos = 0;
        // first complete a partially filled word
        if (this.bufferPos != 0) {
            for (int i = 0; i < fill; i++) {
                byte[] buf = this.buffer;
                int pos = this.bufferPos;
                this.bufferPos = pos + 1;
                buf[pos] = source[offset + i];
                fillpos = i + 1;
                if (this.bufferPos == buf.length) {
                    processBlock(buf, 0);
                    this.bufferPos = 0;
                    break;
                }
            }
        }
        // Counts the whole words left after the partial word. With bufferPos 3 and count 10, one
        // byte completes the buffered word and blocklen is 1 + (9 & -4) = 9, so two words go
        // straight from source and one byte stays buffered.
        int blocklen = fillpos + ((fill - fillpos) & (-4));
        while (fillpos < blocklen) {
            processBlock(source, offset + fillpos);
            fillpos += 4;
        }
        while (fillpos < fill) {
            this.buffer[this.bufferPos] = source[offset + fillpos];
            this.bufferPos += 1;
            fillpos++;
        }
        this.byteCount += fill;
    }

    @Override // app.crypto3.FixedSizeSink
    public final int getBlockSize() {
        return BLOCK_LENGTH;
    }

    public final void finish() {
        // The length is taken before padding, so the 0x80 byte and the zero bytes written next are
        // not counted. For example, 5 bytes give 40 bits, and three padding bytes reach the word
        // boundary.
        long bitLength = this.byteCount << 3;
        writeByte(Byte.MIN_VALUE);
        while (this.bufferPos != 0) {
            writeByte((byte) 0);
        }
        processLength(bitLength);
        finalizeBlock();
    }

    protected final void copyFrom(BlockDigest bd) {
        byte[] buf = bd.buffer;
        System.arraycopy(buf, 0, this.buffer, 0, buf.length);
        this.bufferPos = bd.bufferPos;
        this.byteCount = bd.byteCount;
    }

    protected final void copyStateTo(byte[] stateData) {
        System.arraycopy(this.buffer, 0, stateData, 0, this.bufferPos);
        BytePacking.writeInt(this.bufferPos, stateData, 4);
        BytePacking.writeLong(this.byteCount, stateData, 8);
    }
}
