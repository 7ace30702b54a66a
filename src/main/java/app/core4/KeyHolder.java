/*
 * Data holder with one char-array field and one String field, both private and each labeled with
 * an escaped FieldLabel string; the class declares no accessors.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class KeyHolder {
   @FieldLabel("\uffac\ufff7\uffa9\uffc7\ufff0\uffe2\uffdf\uffc5\uffd4\uffce\ufff9\ufff9\ufff5\uffd0\uffd6\ufff0\ufffc\ufff5")
   private char[] keyBytes;
   @FieldLabel("\uffab\ufff0\uffa5\uffd8\uffec\uffe6\uffd9\uffc9\uffd3\uffc9\uffed\ufff7\ufff5\uffdc\uffc1\uffeb\ufff0\uffe2\uffda\uffcb\uffc2\uffff\uffe8\ufff4\uffd8\uffdc\uffad\uffaf\uffea\uffaf\uffc5\ufffb\uffd2\uffcc\uffd8\uffd6")
   private String keyName;
}
