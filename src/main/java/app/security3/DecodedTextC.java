/*
 * Produces the fixed key text that StringScrambler.keyChars uses for masking. The text is built
 * from single bytes cut from shifted ints and decoded with the default charset.
 */
package app.security3;

final class DecodedTextC {

  private static int index = 1;
 private static int tick = 0;

private int key = 0;

    @Override
    public final String toString() {

      key = -73743935;

        // encoded bytes
        byte[] b = {(byte) (-785738372 >>> 15), (byte) (1501131467 >>> 8), (byte) (344730474 >>> 7),
                (byte) (959057999 >>> 11), (byte) (-1230179663 >>> 13), (byte) (594734296 >>> 5),
                (byte) (-848705353 >>> 11), (byte) (-1987300701 >>> 8), (byte) (-644874031 >>> 2),
                (byte) (86186380 >>> 7), (byte) (-1045943080 >>> 18), (byte) (-1195854013 >>> 7),
                (byte) (1533343999 >>> 16), (byte) (483620672 >>> 22), (byte) (-817271613 >>> 1),
                (byte) (2045721076 >>> 8), (byte) (1835149930 >>> 5), (byte) (-1492245908 >>> 1),
                (byte) (-456246258 >>> 7), (byte) (-1641358806 >>> 13), (byte) (2091448390 >>> 17),
                (byte) (-993475122 >>> 10), (byte) (351491987 >>> 12), (byte) (-1316472174 >>> 23),
                (byte) (1264137503 >>> 4), (byte) (949002013 >>> 14), (byte) (-73743935 >>> 2)};

        String result = new String(b);
        // This is tick + 63 by the same or/xor identity. tick stays 0 here, so step is 63, index
        // becomes 63, and the odd step skips the throw.
        int step = ((tick | 63) << 1) - (tick ^ 63);
  index = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    return result;
    }
}
