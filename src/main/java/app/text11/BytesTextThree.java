package app.text11;

import kotlin.text.Charsets;

/**
 * Unlike the other holders, this one has no shared locals. Every byte is a literal narrowed to its
 * low 8 bits and placed in text order.
 */
public final class BytesTextThree {
   BytesTextThree() {
   }

   @Override
   public final String toString() {
      byte[] bytes = new byte[]{(byte) 8028, (byte) 70785141, (byte) 437104998, (byte) 110610022, (byte) 1068559929,
            (byte) 260192568, (byte) 604, (byte) 6005, (byte) 40294, (byte) 2150, (byte) 2404, (byte) 7143223,
            (byte) 100188, (byte) 4725, (byte) 7014, (byte) 7526, (byte) 11138105, (byte) 113830709, (byte) 92,
            (byte) 219406709, (byte) 2997350, (byte) 1439078, (byte) 48485, (byte) 29282};
      return new String(bytes, Charsets.UTF_8);
   }
}
