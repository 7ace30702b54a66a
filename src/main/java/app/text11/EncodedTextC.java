/*
 * Builds a String from a constant byte array on each toString call, like EncodedTextA.
 */
package app.text11;

final class EncodedTextC {
    @Override
    public final String toString() {
        // No charset is passed, so the JVM default charset decodes the bytes and the text may vary
        // between platforms with different defaults.
        return new String(new byte[] {(byte) 68251484, (byte) 25811829, (byte) 513622630, (byte) 33638,
                (byte) 22840, (byte) 97, (byte) 13148, (byte) 13755253, (byte) 49020518, (byte) 87654758,
                (byte) 14436, (byte) 1122, (byte) 24964700, (byte) 5658229, (byte) 102, (byte) 484430950,
                (byte) 366805048, (byte) 227169, (byte) 132724060, (byte) 329599349, (byte) 32958310,
                (byte) 15669606, (byte) 77566309, (byte) 102, (byte) 1805753692, (byte) 81013, (byte) 305775974,
                (byte) 694374, (byte) 99, (byte) 2096689, (byte) 70350428, (byte) 117, (byte) 296550, (byte) 1382,
                (byte) 19831908, (byte) 1541939, (byte) 454748, (byte) 117, (byte) 1126, (byte) 54118, (byte) 47717,
                (byte) 1816633});
    }
}
