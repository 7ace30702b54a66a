/*
 * toString decodes a fixed six-byte array as UTF-8 into a new String on each call, and only
 * app.core4 code can construct an instance.
 */
package app.core4;

import kotlin.text.Charsets;

public final class ValueDecoder {
   ValueDecoder() {
   }

   @Override
   public final String toString() {
      byte[] bytes = {(byte) 124225116, (byte) 473461, (byte) 7123046, (byte) 20271718, (byte) 1637, (byte) 5683};
      return new String(bytes, Charsets.UTF_8);
   }
}
