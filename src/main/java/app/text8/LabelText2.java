package app.text8;

/**
 * This class uses the same approach as PrefixText and MessageText, except that many table entries
 * are first held in locals.
 */
public final class LabelText2 {
  LabelText2() {}

  @Override
  public final String toString() {
    // Each cast keeps the low eight bits. For example, 1000 = 3×256 + 232, so (byte) 1000 is 232 -
    // 256 = -24.
    byte b518 = (byte) 3932;

    byte b212 = (byte) 2159989;

    byte b72 = (byte) 514406;

    byte b358 = (byte) 358;

    byte b570 = (byte) 585578593;

    byte b730 = (byte) 8653619;

    byte b862 = (byte) 226046556;

    byte b129 = (byte) 27452789;

    byte b343 = (byte) 3430;

    byte b959 = (byte) 37990;

    byte b607 = (byte) 864357;

    byte b625 = (byte) 292449;

    byte b162 = (byte) 1628;
    byte b629 = (byte) 629;

    byte b665 = (byte) 13700710;

    byte b470 = (byte) 4705;

    byte b114 = (byte) 11568;

    byte b604 = (byte) 604;

    byte b870 = (byte) 870;

    // Several of these locals appear more than once in the table. Changing one alters every
    // position that refers to it.
    byte b92 = (byte) 92;

    byte b394 = (byte) 3942;

    byte b116 = (byte) 11622;

    byte b1141 = (byte) 1141;

    byte b374 = (byte) 373;

    byte b313 = (byte) 1894;

    byte b614 = (byte) 614;

    byte b102 = (byte) 102;

    byte b1126 = (byte) 1126;

    byte b117 = (byte) 117;

    // The first fourteen entries are the locals b518 through b629 in declaration order. The
    // remaining entries mix locals with inline casts, and any reordering changes the text.
    byte[] bytes = new byte[] {
        b518, b212, b72, b358, b570, b730, b862, b129, b343, b959, b607, b625, b162, b629, (byte) 516093286, b665, b470, b114, b604,
        (byte) 4213, b870, (byte) 317430374, (byte) 64824, (byte) 12084, b92, (byte) 871541, (byte) 3686,
        (byte) 27238, (byte) 133999974, (byte) 744325681, (byte) 28508, (byte) 74869, b102, b394, b116,
        (byte) 26214, (byte) 50314332, (byte) 5493, (byte) 410464358, (byte) 1638, (byte) 5219, (byte) 2409057,
        b162, b1141, (byte) 3267430, b343, (byte) 611, (byte) 96651317, b92, b374, b102, b313, (byte) 3427,
        (byte) 131328051, (byte) 100882780, (byte) 1750802037, b343, (byte) 8550, (byte) 87655782, b102, b92,
        (byte) 820341, (byte) 269670, (byte) 81415782, (byte) 415333, (byte) 1999664, (byte) 446550620,
        (byte) 55114613, b358, b870, (byte) 6498, (byte) 454197, (byte) 1702748, (byte) 79989, (byte) 17513574,
        (byte) 2808678, (byte) 1089125, (byte) 1907866209, (byte) 14172, (byte) 396405, (byte) 19558, b102,
        (byte) 122980, (byte) 131171, (byte) 3676, b374, b358, (byte) 40989542, (byte) 63843, (byte) 165943,
        (byte) 1568092, (byte) 28533, (byte) 4391270, (byte) 4710, (byte) 52835, (byte) 356, (byte) 474928732,
        (byte) 67906421, (byte) 18790, b116, b102, (byte) 816, (byte) 1793628, (byte) 2933, (byte) 86423654,
        (byte) 6519142, (byte) 252546661, (byte) 256870, (byte) 535132, (byte) 885, (byte) 1246554470,
        (byte) 5060198, b102, (byte) 52407397, (byte) 11612, (byte) 6005, (byte) 3487334, (byte) 29759846,
        (byte) 208227, (byte) 23047780, (byte) 41052, (byte) 378229, (byte) 2843238, (byte) 151654,
        (byte) 80953, (byte) 11576, (byte) 313782364, (byte) 6517, b614, (byte) 16998, (byte) 7910758,
        (byte) 18063201, (byte) 1563484, (byte) 1397, (byte) 1168998, (byte) 636262, (byte) 5648741,
        (byte) 13923, b604, (byte) 139041141, b102, (byte) 114022, (byte) 24165, (byte) 178233, (byte) 3347036,
        b117, b102, b394, (byte) 890983780, (byte) 824, (byte) 69468, (byte) 18680181, (byte) 13311334,
        (byte) 15763302, (byte) 2660, (byte) 310950960, (byte) 94944348, (byte) 15264629, (byte) 39337574, b102,
        (byte) 159586, (byte) 23421795, (byte) 251484, (byte) 2538613, (byte) 29372262, (byte) 2406,
        (byte) 531666785, (byte) 1636, (byte) 38643548, b1141, (byte) 188836710, (byte) 53350, (byte) 392529766,
        b102, (byte) 12281692, (byte) 936821, b1126, (byte) 74795110, (byte) 1359233634, (byte) 31284, (byte) 7772,
        (byte) 150409077, (byte) 300902, (byte) 5873510, (byte) 1018792035, (byte) 55909, (byte) 105660252,
        (byte) 249461, (byte) 706662, (byte) 99295334, (byte) 43106, (byte) 19882082, (byte) 1730572636,
        (byte) 450528885, (byte) 243302, b1126, b102, (byte) 13238581, (byte) 1116, b117, b614, (byte) 933478,
        (byte) 48377443, (byte) 11340594, (byte) 78847068, b374, b313, (byte) 215883110, (byte) 7736,
        (byte) 10290, (byte) 186716, (byte) 3701, (byte) 681174886, (byte) 124774, (byte) 3940, (byte) 101,
        (byte) 104581724, (byte) 178293, (byte) 26470, (byte) 785766, (byte) 1934694, (byte) 70192
    };
    final byte[] array = bytes;

    // This uses the same second argument as the other text classes. Byte sequences that cannot be
    // decoded are replaced, not rejected.
    final String labelText2 = new String(array, kotlin.text.Charsets.UTF_8);

    return labelText2;
  }
}
