/*
 * Supplies one fixed text. toString builds a String from a literal byte array with the platform
 * default charset, not UTF-8, so the result can depend on the runtime's charset setting. Each cast
 * keeps only the low eight bits.
 */
package app.text8;

final class LiteralTextB {
    // Encoded text bytes
    @Override
    public final String toString() {
        return new String(new byte[]{(byte) 3957340, (byte) 629, (byte) 358, (byte) 256102, (byte) 312, (byte) 97, (byte) 2037340, (byte) 1238133, (byte) 534470758, (byte) 787302, (byte) 41060, (byte) 1446498, (byte) 1468764, (byte) 7797, (byte) 62903654, (byte) 358, (byte) 254777, (byte) 90996021, (byte) 100345692, (byte) 77429, (byte) 5206886, (byte) 102, (byte) 241234787, (byte) 2406, (byte) 9701724, (byte) 5463157, (byte) 695479398, (byte) 15974, (byte) 175948134, (byte) 26161, (byte) 1884, (byte) 67769461, (byte) 358, (byte) 680550, (byte) 3887206, (byte) 13027123});
    }
}
