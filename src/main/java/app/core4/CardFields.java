package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * holder and cvv are Strings, unlike the char-array fields, so they cannot be wiped in place.
 */
public final class CardFields {
   @FieldLabel("\uffa1\uffed")
   private String encodedHolder;
   @FieldLabel("\uffa1\uffed\uff90\uffcf\uffe7\uffe5\uffc4\uffc3\uffd9")
   private char[] encodedNumber;
   @FieldLabel("\uffa0\uffff\uffab\uffcf")
   private char[] encodedExpiry;
   @FieldLabel("\uffba\uffe7\uffb6\uffcf")
   private String encodedCvv;
   @FieldLabel("\uffa3\uffff\uffa8\uffdf\ufff3\ufff7\uffce\uffd8\uffc2\uffec\uffe9\uffe9")
   private char[] encodedBrand;
}
