/*
 * Produces a fixed string from a constant byte array, building a new array and String on every
 * toString call.
 */
package app.text11;

final class EncodedTextA {
    @Override
    public final String toString() {
        // Each int literal keeps its low 8 bits, and without a charset argument String decodes
        // with the JVM default charset, so the text can differ between platforms.
        return new String(new byte[] {(byte) 2140, (byte) 885, (byte) 25958, (byte) 1644427110, (byte) 422436664,
                (byte) 114648417, (byte) 6176348, (byte) 21365, (byte) 374809702, (byte) 263369830, (byte) 612,
                (byte) 13666, (byte) 125729884, (byte) 1119022965, (byte) 723046, (byte) 181588582, (byte) 11539512,
                (byte) 160755553, (byte) 4093788, (byte) 3189, (byte) 58470, (byte) 22533734, (byte) 351589,
                (byte) 21350, (byte) 131758684, (byte) 281121653, (byte) 102, (byte) 102, (byte) 1379, (byte) 2097,
                (byte) 87900, (byte) 373, (byte) 8806, (byte) 805478, (byte) 32200292, (byte) 5171});
    }
}
