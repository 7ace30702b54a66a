/*
 * ByteStore is the base for stores that give ByteSource views of single blocks, records and
 * ranges. Subclasses reach the header, payload and size that setBuffers stores, and two private
 * helpers turn char arrays into bytes.
 */
package app.crypto3;

public abstract class ByteStore  {

  public abstract ByteSource blockAt(int index);

  public abstract ByteSource recordAt(int ix);

  public abstract ByteSource rangeAt(final int index, final int length);

  // 准备
  public final void setBuffers(final byte[] headData, final byte[] data, final int size) {
    // The arrays are kept by reference, so later changes the caller makes to them show up here;
    // size is stored apart from either array's length.
    this.header = headData;
    this.payload = data;
    this.size = size;
  }


  protected byte[] payload;

  protected byte[] header;

  protected int size;

  protected ByteStore() {}

  private byte[] getHeader() {
    return header;
  }

  private int getSize() {
    return size;
  }

  private byte[] getPayload() {
    return payload;
  }

  // Two bytes per char, high byte first; the buffer is sized for one extra char.
  private static byte[] charsToBigEndianBytes(char[] data) {
    // A null or empty input gives a zero-length array instead of an exception.
    if (data == null || data.length <= 0) {
      return new byte[0];
    }
    // For one char 'A', the array has (1 + 1) << 1 = 4 bytes: 0x00, 0x41, then two zero bytes that
    // are never written.
    final byte[] result = new byte[(data.length + 1) << 1];
    for (int i = 0; i != data.length; i++) {
      result[i << 1] = (byte) (data[i] >>> 8);
      result[(i << 1) + 1] = (byte) data[i];
    }
    return result;
  }

  // Keeps only the low byte of each char.
  private static byte[] charsToLatinBytes(char[] data) {
    if (data != null) {
      byte[] bytes = new byte[data.length];

      for (int i = 0; i != bytes.length; i++) {
        bytes[i] = (byte) data[i];
      }

      return bytes;
    }

    return new byte[0];
  }
}
