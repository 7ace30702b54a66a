/*
 * Declares three boolean flags and one status string, each tagged with FieldLabel; with no
 * constructor body or methods, the flags start false and the string null.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class CardFlags {
    /**
     * The label values are escaped strings kept as written; altering any character changes the
     * label.
     */
    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffef\uffc5\uffd9\ufffa\uffe5\ufff5\ufffe")
    private boolean pendingFlag;
    @FieldLabel("\uffad\uffff\uffb4\uffce\ufffd\ufff9\uffc1\uffc8\uffd2\uffec\uffda\ufffe\uffeb\uffd0\uffd3\uffd2\ufffa\uffed\uffef\uffd7\uffd9\ufff9")
    private boolean enabledFlag;
    @FieldLabel("\uffba\uffec\uffb3\uffd9\uffe1\ufff3\uffc9\uffee\uffd2\ufff0\uffe9\ufffd\ufff0\uffda\uffdc\uffda\uffeb\ufff5\uffde\uffd0\uffc4\ufff8\uffe1\ufff6\uffc1\uffd0\uffa0\uffba")
    private boolean activeFlag;
    @FieldLabel("\uffb8\uffff\uffaa\uffce\ufff0\ufffa\uffc8\uffcb\uffd6\uffea\uffe9\uffda\uffec\uffcd\uffdd\uffde\ufff7\ufff8\ufff2\uffdd\uffd7\uffe3\uffe4\ufff5\uffc2\uffe6\uffbb\uffbe\uffee\uffa9\uffd8\uffe1\ufff3\uffc9")
    private String statusText;
}
