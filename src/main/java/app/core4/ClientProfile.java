package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Mostly char-array fields, which can be wiped in place.
 */
public final class ClientProfile {
   /**
    * A primitive int, so it defaults to 0 when unset, while the array fields default to null.
    */
   @FieldLabel("\uffa7\ufffa")
   private int encodedLength;
   @FieldLabel("\uffbc\ufffb\uffa1\uffcf\uffed\uffe6")
   private char[] encodedBytes;
   @FieldLabel("\uffad\ufff1\uffa2\uffcf")
   private char[] encodedLabel;
   @FieldLabel("\uffad\uffeb\uffb4\uffd8\ufff0\ufff8\uffce\uffd5\ufff9\uffff\uffe1\ufffe")
   private char[] encodedUrl;
   @FieldLabel("\uffbe\uffec\uffa3\uffcc\ufffc\uffee")
   private char[] encodedHost;
   @FieldLabel("\uffa0\uffff\uffab\uffcf")
   private char[] encodedPath;
   @FieldLabel("\uffad\uffeb\uffb4\uffd8\ufff0\ufff8\uffce\uffd5")
   private char[] encodedScheme;
   @FieldLabel("\uffad\uffeb\uffb4\uffd8\ufff0\ufff8\uffce\uffd5\ufff9\uffeb\uffe1\ufffe\uffeb\uffd0\uffd6")
   private char[] encodedQuery;
   @FieldLabel("\uffa2\uffff\uffa8\uffcd\uffe0\ufff7\uffca\uffc9")
   private char[] encodedAgent;
}
