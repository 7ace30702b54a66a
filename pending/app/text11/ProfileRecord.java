/*
 * Pairs a LookupKeys profile with a String label. Both are FieldLabel-annotated, and the class has
 * no methods.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class ProfileRecord {
    @FieldLabel("\uffbe\ufff2\uffa7\uffc3\ufffb\uffc2\uffdb\uffcf")
   private LookupKeys profile;

    @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffca\ufffa\ufff8")
   private String label;
}
