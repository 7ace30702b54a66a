/*
 * Supplies a fixed text through toString: each call builds a byte array from int literals and
 * decodes it as UTF-8 into a new String. No value is cached, so repeated calls repeat the work and
 * return equal but distinct String objects. Because the text comes from toString, string
 * concatenation, String.valueOf or logging of an instance all produce it.
 */
package app.core4;

import kotlin.text.Charsets;

public final class NameDecoder {
   /**
    * Package-private and empty, so only classes in app.core4 can create an instance, and that
    * instance holds no state.
    */
   NameDecoder() {
   }

   @Override
   public final String toString() {
      // Each literal is cast to byte, which keeps only its low eight bits as a signed value:
      // (byte) 300 becomes 44 and (byte) 200 becomes -56. Any byte run that is not valid UTF-8 is
      // replaced with U+FFFD instead of raising an exception. A multi-byte sequence yields a
      // single character, so the resulting String can be shorter than the array.
      byte[] bytes = {(byte) 860, (byte) 54812789, (byte) 12134, (byte) 614, (byte) 24120, (byte) 8699491, (byte) 375601756,
            (byte) 3749237, (byte) 8139878, (byte) 102, (byte) 1729380, (byte) 342516535, (byte) 157276, (byte) 159690869,
            (byte) 1126, (byte) 113138278, (byte) 18488, (byte) 120377, (byte) 6202716, (byte) 637754485,
            (byte) 1638, (byte) 519564646, (byte) 251243109, (byte) 354103, (byte) 77666396, (byte) 7402869,
            (byte) 114956646, (byte) 10854, (byte) 15460, (byte) 816, (byte) 1960120668, (byte) 59290485,
            (byte) 4159078, (byte) 4198, (byte) 250467, (byte) 226610, (byte) 17348700, (byte) 117, (byte) 1629168230, (byte) 102,
            (byte) 35942, (byte) 8374630, (byte) 30571100, (byte) 116375925, (byte) 1407590, (byte) 150630,
            (byte) 6757, (byte) 53, (byte) 15708, (byte) 629, (byte) 358, (byte) 3686, (byte) 407910, (byte) 1058206260,
            (byte) 2451548, (byte) 3021685, (byte) 4454, (byte) 21094, (byte) 82787, (byte) 9150513, (byte) 14428, (byte) 117,
            (byte) 19599462, (byte) 4062822, (byte) 70243, (byte) 7012, (byte) 1884, (byte) 355445, (byte) 102, (byte) 614,
            (byte) 355, (byte) 105061, (byte) 3164, (byte) 56437, (byte) 1547828582, (byte) 102, (byte) 609465955, (byte) 100, (byte) 1116,
            (byte) 282997, (byte) 167564646, (byte) 102, (byte) 471654, (byte) 8753, (byte) 869796700, (byte) 99957, (byte) 358,
            (byte) 6502, (byte) 1839206, (byte) 7593008, (byte) 16899676, (byte) 3574133, (byte) 3052390, (byte) 358, (byte) 358,
            (byte) 318773, (byte) 258140, (byte) 4174709, (byte) 993638, (byte) 1902694, (byte) 121955, (byte) 3428,
            (byte) 3474012, (byte) 885, (byte) 25270630, (byte) 15634022, (byte) 1635, (byte) 309, (byte) 76124,
            (byte) 13941, (byte) 86275430, (byte) 358, (byte) 28998756, (byte) 72080952, (byte) 14910556, (byte) 3285877,
            (byte) 54118, (byte) 2104934, (byte) 703334, (byte) 102, (byte) 7069532, (byte) 305735285, (byte) 102, (byte) 259942,
            (byte) 1289148773, (byte) 2098, (byte) 50268, (byte) 5832053, (byte) 229734, (byte) 766054,
            (byte) 8615524, (byte) 96745317, (byte) 9564, (byte) 128141685, (byte) 258406, (byte) 41830,
            (byte) 730211, (byte) 199839282, (byte) 860, (byte) 10357, (byte) 102, (byte) 825764454, (byte) 100, (byte) 426548,
            (byte) 783084636, (byte) 226793589, (byte) 319846, (byte) 123238, (byte) 4454, (byte) 1816115, (byte) 891642460,
            (byte) 117, (byte) 2116111206, (byte) 23575654, (byte) 70568550, (byte) 94050, (byte) 120924, (byte) 373,
            (byte) 1948719974, (byte) 870, (byte) 260477496, (byte) 49, (byte) 860, (byte) 15567221, (byte) 5478, (byte) 821925478,
            (byte) 730681, (byte) 1950590817, (byte) 17951580, (byte) 6280053, (byte) 358, (byte) 4966, (byte) 99, (byte) 49,
            (byte) 24412, (byte) 116085, (byte) 986982, (byte) 1894, (byte) 336243000, (byte) 51, (byte) 3671132,
            (byte) 3954549, (byte) 870, (byte) 10598, (byte) 1286670437, (byte) 493876, (byte) 228260956, (byte) 154741, (byte) 358,
            (byte) 16099430, (byte) 252004, (byte) 199476, (byte) 16220, (byte) 217205, (byte) 20582, (byte) 102,
            (byte) 32356, (byte) 90164, (byte) 1116, (byte) 373, (byte) 1382, (byte) 104550, (byte) 2843493, (byte) 7473,
            (byte) 946524, (byte) 15477, (byte) 10688358, (byte) 23225446, (byte) 14938981, (byte) 825,
            (byte) 59163740, (byte) 629, (byte) 2406, (byte) 1518182, (byte) 102, (byte) 2009628723};
      // The bytes are read with the charset in Charsets.UTF_8. The same bytes read with another
      // charset can give different characters.
      return new String(bytes, Charsets.UTF_8);
   }
}
