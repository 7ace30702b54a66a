/*
 * Produces a fixed string from a literal byte array built fresh inside each toString call. The
 * class keeps no state.
 */
package app.text8;

final class EncodedStringF2 {

    @Override
    public final String toString() {
        // The only local here, reused at more than one position. Its literal is narrowed to byte,
        // so only the low 8 bits matter.
        byte k0 = (byte) 102;
        // Decoded with the JVM's default charset, because no charset is passed.
        return new String(
                new byte[]{(byte) 507617372, (byte) 704629, (byte) 1382,
                        (byte) 804710, (byte) 7783225, (byte) 5927524, (byte) 814310748,
                        (byte) 75893, (byte) 25253478, (byte) 73318,
                        (byte) 10084, (byte) 310, (byte) 478556, (byte) 2649461,
                        (byte) 247910, k0, (byte) 56,
                        (byte) 1055232567, (byte) 970641244,
                        (byte) 373, (byte) 137182822, (byte) 102684774,
                        (byte) 198200, (byte) 496728119, (byte) 1628,
                        (byte) 1377141, (byte) 10342,
                        (byte) 9750118, (byte) 97, (byte) 15671,
                        (byte) 613980, (byte) 117, (byte) 15485798, k0,
                        (byte) 13065057, (byte) 4137267,
                        (byte) 348, (byte) 991525493,
                        (byte) 6502, (byte) 308070, (byte) 313, (byte) 98});
    }

}
