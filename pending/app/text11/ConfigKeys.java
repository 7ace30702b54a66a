/*
 * Declares two private String fields tagged with EncodedLabel; labelSecondary carries the same
 * annotation value as ServiceLabels.labelName.
 */
package app.text11;

import app.core4.EncodedLabel;

public final class ConfigKeys {
    @EncodedLabel("\uffaf\uffeb\uffb2\uffc2\ufff0\ufff8\uffd9\uffc5\uffd4\uffff\ufff8\ufff2\ufff6\uffd7\uffe7\uffde\uffe8\ufff9\ufffe\uffcd\uffc2\uffde\uffe9")
    private String labelPrimary;
    @EncodedLabel("\uffaf\uffeb\uffb2\uffc2\ufff0\ufff8\uffd9\uffc5\uffd4\uffff\ufff8\ufff2\ufff6\uffd7\ufff6\uffd4\ufffd\uffe9")
    private String labelSecondary;
}
