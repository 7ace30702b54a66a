/*
 * Holds 256 ByteMatrix blocks. The constructor fills them with fresh matrices, and readFrom
 * replaces them with an array read through an ObjectReader. Equality and hashing walk the whole
 * array, so two tables match only when every block matches in the same position.
 */
package app.crypto3;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class BlockTable implements DataReadable, Serializable {
    public ByteMatrix blocks[] = null;

    public BlockTable() {
        initBlocks();
    }

    private void initBlocks() {
        blocks = new ByteMatrix[256];
        for (int i = 0; i < 256; i++) {
            blocks[i] = new ByteMatrix();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final BlockTable other = (BlockTable) obj;
        if (!Arrays.deepEquals(this.blocks, other.blocks)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 73 * hash + Arrays.deepHashCode(this.blocks);
        return hash;
    }

    @Override
    public void readFrom(ObjectReader reader) throws IOException {
        // Replaces the array as a whole, so its length now comes from the reader and need not be
        // 256.
        blocks = reader.readArray(ByteMatrix[].class);
    }

}
