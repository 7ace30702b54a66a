/*
 * Data holder with two private char-array fields, each labeled by an escaped FieldLabel string.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class PairHolder {
   @FieldLabel("\uffb9\uffff\uffaa\uffc6\ufff0\uffe2\ufffd\uffc5\uffd9")
   private char[] firstBlock;
   @FieldLabel("\uffbe\uffff\uffb5\uffd9\uffe2\ufff9\uffdf\uffc8")
   private char[] secondBlock;
}
