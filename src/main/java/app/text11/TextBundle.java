/*
 * Holds three private String fields, each tagged with a FieldLabel whose value is given as escaped
 * char literals. Nothing in the class reads or writes them.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class TextBundle {

    @FieldLabel("\uffba\uffec\uffa7\uffc4\uffe6\uffe6\uffc2\uffde\uffc3\uffd5\uffe9\uffe2")
    private String firstText;
    @FieldLabel("\uffa3\uffff\uffa5\uffe1\ufff0\uffef")
    private String secondText;
    @FieldLabel("\uffaa\uffff\uffb2\uffcb\uffd0\ufff8\uffce\uffde\uffce\uffee\ufff8\ufff2\ufff6\uffd7\ufffe\uffde\uffe0")
    private String thirdText;
}
