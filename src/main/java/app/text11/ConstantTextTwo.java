package app.text11;

import kotlin.text.Charsets;

/**
 * Same scheme as the other constant texts: a byte table turned into a string on each call.
 */
public final class ConstantTextTwo
{
  /**
   * Package-private, so only classes in app.text11 can create one.
   */
  ConstantTextTwo() {}

  @Override
  public final String toString() {
    // Literals are narrowed to their low 8 bits, so only that byte of each value matters.
    byte[] buff = new byte[] {
        (byte) 8140636, (byte) 885, (byte) 870, (byte) 681062, (byte) 80986680, (byte) 55, (byte) 59080796,
        (byte) 48059253, (byte) 47718, (byte) 38228582, (byte) 174436, (byte) 9520, (byte) 348, (byte) 41589,
        (byte) 358, (byte) 31881318, (byte) 23556153, (byte) 569, (byte) 3241052, (byte) 1862773, (byte) 1382,
        (byte) 41114982, (byte) 1807206, (byte) 50273377, (byte) 102236, (byte) 117, (byte) 7270, (byte) 94797670,
        (byte) 5728099, (byte) 55, (byte) 22738780, (byte) 116437621, (byte) 471759718, (byte) 10598, (byte) 4330596,
        (byte) 18745, (byte) 93788, (byte) 186172533, (byte) 18862182, (byte) 508774, (byte) 7269,
        (byte) 64405345, (byte) 25948, (byte) 5237, (byte) 58592358, (byte) 102, (byte) 1210214, (byte) 9573,
        (byte) 21596, (byte) 1015202677, (byte) 1126, (byte) 2918, (byte) 870, (byte) 4914, (byte) 554332, (byte) 117,
        (byte) 54101862, (byte) 192102, (byte) 221539, (byte) 823402852, (byte) 58298204, (byte) 1986165,
        (byte) 461926, (byte) 48434534, (byte) 965988, (byte) 1408614
    };
    return new String(buff, Charsets.UTF_8);
  }
  
}
