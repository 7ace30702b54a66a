/*
 * toString decodes a fixed byte table with the platform default charset, unlike the sibling
 * classes that pass Charsets.UTF_8. The class and its implicit constructor are package-private.
 */
package app.text11;

final class TextLiteralD {
    @Override
    public String toString() {
        byte[] bytes = {(byte) 2081372, (byte) 130677, (byte) 5868134, (byte) 28802406, (byte) 141369, (byte) 389176,
                (byte) 67292508, (byte) 373, (byte) 3048038, (byte) 102, (byte) 20580, (byte) 137645111,
                (byte) 25997148, (byte) 235993461, (byte) 7950950, (byte) 2662, (byte) 25947705, (byte) 373507381,
                (byte) 6492, (byte) 13644149, (byte) 3867750, (byte) 4188262, (byte) 1125, (byte) 304738};
        // Android's default charset is UTF-8, so on that platform this decodes the same way as the
        // UTF-8 siblings.
        return new String(bytes);
    }
}
