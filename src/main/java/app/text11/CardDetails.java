/*
 * Declares three private string fields tagged with FieldLabel and has no constructor arguments or
 * accessors, so each field starts as null.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class CardDetails {
    @FieldLabel("\uffaf\ufffd\uffb2\uffc3\ufffa\ufff8")
    private String primaryText;
    @FieldLabel("\uffbe\uffff\uffa5\uffc1\ufff4\ufff1\uffc8\uffe2\uffd6\ufff3\uffe9")
    private String secondaryText;

    @FieldLabel("\uffab\uffe6\uffb2\uffd8\ufff4\uffc2\uffc8\uffd4\uffc3\uffc8\uffed\ufff7\uffec\uffdc")
    private String tertiaryText;
}
