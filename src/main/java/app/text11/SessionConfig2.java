/*
 * Holds four private String fields, each tagged with a FieldLabel annotation. The class declares
 * no constructor, accessors or other methods.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class SessionConfig2 {
    @FieldLabel("\uffaf\uffee\uffb6\uffe3\ufff1")
   private String firstValue;

    @FieldLabel("\uffaf\uffee\uffb6\uffff\uffe7\ufffa")
   private String secondValue;

    @FieldLabel("\uffa7\ufff0\uffb2\uffcf\ufffb\uffe2\ufff8\uffde\uffdb")
   private String thirdValue;

    @FieldLabel("\uffbc\ufffb\uffb7\uffdf\ufff0\uffe5\uffd9\ufffc\uffd6\uffe7\uffe0\ufff4\ufff8\uffdd")
   private String fourthValue;
}
