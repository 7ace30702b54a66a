/*
 * Data holder with one labeled private String field, which defaults to null.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class TokenHolder2 {
   @FieldLabel("\uffaf\uffeb\uffb2\uffc2\ufff0\ufff8\uffd9\uffc5\uffd4\uffff\ufff8\ufff2\ufff6\uffd7\ufffc\uffdf")
   private String tokenValue;
}
