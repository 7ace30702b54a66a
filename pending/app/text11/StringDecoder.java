package app.text11;

public final class StringDecoder {
    /**
     * XORs every char of the input with the inverted chars of the DefaultLabel key. Depending on
     * FeatureFlags.enabled the input is walked forwards or from its end.
     */
    public static String xorDecode(String encodedString) {
        final char[] key = new DefaultLabel().toString().toCharArray();
        final char[] toOutput = encodedString.toCharArray();

        for (int i = 0; i < toOutput.length; i++) {
            if (FeatureFlags.enabled) {
                // The compound ^= casts back to char. For example, key char 0x0001 inverts to
                // 0xFFFE, turning 0x0041 into 0xFFBF. An empty key throws ArithmeticException
                // here.
                toOutput[i] ^= (char) ~key[i % key.length];
            } else {
                toOutput[toOutput.length - i - 1] ^= (char) ~key[i % key.length];
            }
        }

        return new String(toOutput);
    }

    /**
     * Turns the first space-separated token, a run of backslash-u hex escapes, into its chars.
     */
    public static String unescapeUnicode(String toDecode) {
        final String unicodeString = toDecode.split(" ")[0];
        String result = "";

        String[] hexes = unicodeString.replace("\\", "").split("u");

        // Index 0 holds the text before the first u and is skipped. A non-hex or empty segment
        // throws NumberFormatException.
        for (int i = 1; i < hexes.length; i++) {
            result += (char) Integer.parseInt(hexes[i], 16);
        }

        return result;
    }

}
