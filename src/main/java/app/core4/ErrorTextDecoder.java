/*
 * Yields a fixed text from toString by decoding a literal byte array as UTF-8 on every call.
 * Nothing is cached, so each call allocates a new array and a new String. Any code that
 * concatenates, formats or logs an instance receives this text, because those operations call
 * toString.
 */
package app.core4;

import kotlin.text.Charsets;

public final class ErrorTextDecoder {
   /**
    * With a default-access constructor, only classes in app.core4 can create an instance, and the
    * object carries no fields.
    */
   ErrorTextDecoder() {
   }

   @Override
   public final String toString() {
      // Casting an int to byte keeps only its low eight bits, read as a signed value: (byte) 257
      // is 1 and (byte) 511 is -1, so the higher bits of each literal never reach the array. When
      // the array is decoded, malformed UTF-8 sequences are replaced with U+FFFD rather than
      // throwing an exception.
      byte[] bytes = {(byte) 31324, (byte) 9305717, (byte) 25190, (byte) 2127625062, (byte) 3641, (byte) 16739,
            (byte) 348, (byte) 39833205, (byte) 28068454, (byte) 614, (byte) 868, (byte) 1122, (byte) 11612, (byte) 4960373,
            (byte) 49087078, (byte) 2662, (byte) 846905, (byte) 455793463, (byte) 79987804, (byte) 599157, (byte) 870,
            (byte) 78721382, (byte) 6327910, (byte) 4061030, (byte) 65884, (byte) 575605, (byte) 30696294, (byte) 870,
            (byte) 100, (byte) 355, (byte) 112624732, (byte) 18508661, (byte) 7879014, (byte) 1834259558,
            (byte) 27248483, (byte) 3636, (byte) 1293148, (byte) 1397, (byte) 102, (byte) 614, (byte) 1394533, (byte) 8481080,
            (byte) 1265453404, (byte) 183669, (byte) 995686, (byte) 413176166, (byte) 358, (byte) 658401075, (byte) 229980,
            (byte) 629, (byte) 14438, (byte) 1382, (byte) 13110117, (byte) 35639, (byte) 705083484,
            (byte) 1174220149, (byte) 614, (byte) 614, (byte) 37476, (byte) 219954, (byte) 149084, (byte) 1435435893, (byte) 2662,
            (byte) 123238, (byte) 3171, (byte) 146788, (byte) 3164, (byte) 2933, (byte) 2150, (byte) 6246,
            (byte) 111797347, (byte) 758930738, (byte) 182620, (byte) 921903733, (byte) 358, (byte) 171411046,
            (byte) 30973539, (byte) 77354550, (byte) 119040860, (byte) 746613, (byte) 102943590, (byte) 65248870,
            (byte) 11263590, (byte) 10316592, (byte) 396348508, (byte) 885, (byte) 203249254, (byte) 1864105574, (byte) 614,
            (byte) 52789602, (byte) 5316700, (byte) 318069, (byte) 144033894, (byte) 1916518, (byte) 41317,
            (byte) 607089766, (byte) 5573980, (byte) 30019701, (byte) 4710, (byte) 1678950, (byte) 48740,
            (byte) 22149219, (byte) 92, (byte) 23049077, (byte) 1863014, (byte) 6389606, (byte) 611, (byte) 2309730,
            (byte) 7126876, (byte) 25385077, (byte) 358, (byte) 102, (byte) 145741923, (byte) 57, (byte) 16146268, (byte) 1909, (byte) 102,
            (byte) 358, (byte) 102, (byte) 3383, (byte) 222756188, (byte) 111477, (byte) 298086, (byte) 367974, (byte) 5912421,
            (byte) 818, (byte) 22620, (byte) 322165, (byte) 102, (byte) 61313894, (byte) 7011, (byte) 295525};
      // The same bytes read with a charset other than Charsets.UTF_8 can give different text.
      return new String(bytes, Charsets.UTF_8);
   }
}
