package app.text11;

import kotlin.text.Charsets;

/**
 * Text comes only from toString. The constructor is package-private, so only classes in app.text11
 * can create an instance.
 */
public final class BytesTextOne {
   BytesTextOne() {
   }

   @Override
   public final String toString() {
      // Each int literal is narrowed to its low 8 bits. Literals that differ only above bit 7
      // therefore give the same byte value.
      byte k1 = (byte) 614;
      byte k2 = (byte) 100;
      byte k3 = (byte) 358;
      byte k4 = (byte) 12646;
      byte k5 = (byte) 92;
      byte k6 = (byte) 102;
      byte k7 = (byte) 117;
      // The array order is the byte order of the resulting text. The k locals are reused at
      // several positions, so editing one changes every position that uses it.
      byte[] bytes = new byte[]{(byte) 4188, (byte) 70261, (byte) 16230, (byte) 19044198, (byte) 104451385, (byte) 51246437,
            (byte) 2550108, (byte) 373, (byte) 49768806, (byte) 1113702, (byte) 4275555, (byte) 2658, (byte) 58972,
            (byte) 20681077, (byte) 897382, (byte) 928660582, (byte) 45045561, (byte) 320053, (byte) 463771740,
            (byte) 27253, (byte) 870, (byte) 66406, (byte) 613, (byte) 220641330, (byte) 348, (byte) 536929653,
            (byte) 1894, (byte) 361399910, (byte) 362414947, (byte) 1786847841, (byte) 65709404, (byte) 1141, k1,
            (byte) 11366, k2, (byte) 75366, k5, (byte) 8821, (byte) 32870, (byte) 37734, (byte) 1184580965,
            (byte) 563, (byte) 31324, (byte) 218103157, (byte) 7075430, (byte) 65126, (byte) 12040038,
            (byte) 31645537, (byte) 620636, (byte) 1909, (byte) 16243814, (byte) 204887398, (byte) 1047386726,
            (byte) 2614, (byte) 365018204, (byte) 12885109, k3, k4, (byte) 1124, (byte) 393010, (byte) 129116,
            (byte) 513397, (byte) 221708390, (byte) 5578854, (byte) 1604985699, (byte) 269365, (byte) 6087260,
            (byte) 239508341, k6, k3, (byte) 24420, k6, (byte) 86933852, (byte) 244853, (byte) 4992102, (byte) 2406,
            (byte) 86627, (byte) 14571062, (byte) 35947868, k7, k4, k6, (byte) 2036837, (byte) 27745, (byte) 2140,
            (byte) 611865205, (byte) 2113894, (byte) 852577894, (byte) 9062, (byte) 775521, (byte) 54364,
            (byte) 57461, k1, (byte) 6913382, (byte) 411237, (byte) 659045, (byte) 101528412, k7, (byte) 105574,
            (byte) 344934, (byte) 4415331, (byte) 786018, k5, (byte) 28995445, k6, (byte) 2271846, (byte) 1499491,
            (byte) 24888422, (byte) 129628, k7, (byte) 91019110, (byte) 26740582, k2, (byte) 32869};
      // A new String is built on every call and nothing is cached, so callers that need the text
      // often should keep the result.
      return new String(bytes, Charsets.UTF_8);
   }
}
