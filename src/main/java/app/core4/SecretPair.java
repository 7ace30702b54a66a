/*
 * Holds two FieldLabel-tagged char arrays that start as null; unlike strings, char arrays can be
 * overwritten in place after use.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class SecretPair {
    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe4\uffc2\uffc4\uffea\uffed\ufff7\ufff5\uffd8\uffc1\uffd2\ufff6\uffe2\uffd2\uffda")
    private char[] firstChars;

    @FieldLabel("\uffbd\ufff7\uffa1\uffc4\ufff0\ufff2\uffeb\uffcf\uffda\uffca\uffe3\ufff0\ufffc\uffd7")
    private char[] secondChars;
}
