/*
 * Checked exception carrying a message and the exception that caused it.
 */
package app.text8;

public final class KeyStoreOperationException extends Exception {
    public KeyStoreOperationException(String message, Exception cause) {
        super(message, cause);
    }
}
