/*
 * Returns a fixed text built from a table of shifted int constants. Each constant is narrowed to
 * one byte and the bytes are decoded with the platform default charset. Each call also overwrites
 * key and sets the static tick from index. StringScrambler.decodeVariant uses this text when its
 * flag is true.
 */
package app.security3;

final class DecodedTextB {

private static int index = 1;
  private static int tick = 0;

 private int key = 0;

    @Override
    public final String toString() {

    // This constant is also the last one shifted in the table below.
    key = -1580616669;

   // encoded bytes
   byte[] b = {(byte) (1975702093 >>> 20), (byte) (-1923123935 >>> 8), (byte) (496725709 >>> 18),
                (byte) (429942060 >>> 22), (byte) (1424923445 >>> 3), (byte) (1823061992 >>> 21),
                (byte) (548190271 >>> 9), (byte) (1535594984 >>> 12), (byte) (-1280731002 >>> 10),
                (byte) (2091037562 >>> 7), (byte) (1571166369 >>> 12), (byte) (-510870204 >>> 18),
                (byte) (386709661 >>> 9), (byte) (1565307561 >>> 22), (byte) (-849202416 >>> 7),
                (byte) (1637380208 >>> 18), (byte) (-1290449831 >>> 23), (byte) (-993499097 >>> 18),
                (byte) (772313388 >>> 23), (byte) (1898878805 >>> 4), (byte) (-1055282867 >>> 14),
                (byte) (1843735758 >>> 5), (byte) (-1027279973 >>> 4), (byte) (-1670243269 >>> 23),
                (byte) (-439889841 >>> 20), (byte) (-531845447 >>> 5), (byte) (640594694 >>> 7),
                (byte) (2146222577 >>> 13), (byte) (116837596 >>> 5), (byte) (885331560 >>> 24),
                (byte) (1338240369 >>> 2), (byte) (1732909803 >>> 1), (byte) (-1181011151 >>> 11),
                (byte) (-1290511232 >>> 23), (byte) (-533739928 >>> 4), (byte) (772996203 >>> 1),
                (byte) (1554297235 >>> 24), (byte) (-1363838903 >>> 21), (byte) (1752733285 >>> 4),
                (byte) (-1396462757 >>> 21), (byte) (960335881 >>> 24), (byte) (-1262800434 >>> 7),
                (byte) (-2074418869 >>> 11), (byte) (1165345165 >>> 16), (byte) (-721566312 >>> 2),
                (byte) (-39827872 >>> 4), (byte) (1670793238 >>> 20), (byte) (912603186 >>> 20),
                (byte) (-74742242 >>> 13), (byte) (2002058676 >>> 20), (byte) (215252008 >>> 21),
                (byte) (1716040640 >>> 24), (byte) (-1383045376 >>> 5), (byte) (-1864457952 >>> 18),
                (byte) (1052691334 >>> 5), (byte) (349660072 >>> 3), (byte) (-867378950 >>> 13),
                (byte) (644393314 >>> 20), (byte) (-1728964487 >>> 6), (byte) (-1297122527 >>> 23),
                (byte) (-1696335193 >>> 19), (byte) (-1553286407 >>> 7), (byte) (-2096522290 >>> 10),
                (byte) (-959700714 >>> 17), (byte) (-1362847642 >>> 17), (byte) (-1402659766 >>> 21),
                (byte) (-1072736490 >>> 6), (byte) (-1901194957 >>> 21), (byte) (1724095482 >>> 24),
                (byte) (2115331612 >>> 8), (byte) (2006650663 >>> 11), (byte) (-1580616669 >>> 19)};

        // As in the other text classes, the cast keeps the low 8 bits of each shifted int, and the
        // charset is the platform default.
        String result = new String(b);
    // Doubling (a | b) and subtracting (a ^ b) equals a + b. index is never written here and stays
    // 1, so the steps are (1 | 59) = 59, 59 << 1 = 118, 1 ^ 59 = 58, and 118 − 58 = 60, giving
    // tick = 60.
    tick = (((index | 59) << 1) - (index ^ 59)) % 128;
    return result;
    }
}
