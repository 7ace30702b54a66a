package app.cache3;

/**
 * Checked exception that carries only a message and no cause.
 */
public final class AppException extends Exception {
    public AppException(String str) {
        super(str);
    }
}
