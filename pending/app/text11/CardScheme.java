/*
 * Holds two card schemes whose codes are computed once, when the enum is initialised, and finds a
 * scheme by its code. For each constant, its source object's toString runs first, then
 * unescapeUnicode, then xorDecode.
 */
package app.text11;

public enum CardScheme {
    VISA(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new TextLiteralD().toString()))),
    MC(StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new TextConstantA().toString())));

    private final String code;

    CardScheme(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Does a linear scan for the first scheme whose code equals the argument. A null argument or
     * no match falls through to MC, and so does any exception thrown during the scan, which is
     * swallowed.
     */
    public static CardScheme fromCode(String code) {
        try {
            for (CardScheme scheme : copyValues()) {
                if (scheme.code.equals(code)) {
                    return scheme;
                }
            }
        } catch (Exception ignored) {
        }
        return MC;
    }

    /**
     * Clones the values() array before returning it, so a caller that writes into the result never
     * affects this enum.
     */
    public static CardScheme[] copyValues() {
        return values().clone();
    }
}
