package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * The fields are private and have no accessors here. They are reached only through whatever reads
 * their FieldLabel annotations.
 */
public final class ResponseDto {
   @FieldLabel("\uffad\uffff\uffb4\uffce\uffdb\uffe3\uffc0\uffce\uffd2\uffec")
   private char[] encodedCode;
   @FieldLabel("\uffab\uffe6\uffb6\uffc3\uffe7\ufff7\uffd9\uffc5\uffd8\ufff0\uffc8\ufffa\uffed\uffdc")
   private char[] encodedMessage;
   @FieldLabel("\uffaa\ufffb\uffb5\uffc9\uffe7\uffff\uffdd\uffd8\uffde\ufff1\uffe2")
   private char[] encodedType;
   /**
    * A boxed Boolean, so it can be null when absent, not only true or false.
    */
   @FieldLabel("\uffa7\uffed\uff82\uffcf\ufff3\ufff7\uffd8\uffc0\uffc3")
   private Boolean success;
   @FieldLabel("\uffad\uffeb\uffb4\uffd8\ufff0\ufff8\uffce\uffd5")
   private char[] encodedTitle;
   @FieldLabel("\uffb8\ufff7\uffb5\uffdf\ufff4\ufffa\uffe4\uffc8")
   private char[] encodedDetail;
   @FieldLabel("\uffad\uffff\uffb4\uffce\uffdd\ufff9\uffc1\uffc8\uffd2\uffec")
   private AuthParams2 details;
}
