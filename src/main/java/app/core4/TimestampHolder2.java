/*
 * Data holder with one labeled private long field, which defaults to zero.
 */
package app.core4;

import app.ui.annotation.FieldLabel;

public final class TimestampHolder2 {
   @FieldLabel("\uffbb\uffed\uffa3\uffd8\uffdc\ufff2")
   private long timestamp;
}
