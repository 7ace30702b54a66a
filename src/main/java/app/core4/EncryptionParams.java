package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Stores the arrays by reference without copying, so later changes to a caller's array show up
 * here.
 */
public final class EncryptionParams {
    @FieldLabel("\uffb4\ufff7\uffb6\uffe9\ufffa\ufff2\uffc8")
    private final char[] key;
    @FieldLabel("\uffa2\uffff\uffb5\uffde\uffdb\ufff7\uffc0\uffc9")
    private final char[] iv;
    @FieldLabel("\uffaf\ufffa\uffa2\uffc3\uffe1\uffff\uffc2\uffc2\uffd6\ufff2\uffca\ufff2\ufffc\uffd5\uffd1")
    private final char[] salt;
    @FieldLabel("\uffad\ufff1\uffb3\uffc4\uffe1\uffe4\uffd4\uffe5\uffd3")
    private final Integer iterations;
    @FieldLabel("\uffad\ufff7\uffb2\uffd3")
    private final char[] nonce;
    @FieldLabel("\uffb8\uffff\uffb2\uffe4\ufffa")
    private final char[] prefix;
    @FieldLabel("\uffad\ufff1\uffab\uffda\ufff4\ufff8\uffd4\uffe2\uffd6\ufff3\uffe9")
    private final char[] suffix;
    @FieldLabel("\uffa7\uffed\uff95\uffc2\ufffc\uffe6\uffdd\uffc5\uffd9\ufff9")
    private final Boolean flagOne;
    @FieldLabel("\uffa0\uffeb\uffab\uffc8\ufff0\uffe4")
    private final char[] pepper;
    @FieldLabel("\uffa8\ufff7\uffb4\uffd9\uffe1\uffd8\uffcc\uffc1\uffd2")
    private final char[] header;
    @FieldLabel("\uffa7\uffed\uff84\uffc3\ufff9\ufffa\uffc4\uffc2\uffd0")
    private final Boolean flagTwo;
    @FieldLabel("\uffbe\uffec\uffa9\uffdc\ufffc\ufff8\uffce\uffc9")
    private final char[] info;
    @FieldLabel("\uffbd\uffea\uffb4\uffcf\ufff0\uffe2")
    private final char[] context;
    @FieldLabel("\uffaa\ufff7\uffb5\uffde\uffe7\uffff\uffce\uffd8")
    private final char[] label;
    @FieldLabel("\uffaf\uffee\uffa7\uffd8\uffe1\ufffb\uffc8\uffc2\uffc3")
    private final char[] tail;

    public EncryptionParams() {
        // Delegates to the int constructor, which leaves every field null.
        this(0);
    }

    public EncryptionParams(int i) {
        // Ignores its argument i entirely, so any value gives the same all-null result.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /**
     * Takes the arguments in field order. iterations, flagOne and flagTwo are boxed types, so they
     * may be null.
     */
    public EncryptionParams(char[] key, char[] iv, char[] salt, Integer iterations, char[] nonce, char[] prefix, char[] suffix, Boolean flagOne, char[] pepper, char[] header, Boolean flagTwo, char[] info, char[] context, char[] label, char[] tail) {
        this.key = key;
        this.iv = iv;
        this.salt = salt;
        this.iterations = iterations;
        this.nonce = nonce;
        this.prefix = prefix;
        this.suffix = suffix;
        this.flagOne = flagOne;
        this.pepper = pepper;
        this.header = header;
        this.flagTwo = flagTwo;
        this.info = info;
        this.context = context;
        this.label = label;
        this.tail = tail;
    }
}
