package app.core4;

import kotlin.text.Charsets;

/**
 * Follows the StringBlobA pattern with a longer array. The package-private constructor limits
 * creation to app.core4.
 */
public final class StringBlobB {
   StringBlobB() {
   }

   /**
    * Every call allocates the array and a new String, so frequent callers should keep the result.
    * Two constants that differ by a multiple of 256 give the same byte, and malformed input for
    * Charsets.UTF_8 is replaced, not thrown.
    */
   @Override
   public final String toString() {
      // Only the low byte of each constant is kept by the (byte) cast.
      byte[] bytes = new byte[]{(byte)244060, (byte)339317, (byte)5701478, (byte)6444134, (byte)1550922808, (byte)886628, (byte)65013596, (byte)3957, (byte)236646, (byte)241108070, (byte)3940, (byte)225145394, (byte)92, (byte)14985333, (byte)256102, (byte)1290598, (byte)485944, (byte)614, (byte)828948572, (byte)2004734325, (byte)1613158, (byte)2662, (byte)22721893, (byte)1894, (byte)87506268, (byte)2317173, (byte)1086822, (byte)358, (byte)213326948, (byte)1634, (byte)348, (byte)513397, (byte)373643622, (byte)102, (byte)252003, (byte)5426, (byte)5212, (byte)113525, (byte)2918, (byte)102, (byte)26726, (byte)14800434, (byte)5316444, (byte)117, (byte)185958, (byte)2274918, (byte)23910, (byte)773492025, (byte)348, (byte)44119925, (byte)260966, (byte)1654388582, (byte)177260902, (byte)291641, (byte)62183004, (byte)292981, (byte)46103654, (byte)16435046, (byte)100, (byte)1894, (byte)10588, (byte)373, (byte)1141094, (byte)21350, (byte)868, (byte)97078329, (byte)92, (byte)1909, (byte)2964838, (byte)1382, (byte)99, (byte)2662, (byte)92, (byte)22894197, (byte)870, (byte)358, (byte)246116, (byte)6193, (byte)92, (byte)953335413, (byte)1894, (byte)23398, (byte)12134, (byte)822, (byte)981121116, (byte)1141, (byte)48998, (byte)27848550, (byte)1381, (byte)18362679, (byte)2396, (byte)19448693, (byte)8263270, (byte)4056166, (byte)14950, (byte)37426, (byte)3729500, (byte)944501, (byte)399718, (byte)3776102, (byte)20425827, (byte)3379, (byte)8625756, (byte)10613, (byte)394342, (byte)1150054, (byte)3939, (byte)1616953, (byte)819548, (byte)219200885, (byte)102, (byte)426734182, (byte)100, (byte)959590};
      return new String(bytes, Charsets.UTF_8);
   }
}
