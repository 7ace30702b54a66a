/*
 * Holds an int version and a string label, each tagged with a FieldLabel annotation.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class Metadata {

    @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffdc\ufff2")
    private int version;

    @FieldLabel("\uffa7\ufffc\uffa7\uffc4\uffdc\ufff2")
    private String label;
}
