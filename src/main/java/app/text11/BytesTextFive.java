package app.text11;

import kotlin.text.Charsets;

/**
 * The constructor is package-private, so instances come only from app.text11. The text exists only
 * as toString's result.
 */
public final class BytesTextFive {
   BytesTextFive() {
   }

   @Override
   public final String toString() {
      // Each cast keeps the low 8 bits of its literal. The k locals stand for bytes that recur in
      // the array below.
      byte k1 = (byte) 117;
      byte k2 = (byte) 614;
      byte k3 = (byte) 1638;
      byte k4 = (byte) 102;
      byte k5 = (byte) 1894;
      // The array order is the byte order of the text. k4 appears twice in a row at one place, and
      // k1 and k5 recur, so moving a local shifts text at every use.
      byte[] bytes = new byte[]{(byte) 1052252, k1, (byte) 23910, (byte) 249061734, (byte) 98, (byte) 1333, (byte) 52265052,
            (byte) 1141, k2, (byte) 1428326, (byte) 101, (byte) 5887845, (byte) 257116, (byte) 7541, k4, k4,
            (byte) 181666145, (byte) 2871, (byte) 841564, (byte) 58566261, (byte) 107256678, (byte) 26293094,
            (byte) 868, (byte) 1075, (byte) 718172, (byte) 22901, (byte) 3174, (byte) 189286, k2, (byte) 10296,
            (byte) 14820444, k1, (byte) 2918, (byte) 26982, k4, (byte) 7789619, (byte) 210352476, (byte) 53767797,
            (byte) 532912486, (byte) 11366, (byte) 1123, (byte) 3891, (byte) 254812, (byte) 23112053, (byte) 101478,
            k4, (byte) 13182308, (byte) 5432, (byte) 50849372, (byte) 146623605, k3, (byte) 17402470,
            (byte) 2118426725, (byte) 504618291, (byte) 801884, (byte) 4725, (byte) 410982, (byte) 368230,
            (byte) 40572774, (byte) 520166705, (byte) 92, k1, (byte) 261484902, k5, (byte) 1980393061, (byte) 55,
            (byte) 54620, (byte) 1909, (byte) 34018662, k5, (byte) 140295526, (byte) 869, (byte) 1372, (byte) 3701,
            (byte) 32870, (byte) 15462, (byte) 358, (byte) 26110775, (byte) 335519068, (byte) 3189877,
            (byte) 394657126, (byte) 186584678, (byte) 165222, (byte) 36830768, (byte) 13120860, k1,
            (byte) 171459174, k4, (byte) 31730532, (byte) 517293873, (byte) 8028, (byte) 26485, k3, (byte) 33638,
            (byte) 2915, (byte) 13366};
      // Decoding happens again on each call and returns a new String.
      return new String(bytes, Charsets.UTF_8);
   }
}
