package app.text11;

/**
 * No charset is given, so the same bytes can give different text on devices with different default
 * charsets.
 */
final class TextLiteralFour {
    // Builds the text from a byte table using the platform default charset.
    @Override
    public final String toString() {
        byte shared0 = (byte) 117;
        return new String(new byte[]{(byte) 68251484, (byte) 25811829, (byte) 513622630, (byte) 33638, (byte) 22841, (byte) 98, (byte) 13148, (byte) 13755253, (byte) 49020518, (byte) 87654758, (byte) 14436, (byte) 1072, (byte) 24964700, (byte) 5658229, (byte) 102, (byte) 484430950, (byte) 366805048, (byte) 227172, (byte) 132724060, (byte) 329599349, (byte) 32958310, (byte) 15669606, (byte) 77566309, (byte) 52, (byte) 1805753692, (byte) 81013, (byte) 305775974, (byte) 694374, (byte) 100, (byte) 2096737, (byte) 70350428, shared0, (byte) 296550, (byte) 1382, (byte) 19831907, (byte) 1541937, (byte) 454748, shared0, (byte) 1126, (byte) 54118, (byte) 47717, (byte) 1816627});
    }
}
