/*
 * Produces text from a private byte array, decoding it explicitly as UTF-8 so the result does not
 * depend on the platform charset. The constructor is package-private, so only classes in this
 * package can create one.
 */
package app.text8;

public final class ByteTextDecoderC {

  /**
   * Each (byte) cast keeps the low 8 bits of its literal, so 257 would store 1.
   */
  private byte[] payload = {
        (byte) 997468,
        (byte) 117,
        (byte) 614,
        (byte) 102,
        (byte) 491320,
        (byte) 5217, (byte) 2908, (byte) 117, (byte) 26831206,
        (byte) 71526,
        (byte) 420452,
        (byte) 3682,
        (byte) 5142620,
        (byte) 833529461,
        (byte) 17284454,
        (byte) 10598,
        (byte) 824,
        (byte) 31329,
        (byte) 519004, (byte) 117,
        (byte) 30788966, (byte) 6758,
        (byte) 101, (byte) 393322086,
          (byte) 7260,
          (byte) 2165,
         (byte) 67430,
         (byte) 1894,
         (byte) 4451,
         (byte) 5392433,
         (byte) 92,
          (byte) 36166261,
         (byte) 648806,
           (byte) 62409830,
          (byte) 56164,
          (byte) 23088435
    };

    ByteTextDecoderC() {
    }

    @Override
    public final String toString() {
        // Malformed UTF-8 sequences are replaced with U+FFFD rather than raising an error.
        return new String(payload, kotlin.text.Charsets.UTF_8);
    }

}
