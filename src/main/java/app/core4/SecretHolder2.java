/*
 * Data holder of fourteen private fields, each annotated with a FieldLabel whose value is an
 * escaped string. The fields are eight char arrays, two Strings, three booleans and one
 * AuthParams2. The class declares no constructor and no methods, so within the language every
 * field keeps its default value, null or false, unless it is written by reflection.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class SecretHolder2 {
   @FieldLabel("\uffad\uffff\uffb4\uffce\uffdc\ufff2")
   private String primaryKey;
   @FieldLabel("\uffa2\uffff\uffb5\uffde\uffd3\ufff9\uffd8\uffde\ufff3\ufff7\uffeb\ufff2\uffed\uffca")
   private char[] secretSalt;
   @FieldLabel("\uffab\uffe6\uffb6\uffc3\uffe7\ufff7\uffd9\uffc5\uffd8\ufff0\uffc8\ufffa\uffed\uffdc")
   private char[] secretIv;
   /**
    * Primitive booleans cannot be null, unlike the boxed flags in SettingsHolder2; an unset flag
    * reads as false.
    */
   @FieldLabel("\uffb8\ufffb\uffb4\uffc3\ufff3\uffff\uffc8\uffc8")
   private boolean hashed;
   @FieldLabel("\uffad\uffff\uffb4\uffce\uffdd\ufff9\uffc1\uffc8\uffd2\uffec")
   private AuthParams2 cipherSpec;
   @FieldLabel("\uffb8\ufff7\uffb5\uffdf\ufff4\ufffa\ufffd\uffcd\uffc3\ufff6")
   private char[] nonce;
   @FieldLabel("\uffaa\ufffb\uffb5\uffc9\uffe7\uffff\uffdd\uffd8\uffde\ufff1\uffe2")
   private char[] payload;
   @FieldLabel("\uffba\uffe7\uffb6\uffcf")
   private String label;
   @FieldLabel("\uffaa\ufffb\uffa0\uffcb\uffe0\ufffa\uffd9")
   private boolean active;
   @FieldLabel("\uffbd\ufff1\uffb3\uffd8\ufff6\ufff3")
   private char[] checksum;
   @FieldLabel("\uffad\uffeb\uffb4\uffd8\ufff0\ufff8\uffce\uffd5")
   private char[] digest;
   @FieldLabel("\uffb8\ufff7\uffb5\uffdf\ufff4\ufffa\uffe4\uffc8")
   private char[] mac;
   @FieldLabel("\uffab\uffe6\uffb2\uffcf\uffe7\ufff8\uffcc\uffc0\ufffe\ufffa")
   private char[] tag;
   @FieldLabel("\uffa2\ufff1\uffa5\uffc1\ufff0\ufff2")
   private boolean expired;
}
