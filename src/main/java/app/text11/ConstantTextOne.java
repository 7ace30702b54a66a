package app.text11;

import kotlin.text.Charsets;

/**
 * Builds a fixed text from a byte table on each toString call; nothing is cached, so every call
 * allocates a new array and string.
 */
public final class ConstantTextOne
{
  ConstantTextOne() {}

  @Override
  public final String toString() {
    // Each (byte) cast keeps only the low 8 bits of its literal, so very different int literals
    // can give the same byte.
    byte[] buff = new byte[] {
        (byte) 4188, (byte) 8309, (byte) 40476774, (byte) 1303398, (byte) 11264101, (byte) 369822001,
        (byte) 44680796, (byte) 102927221, (byte) 9062, (byte) 10588006, (byte) 869, (byte) 14618210, (byte) 92, (byte) 373,
        (byte) 313190, (byte) 1613158, (byte) 360128609, (byte) 1988748341, (byte) 604, (byte) 55925, (byte) 102,
        (byte) 22630, (byte) 141412, (byte) 97, (byte) 59228, (byte) 3445, (byte) 523878, (byte) 39014, (byte) 610, (byte) 97,
        (byte) 3154524, (byte) 239221, (byte) 8025958, (byte) 71213414, (byte) 1103584870, (byte) 2417250,
        (byte) 6631516, (byte) 3189, (byte) 102, (byte) 870, (byte) 99, (byte) 101219, (byte) 10062428, (byte) 4213,
        (byte) 46407782, (byte) 119348582, (byte) 1798244, (byte) 55097, (byte) 92, (byte) 535413, (byte) 102, (byte) 4966,
        (byte) 2651747, (byte) 134707, (byte) 913529436, (byte) 120722037, (byte) 102, (byte) 102, (byte) 102, (byte) 117302,
        (byte) 958125916, (byte) 1021045, (byte) 1382, (byte) 1829990, (byte) 142428769, (byte) 51, (byte) 92, (byte) 6731893,
        (byte) 689254, (byte) 1811046, (byte) 156774, (byte) 22270775, (byte) 58716, (byte) 994677, (byte) 1382, (byte) 102,
        (byte) 37321574, (byte) 19766, (byte) 2396, (byte) 1909, (byte) 819028582, (byte) 28518, (byte) 356, (byte) 869,
        (byte) 1889884, (byte) 117, (byte) 4981350, (byte) 8329318, (byte) 1123, (byte) 78134, (byte) 9052,
        (byte) 4469, (byte) 9119846, (byte) 47206, (byte) 514617, (byte) 7421492, (byte) 138995292, (byte) 1653,
        (byte) 3401830, (byte) 102, (byte) 282982, (byte) 260269624, (byte) 92, (byte) 3677301, (byte) 43954022, (byte) 870,
        (byte) 82772070, (byte) 4293945, (byte) 1152604, (byte) 22025845, (byte) 39014, (byte) 2406, (byte) 21606,
        (byte) 665190, (byte) 7050844, (byte) 54315381, (byte) 358, (byte) 696793190, (byte) 294525284, (byte) 311,
        (byte) 2652, (byte) 22133, (byte) 358, (byte) 7099750, (byte) 867, (byte) 5238834 };
    // The bytes are read with Charsets.UTF_8; changing either the table or Charsets.UTF_8 changes the text.
    return new String(buff, Charsets.UTF_8);
  }
}
