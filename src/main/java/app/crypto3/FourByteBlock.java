/*
 * Wraps a four-byte array that callers reach through the public field or through getBytes, which
 * returns that same array. Equality needs the exact class and equal contents. Hashing follows the
 * contents, so changing the bytes alters the hash.
 */
package app.crypto3;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Blok czterech bajtów
 */
public final class FourByteBlock implements Serializable {
    public byte bytes[] = null;

    public FourByteBlock() {
        byte[] newBytes = newBuffer();
        bytes = newBytes;
    }

    private static byte[] newBuffer() {
        return new byte[4];
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Comparing classes directly means no subclass or other type can ever compare equal.
        if (FourByteBlock.class != obj.getClass()) {
            return false;
        }
        final FourByteBlock other = (FourByteBlock) obj;
        if (!Arrays.equals(this.bytes, other.bytes)) {
            return false;
        }
        return true;
    }

    public final byte[] getBytes() {
        return bytes;
    }

    @Override
    public final int hashCode() {
        int hash = 5;
        hash = 41 * hash + Arrays.hashCode(this.bytes);
        return hash;
    }
}
