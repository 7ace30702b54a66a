package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Both fields are char arrays, so their contents can be overwritten in place.
 */
public final class ObfuscatedKeys {
   @FieldLabel("\uffb9\uffff\uffaa\uffc6\ufff0\uffe2\ufffd\uffc5\uffd9")
   private char[] encodedName;
   @FieldLabel("\uffa0\ufffb\uffb1\ufffd\ufff4\ufffa\uffc1\uffc9\uffc3\uffce\uffe5\ufff5")
   private char[] encodedValue;
}
