package app.text11;

import app.ui.annotation.FieldLabel;

public final class AnnotatedLabel {

    /**
     * This field has no initializer, so it stays null until something assigns it.
     */
    @FieldLabel("\uffaf\uffeb\uffb2\uffc2\ufff0\ufff8\uffd9\uffc5\uffd4\uffff\ufff8\ufff2\ufff6\uffd7\uffe7\uffde\uffe8\ufff9\ufffe\uffcd\uffc2\uffde\uffe9")
    private String name;
}
