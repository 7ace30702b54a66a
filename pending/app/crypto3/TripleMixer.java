/*
 * Combines four 64-bit values through three ByteTable permutations. The first merges key with
 * dataBlock, the second merges the two extra inputs, and the third merges those two results into
 * the returned value. The tables start as fresh ByteTable instances, and readFrom replaces them as
 * a whole.
 */
package app.crypto3;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class TripleMixer implements DataReadable, Serializable {
    public ByteTable mixers[] = new ByteTable[3];

    public TripleMixer() {
        for (int i = 0; i < 3; i++) {
            mixers[i] = new ByteTable();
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
        final TripleMixer other = (TripleMixer) obj;
        if (!Arrays.deepEquals(this.mixers, other.mixers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 83 * hash + Arrays.deepHashCode(this.mixers);
        return hash;
    }

    @Override
    public void readFrom(ObjectReader reader) throws IOException {
        // mix reads positions 0 to 2, so an array read here with fewer than three tables makes mix
        // throw ArrayIndexOutOfBoundsException.
        mixers = reader.readArray(ByteTable[].class);
    }

    public final long mix(long key, long dataBlock, long input1, long input2) {

        ByteTable key_table = mixers[0];
        ByteTable data_table = mixers[1];
        ByteTable mixedXor = mixers[2];

        // The first two permutations do not depend on each other. Only the third needs both of
        // their results.
        long keyBlock = key_table.permute(key, dataBlock);
        long xorBlock = data_table.permute(input1, input2);
        return mixedXor.permute(keyBlock, xorBlock);
    }

}
