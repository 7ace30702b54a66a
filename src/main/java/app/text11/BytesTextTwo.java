package app.text11;

import kotlin.text.Charsets;

/**
 * Text comes only from toString. The constructor is package-private, so only classes in app.text11
 * can create this holder.
 */
public final class BytesTextTwo {
   BytesTextTwo() {
   }

   @Override
   public final String toString() {
      // These narrowing casts keep only the low 8 bits of each literal. Two locals with different
      // literals can still hold the same byte.
      byte k1 = (byte) 102;
      byte k2 = (byte) 358;
      byte k3 = (byte) 3676;
      byte k4 = (byte) 373;
      byte k5 = (byte) 4966;
      byte k6 = (byte) 56;
      byte k7 = (byte) 117;
      byte k8 = (byte) 1397;
      byte k9 = (byte) 1628;
      // Positions matter, not the local numbering. k1 appears many times, and k6 appears before
      // k3. Every literal here is also cut to its low 8 bits, so replacing a local with a literal
      // must keep the same low byte.
      byte[] bytes = new byte[]{(byte) 34450268, (byte) 1141, k1, (byte) 1894, (byte) 312, (byte) 113750884, (byte) 348,
            (byte) 450245493, k1, k2, (byte) 9678950, (byte) 1048113, k3, (byte) 1214837, (byte) 24678,
            (byte) 100844646, (byte) 92813921, k6, (byte) 15196, (byte) 16569205, (byte) 2048858470, (byte) 99942,
            (byte) 2404, (byte) 745646437, (byte) 3164, (byte) 126110837, (byte) 153230438, (byte) 8208486,
            (byte) 17254, (byte) 246946100, (byte) 92508, (byte) 83723893, k2, (byte) 95078, (byte) 63846,
            (byte) 309, (byte) 3207004, (byte) 184356981, (byte) 943718, (byte) 504934, (byte) 28260,
            (byte) 79591481, (byte) 186204, k4, k2, (byte) 1670502, (byte) 1891, (byte) 3120, (byte) 1116,
            (byte) 436881013, (byte) 1984614, k1, (byte) 29540, (byte) 646399794, (byte) 669020, (byte) 890229,
            (byte) 2150, (byte) 8550, (byte) 96357, (byte) 70756, (byte) 59442524, (byte) 21613173, (byte) 5555814,
            (byte) 3479654, (byte) 882534, (byte) 145510, (byte) 4188, (byte) 37714293, (byte) 1382, k2,
            (byte) 1890402, (byte) 5730, (byte) 604, (byte) 28277, k5, k1, (byte) 627557, (byte) 569, (byte) 277596,
            (byte) 60021, (byte) 31376486, (byte) 23952486, (byte) 1720164, k6, k3, k7, (byte) 9830, (byte) 3686,
            (byte) 287075, (byte) 459619, (byte) 46684, k7, (byte) 2349670, k1, (byte) 724580, (byte) 287542582,
            (byte) 122716, (byte) 186485, (byte) 127740262, (byte) 21070694, (byte) 3931750, (byte) 355, (byte) 92,
            k4, (byte) 2260582, k5, (byte) 101, (byte) 369202, (byte) 1676636, k7, (byte) 122350182, k1,
            (byte) 5599845, k1, (byte) 31605084, (byte) 12854901, (byte) 32940646, k1, (byte) 2178105,
            (byte) 508317797, (byte) 36956, k8, k2, (byte) 3942, (byte) 264141412, (byte) 14675509, (byte) 1153628,
            (byte) 53815413, (byte) 391014, (byte) 59494, (byte) 1936380774, (byte) 54377784, (byte) 96092,
            (byte) 702837, (byte) 5222, (byte) 2894694, (byte) 357, (byte) 651739952, (byte) 820963420, (byte) 1909,
            (byte) 790118, (byte) 22167142, (byte) 7423845, (byte) 835229281, k9, (byte) 1600373, (byte) 369510,
            (byte) 27454310, (byte) 999779, (byte) 48, (byte) 1171292, (byte) 6773, (byte) 33671782, (byte) 533606,
            (byte) 356, (byte) 7984, (byte) 1698723164, (byte) 958581, (byte) 98918, (byte) 2615654, (byte) 959842,
            (byte) 26132321, k9, k8, (byte) 11839590, k1, (byte) 1907553, (byte) 1286579042, (byte) 14940, k4,
            (byte) 167502694, (byte) 91750, (byte) 36706, (byte) 713061};
      // Each call decodes the whole array again into a fresh String. The text length depends on
      // the charset given as the second argument, not only on the array length.
      return new String(bytes, Charsets.UTF_8);
   }
}
