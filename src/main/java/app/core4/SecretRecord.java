/*
 * Holds a secret as a char array plus alias and label strings, each tagged with FieldLabel and
 * null until assigned.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class SecretRecord {
    @FieldLabel("\uffba\ufff1\uffad\uffcf\ufffb")
    private char[] secret;

    @FieldLabel("\uffaf\ufffd\uffa5\uffcf\uffe6\uffe5\ufff9\uffc3\uffdc\ufffb\uffe2")
    private String alias;

    @FieldLabel("\uffbc\ufffb\uffa0\uffd8\ufff0\uffe5\uffc5\ufff8\uffd8\ufff5\uffe9\ufff5")
    private String label;
}
