/*
 * Builds fifteen string constants once, when the class is first initialized, each by taking a
 * holder object's toString(), passing it through StringDecoder.unescapeUnicode and then
 * StringDecoder.xorWithKey. Fields are computed in declaration order. An exception from any step
 * fails initialization of the whole class, so none of the constants becomes readable.
 */
package app.text8;

// Decoded text constants
final class TextConstants {
    /**
     * Callers get the same String instance on every read; nothing recomputes it after
     * initialization.
     */
    public static final String encodedStringD = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedStringD().toString()));
    public static final String byteLiteralA = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteLiteralA().toString()));
    public static final String byteLiteralF = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteLiteralF().toString()));
    public static final String byteTextOne = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteTextOne().toString()));
    public static final String byteTextThree = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ByteTextThree().toString()));
    public static final String encodedTextThree = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextThree().toString()));
    public static final String encodedTextSix = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new EncodedTextSix().toString()));
    public static final String paymentMessageText = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new PaymentMessageText().toString()));
    /**
     * The input is the default-charset string built by ServiceTextOne from its byte table, so the
     * text fed to the two decode steps depends on the platform charset.
     */
    public static final String serviceTextOne = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ServiceTextOne().toString()));
    public static final String resourceTextProvider = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new ResourceTextProvider().toString()));
    public static final String labelFragmentRoot = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new LabelFragmentRoot().toString()));
    public static final String literalTextD = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new LiteralTextD().toString()));
    public static final String textConstantThree = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new TextConstantThree().toString()));
    public static final String textConstantFour = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new TextConstantFour().toString()));
    /**
     * Last in declaration order, so it is assigned only after the fourteen fields above have been
     * computed.
     */
    public static final String textConstantSeven = StringDecoder.xorWithKey(StringDecoder.unescapeUnicode(new TextConstantSeven().toString()));
}
