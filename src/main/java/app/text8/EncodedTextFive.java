/*
 * Builds a string from a fixed byte table on each toString call and decodes it with the platform
 * default charset, since no charset is passed. Each byte cast keeps only the low eight bits of its
 * int literal, so literals written differently can give the same byte. ch1 and ch2 hold two bytes
 * that are reused within the table.
 */
package app.text8;

final class EncodedTextFive {

    @Override
    public final String toString() {
        byte ch1 = (byte) 117;
        byte ch2 = (byte) 102;

        byte[] bytes = {(byte) 1012541532, ch1, (byte) 11685478, (byte) 1382, (byte) 616037, (byte) 36760625, (byte) 1003356,
                ch1, (byte) 86118, (byte) 5460326, (byte) 2916, (byte) 411440, (byte) 2396, (byte) 55413, (byte) 3686, ch2,
                (byte) 603489, (byte) 3638841, (byte) 519772, (byte) 998005, (byte) 454228838, (byte) 199526, ch2,
                (byte) 97, (byte) 348, (byte) 18805, (byte) 6246, (byte) 5734, (byte) 168802918, (byte) 564, (byte) 604,
                (byte) 211061, (byte) 211046, (byte) 405851494, (byte) 116715622, (byte) 64818, (byte) 40831836,
                (byte) 1397, (byte) 257000038, ch2, (byte) 185581411, (byte) 569, (byte) 1015263836, (byte) 233147509,
                (byte) 870, (byte) 1995103078, (byte) 104370019, (byte) 1077, (byte) 85084, (byte) 1909, (byte) 624998,
                (byte) 124774, (byte) 22699108, (byte) 918585, (byte) 799763548, (byte) 5493, (byte) 224870,
                (byte) 177510, ch2, (byte) 45915449};

        return new String(bytes);
    }
}
