package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Both values are char arrays. This is the type nested as ResponseDto's details.
 */
public final class AuthParams2 {
   @FieldLabel("\uffa8\ufff7\uffb4\uffd9\uffe1\uffd8\uffcc\uffc1\uffd2")
   private char[] encodedKey;
   @FieldLabel("\uffa2\uffff\uffb5\uffde\uffdb\ufff7\uffc0\uffc9")
   private char[] encodedValue;
}
