/*
 * Holds two char arrays, salt and key, in final fields; the constructor keeps the caller's arrays
 * without copying, so later edits to them show through.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class CharPair2 {
    @FieldLabel("\uffa0\uffff\uffab\uffcf")
    private final char[] saltChars;

    @FieldLabel("\uffb8\ufffb\uffb4\uffd9\ufffc\ufff9\uffc3")
    private final char[] keyChars;

    public CharPair2(char[] saltChars, char[] keyChars) {
        this.saltChars = saltChars;
        this.keyChars = keyChars;
    }
}
