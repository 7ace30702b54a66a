package app.text11;

import kotlin.text.Charsets;

/**
 * Rebuilds its text from the byte table on each toString call, allocating a fresh array every
 * time.
 */
public final class ConstantTextFour
{
  ConstantTextFour() {}

  @Override
  public final String toString() {
    // Each cast keeps the low 8 bits only; a literal outside -128..127 wraps into that range.
    byte[] buff = new byte[] {
        (byte) 34426460, (byte) 306293, (byte) 59300710, (byte) 76677222, (byte) 449953894, (byte) 565301,
        (byte) 7384156, (byte) 353659765, (byte) 1385200230, (byte) 14182, (byte) 101730, (byte) 2917,
        (byte) 54574940, (byte) 8593781, (byte) 59494, (byte) 644107110, (byte) 56, (byte) 1201250,
        (byte) 114780, (byte) 29622389, (byte) 50534, (byte) 18378086, (byte) 5357923, (byte) 229343033,
        (byte) 8284, (byte) 79733, (byte) 6502, (byte) 4707430, (byte) 9826, (byte) 53, (byte) 305671004,
        (byte) 119237237, (byte) 237158, (byte) 208998, (byte) 109670, (byte) 246325, (byte) 860,
        (byte) 9220981, (byte) 74960742, (byte) 239718, (byte) 355, (byte) 50, (byte) 3420, (byte) 30325, (byte) 358,
        (byte) 1047910, (byte) 355, (byte) 170950712, (byte) 92, (byte) 106025845, (byte) 20132198, (byte) 31846,
        (byte) 15161444, (byte) 341354546, (byte) 117852, (byte) 7211381, (byte) 87340646, (byte) 3163494,
        (byte) 7522, (byte) 107877, (byte) 49244, (byte) 266407541, (byte) 2059366, (byte) 197509222,
        (byte) 61333861, (byte) 106792505, (byte) 428380, (byte) 373, (byte) 102, (byte) 3808358,
        (byte) 612189285, (byte) 384631353, (byte) 92, (byte) 13941, (byte) 78081638, (byte) 149630822,
        (byte) 229899877, (byte) 354, (byte) 14940, (byte) 7442805, (byte) 3076454, (byte) 41620582,
        (byte) 868964, (byte) 54, (byte) 2652, (byte) 16245, (byte) 3942, (byte) 86118, (byte) 817763,
        (byte) 38711, (byte) 262159452, (byte) 206709, (byte) 256870, (byte) 34406, (byte) 7480, (byte) 817,
        (byte) 4654428, (byte) 245109, (byte) 7014, (byte) 1126, (byte) 98, (byte) 6132281 };
    // The result depends on both the table and Charsets.UTF_8, so editing one alone changes the output.
    return new String(buff, Charsets.UTF_8);
  }
}
