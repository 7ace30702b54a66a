package app.text11;

public enum SubscriptionStatus {
    /**
     * Each code is worked out once, when the enum class is first loaded. An exception thrown here
     * fails class loading for every constant.
     */
    SUSPENDED(StringDecoder.decode(StringDecoder.parse(new LabelTextD2().toString()))),
    DELETED(StringDecoder.decode(StringDecoder.parse(new EncodedTextC().toString()))),
    ACTIVE(StringDecoder.decode(StringDecoder.parse(new TextTableFive().toString()))),
    UNKNOWN(StringDecoder.decode(StringDecoder.parse(new TextLiteralFour().toString())));

    private final String code;

    /**
     * Returns the first constant whose code matches. A null code, no match, or any exception while
     * comparing all give UNKNOWN rather than an error.
     */
    public static SubscriptionStatus fromCode(String code) {
        try {
            for (SubscriptionStatus status : values().clone()) {
                if (status.code.equals(code)) {
                    return status;
                }
            }
        } catch (Exception e) {
        }
        return UNKNOWN;
    }

    /**
     * Callers get their own array, so changing it leaves the enum untouched.
     */
    public static SubscriptionStatus[] allValues() {
        return values().clone();
    }

    private SubscriptionStatus(String code) {
        this.code = code;

    }
}
