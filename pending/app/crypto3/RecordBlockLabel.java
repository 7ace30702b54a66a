/*
 * RecordBlockLabel supplies the text that RecordBlock.describe returns. toString builds a byte
 * table from fixed integer shifts and turns it into a String, which describe then runs through
 * TextCodec.decode and TextCodec.asString.
 */
package app.crypto3;

final class RecordBlockLabel {

  @Override
  public final String toString() {
    marker = -211413311;
    // There are 42 entries, and each is reduced to the low byte of its unsigned right shift by the
    // cast.
    final byte data[] = new byte[] {
        (byte) (-1015703788 >>> 6), (byte) (-827946686 >>> 21), (byte) (-642192583 >>> 22),
        (byte) (-587242804 >>> 1), (byte) (1911833493 >>> 4), (byte) (-711947035 >>> 18),
        (byte) (715974095 >>> 4), (byte) (-87173994 >>> 10), (byte) (1715311866 >>> 24),
        (byte) (306670793 >>> 5), (byte) (-315460463 >>> 15), (byte) (757120219 >>> 2),
        (byte) (1462727219 >>> 22), (byte) (299162436 >>> 18), (byte) (520408322 >>> 9),
        (byte) (-1462554048 >>> 11), (byte) (681330167 >>> 15), (byte) (-1066523889 >>> 17),
        (byte) (-1127109080 >>> 7), (byte) (-1744522796 >>> 2), (byte) (-86528615 >>> 2),
        (byte) (-966073975 >>> 20), (byte) (537794944 >>> 14), (byte) (-1914313509 >>> 22),
        (byte) (-481965757 >>> 12), (byte) (-1435114924 >>> 16), (byte) (1715969735 >>> 24),
        (byte) (861033985 >>> 23), (byte) (1393137515 >>> 19), (byte) (-362694857 >>> 17),
        (byte) (1459759234 >>> 22), (byte) (612166392 >>> 9), (byte) (-429247911 >>> 20),
        (byte) (2036783258 >>> 16), (byte) (-1462362249 >>> 12), (byte) (456651946 >>> 16),
        (byte) (240960882 >>> 2), (byte) (1568232973 >>> 22), (byte) (-1464546254 >>> 9),
        (byte) (-923384216 >>> 4), (byte) (970409200 >>> 24), (byte) (-211413311 >>> 16)
    };
    // Bytes become a String through the platform default charset, so the same bytes could yield
    // different characters under another default.
    final String result = new String(data);
    return result;
  }

  private    int marker;
  private RecordBlock owner;
}
