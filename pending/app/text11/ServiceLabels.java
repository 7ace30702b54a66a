/*
 * One private String field tagged with EncodedLabel, value identical to ConfigKeys.labelSecondary.
 */
package app.text11;

import app.core4.EncodedLabel;

public final class ServiceLabels {
    @EncodedLabel("\uffaf\uffeb\uffb2\uffc2\ufff0\ufff8\uffd9\uffc5\uffd4\uffff\ufff8\ufff2\ufff6\uffd7\ufff6\uffd4\ufffd\uffe9")
    private String labelName;
}
