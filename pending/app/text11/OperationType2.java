/*
 * Maps a string to one of three operation kinds. Each kind's value is computed once at class load
 * from a helper object's toString, passed through StringDecoder.
 */
package app.text11;

public enum OperationType2 {
    DELETE(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new SignatureVerifierFactory().toString()))),
    ACTIVATE(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new EncodedLabelB().toString()))),
    UNKNOWN(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ObfuscatedNameHolder().toString())));

    private final String value;

    OperationType2(String value) {
        this.value = value;
    }

    /**
     * Uses exact equals, checking DELETE before ACTIVATE, so DELETE wins if both values match.
     * null or any unmatched text gives UNKNOWN.
     */
    public static OperationType2 fromValue(String value) {
        if (value == null) {
            return UNKNOWN;
        }
        if (value.equals(DELETE.value)) {
            return DELETE;
        }
        if (value.equals(ACTIVATE.value)) {
            return ACTIVATE;
        }
        return UNKNOWN;
    }
}
