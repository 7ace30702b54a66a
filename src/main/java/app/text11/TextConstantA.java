/*
 * toString decodes a twelve-byte array built from narrowed int literals using the platform default
 * charset, so results can vary by device.
 */
package app.text11;

final class TextConstantA {
    TextConstantA() {
    }

    @Override
    public final String toString() {
        byte b = (byte) 102;
        return new String(new byte[]{(byte) 2081372, (byte) 130677, (byte) 5868134, (byte) 28802406, (byte) 141368, (byte) 389171, (byte) 67292508, (byte) 373, (byte) 3048038, b, (byte) 20580, (byte) 137645156});
    }
}
