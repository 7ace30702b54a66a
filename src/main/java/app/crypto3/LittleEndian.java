/*
 * Reads or writes an unsigned 32-bit value as the first four bytes of an array, least significant
 * byte first.
 */
package app.crypto3;

public final class LittleEndian
{
  public static long readUnsignedInt(byte[] data)
  {
    return 0L
      | data[0] & 0xFFL
      | (data[1] & 0xFFL) << 8
      | (data[2] & 0xFFL) << 16
      | (data[3] & 0xFFL) << 24;
  }
  
  /**
   * Bits above 32 are dropped, so 0x1000000FF writes FF 00 00 00.
   */
  public static void writeUnsignedInt(byte[] data, long val)
  {
    data[0] = ((byte)(int)(val & 0xFF));
    data[1] = ((byte)(int)(val >>> 8 & 0xFF));
    data[2] = ((byte)(int)(val >>> 16 & 0xFF));
    data[3] = ((byte)(int)(val >>> 24 & 0xFF));
  }
}
