/*
 * Produces the fixed text that StringScrambler.decodeVariant uses when its flag is false. The text
 * is built the same way as in the other text classes: each shifted int is narrowed to its low
 * byte, and the bytes are decoded with the platform default charset. Each call overwrites key and
 * sets tick.
 */
package app.security3;

final class DecodedTextD {

private static int index = 1;
private static int tick = 0;

private int key = 0;

  @Override
  public final String toString() {

    // This constant is also the last one shifted in the table below.
    key = 881956212;

 // encoded bytes
 byte[] b = {(byte) (1976365920 >>> 20), (byte) (-1192593642 >>> 17), (byte) (-1373475629 >>> 5),
                (byte) (-521936078 >>> 3), (byte) (-1285112612 >>> 16), (byte) (694472751 >>> 16),
                (byte) (-1262064967 >>> 1), (byte) (1342071254 >>> 2), (byte) (-988566321 >>> 5),
                (byte) (2073155169 >>> 4), (byte) (2096324883 >>> 8), (byte) (425215197 >>> 2),
                (byte) (1020011977 >>> 4), (byte) (-291328850 >>> 21), (byte) (1289444867 >>> 21),
                (byte) (796289815 >>> 12), (byte) (1397069840 >>> 10), (byte) (1283154123 >>> 22),
                (byte) (1462794708 >>> 22), (byte) (-835078312 >>> 4), (byte) (1968096875 >>> 4),
                (byte) (-1234352958 >>> 20), (byte) (84187846 >>> 1), (byte) (-1218285217 >>> 16),
                (byte) (-792534280 >>> 11), (byte) (770099025 >>> 4), (byte) (1722529884 >>> 24),
                (byte) (623057332 >>> 6), (byte) (2026748934 >>> 17), (byte) (1173796966 >>> 1),
                (byte) (-187380845 >>> 5), (byte) (-576263629 >>> 9), (byte) (93981724 >>> 18),
                (byte) (-1734133839 >>> 11), (byte) (-1757390737 >>> 6), (byte) (-1219707957 >>> 13),
                (byte) (-1782306175 >>> 20), (byte) (-1623755423 >>> 8), (byte) (1993102274 >>> 17),
                (byte) (102340992 >>> 6), (byte) (-1730264335 >>> 22), (byte) (315215415 >>> 6),
                (byte) (-893910254 >>> 17), (byte) (783836138 >>> 21), (byte) (912343070 >>> 20),
                (byte) (-895870555 >>> 6), (byte) (481957691 >>> 23), (byte) (881956212 >>> 10)};

        String result = new String(b);
        // index is never written in this class and stays 1, so step is 30 and tick becomes 30.
        // Because step is even, the throw null below, which would raise a NullPointerException, is
        // skipped.
        int step = index + 29;
   tick = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
      return result;
    }
}
