/*
 * Decodes a fixed byte array into a String on each toString call, using the same narrowing casts
 * as ByteTextFour.
 */
package app.text8;

final class ByteTextTwo {
    // Builds the text from its stored bytes.
    @Override
    public final String toString() {
        byte b = (byte) 102;
        byte[] bytes = {(byte) 507617372, (byte) 704629, (byte) 1382, (byte) 804710, (byte) 7783225, (byte) 5927524, (byte) 814310748, (byte) 75893, (byte) 25253478, (byte) 73318, (byte) 10084, (byte) 310, (byte) 478556, (byte) 2649461, (byte) 247910, b, (byte) 56, (byte) 1055232567, (byte) 970641244, (byte) 373, (byte) 137182822, (byte) 102684774, (byte) 198201, (byte) 496728162, (byte) 1628, (byte) 1377141, (byte) 10342, (byte) 9750118, (byte) 99, (byte) 15669, (byte) 613980, (byte) 117, (byte) 15485798, b, (byte) 13065059, (byte) 4137268, (byte) 348, (byte) 991525493, (byte) 6502, (byte) 308070, (byte) 357, (byte) 51, (byte) 92, (byte) 41780853, (byte) 24678, (byte) 4198, (byte) 101, (byte) 191376226};
        // This constructor uses the platform's default charset, so the result can differ on
        // systems whose default is not UTF-8.
        return new String(bytes);
    }
}
