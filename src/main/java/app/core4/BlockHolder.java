/*
 * Data holder with two private char-array fields, each tagged with a FieldLabel whose value is an
 * escaped string.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class BlockHolder {
   @FieldLabel("\uffbe\uffff\uffbf\uffc7\ufff0\ufff8\uffd9\uffe5\uffd3")
   private char[] headerBlock;
   @FieldLabel("\uffbe\uffff\uffa1\uffcf\uffd6\ufff9\uffc3\uffd8\uffd2\ufff0\ufff8")
   private char[] bodyBlock;
}
