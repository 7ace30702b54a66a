package app.core4;

import app.ui.annotation.FieldLabel;

/**
 * The token is a char array, which can be cleared in place.
 */
public final class ObfuscatedToken {
   @FieldLabel("\uffaf\ufff3\uffa9\uffdf\ufffb\uffe2")
   private char[] encodedToken;
}
