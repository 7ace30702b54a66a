/*
 * Holds title and subtitle strings, each with a FieldLabel annotation and no accessors.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class CardLabels {
    @FieldLabel("\uffbc\ufffb\uffa7\uffd9\ufffa\ufff8\uffee\uffc3\uffd3\ufffb")
   private String title;

    @FieldLabel("\uffbc\ufffb\uffa7\uffd9\ufffa\ufff8")
   private String subtitle;
}
