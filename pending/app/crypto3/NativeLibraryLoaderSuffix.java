/*
 * Builds the suffix string for NativeLibraryLoader.mapLibraryName from a fixed table of shifted
 * integers. The caller decodes the result with TextCodec before the endsWith check.
 */
package app.crypto3;

final class NativeLibraryLoaderSuffix {

  @Override
  public final String toString() {
    key = 1408867514;
    // Each value keeps only the low eight bits of its unsigned shift, because of the byte cast.
    final byte data[] = new byte[] {
        (byte) (1999990823 >>> 10), (byte) (-1835590299 >>> 6), (byte) (1726165859 >>> 24),
        (byte) (-1287376437 >>> 23), (byte) (1698470210 >>> 6), (byte) (982699069 >>> 6),
        (byte) (-1154699732 >>> 7), (byte) (1863963840 >>> 10), (byte) (526670232 >>> 6),
        (byte) (927729258 >>> 4), (byte) (1332292769 >>> 5), (byte) (211468391 >>> 21),
        (byte) (-1513823656 >>> 20), (byte) (-624878228 >>> 6), (byte) (-850146084 >>> 5),
        (byte) (-993241940 >>> 17), (byte) (-620163673 >>> 19), (byte) (1408867514 >>> 7)
    };
    // Decoded with the platform default charset, the same way as the prefix.
    final String result = new String(data);
    return result;
  }

  private   int key;
  private NativeLibraryLoader owner;
}
