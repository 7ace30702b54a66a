package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * Both credentials are char arrays, which can be zeroed after use.
 */
public final class LoginFields {
   @FieldLabel("\uffa1\uffea\uffb6")
   private char[] encodedUser;
   @FieldLabel("\uffa0\ufffb\uffb1\ufffa\ufff4\uffe5\uffde\uffdb\uffd8\uffec\uffe8")
   private char[] encodedPassword;
}
