/*
 * Holds an error code, message and causing Exception in final fields, each FieldLabel-annotated.
 */
package app.text11;

import app.ui.annotation.FieldLabel;

public final class ErrorResult {
    @FieldLabel("\uffbd\uffea\uffa7\uffde\uffe0\uffe5")
   private final String code;

    @FieldLabel("\uffab\uffec\uffb4\uffc5\uffe7\uffc4\uffc8\uffcd\uffc4\ufff1\uffe2")
   private final String message;

    @FieldLabel("\uffab\uffe6\uffa5\uffcf\uffe5\uffe2\uffc4\uffc3\uffd9")
   private final Exception cause;

    /**
     * Stores each argument as given. No argument is checked, so null is kept for any of them.
     */
    public ErrorResult(String code, String message, Exception cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }
}
