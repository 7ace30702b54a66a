package app.text11;

import kotlin.text.Charsets;

/**
 * Produces its text anew from the byte table on every toString call; no field holds the result.
 */
public final class ConstantTextFive
{
  ConstantTextFive() {}

  @Override
  public final String toString() {
    // Only the low byte of each literal survives the cast, so values that differ above 8 bits give
    // equal bytes.
    byte[] buff = new byte[] {
        (byte) 266844, (byte) 625393269, (byte) 129468262, (byte) 419223398, (byte) 6200, (byte) 31792993,
        (byte) 92, (byte) 97276789, (byte) 2388838, (byte) 5478, (byte) 34403, (byte) 416062052, (byte) 330312284,
        (byte) 19581813, (byte) 8294, (byte) 102, (byte) 26689593, (byte) 564, (byte) 1993820, (byte) 117, (byte) 6758, (byte) 47513958,
        (byte) 100454, (byte) 110547553, (byte) 1372, (byte) 6268533, (byte) 102, (byte) 53350, (byte) 48185187,
        (byte) 678241, (byte) 92, (byte) 100725, (byte) 3939430, (byte) 1183334, (byte) 613731, (byte) 305, (byte) 3164,
        (byte) 3445, (byte) 354662, (byte) 171295590, (byte) 33126, (byte) 14182, (byte) 1600109148, (byte) 885,
        (byte) 1382, (byte) 899174, (byte) 101, (byte) 242227, (byte) 19036, (byte) 71541, (byte) 614, (byte) 3093350,
        (byte) 38758, (byte) 400441, (byte) 604, (byte) 705653, (byte) 7782, (byte) 19046, (byte) 11910500,
        (byte) 41529, (byte) 6748, (byte) 40233845, (byte) 102, (byte) 4198, (byte) 356, (byte) 2044294451, (byte) 860,
        (byte) 22217077, (byte) 692932198, (byte) 745062, (byte) 170506339, (byte) 64871224, (byte) 10708060,
        (byte) 3445, (byte) 30054, (byte) 155238, (byte) 1891, (byte) 9060, (byte) 5980, (byte) 14569589, (byte) 6758,
        (byte) 8180582, (byte) 614, (byte) 6506552, (byte) 440442204, (byte) 83421813, (byte) 9828966, (byte) 102, (byte) 12133,
        (byte) 1209137, (byte) 60316508, (byte) 117, (byte) 870, (byte) 10342, (byte) 88166, (byte) 357 };
    // Decoding depends on Charsets.UTF_8; keep the table and Charsets.UTF_8 in step.
    return new String(buff, Charsets.UTF_8);
  }
}
