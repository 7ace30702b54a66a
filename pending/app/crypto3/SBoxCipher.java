/*
 * Substitutes each of the first 16 bytes of a ByteMatrix through 32 lookup tables, one for each
 * nibble of each byte, with a second ByteMatrix choosing the entry inside each table. The tables
 * start zeroed and get their content only from readFrom.
 */
package app.crypto3;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class SBoxCipher implements DataReadable, Serializable {
    private byte sBoxes[][] = null;

    public SBoxCipher() {
        // Two tables per byte position, low nibble then high. Each has 256 entries, indexed by a
        // data nibble in the high four bits and a mask nibble in the low four.
        byte[][] newBlock = new byte[16 * 2][256];
        sBoxes = newBlock;
    }

    public final ByteMatrix substitute(ByteMatrix dataBlock, ByteMatrix xorMask) {
        byte[][] sBox = this.sBoxes;
        byte[] data = dataBlock.getBytes();
        byte[] xorData = xorMask.getBytes();

        for (int i = 0; i < 16; i++) {
            // Example: data 0x3A with mask 0x5C reads sBox[2i][0xAC] for the low nibble and
            // sBox[2i+1][0x35] for the high. The byte splits cleanly into two nibbles only when
            // each entry lies in 0..15.
            data[i] = (byte) (
                    (sBox[i * 2][(data[i] & 0x0F) << 4 | (xorData[i] & 0x0F)])
                            | (sBox[i * 2 + 1][((data[i] >>> 4) & 0x0F) << 4 | ((xorData[i] >>> 4) & 0x0F)]) << 4
            );
        }

        // Writes the substituted array back into dataBlock and returns that same object, not a new
        // matrix.
        dataBlock.bytes = data;
        return dataBlock;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final SBoxCipher other = (SBoxCipher) obj;
        if (!Arrays.deepEquals(this.sBoxes, other.sBoxes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 5;
        hash = 97 * hash + Arrays.deepHashCode(this.sBoxes);
        return hash;
    }

    @Override
    public void readFrom(ObjectReader reader) throws IOException {
        sBoxes = reader.readArray(byte[][].class);
    }
}
