/*
 * Holds two FieldLabel-tagged strings, primary and secondary, both null until assigned.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class NamePair {
    @FieldLabel("\uffa2\ufff7\uffa8\uffc1")
    private String primary;

    @FieldLabel("\uffa2\ufff7\uffa8\uffc1\uffd0\uffee\uffdd\uffc5\uffc5\uffff\ufff8\ufff2\ufff6\uffd7\ufff1\uffda\uffed\uffe9")
    private String secondary;
}
