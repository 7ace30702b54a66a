/*
 * Checked exception that carries a message. When the class loads, it first runs four
 * unescape-then-XOR decode passes over text from four helper classes.
 */
package app.text11;

public final class SetupException extends Exception {
    static {
        StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ExceptionTextSource().toString()));
        StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ExceptionTextPart().toString()));
        StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ExceptionTextBlock().toString()));
        StringDecoder.xorDecode(StringDecoder.unescapeUnicode(new ExceptionTextEntry().toString()));
    }

    public SetupException(String message) {
        super(message);
    }

}
