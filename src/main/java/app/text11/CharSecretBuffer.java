/*
 * Wraps a char array. The no-argument and int constructors both chain down to storing null, and
 * the array constructor keeps the caller's reference without copying it.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class CharSecretBuffer {

    @FieldLabel("\uffbc\ufffb\uffa7\uffd9\ufffa\ufff8")
    private final char[] chars;

    public CharSecretBuffer() {
        this(0);
    }

    public CharSecretBuffer(int unused) {
        this((char[]) null);
    }

    public CharSecretBuffer(char[] chars) {
        this.chars = chars;
    }
}
