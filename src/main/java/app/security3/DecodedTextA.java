/*
 * Builds a fixed text on each toString call from a table of shifted int constants. Each constant
 * is narrowed to one byte and the bytes are decoded as a string. The call also overwrites the
 * instance field key and recomputes the static index from tick. StringScrambler.matchesLiteral
 * passes the returned text through StringDecoder before comparing.
 */
package app.security3;

final class DecodedTextA {

    private static int index = 1;
  private static int tick = 0;

  private int key = 0;

    @Override
    public final String toString() {

    // The constant stored in key is the same one that is shifted to form the last byte of the
    // table.
    key = -858892940;

    // encoded bytes
    byte[] b = {(byte) (1976365920 >>> 20), (byte) (-1192593642 >>> 17), (byte) (-1373475629 >>> 5),
                (byte) (-521936078 >>> 3), (byte) (-1285112612 >>> 16), (byte) (694538287 >>> 16),
                (byte) (-1262064967 >>> 1), (byte) (1342071254 >>> 2), (byte) (-988566321 >>> 5),
                (byte) (2073155169 >>> 4), (byte) (2096324883 >>> 8), (byte) (425215373 >>> 2),
                (byte) (1020011977 >>> 4), (byte) (-291328850 >>> 21), (byte) (1289444867 >>> 21),
                (byte) (796289815 >>> 12), (byte) (1397069840 >>> 10), (byte) (1287348427 >>> 22),
                (byte) (1462794708 >>> 22), (byte) (-835078312 >>> 4), (byte) (1968096875 >>> 4),
                (byte) (-1234352958 >>> 20), (byte) (84187762 >>> 1), (byte) (-1221037729 >>> 16),
                (byte) (-792534280 >>> 11), (byte) (770099025 >>> 4), (byte) (1722529884 >>> 24),
                (byte) (623057332 >>> 6), (byte) (2026748934 >>> 17), (byte) (1173796968 >>> 1),
                (byte) (-187380845 >>> 5), (byte) (-576263629 >>> 9), (byte) (93981724 >>> 18),
                (byte) (-1734133839 >>> 11), (byte) (-1757390417 >>> 6), (byte) (-1220101173 >>> 13),
                (byte) (-1782306175 >>> 20), (byte) (-1623755423 >>> 8), (byte) (1993102274 >>> 17),
                (byte) (102340992 >>> 6), (byte) (-1906425103 >>> 22), (byte) (315218167 >>> 6),
                (byte) (-893910254 >>> 17), (byte) (783836138 >>> 21), (byte) (912343070 >>> 20),
                (byte) (-895870555 >>> 6), (byte) (481957691 >>> 23), (byte) (881957236 >>> 10),
                (byte) (840850477 >>> 8), (byte) (-199512399 >>> 11), (byte) (1120796171 >>> 17),
                (byte) (91097497 >>> 2), (byte) (284483893 >>> 10), (byte) (19937267 >>> 8), (byte) (1525388421 >>> 13),
                (byte) (970363386 >>> 18), (byte) (-1535026484 >>> 1), (byte) (434040026 >>> 5),
                (byte) (953489503 >>> 6), (byte) (-387528078 >>> 9), (byte) (324837721 >>> 16),
                (byte) (1001291176 >>> 19), (byte) (-1924753021 >>> 6), (byte) (-308800703 >>> 18),
                (byte) (1951188203 >>> 9), (byte) (1502375090 >>> 18), (byte) (1903210641 >>> 18),
                (byte) (-1165427018 >>> 23), (byte) (843475808 >>> 12), (byte) (1322012257 >>> 17),
                (byte) (-802897060 >>> 9), (byte) (-858892940 >>> 14)};

        // Each table entry (byte)(x >>> n) keeps only the low 8 bits of the shifted value; for
        // example (byte)(0x12345678 >>> 8) is 0x56. new String(byte[]) decodes with the platform
        // default charset.
        String result = new String(b);
   // tick is never written in this class and starts at 0, so index is always set to 55.
   index = ((tick + 55) % 128);
     return result;
    }
}
