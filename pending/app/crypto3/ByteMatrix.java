/*
 * ByteMatrix holds a 16-byte block, read as a 4x4 grid, that can be transposed in place, compared
 * and read from an ObjectReader. Equality and hash code both depend only on the byte contents, so
 * the dirty flag never affects them.
 */
package app.crypto3;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;

public class ByteMatrix implements DataReadable, Serializable {

  public final byte byteAt(final int a) {
    return this.bytes[a];
  }

  /**
   * Each output byte is filled from the old array, and the field is swapped only after the loop,
   * so no source byte is overwritten while it is still needed; returns this so calls can be
   * chained.
   */
  public final ByteMatrix transpose() {
    final byte[] result = new byte[16];
    for (int i = 0; i < 16; ++i) {
      result[i] = transposedAt(i);
    }
    bytes = result;
    return this;
  }

  private byte transposedAt(final int ix) {
    final int id0 = ix / 4;
    // Output index ix reads source index (ix % 4) * 4 + ix / 4; for ix = 1 that is 4, and for ix =
    // 6 it is 9.
    return byteAt((ix % 4 << 2) + id0);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else if (getClass() != obj.getClass()) {
      return false;
    }
    final ByteMatrix other = (ByteMatrix) obj;
    if (!Arrays.equals(this.bytes, other.bytes)) {
      return false;
    }
    return true;
  }

  @Override
  public void readFrom(ObjectReader reader) throws IOException {
    // The array must be read before the boolean, because fields come off the reader in the order
    // they were stored.
    final Object array = reader.readArray(byte[].class);
    this.bytes = (byte[]) array;
    this.dirty = reader.readBoolean();
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(this.bytes) + 413;
  }

  public boolean dirty = false;

  public byte[] bytes = new byte[16];

  public final byte[] getBytes() {
    return bytes;
  }

}
