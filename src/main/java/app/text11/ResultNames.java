/*
 * Maps result code 1 to SUCCESS and 2 to FAILURE.
 */
package app.text11;

public final class ResultNames {
    public static String resultName(int code) {
        switch (code) {
            case 1:
                return "SUCCESS";
            case 2:
                return "FAILURE";
            default:
                // Any other code, for example 0, ends in a NullPointerException, since throw null
                // raises one.
                throw null;
        }
    }
}
