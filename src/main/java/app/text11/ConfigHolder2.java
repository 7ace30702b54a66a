/*
 * Holds two private String fields, primary and secondary, each tagged with a FieldLabel given as
 * escaped char literals.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class ConfigHolder2 {

    @FieldLabel("\uffbc\ufffb\uffb5\uffdf\ufff9\uffe2")
    private String primary;
    @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\ufff8\uffd8\ufff5\uffe9\ufff5\uffd0\uffdd")
    private String secondary;
}
