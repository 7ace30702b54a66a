/*
 * toString decodes a fixed eighteen-byte array as UTF-8 into a new String on each call, and the
 * package-private constructor limits creation to app.core4.
 */
package app.core4;

import kotlin.text.Charsets;

public final class KeyDecoder {
   KeyDecoder() {
   }

   @Override
   public final String toString() {
      byte[] bytes = {(byte) 244060, (byte) 339317, (byte) 5701478, (byte) 6444134, (byte) 1550922854, (byte) 886625,
            (byte) 65013596, (byte) 3957, (byte) 236646, (byte) 241108070, (byte) 3937, (byte) 225145445, (byte) 92,
            (byte) 14985333, (byte) 256102, (byte) 1290598, (byte) 485990, (byte) 567};
      return new String(bytes, Charsets.UTF_8);
   }
}
