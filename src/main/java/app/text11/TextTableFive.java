/*
 * Returns text rebuilt from a byte array each time toString is called.
 */
package app.text11;

/**
 * The class is package-private and has no explicit constructor, so only code in this package can
 * create it.
 */
final class TextTableFive {

    @Override
    public final String toString() {
        // Each literal keeps only its low 8 bits. With no charset argument, the bytes are decoded
        // with the platform default charset, not the explicit UTF_8 that the other tables pass.
        return new String(new byte[]{(byte) 68251484, (byte) 25811829, (byte) 513622630, (byte) 33638, (byte) 22840, (byte) 102, (byte) 13148, (byte) 13755253, (byte) 49020518, (byte) 87654758, (byte) 14436, (byte) 1124, (byte) 24964700, (byte) 5658229, (byte) 102, (byte) 484430950, (byte) 366805049, (byte) 227122, (byte) 132724060, (byte) 329599349, (byte) 32958310, (byte) 15669606, (byte) 77566309, (byte) 51, (byte) 1805753692, (byte) 81013, (byte) 305775974, (byte) 694374, (byte) 99, (byte) 2096691, (byte) 70350428, (byte) 117, (byte) 296550, (byte) 1382, (byte) 19831908, (byte) 1541939});
    }
}
