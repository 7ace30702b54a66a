/*
 * Immutable record of key-related inputs: two char arrays plus CharPair2, EncodedKeys and
 * KeyMaterial objects, each tagged with FieldLabel. The constructor stores all five references as
 * passed, without copying or null checks, so the caller and this record share the same arrays.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class KeyMaterial2 {
    @FieldLabel("\uffab\uffec\uffb4\uffc5\uffe7\uffd5\uffc2\uffc8\uffd2")
    private final char[] keyChars;

    @FieldLabel("\uffaa\ufffb\uffb5\uffc9\uffe7\uffff\uffdd\uffd8\uffde\ufff1\uffe2")
    private final char[] ivChars;

    /**
     * CharPair2 nests two more char arrays beyond the two held directly here.
     */
    @FieldLabel("\uffaf\uffee\uffb6\uffe3\ufffb\ufff0\uffc2")
    private final CharPair2 cipherSpec;

    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe4\uffc2\uffd1\ufff1")
    private final EncodedKeys digestSpec;

    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffdc\ufff8\uffcb\uffc3")
    private final KeyMaterial paramSpec;

    public KeyMaterial2(char[] keyChars, char[] ivChars, CharPair2 cipherSpec,
                        EncodedKeys digestSpec, KeyMaterial paramSpec) {
        this.keyChars = keyChars;
        this.ivChars = ivChars;
        this.cipherSpec = cipherSpec;
        this.digestSpec = digestSpec;
        this.paramSpec = paramSpec;
    }
}
