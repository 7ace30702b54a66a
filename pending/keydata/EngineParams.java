/*
 * Holds fixed parameters derived from three counts, plus a short table, a J_2 instance and an
 * IntPair that are kept as given. blockSize is 2 to the power logSize, and width is depth times
 * 64. The five fields from capacity to blockCount all copy width, and the six fields from
 * headerSize to totalSize are each width divided by 8.
 */
package keydata;

import org.bouncycastle.crypto.J_2;

class EngineParams {
    private final int rounds;
    private final int logSize;
    private final int blockSize;
    private final int depth;
    private final int width;
    private final int capacity;
    private final int bufferSize;
    private final int tagSize;
    private final int nonceSize;
    private final int blockCount;
    private final int headerSize;
    private final int payloadSize;
    private final int trailerSize;
    private final int paddingSize;
    private final int paramSize;
    private final int totalSize;
    private final int inputSize;
    private final int sizeOffset;
    private final int outputSize;
    private final short[] table;
    private final J_2 generator;
    private final IntPair selector;

    public EngineParams(int rounds, int logSize, int depth, short[] table, J_2 generator, IntPair selector) {
        this.rounds = rounds;
        this.logSize = logSize;
        this.blockSize = 1 << logSize;
        this.depth = depth;
        this.width = depth * 64;
        this.capacity = this.width;
        this.bufferSize = this.capacity;
        this.tagSize = this.bufferSize;
        this.nonceSize = this.tagSize;
        this.blockCount = this.nonceSize;
        this.headerSize = this.blockCount / 8;
        this.payloadSize = this.blockCount / 8;
        this.trailerSize = this.blockCount / 8;
        this.paddingSize = this.blockCount / 8;
        this.paramSize = this.blockCount / 8;
        this.totalSize = this.blockCount / 8;
        // Multiplying by 8 and dividing by 8 cancel for values in range, so this is logSize times
        // rounds; for rounds 2, logSize 4 and depth 3 it is 8, giving inputSize 32 + 8 = 40,
        // sizeOffset 24 and outputSize 24 + 24 + 32 + 24 = 104.
        int packedSize = ((logSize * rounds) * 8) / 8;
        this.inputSize = (logSize * 64) / 8 + packedSize;
        this.sizeOffset = packedSize + 16;
        this.outputSize = this.trailerSize + this.sizeOffset + (rounds * 16) + this.paramSize;
        this.table = table;
        this.generator = generator;
        this.selector = selector;
    }
}
