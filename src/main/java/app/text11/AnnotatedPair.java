package app.text11;

import app.ui.annotation.FieldLabel;

/**
 * Both values are stored exactly as passed, with no null checks, and never change after
 * construction.
 */
public final class AnnotatedPair {

    @FieldLabel("\uffa7\ufffa")
    private final String label;

    @FieldLabel("\uffaa\ufffb\uffb0\uffc3\ufff6\ufff3\uffe4\uffc2\uffc4\uffea\uffed\ufff7\ufff5\uffd8\uffc1\uffd2\ufff6\uffe2\uffd2\uffda")
    private final String description;

    public AnnotatedPair(String label, String description) {
        this.label = label;
        this.description = description;
    }

}
